/*
 * Pages through the stored user's type "1" coin records, ten per request, in a list that refreshes
 * by both pull-down and pull-up. The refresh listener and the request callbacks share the page and
 * refreshing fields. Pull-down resets to page 1 and sets refreshing, so the reply replaces the
 * adapter. Pull-up advances page, so the reply is appended through addItems. An empty or failed
 * first page shows the empty view instead of the list. Views are bound in onCreateView and
 * released in onDestroyView, and callbacks check for those released fields.
 */
package com.zenvono.motherapp.mine.mother.coin;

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
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class CoinOneFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * The plain RecyclerView inside the pull-to-refresh wrapper, taken from it in initData.
     */
    protected RecyclerView recyclerView;
    private CoinOneAdapter adapter;
    private Unbinder unbinder;

    /**
     * The page number starts at 1 and is sent as a string. Pull-up raises it, and failed requests
     * lower it again.
     */
    private int page = 1;
    /**
     * When true, the next successful reply replaces the list instead of appending to it. Every
     * callback clears it.
     */
    private boolean refreshing = false;

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_coin_one, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down and pull-up, which call the two listener methods below.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The first load uses the same state as a pull-down refresh.
        page = 1;
        refreshing = true;
        loadData();
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            page = 1;
            refreshing = true;
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            // page is advanced before the request and is rolled back if that request fails.
            page++;
            loadData();
        }

    };

    private void loadData() {
        // The user comes from the same storage key the coin task screen uses. A userID that is not
        // an integer makes parseInt throw.
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        CoinBody body = new CoinBody();
        body.setLimit("10");
        body.setPage(String.valueOf(page));
        body.setType("1");
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getCoins(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                CoinListResponse response = (CoinListResponse) data;
                // The spinner is stopped before the view check, so it stops even when the reply's
                // content is dropped.
                finishRefresh();
                // The bound fields are null after onDestroyView, so a reply that arrives after the
                // view is gone only resets the flag.
                if (mEmptyHistoryAll == null) {
                    refreshing = false;
                    return;
                }

                // An empty ArrayList prints as "[]", so an empty page counts as no data. On a
                // refresh it shows the empty view; an empty page reached by pull-up keeps the rows.
                if (response.data != null && !response.data.toString().equals("[]")) {
                    // For example, the first load of 10 records builds a new adapter. A pull-up
                    // reply for page 2 with 10 more records appends them, leaving 20 rows.
                    if (adapter == null || refreshing) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        setupAdapter(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        setupAdapter(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(response.data);
                    }
                } else if (adapter == null || refreshing) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                refreshing = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Unlike onFailure, a network anomaly never switches to the empty view. The rows
                // already shown stay visible.
                if (page > 1) {
                    page--;
                }
                refreshing = false;
                finishRefresh();
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                finishRefresh();
                // page is checked before it is rolled back. A failed pull-up from page 1 sees page
                // 2 here, so the list stays visible, and page then drops back to 1.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    //结束下拉刷新显示
    private void finishRefresh() {
        // The null check covers a call that comes after unbinding has cleared the field.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * The new adapter replaces any previous one, and the reply's list becomes its backing list for
     * later appends. The listener does nothing, but the adapter calls it on every tap, so it must
     * be present.
     */
    private void setupAdapter(final ArrayList<CoinListItem> items) {
        adapter = new CoinOneAdapter(context, items);
        adapter.setOnItemClickListener(new CoinOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mEmptyHistoryAll and the other bound fields. Late request callbacks test
        // those fields for null before touching views.
        unbinder.unbind();
    }

}
