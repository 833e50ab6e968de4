/*
 * Shows the current user's collected videos as a paged list with pull-down refresh and pull-up
 * load-more. Each gesture sets page and refreshing, then calls loadCollectList, which posts one
 * request of ten items. The callback either rebuilds the adapter, appends to it, or switches to
 * the no-data layout. Both flags are shared between the listener and the callbacks, so a failed or
 * empty load-more rolls page back. Clicking a row opens DetailsVideoActivity with that item's id.
 */
package com.zenvono.motherapp.mine;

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
import com.zenvono.motherapp.module.collect.CollectBody;
import com.zenvono.motherapp.module.collect.CollectListItem;
import com.zenvono.motherapp.module.collect.CollectListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class VideoOneFragment extends BaseFragment {

    protected RecyclerView recyclerView;

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll; //无数据布局

    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mResultLayout;//列表布局

    private VideoOneAdapter adapter;
    /**
     * One-based page number. It is incremented before a load-more request, and decremented back
     * when that page fails or comes back empty, so the next pull retries the same page.
     */
    private int page = 1;
    /**
     * True while the pending request should replace the list instead of appending to it. Every
     * callback except onGetHeadersSuccess resets it to false.
     */
    private boolean refreshing = false;

    private Unbinder unbinder;

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.fragment_video_one, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // 上下拉刷新
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The first load uses the replace path: page 1 with refreshing set to true.
        page = 1;
        refreshing = true;
        loadCollectList();
    }

    /**
     * 加载数据
     */
    private void loadCollectList() {
        // Requires a stored User whose userID parses as an int. If it does not, Integer.parseInt
        // throws NumberFormatException before any request is sent.
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                .load(User.class, "User");
        ArrayList<CollectBody> requestParams = new ArrayList<>();
        CollectBody body = new CollectBody();
        body.setLimit(Integer.parseInt("10"));
        body.setPage(page);
        body.setUserid(Integer.parseInt(user.userID));
        requestParams.add(body);
        MotherAppApi.INSTANCE.submitCollects(requestParams, "1", new HttpCallback() {
            @Override
            public void onSuccess(Object responseObj) {
                CollectListResponse collectListResponse = (CollectListResponse) responseObj;
                onRefreshComplete();
                // The bound views become null once onDestroyView unbinds them. A response arriving
                // after that only stops the refresh indicator and clears the flag.
                if (mEmptyHistoryAll == null) {
                    refreshing = false;
                    return;
                }
                // An empty ArrayList prints as "[]", so this branch runs only when the page has at
                // least one item.
                if (collectListResponse.data != null
                        && !collectListResponse.data.toString().equals("[]")) {
                    // A new adapter is built on the first load or on a pull-down refresh.
                    // Otherwise the page is appended; for example, page 2's ten rows follow page
                    // 1's ten.
                    if (adapter == null || refreshing) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        showList(collectListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showList(collectListResponse.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(collectListResponse.data);
                    }
                } else if (adapter != null && !refreshing) {
                    // A load-more past the last item keeps the rows already shown.
                    page -= 1;
                } else {
                    // An empty first page or refresh switches to the no-data layout.
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                refreshing = false;
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                onRefreshComplete();
                // With page 1 the no-data layout replaces the list, even if rows from an earlier
                // load were showing. With page 3, page drops to 2 and the existing rows stay.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network anomaly leaves the visible layout as it was and only rolls back a
                // load-more page and stops the refresh indicator.
                if (page > 1) {
                    page -= 1;
                }
                refreshing = false;
                onRefreshComplete();
            }
        });
    }

    /**
     * 上下拉刷新listener
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // A refresh restarts from page 1, and the true flag makes the success path rebuild the
            // adapter.
            page = 1;
            refreshing = true;
            loadCollectList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // For example, after pages 1 and 2 have loaded, page becomes 3 here before the request
            // is made.
            page += 1;
            loadCollectList();
        }
    };

    private void onRefreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void showList(final ArrayList<CollectListItem> items) {
        // The adapter and the click handler share the same items list, so rows added later by
        // addItems are also found by the position lookup below.
        adapter = new VideoOneAdapter(context, items);
        adapter.setOnItemClickListener(new VideoOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DetailsVideoActivity.class);
                intent.putExtra("id",items.get(position).ids);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder returned here is what onDestroyView uses to null the bound views, and those
        // null views are what the network callbacks check.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
