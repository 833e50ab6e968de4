/*
 * Shows the signed-in user's records as a paged list, ten per page, with pull-down refresh and
 * pull-up loading. doRefresh sends the current pageIndex and the stored user's id to getRecords.
 * On success it either builds a fresh RecordAdapter through loadPage or appends to the existing
 * one, and it switches between the list, the result layout and an empty-state view. The pull
 * listener and the callbacks share pageIndex and isRefresh: pull-down resets to page 1 and marks a
 * refresh, and pull-up moves to the next page. The success, network-anomaly and failure callbacks
 * each clear isRefresh. Tapping a row opens DetailsRecordActivity with that record's id, and the
 * add view opens AddDateActivity.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.record.RecordBody;
import com.zenvono.motherapp.module.record.RecordListItem;
import com.zenvono.motherapp.module.record.RecordListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class RecordActivity extends BaseActivity {
    @BindView(R.id.record_back) ImageView mBack;
    @BindView(R.id.record_add) TextView mRecordAdd;
    @BindView(R.id.record_head_layout) LinearLayout mRecordHeadLayout;
    @BindView(R.id.empty_history_all) ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.record_rv) PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.record_result_layout) RelativeLayout mResultLayout;

    protected RecyclerView mRecyclerView;
    private RecordAdapter adapter;

    /**
     * The page number sent to the server, starting at 1. It is incremented before a pull-up
     * request and lowered by one when that request fails.
     */
    private int pageIndex = 1;
    /**
     * True only while a pull-down request is in flight; it makes the success path rebuild the
     * adapter instead of appending.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        StatService.onEventStart(mBaseActivity,"growup","成长记录按钮");

        // Mode BOTH enables both pull directions, and each one calls into refreshListener below.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        // Only the layout manager is set here; the adapter is attached later in loadPage, once the
        // first page arrives.
        mRecyclerView = (RecyclerView)pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity,LinearLayoutManager.VERTICAL, false));

        // Only loadPage ever assigns adapter, so on creation this always starts the first load
        // with pageIndex 1.
        if(adapter == null){
            doRefresh();
        }
    }

    @Override
    protected void onDestroy() {

        StatService.onEventEnd(mBaseActivity,"growup","成长记录列表页");

        super.onDestroy();
    }

    @OnClick({R.id.record_back,R.id.record_add})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.record_back:
                finish();
                break;
            case R.id.record_add:
                startActivity(new Intent(mBaseActivity, AddDateActivity.class));
                break;
        }
    }

    /**
     * 刷新请求
     */
    private void doRefresh() {
        // The stored User must exist and its userID must parse as an int; otherwise the field
        // access or parseInt throws.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        RecordBody body = new RecordBody();
        body.setLimit("10");
        body.setPage(String.valueOf(pageIndex));
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getRecords(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                RecordListResponse resp = (RecordListResponse)o;
                onRefreshComplete();
                // An empty page is detected by its toString being "[]", as for an empty ArrayList.
                // An empty first load or pull-down switches to the empty-state view; an empty
                // pull-up page keeps the rows already shown.
                if((resp.data == null) || resp.data.toString().equals("[]")){
                    if(adapter == null || isRefresh){
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }else{
                    // A pull-up while rows are shown: the new page is appended to the list the
                    // adapter already holds.
                    if(adapter != null && !isRefresh){
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addRecords(resp.data);
                    }else{
                        // A first load or pull-down: loadPage builds a new adapter on this page's
                        // list alone, which discards any earlier pages.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(resp.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(resp.data);
                    }
                }
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                onRefreshComplete();
                // This undoes a pull-up's increment so the next pull-up asks for the same page
                // again. For example, a failed page 3 goes back to 2 and the next pull-up requests
                // 3. Page 1 is never lowered.
                if(pageIndex > 1){
                    pageIndex -= 1;
                }
            }

            @Override
            public void onFailure(String failedMsg, String operation) {
                Log.v("OkHttp", "onFailure failedMsg: " + operation);
                isRefresh = false;
                onRefreshComplete();
                // A failure on page 1 shows the empty-state view, so a failed first load or
                // pull-down looks the same as having no records. A failed later page leaves the
                // list as it is.
                if(pageIndex == 1){
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if(pageIndex > 1){
                    pageIndex -= 1;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void onRefreshComplete(){
        // pullToRefreshRecyclerView is null after RecordActivity_ViewBinding.unbind, so a response
        // that arrives later skips this call.
        if(pullToRefreshRecyclerView != null){
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * The click handler indexes items, the same list the adapter holds, so records that addRecords
     * appends later are found by position too.
     */
    private void loadPage(final ArrayList<RecordListItem> items){
        adapter = new RecordAdapter(mBaseActivity, items);

        adapter.setOnItemClickListener(new RecordAdapter.RecordItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mBaseActivity, DetailsRecordActivity.class);
                intent.putExtra("id", items.get(position).ids);
                startActivity(intent);
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
            // A pull-down restarts at page 1 and sets isRefresh, so the response replaces the
            // whole list.
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            // The page is advanced before the request; the failure callbacks subtract it back.
            pageIndex += 1;
            doRefresh();
        }
    };
}
