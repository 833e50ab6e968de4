/*
 * Shows the coin-earning task screen as two vertical lists, one for one-off tasks and one for
 * daily tasks. A single getTask request, keyed by the stored user's ID, fills both lists. The
 * request runs in onCreate and again in every onResume, and each reply builds fresh adapters, so
 * coming back from a task screen reloads both lists. Tapping an unfinished row opens a screen
 * picked by substring matches on the task name. The back button closes the activity.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.account.EditPhoneActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AnsListActivity;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.mine.mother.record.RecordActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.task.GetTaskBody;
import com.zenvono.motherapp.module.task.GetTaskListResponse;
import com.zenvono.motherapp.module.task.TaskDayListItem;
import com.zenvono.motherapp.module.task.TaskSingleListItem;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class CoinGetActivity extends BaseActivity {

    @BindView(R.id.coin_get_back)
    ImageView mBack;
    @BindView(R.id.coin_get_single_rv)
    RecyclerView mCoinGetSingleRv;
    @BindView(R.id.coin_get_day_rv)
    RecyclerView mCoinGetDayRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_get);
        // Binding has to happen before doRefresh, because the reply callback sets adapters on the
        // bound RecyclerView fields.
        ButterKnife.bind(this);
        doRefresh();
    }

    @Override
    protected void onResume() {
        // Reloading here picks up tasks finished on the screens this activity opens.
        doRefresh();
        super.onResume();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only the back button is wired to this handler, through the binding class, so any other
        // id is ignored.
        int id = view.getId();
        if (id == R.id.coin_get_back) {
            finish();
        }
    }

    private void doRefresh() {
        // The user is loaded from storage slot 0 under the key "User". Its userID is a string, and
        // Integer.parseInt throws NumberFormatException if it is not a plain integer.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GetTaskBody body = new GetTaskBody();
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getTask(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on getTask handing back a GetTaskListResponse as its data.
                GetTaskListResponse response = (GetTaskListResponse) data;
                loadSingleTask(response.data.singletask);
                loadDayTask(response.data.everydaytask);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // A server-reported failure is shown to the user as a toast, while a network
                // anomaly is only logged.
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Each call replaces the list's adapter. The click listener indexes the same items list the
     * adapter shows, so a tapped position maps to the row that was drawn.
     */
    private void loadSingleTask(final ArrayList<TaskSingleListItem> items) {
        TaskSingleAdapter adapter = new TaskSingleAdapter(mBaseActivity, items);
        adapter.setItemClickListener(new TaskSingleAdapter.SingleItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null sfwc or "0" counts as unfinished. Any other value leaves the row with no
                // action.
                if (items.get(position).sfwc == null || items.get(position).sfwc.equals("0")) {
                    // Keywords are tested in order and the first match wins. A name that matches
                    // none of them does nothing when tapped.
                    if (items.get(position).taskname.contains("绑定手机号")) {
                        startActivity(new Intent(mBaseActivity, EditPhoneActivity.class));
                    } else if (items.get(position).taskname.contains("设置昵称")
                            || items.get(position).taskname.contains("设置地区")
                            || items.get(position).taskname.contains("设置生日")
                            || items.get(position).taskname.contains("绑定第三方账号")
                            || items.get(position).taskname.contains("头像")
                            || items.get(position).taskname.contains("性别")) {
                        Intent intent = new Intent(mBaseActivity, InfoActivity.class);
                        // InfoActivity receives "type" = "mother" as an extra.
                        intent.putExtra("type", "mother");
                        startActivity(intent);
                    } else if (items.get(position).taskname.contains("首次写成长记录")) {
                        startActivity(new Intent(mBaseActivity, RecordActivity.class));
                    }
                }
            }
        });
        mCoinGetSingleRv.setAdapter(adapter);
        // A new vertical layout manager is attached on every refresh, together with the new
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mCoinGetSingleRv.setLayoutManager(linearLayoutManager);
    }

    private void loadDayTask(final ArrayList<TaskDayListItem> items) {
        TaskDayAdapter adapter = new TaskDayAdapter(mBaseActivity, items);
        adapter.setItemClickListener(new TaskDayAdapter.DayItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Two exact task names are never actionable. For the rest, only an sfwc exactly
                // equal to "0" counts as unfinished, so this list, unlike the one-off list, does
                // not accept a null value.
                if (!items.get(position).taskname.equals("咨询评价") && !items.get(position).taskname.equals("公开问题")
                        && items.get(position).sfwc.equals("0")) {
                    // The article and video branches open the same AnsListActivity and differ only
                    // in the "title" extra. A name containing both keywords takes the article
                    // branch because it is tested first.
                    if (items.get(position).taskname.contains("文章")) {
                        Intent intent = new Intent(mBaseActivity, AnsListActivity.class);
                        intent.putExtra("title", "文章分类");
                        startActivity(intent);
                    } else if (items.get(position).taskname.contains("视频")) {
                        Intent intent = new Intent(mBaseActivity, AnsListActivity.class);
                        intent.putExtra("title", "视频分类");
                        startActivity(intent);
                    } else if (items.get(position).taskname.contains("成长记录")) {
                        startActivity(new Intent(mBaseActivity, RecordActivity.class));
                    } else if (items.get(position).taskname.contains("反馈问题")) {
                        startActivity(new Intent(mBaseActivity, FeedbackActivity.class));
                    }
                }
            }
        });
        mCoinGetDayRv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mCoinGetDayRv.setLayoutManager(linearLayoutManager);
    }

}
