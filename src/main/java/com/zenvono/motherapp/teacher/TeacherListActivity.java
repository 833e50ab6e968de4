/*
 * Shows a single-column list of teachers fetched with MotherAppApi.getTeachers, titled by the name
 * extra. The type extra picks which StatService event is started in onCreate and ended in
 * onDestroy, so both calls use the same event id and label. A successful fetch hides the empty
 * view and builds a TeacherListAdapter; a failure shows the empty view instead. A tapped row opens
 * TeacherMoreActivity with that teacher's ids.
 */
package com.zenvono.motherapp.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.teacher.TeacherListItem;
import com.zenvono.motherapp.module.teacher.TeacherListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

public class TeacherListActivity extends BaseActivity {

    @BindView(R.id.teacher_list_back)
    ImageView mBack;

    @BindView(R.id.teacher_list_name)
    TextView mTeacherListName;

    @BindView(R.id.teacher_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_teacher_list_all)
    ConstraintLayout mEmptyTeacherListAll;

    /**
     * onCreate replaces these defaults with the intent extras, so the launching intent is expected
     * to carry name, number and type.
     */
    private String name = "";
    private String number = "无";
    private String type = "首页";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);

        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");

        if (type.equals("首页")) {
            StatService.onEventStart(mBaseActivity, "hometeacherclass", "热门育婴师列表页面");
        } else {
            StatService.onEventStart(mBaseActivity, "findteacher", "找育婴师按钮");
        }

        mTeacherListName.setText(name);

        doRefresh();
    }

    @Override
    protected void onDestroy() {
        // Repeats the onCreate test on the same type so the ended event matches the one that was
        // started.
        if (type.equals("首页")) {
            StatService.onEventEnd(mBaseActivity, "hometeacherclass", "热门育婴师列表页面");
        } else {
            StatService.onEventEnd(mBaseActivity, "findteacher", "找育婴师按钮");
        }
        super.onDestroy();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back image is handled here; tapping it closes the screen.
        switch (v.getId()) {
            case R.id.teacher_list_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void doRefresh() {
        MotherAppApi.INSTANCE.getTeachers(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Visibility is switched on success and on failure. onNetworkAnomaly only logs,
                // which leaves both views as the layout set them.
                mEmptyTeacherListAll.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                TeacherListResponse response = (TeacherListResponse) obj;
                ArrayList<TeacherListItem> items = response.data;

                loadPage(items);
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String s, String s1) {
                mEmptyTeacherListAll.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                Log.v("OkHttp", "onFailure failedMsg: " + s1);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void loadPage(final ArrayList<TeacherListItem> items) {
        try {
            // A new adapter is built for each load, and number is handed to it unchanged.
            TeacherListAdapter adapter = new TeacherListAdapter(mBaseActivity, items, number);
            adapter.setItemListener(new TeacherListAdapter.TeacherItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent i = new Intent(mBaseActivity, TeacherMoreActivity.class);
                    // position indexes the same items list the adapter was built with, so the
                    // opened screen gets that row's ids.
                    i.putExtra("id", items.get(position).ids);
                    startActivity(i);
                }
            });
            mRecyclerView.setAdapter(adapter);

            // A grid with a span count of 1 lays the rows out as a single vertical column.
            GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 1);
            mRecyclerView.setLayoutManager(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
