/*
 * Shows the stored user's followed list, page by page, with pull-to-refresh, loaded through
 * MotherAppApi.submitAttentions. onCreate binds views, registers with EventBus and requests page
 * 1. Pull-down and the reload event reset pageIndex to 1 and set isRefresh, while pull-up advances
 * pageIndex before doRefresh runs again. The response callback either appends rows to the current
 * AttentionAdapter or builds a new one in loadPage, and switches between the list and the empty
 * view. Adapter callbacks open a detail screen, open an ask screen after a chat-count request, or
 * expand and collapse a row's tags.
 */
package com.zenvono.motherapp.mine.mother.attention;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.attention.AttentionBody;
import com.zenvono.motherapp.module.attention.AttentionListItem;
import com.zenvono.motherapp.module.attention.AttentionListResponse;
import com.zenvono.motherapp.module.home.GetChatCountListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import xiaofei.library.datastorage.DataStorageFactory;

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.attention_back)
    ImageView mBack;

    @BindView(R.id.attention_head_layout)
    LinearLayout mAttentionHeadLayout;

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @BindView(R.id.attention_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    //列表容器
    protected RecyclerView mRecyclerView;

    @BindView(R.id.attention_result_layout)
    RelativeLayout mResultLayout;

    /**
     * 1-based page number sent as the request's page. A failed or anomalous load of a later page
     * decrements it, so the next pull-up asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Pull-down and the EVENT_ATTENTION reload set this. It makes the next successful response build a new adapter instead
     * of appending to the current one. It is cleared after every response, whether it succeeded or
     * failed.
     */
    private boolean isRefresh = false;
    private AttentionAdapter adapter;
    /**
     * Number of tags that collapsing rebuilds in a row's flow layout. It equals the adapter's
     * maxTags of 7, so a collapsed row looks the same as one freshly bound.
     */
    private int maxItem = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);

        // Pairs with unregister in onDestroy. Without this, onEvent never receives the reload
        // string.
        EventBus.getDefault().register(this);

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page; both go through refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        // On a fresh activity adapter is null, so page 1 is requested here. isRefresh is still
        // false, but a null adapter alone sends the response to loadPage.
        if(adapter==null){
            doRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact string triggers a reload. The reload starts again from page 1 and
        // replaces the current rows.
        if (msg.equals("EVENT_ATTENTION")){

            pageIndex = 1;
            isRefresh = true;
            doRefresh();

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops EventBus from delivering reload events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            // 下拉刷新
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            //上拉加载
            pageIndex = pageIndex + 1;
            // isRefresh stays false here, so a successful response is appended. For example, after
            // page 1, pageIndex becomes 2 and up to 10 more rows are added below.
            doRefresh();
        }
    };

    @OnClick({R.id.attention_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.attention_back:
                finish();
                break;
        }
    }

    /**
     * Loads the stored User and posts one AttentionBody for pageIndex with a limit of 10; the
     * callback then appends, replaces or shows the empty view. The callback reads pageIndex and
     * isRefresh when the response arrives, not when the request was sent.
     */
    private void doRefresh(){

        // Expects a User saved under the key "User"; its userID must parse as an int or parseInt
        // throws.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        ArrayList<AttentionBody> bodys = new ArrayList<AttentionBody>();
        AttentionBody body = new AttentionBody();
        body.setLimit(Integer.parseInt("10"));
        body.setPage(pageIndex);
        body.setUserid(Integer.parseInt(user.userID));
        // The API takes a list, but this method always sends exactly one body.
        bodys.add(body);

        MotherAppApi.INSTANCE.submitAttentions(bodys, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {

                AttentionListResponse bean = (AttentionListResponse)data;

                // Stops the pull indicator before the views are updated, whichever direction was
                // pulled.
                refreshComplete();

                // bean.data is an ArrayList, whose toString is "[]" exactly when it is empty, so
                // null and empty lists both take the else branch.
                if(bean.data!=null && !bean.data.toString().equals("[]")){

                    // Append only on pull-up with an adapter already installed. A refresh or a
                    // first load goes to loadPage, which replaces the adapter and all its rows.
                    if(adapter!=null && !isRefresh){

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        // addItems grows the list that loadPage's click callbacks index into, so
                        // appended rows resolve correctly by position.
                        adapter.addItems(bean.data);

                    }else{

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(bean.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(bean.data);
                    }

                }else{

                    // An empty first page hides the list and shows the empty view. An empty later
                    // page keeps the rows already shown.
                    if(pageIndex==1){
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }

                }
                // Cleared only after the branch above has run, so a refresh response still reaches
                // loadPage even when an adapter exists.
                isRefresh=false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network anomaly leaves the views as they are and only rolls back a later page.
                isRefresh=false;
                refreshComplete();
                // Undoes the pull-up increment. For example, a failed page 3 leaves pageIndex at
                // 2, so the next pull-up asks for page 3 again. Page 1 is never lowered.
                if(pageIndex>1){
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh=false;
                refreshComplete();

                // A failed first page shows the empty view; a network anomaly on page 1 does not.
                if(pageIndex==1){

                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);

                }
                if(pageIndex>1){
                    pageIndex = pageIndex - 1;
                }

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    private void refreshComplete() {
        // Guards the call in case the field has been cleared before a late callback runs.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter over items and installs it. The listener callbacks look up rows in this
     * same list by the position the adapter reports, so rows added later through addItems stay
     * aligned.
     */
    private void loadPage(final ArrayList<AttentionListItem> items) {

        adapter =new AttentionAdapter(mBaseActivity,items);
        adapter.setListener(new AttentionAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int pos) {

                Intent intent = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                // The detail screen receives the row's userid as "id", with type "0" and an empty
                // "content" extra.
                intent.putExtra("id", items.get(pos).userid);
                intent.putExtra("type", "0");
                intent.putExtra("content", "");
                startActivity(intent);

            }

            @Override
            public void onAskClick(int pos) {

                User user = DataStorageFactory.getInstance(AttentionActivity.this.getApplicationContext(), 0).load(User.class, "User");
                // Both the stored user's ID and the row's userid must parse as ints.
                int motherId = Integer.parseInt(user.userID);
                int teacherId = Integer.parseInt(items.get(pos).userid);

                // The ask screen opens only after getChatCount succeeds. A failure shows failedMsg
                // as a toast, and a network anomaly is only logged.
                MotherAppApi.INSTANCE.getChatCount(motherId, teacherId, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {

                        final GetChatCountListResponse bean = (GetChatCountListResponse)data;
                        Intent intent = new Intent(mBaseActivity, AskActivity.class);
                        intent.putExtra("title", "立即咨询");
                        intent.putExtra("teacherId", items.get(pos).userid);
                        startActivity(intent);

                    }
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }


                });

            }

            @Override
            public void onTagOnClick(View pview, int pos) {

                // pview is the row's root view, so these lookups find that row's own toggles and
                // flow layout.
                ImageView pivTagOn = pview.findViewById(R.id.item_attention_tag_on);
                ImageView pivTagOff = pview.findViewById(R.id.item_attention_tag_off);
                FlowLayout pflowout = pview.findViewById(R.id.item_attention_flow_out);

                // Expanding swaps the icons so the collapse icon is the one shown.
                pivTagOn.setVisibility(View.GONE);
                pivTagOff.setVisibility(View.VISIBLE);

                // Any exception in this block is caught and ignored, leaving the flow layout with
                // whatever views were added before it.
                try {
                    List<String> tags = new ArrayList<String>();
                    //先清空原有的视图
                    pflowout.removeAllViews();
                    // sc is a comma-separated string; for example "a,b,c" gives three tags. Each
                    // tag is padded with four spaces on both sides, and every tag is shown here,
                    // with no limit.
                    String sc = items.get(pos).sc;
                    String[] arr = sc.split(",");
                    JSONArray array = new JSONArray(arr);
                    int len = array.length();
                    if (len > 0) {

                        for (int i = 0; i < len ; i++) {
                            String data = "    "+array.get(i).toString()+"    ";
                            tags.add(data);
                        }
                        for (String tag : tags) {
                            // 循环加载TextView
                            TextView tv = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, pflowout, false);
                            tv.setText(tag);
                            tv.setSingleLine();
                            // Single line, at most 22 ems wide, with an end ellipsis, so a long
                            // tag stays on one line.
                            tv.setMaxEms(22);
                            tv.setEllipsize(TextUtils.TruncateAt.END);

                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            pflowout.addView(tv);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onTagOffClick(View pview, int pos) {

                ImageView pivTagOn = pview.findViewById(R.id.item_attention_tag_on);
                ImageView pivTagOff = pview.findViewById(R.id.item_attention_tag_off);
                FlowLayout pflowout = pview.findViewById(R.id.item_attention_flow_out);

                // Collapsing shows the expand icon again and rebuilds only the first maxItem tags,
                // matching what bind shows.
                pivTagOn.setVisibility(View.VISIBLE);
                pivTagOff.setVisibility(View.GONE);

                try {
                    List<String> tags = new ArrayList<String>();
                    //先清空原有的视图
                    pflowout.removeAllViews();
                    String sc = items.get(pos).sc;
                    String[] arr = sc.split(",");
                    JSONArray array = new JSONArray(arr);
                    int len = array.length();
                    if (len > 0) {

                        // The collapse icon only appears after expanding, and bind shows the
                        // expand icon only for rows with more than maxTags tags. So here the array
                        // has more than 7 entries; with 10, tags 0 to 6 are shown.
                        for (int i = 0; i < maxItem ; i++) {
                            String data = "    "+array.get(i).toString()+"    ";
                            tags.add(data);
                        }
                        for (String tag : tags) {
                            // 循环加载TextView
                            TextView tv = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, pflowout, false);
                            tv.setText(tag);
                            tv.setSingleLine();
                            tv.setMaxEms(22);
                            tv.setEllipsize(TextUtils.TruncateAt.END);

                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            pflowout.addView(tv);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        // Setting the new adapter discards every row the previous adapter held.
        mRecyclerView.setAdapter(adapter);

    }

}
