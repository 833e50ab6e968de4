/*
 * Shows the logged-in user's papers in a pull-to-refresh list, fetched ten at a time through
 * MotherAppApi.getPapers. onCreate binds the views and requests page 1. Pulling down resets to
 * page 1 and marks a refresh, pulling up advances the page, and both go through doRefresh. The
 * response callback either builds a fresh PaperNewAdapter via loadPage or appends to the current
 * one, and switches between the empty view and the result layout. pageIndex and isRefresh are
 * shared between the pull listener and these callbacks. The success, failure and network-anomaly
 * callbacks each clear isRefresh and end the pull animation.
 */
package com.zenvono.motherapp.mine.teacher.paper;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.paper.PaperBody;
import com.zenvono.motherapp.module.paper.PaperListItem;
import com.zenvono.motherapp.module.paper.PaperListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class PaperActivity extends BaseActivity {


    @BindView(R.id.paper_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.paper_back)
    ImageView mBack;
    @BindView(R.id.paper_head_layout)
    LinearLayout mPaperHeadLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.paper_result_layout)
    RelativeLayout mResultLayout;

    protected RecyclerView mRecyclerView;

    /**
     * One-based page number sent with each request. Pull-up increments it before asking, and an
     * empty or failed later page steps it back, so the next pull-up asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * True only from a pull-down until its response arrives. It makes a non-empty result replace
     * the list instead of appending, and makes an empty result show the empty view.
     */
    private boolean isRefresh = false;
    /**
     * Stays null until the first non-empty page arrives; onCreate and the success callback use
     * null to tell a first load from a later page.
     */
    private com.zenvono.motherapp.mine.teacher.paper.PaperNewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper);
        ButterKnife.bind(this);

        // BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh) on the same list.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // A newly created activity has no adapter yet, so the first page is requested right away.
        if (adapter == null) {
            doRefresh();
        }

    }

    @OnClick({R.id.paper_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.paper_back:
                finish();
                break;
            default:
                break;
        }
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            pageIndex++;
            doRefresh();
        }
    };

    private void doRefresh() {
        // The request is built from the User stored under the key "User". Its userID must be a
        // decimal integer string, or Integer.parseInt throws NumberFormatException before any
        // request is sent.
        User user = DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");
        PaperBody paperBody = new PaperBody();
        // Ten rows per page, with the page number sent as text, so a pageIndex of 3 is sent as
        // "3".
        paperBody.setLimit("10");
        paperBody.setPage(String.valueOf(pageIndex));
        paperBody.setType(0);
        paperBody.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.getPapers(paperBody, new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object o) {
                PaperListResponse paperListResponse = (PaperListResponse) o;
                // The pull animation is stopped before the views are updated, whatever the
                // response holds.
                refreshComplete();
                // A page counts as empty when data is null or prints as "[]", which is how an
                // empty ArrayList renders.
                if (paperListResponse.data != null && !paperListResponse.data.toString().equals("[]")) {
                    // Appends only on a pull-up while a list is already shown; for example, page 2
                    // adds its rows under the ten from page 1.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(paperListResponse.data);
                    } else {
                        // On the first load or after a pull-down, loadPage builds a new adapter,
                        // so earlier rows are dropped.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(paperListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(paperListResponse.data);
                    }
                } else if (adapter == null || isRefresh) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    // An empty pull-up page keeps the rows already shown and stays on the last page.
                    pageIndex--;
                }
                // Cleared here so the next pull-up appends again.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                refreshComplete();
                // Steps back after a failed pull-up, with page 1 as the floor. For example, a
                // failed request for page 3 leaves pageIndex at 2, so the next pull-up asks for
                // page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failed first load or pull-down refresh, both sent with pageIndex 1, shows the
                // empty view in place of the list.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void refreshComplete() {
        // Guards against the field being null, as PaperActivity_ViewBinding.unbind leaves it, when
        // a response arrives after unbinding.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }


    /**
     * The adapter keeps the passed list itself, so later addItems calls grow the same list that
     * came with this response.
     */
    private void loadPage(ArrayList<PaperListItem> datas) {
        adapter = new com.zenvono.motherapp.mine.teacher.paper.PaperNewAdapter(mBaseActivity, datas);
        // Single mode lets only one row's swipe layout be open at a time.
        adapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnScrollListener(onScrollListener);
    }


    /**
     * Both callbacks only pass through to the base class, so attaching this listener adds no
     * scrolling behaviour.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
