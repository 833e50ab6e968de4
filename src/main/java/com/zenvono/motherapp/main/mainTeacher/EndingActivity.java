/*
 * Shows the current user's ended and cancelled questions in a pull-to-refresh list, and opens a
 * follow-up screen when an item is tapped. doRefresh loads the stored User and requests the status
 * list. Its callback then chooses between the empty placeholder and the result list, either
 * building a new EndingAdapter through loadPage or replacing the existing adapter's contents.
 * pageIndex, isRefresh and adapter are shared by the refresh listener, onResume and that callback.
 * isRefresh must be set before doRefresh is called, because the callback reads it only when the
 * response arrives.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.evaluate.CancelReasonActivity;
import com.zenvono.motherapp.evaluate.CommentPreActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusBody;
import com.zenvono.motherapp.module.status.StatusListItem;
import com.zenvono.motherapp.module.status.StatusListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class EndingActivity extends BaseActivity {

    @BindView( R.id.end_result_layout)
    RelativeLayout mResultLayout;

    @BindView( R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @BindView( R.id.end_back)
    ImageView mBack;
    @BindView( R.id.end_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Starts at 1; pull-down and onResume reset it to 1, pull-up increments it, and onFailure
     * reads it to decide whether to show the empty placeholder.
     */
    private int pageIndex=1;
    /**
     * When true, the next successful response builds a fresh adapter instead of replacing the
     * current adapter's items; every callback path sets it back to false.
     */
    private boolean isRefresh=false;
    private EndingAdapter adapter;

    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending);
        ButterKnife.bind(this);
        // BOTH enables the pull-down and pull-up gestures, which reach the two methods of
        // refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity,LinearLayoutManager.VERTICAL,false));
        // No adapter exists yet when the activity is created, so this requests a first load;
        // onResume then requests again with isRefresh set.
        if(adapter ==null){
            doRefresh();
        }
    }

    @Override
    protected void onResume() {
        // Each return to the screen goes back to the first page and sets isRefresh, so the
        // response builds a new adapter.
        pageIndex=1;
        isRefresh=true;
        doRefresh();
        super.onResume();
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener=new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex=1;
            isRefresh=true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // isRefresh stays false here, so a successful response goes through setItems and
            // replaces the shown items rather than appending to them.
            pageIndex++;
            doRefresh();
        }
    };

private void doRefresh(){
    // The stored User must exist and its userID must be a decimal integer string; otherwise the
    // dereference or Integer.parseInt throws before any request is sent.
    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");
    StatusBody body=new StatusBody();
    body.setProgress(1);
    body.setType(0);
    body.setUserid(Integer.parseInt(user.userID));
    MotherAppApi.INSTANCE.getStatus(body, new HttpCallback() {
        @Override
        public void onSuccess(Object result) {
            StatusListResponse statusListResponse = (StatusListResponse) result;
            refreshComplete();
            // An empty ArrayList prints as "[]", so an empty list is treated like a missing one
            // and shows the empty placeholder.
            if(statusListResponse.data==null||statusListResponse.data.toString().equals("[]")){
                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                mResultLayout.setVisibility(View.GONE);
                pullToRefreshRecyclerView.setVisibility(View.GONE);
            }else{
                // On the first load, or after a reset, loadPage builds a new adapter; otherwise
                // the existing adapter keeps its click listener and only its contents are swapped.
                if(adapter==null||isRefresh){
                    mEmptyHistoryAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                    loadPage(statusListResponse.data);
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    loadPage(statusListResponse.data);
                }else{
                    mEmptyHistoryAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setItems(statusListResponse.data);
                }

            }

            // Cleared after either branch, so the next pull-up reuses the current adapter.
            isRefresh=false;
        }

        @Override
        public void onNetworkAnomaly(String errorMsg) {
            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            // A network error only stops the refresh animation and leaves whatever list is already
            // shown.
            isRefresh=false;
            refreshComplete();
        }

        @Override
        public void onFailure(String code, String failedMsg) {
            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            isRefresh=false;
            refreshComplete();
            // Only a failure on the first page switches to the empty placeholder; a failing
            // pull-up keeps the current rows visible.
            if(pageIndex==1){
                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                mResultLayout.setVisibility(View.GONE);
                pullToRefreshRecyclerView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onGetHeadersSuccess(Headers headers) {

        }
    });
}

    /**
     * The null check covers callbacks that arrive after unbind has cleared the bound views.
     */
    private void refreshComplete(){
        if(pullToRefreshRecyclerView!=null){
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }
    /**
     * The click listener reads from items, the same list the adapter stores and later refills in
     * setItems, so a tapped position still maps to the row shown after a replacement.
     */
    private void loadPage(final ArrayList<StatusListItem> items){
        adapter = new EndingAdapter(mBaseActivity, items);
        adapter.setClickListener(new EndingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // State "4" opens the comment screen and "2" opens the cancel-reason screen, both
                // with the same asker, answerer, question and image extras; a null or any other
                // state does nothing on tap.
                if(items.get(position).state!=null) {
                    if(items.get(position).state.equals("4")){
                        Intent intent=new Intent(mBaseActivity, CommentPreActivity.class);
                        intent.putExtra("tiWenTel",items.get(position).userid);
                        intent.putExtra("huiDaTel",items.get(position).yysid);
                        intent.putExtra("quesId",items.get(position).quesid);
                        intent.putExtra("tiwenImg",items.get(position).uimage);
                        intent.putExtra("huidaImg",items.get(position).yysuimage);
                        EndingActivity.this.startActivity(intent);

                    }else if(items.get(position).state.equals("2")){
                        Intent intent=new Intent(mBaseActivity, CancelReasonActivity.class);
                        intent.putExtra("tiWenTel",items.get(position).userid);
                        intent.putExtra("huiDaTel",items.get(position).yysid);
                        intent.putExtra("quesId",items.get(position).quesid);
                        intent.putExtra("tiwenImg",items.get(position).uimage);
                        intent.putExtra("huidaImg",items.get(position).yysuimage);
                        EndingActivity.this.startActivity(intent);
                    }

                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Tapping the back icon closes this screen.
     */
    @OnClick({R.id.end_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.end_back: {
                finish();
            }
            default:
                break;
        }

    }
}
