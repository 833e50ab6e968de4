/*
 * Lists the stored user's fans in a pull-to-refresh list, ten per page, with an empty view when
 * there is nothing to show. onCreate binds the views, wires refreshListener and loads page 1
 * through doRefresh. A pull down resets to page 1 with isRefresh set, and a pull up moves to the
 * next page. doRefresh sends a FansBody for pageIndex; its callback either builds a new
 * FansAdapter through loadPage or appends to the current one. A failed later page steps pageIndex
 * back by one.
 */
package com.zenvono.motherapp.mine.teacher;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.mine.mother.info.InfoHomeActivity;
import com.zenvono.motherapp.module.fans.FansBody;
import com.zenvono.motherapp.module.fans.FansListItem;
import com.zenvono.motherapp.module.fans.FansListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class FansActivity extends BaseActivity {
    @BindView(R.id.fans_back)
    ImageView mBack;
    @BindView(R.id.fans_head_layout)
    LinearLayout mFansHeadLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fans_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Inner list of pullToRefreshRecyclerView, fetched in onCreate; loadPage sets its adapter.
     */
    protected RecyclerView mRecyclerView;
    @BindView(R.id.fans_result_layout)
    RelativeLayout mResultLayout;

    /**
     * 1-based page asked for by doRefresh: a pull down sets it to 1, a pull up adds one, and a
     * failed later page takes the one back.
     */
    private int pageIndex = 1;
    /**
     * Set only by a pull down; it tells onSuccess to replace the adapter rather than append.
     * onSuccess, onNetworkAnomaly and onFailure clear it.
     */
    private boolean isRefresh = false;
    /**
     * Null until the first non-empty page arrives, which sends that first result to loadPage even
     * though isRefresh is false.
     */
    private FansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // On a new activity the adapter is null, so page 1 is requested right away.
        if (adapter == null) {
            doRefresh();
        }
    }

    /**
     * Only fans_back is wired to this handler, and it closes the activity.
     */
    @OnClick({R.id.fans_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fans_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void doRefresh() {
        // user.userID must parse as an int, or Integer.parseInt throws NumberFormatException
        // before any request is made.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        // Limit and page go as strings, and the user id goes as an int in yysid.
        FansBody body = new FansBody();
        body.setLimit("10");
        body.setPage(String.valueOf(pageIndex));
        String userId = user.userID;
        int id = Integer.parseInt(userId);
        body.setYysid(id);

        MotherAppApi.INSTANCE.getFans(body,
                new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        FansListResponse fansListResponse = (FansListResponse) o;
                        // Stops the pull indicator before the views change.
                        refreshComplete();
                        // An empty list prints as "[]", so an empty first page switches to the
                        // empty view. An empty later page leaves the shown fans in place.
                        if (fansListResponse.data == null || fansListResponse.data.toString().equals("[]")) {
                            // pageIndex is 1 both for the first load and after every pull down, so
                            // both cases reach the empty view here.
                            if (pageIndex == 1) {
                                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                                mResultLayout.setVisibility(View.GONE);
                                pullToRefreshRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Pull up with an adapter in place: the page is added to the adapter's
                            // list and the views are shown again.
                            if (adapter != null && !isRefresh) {
                                mEmptyHistoryAll.setVisibility(View.GONE);
                                mResultLayout.setVisibility(View.VISIBLE);
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                                adapter.addItems(fansListResponse.data);
                            } else {
                                // First load or pull down: loadPage builds a new adapter over the
                                // response list, dropping earlier pages.
                                mEmptyHistoryAll.setVisibility(View.GONE);
                                mResultLayout.setVisibility(View.VISIBLE);

                                loadPage(fansListResponse.data);
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                                loadPage(fansListResponse.data);
                            }
                        }

                        // Cleared after the branch so the choice above still saw the value set by
                        // onPullDownToRefresh.
                        isRefresh = false;
                    }

                    @Override
                    public void onNetworkAnomaly(String objectErrorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + objectErrorMsg);
                        isRefresh = false;
                        // Undoes the pull-up increment so the same page is asked for next time;
                        // page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        refreshComplete();
                    }

                    @Override
                    public void onFailure(String s, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        isRefresh = false;
                        refreshComplete();

                        // A failed page-1 request shows the empty view; a later page steps back
                        // instead, so a failed page 2 returns pageIndex to 1.
                        if (pageIndex == 1) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                            mResultLayout.setVisibility(View.GONE);
                            pullToRefreshRecyclerView.setVisibility(View.GONE);
                        } else {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });
    }

    /**
     * Pull down restarts at page 1 and marks a refresh; pull up moves one page on and leaves
     * isRefresh false, so its result is appended.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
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

    /**
     * onSuccess, onNetworkAnomaly and onFailure call this, so the pull indicator stops whether or
     * not the request worked.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Creates a FansAdapter over items and sets it on the list. FansAdapter appends into this same
     * list, so after later pages a row click still finds its item and opens InfoHomeActivity with
     * that userid as the "id" extra.
     */
    private void loadPage(ArrayList<FansListItem> items) {
        adapter = new FansAdapter(mBaseActivity, items);
        adapter.setOnItemClickListener(new FansAdapter.FansItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(mBaseActivity, InfoHomeActivity.class).putExtra("id", items.get(position).userid));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
}
