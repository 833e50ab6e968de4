/*
 * Shows the stored user's list page by page in a pull-to-refresh RecyclerView, where pulling down
 * starts over and pulling up loads the next page. initData configures the list and requests page
 * 1. Each loadData call builds a one-element body with limit 10, pageNumber and the stored user
 * id, and sends it through MotherAppApi with type "3". In the callbacks, pageNumber, isRefreshing
 * and adapter together decide between the empty view, a new adapter from showList, or appending
 * rows. A row tap opens DetailsVideoActivity with that row's id. Views are bound in onCreateView
 * and released in onDestroyView.
 */
package com.zenvono.motherapp.mine.mother.zan;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.mine.VideoOneAdapter;
import com.zenvono.motherapp.module.collect.CollectBody;
import com.zenvono.motherapp.module.collect.CollectListItem;
import com.zenvono.motherapp.module.collect.CollectListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * 视频: 我的赞
 */

public class ZanVideoOneFragment extends BaseFragment {

    /**
     * Inner list of the pull-to-refresh widget, assigned in initData and used by showList.
     */
    protected RecyclerView recyclerView;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @BindView(R.id.fragment_zan_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.fragment_zan_one_result_layout)
    RelativeLayout mResultLayout;
    private Unbinder unbinder;

    /**
     * Page to request, starting at 1; pull-down resets it, pull-up advances it, and failures of
     * later pages roll it back.
     */
    private int pageNumber = 1;
    /**
     * Set only for page-1 loads, so onSuccess replaces the list instead of appending.
     */
    private boolean isRefreshing = false;
    /**
     * Stays null until a non-empty page arrives; when it is null, the next data always builds a
     * new adapter.
     */
    private VideoOneAdapter adapter;

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.fragment_zan_video_one, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Both pull directions are enabled; their callbacks are the two methods of
        // refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The bound views from onCreateView must already be set here. The first request is flagged
        // as a refresh so its response builds the list.
        pageNumber = 1;
        isRefreshing = true;
        loadData();
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // A reload from page 1 with the flag set replaces the shown rows.
            pageNumber = 1;
            isRefreshing = true;
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Without the refresh flag, data for this page is appended; for example, after page 2
            // this asks for page 3.
            pageNumber++;
            loadData();
        }
    };

    private void loadData() {
        // A stored User with a numeric userID is needed here; a non-numeric id makes
        // Integer.parseInt throw NumberFormatException.
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        ArrayList<CollectBody> body = new ArrayList<CollectBody>();
        CollectBody body1 = new CollectBody();
        String limit = "10";
        body1.setLimit(Integer.parseInt(limit));
        body1.setPage(pageNumber);
        body1.setUserid(Integer.parseInt(user.userID));

        body.add(body1);
        // The type string "3" is the only way this request differs from the one in
        // ZanPicTwoFragment.
        MotherAppApi.INSTANCE.submitCollectsCancel(body, "3",new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                CollectListResponse collectPaperResponse = (CollectListResponse) response;
                stopRefreshing();
                // If the views were unbound while the request was out, nothing on screen is
                // updated.
                if (pullToRefreshRecyclerView == null) {
                    isRefreshing = false;
                    return;
                }
                // Null data or an empty list (whose toString is "[]") shows the empty view, unless
                // earlier pages are already on screen.
                if (null == collectPaperResponse.data || collectPaperResponse.data.toString().equals("[]")) {
                    // When rows are already on screen and this is not a refresh, an empty page
                    // changes nothing visible.
                    if (null == adapter || isRefreshing) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else if (null == adapter || isRefreshing) {
                    mEmptyHistoryAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                    showList(collectPaperResponse.data);
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    showList(collectPaperResponse.data);
                } else {
                    mEmptyHistoryAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    adapter.addItems(collectPaperResponse.data);
                }
                // Reset on each success path that reaches here, so a following pull-up appends.
                isRefreshing = false;
            }

            @Override
            public void onGetHeadersSuccess(Headers responseHeaders) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // A network error keeps the current views, ends the refresh spinner and steps
                // back to the page that was last loaded.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefreshing = false;
                stopRefreshing();
                // Page 1 is the lower bound; for example, a failed page 2 leaves pageNumber at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshing = false;
                stopRefreshing();
                // Only a failed page-1 load with views still bound switches to the empty view; a
                // failed later page steps back and keeps its rows.
                if (pageNumber == 1 && pullToRefreshRecyclerView != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    /**
     * Finishes the pull animation, but only while the list view is still bound.
     */
    private void stopRefreshing() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a fresh adapter over items and sets it on the list; the click listener reads ids from
     * this same list by position.
     */
    private void showList(final ArrayList<CollectListItem> items) {
        adapter = new VideoOneAdapter(context, items);
        adapter.setOnItemClickListener(new VideoOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DetailsVideoActivity.class);
                intent.putExtra("id", items.get(position).ids);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept for onDestroyView, whose nulling of the views the callbacks rely
        // on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so late network responses skip their UI updates.
        unbinder.unbind();
    }
}
