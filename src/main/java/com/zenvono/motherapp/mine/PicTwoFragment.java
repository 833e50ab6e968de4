/*
 * Shows the user's collected items as a pull-to-refresh list, fetching them ten records per page
 * from the collect list endpoint. initData sets up the list and starts the first load. Pulling
 * down resets page to 1 and marks refreshing, pulling up increments page, and both then call
 * loadCollectList. The response callbacks use the shared page and refreshing fields, and whether
 * an adapter exists yet, to choose between building a new adapter through showList, appending with
 * addItems, or switching to the empty layout. ButterKnife binds the views in onCreateView and
 * clears them in onDestroyView, which is why the callbacks check views for null.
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
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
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

public class PicTwoFragment extends BaseFragment {
    @BindView(R.id.fragment_two_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    protected RecyclerView recyclerView;
    private PicTwoAdapter adapter;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;//空页面布局

    @BindView(R.id.fragment_two_result_layout)
    RelativeLayout mResultLayout;//视频列表
    private Unbinder unbinder;
    /**
     * Page number starting at 1, sent with each request. Pull-up advances it before the request,
     * and failures on later pages roll it back so the next pull-up asks for the same page again.
     */
    private int page = 1;
    /**
     * True while a first load or pull-down reload is in flight; it tells onSuccess to replace the
     * adapter instead of appending. The failure callbacks clear it, as does the end of a handled
     * success.
     */
    private boolean refreshing = false;
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            //下拉刷新
            page = 1;
            refreshing = true;
            loadCollectList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            //上拉加载更多
            page++;
            loadCollectList();
        }
    };

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_pic_two, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down and pull-up, which reach the two listener methods above.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        page = 1;
        // Starting with refreshing true makes the first successful response build the adapter
        // through showList.
        refreshing = true;
        loadCollectList();
    }
    private void loadCollectList() {
        // The stored User is read on every request. Its userID must hold a decimal integer, or
        // parseInt throws before anything is sent.
        User u1 = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");

        ArrayList<CollectBody> collectBody = new ArrayList<>();
        CollectBody mNewListBody = new CollectBody();
        // Page size is ten. A pull-up past the last page gets an empty list, which leaves the
        // current rows as they are.
        mNewListBody.setLimit(Integer.parseInt("10"));
        mNewListBody.setPage(page);
        mNewListBody.setUserid(Integer.parseInt(u1.userID));

        collectBody.add(mNewListBody);

        MotherAppApi.INSTANCE.submitCollects(collectBody, "2", new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                CollectListResponse response = (CollectListResponse) result;
                // Stop the refresh indicator first. mEmptyHistoryAll is null once onDestroyView
                // has unbound the views, and the callback then returns without touching the
                // layout.
                hideRefreshing();
                if (mEmptyHistoryAll == null) {
                    return;
                }
                // Empty means no data, or a list whose toString is [], which for an ArrayList
                // means zero elements.
                if (response.data == null || response.data.toString().equals("[]")) {
                    // An empty result during a reload, or before any adapter exists, switches to
                    // the empty layout. An empty result while loading more leaves the existing
                    // rows in place.
                    if (adapter == null || refreshing) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // First load or reload builds a fresh adapter over the response list;
                    // otherwise the new page is appended to the existing adapter.
                    if (adapter == null || refreshing) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        showList(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showList(response.data);
                    } else {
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
                // A network failure on a later page undoes the pull-up's increment so the next
                // pull-up retries that page; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshing = false;
                hideRefreshing();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                hideRefreshing();
                // A server failure on page 1 shows the empty layout, even on a pull-down over
                // existing rows. On later pages only the page number is rolled back.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Null-checked because network callbacks can arrive after onDestroyView has cleared the bound
     * view.
     */
    private void hideRefreshing() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Replaces any previous adapter rather than clearing it, so a pull-down reload starts from the
     * new first page. The click handler indexes the same list the adapter holds, so rows added
     * later by addItems are reachable by position too.
     */
    private void showList(ArrayList<CollectListItem> items) {
        adapter = new PicTwoAdapter(context, items);
        adapter.setOnItemClickListener(new PicTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen, passing the tapped record's ids value under the key id.
                Intent intent = new Intent(context, DetailsPaperActivity.class);
                intent.putExtra("id",items.get(position).ids);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the fields assigned here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; the null checks in the HTTP callbacks rely on
        // this.
        unbinder.unbind();
    }
}
