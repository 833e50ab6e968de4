/*
 * Shows a paged list of coin records of type "2" for the stored user, ten rows per page, with
 * pull-down to reload from page 1 and pull-up to load the next page. initData and both refresh
 * callbacks set page and refreshing, then call loadCoinList. Its callback uses refreshing and
 * adapter to choose between building a new adapter through showList and appending to the current
 * one. On a failure after page 1 the counter is stepped back, so the next pull-up asks for the
 * same page. Views are bound in onCreateView and cleared in onDestroyView, so the callbacks check
 * the list view for null first.
 */
package com.zenvono.motherapp.mine.mother.coin;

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
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.coin.CoinBody;
import com.zenvono.motherapp.module.coin.CoinListItem;
import com.zenvono.motherapp.module.coin.CoinListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class CoinTwoFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mResultLayout;
    /**
     * Created only by showList, so it stays null until the first non-empty response; the success
     * callback uses that null to decide between replacing and appending.
     */
    private CoinTwoAdapter adapter;
    /**
     * One-based page number sent with each request; pull-up increments it before loading and error
     * paths step it back.
     */
    private int page = 1;
    private Unbinder unbinder;
    /**
     * True while a pending load should replace the list rather than extend it; set by initData and
     * pull-down, cleared by every response path.
     */
    private boolean refreshing = false;
    protected RecyclerView recyclerView;

    @Override
    public View createView() {
        return View.inflate(context,R.layout.fragment_coin_two,null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down and pull-up; they reach onPullDownToRefresh and onPullUpToRefresh below.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        // The wrapper only hosts this inner RecyclerView, which receives the layout manager here
        // and the adapter in showList.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts at page 1 with refreshing set, so the first non-empty response builds an adapter
        // instead of appending.
        page = 1;
        refreshing = true;
        loadCoinList();
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            page = 1;
            refreshing = true;
            loadCoinList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // refreshing stays false here, so a non-empty result is appended; after page 1, one
            // pull-up requests page 2.
            page++;
            loadCoinList();
        }
    };

    /**
     * Reads the stored User on every call and requests the current page with a limit of 10; all
     * result handling happens in the callback.
     */
    private void loadCoinList() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(),0).load(User.class, "User");
        CoinBody coinBody = new CoinBody();
        coinBody.setLimit("10");
        coinBody.setPage(String.valueOf(page));
        coinBody.setType("2");
        coinBody.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.getCoins(coinBody, new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object data) {
                CoinListResponse response = (CoinListResponse) data;
                // Ends the pull animation before the null check because stopRefreshing guards null
                // itself; if the views were already cleared, only the flag is reset.
                stopRefreshing();
                if (pullToRefreshRecyclerView == null) {
                    refreshing = false;
                    return;
                }
                // An empty ArrayList prints as "[]", so this test catches both a missing and an
                // empty list. The empty state is shown only on a first load or a refresh; an empty
                // later page leaves the existing rows on screen.
                if (response.data == null || response.data.toString().equals("[]")) {
                    //页面没有数据
                    if (adapter == null || refreshing) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A first load or a refresh replaces the adapter through showList; any other
                    // non-empty page is appended to the adapter already attached.
                    if(adapter == null || refreshing){
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        showList(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showList(response.data);
                    }else{
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(response.data);
                    }
                }
                refreshing = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Undoes the pull-up increment so that a retry asks for the same page, for example
                // page 3 goes back to 2; page never goes below 1.
                if (page > 1) {
                    page--;
                }
                refreshing = false;
                stopRefreshing();
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                stopRefreshing();
                // A failure on page 1 switches to the empty state; on a later page the counter is
                // stepped back instead and the loaded rows stay visible.
                if(page == 1 && pullToRefreshRecyclerView != null) {
                    //页面没有数据
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Responses can arrive after onDestroyView has set the bound view to null, so the call is
     * skipped in that case.
     */
    private void stopRefreshing(){
        if(pullToRefreshRecyclerView !=null){
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter over items and attaches it. The click listener reads orderno from this
     * same list by position and sends it as the "id" extra to CoinDetailsActivity.
     */
    private void showList(final ArrayList<CoinListItem> items) {
        adapter = new CoinTwoAdapter(context,items);
        adapter.setOnItemClickListener(new CoinTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context,CoinDetailsActivity.class);
                intent.putExtra("id",items.get(position).orderno);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the network callbacks test before they touch the
        // layout.
        unbinder.unbind();
    }
}
