/*
 * Shows a pull-to-refresh list of collection items for the stored user, fetched ten at a time by
 * page number. initData sets up the list and starts the first load. Pulling down reloads page 1
 * and pulling up asks for the next page, and both go through loadCollectList. The isRefreshing
 * flag tells the reply handler whether to replace the adapter or append to it, and pageNumber
 * steps back when a later page fails or comes back empty. Replies that arrive after the views are
 * unbound leave the screen untouched.
 */
package com.zenvono.motherapp.mine.mother.zhuanfa;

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
import com.zenvono.motherapp.mine.PicTwoAdapter;
import com.zenvono.motherapp.module.collect.CollectBody;
import com.zenvono.motherapp.module.collect.CollectListItem;
import com.zenvono.motherapp.module.collect.CollectListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class ZhuanFaPicTwoFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.fragment_zhuanfa_two_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    protected RecyclerView recyclerView;
    private PicTwoAdapter adapter;

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @BindView(R.id.fragment_zhuanfa_two_result_layout)
    RelativeLayout mResultLayout;

    /**
     * Page requested by the next loadCollectList call, where 1 is the first page.
     */
    private int pageNumber = 1;
    /**
     * True while a first-page load is in flight, so the reply rebuilds the adapter instead of
     * appending. Every reply path sets it back to false.
     */
    private boolean isRefreshing = false;

    //刷新监听
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            pageNumber = 1;
            isRefreshing = true;
            loadCollectList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            // Advanced before the request; a failed or empty pull-up steps it back.
            pageNumber++;
            loadCollectList();
        }
    };

    @Override
    public View createView() {

        return View.inflate(context, R.layout.fragment_zhuanfa_pic_two, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down and pull-up, which go to the two listener methods above.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        // The inner RecyclerView receives the layout manager and the adapter; the wrapper handles
        // the pull gestures.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        pageNumber = 1;
        isRefreshing = true;
        loadCollectList();
    }

    /**
     * 加载历史列表
     */
    private void loadCollectList() {

        // Reads the saved User. Its userID must hold a decimal integer, or parseInt below throws.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        ArrayList<CollectBody> params = new ArrayList<>();
        CollectBody collectBody = new CollectBody();
        // Each request asks for 10 items of page pageNumber, and the body is sent as a one-element
        // list.
        collectBody.setLimit(Integer.parseInt("10"));
        collectBody.setPage(pageNumber);
        collectBody.setUserid(Integer.parseInt(user.userID));
        params.add(collectBody);

        MotherAppApi.INSTANCE.submitCollectsDelete(params, "6", new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                CollectListResponse response = (CollectListResponse) o;
                // The spinner is stopped before the view check, since finishRefresh does its own
                // null check.
                finishRefresh();
                // The view is null once onDestroyView has unbound the fragment, so a late reply
                // only clears the flag and returns.
                if (pullToRefreshRecyclerView == null) {
                    isRefreshing = false;
                    return;
                }
                // A null list or an empty one counts as no data: on a first-page load or pull-down
                // the empty view is shown and the list is hidden; past the last page the items stay.
                if (response.data == null || response.data.toString().equals("[]")) {
                    if (adapter != null && !isRefreshing) {
                        // Pull-up past the end: from page 2 the pull-up asks for page 3 and gets
                        // nothing, so this sets pageNumber back to 2 and the next pull-up asks for
                        // page 3 again.
                        pageNumber--;
                    } else {

                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A later page with data is appended to the existing adapter, while a first
                    // page or pull-down builds a new adapter through setupAdapter.
                    if (adapter != null && !isRefreshing) {

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                        adapter.addItems(response.data);
                    } else {

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        setupAdapter(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                        setupAdapter(response.data);
                    }
                }
                isRefreshing = false;
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure" + " failedMsg: " + failedMsg);
                isRefreshing = false;
                finishRefresh();
                // Only a failed first page shows the empty view; a failed later page keeps the
                // items already shown.
                if (pageNumber == 1 && pullToRefreshRecyclerView != null) {

                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Unlike onFailure, a network problem leaves the views as they are, even on page
                // 1.
                Log.v("OkHttp", "onNetworkAnomaly" + " errorMsg: " + errorMsg);
                isRefreshing = false;
                finishRefresh();
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {


            }
        });
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapter(ArrayList<CollectListItem> items) {
        // A new adapter is made for each first-page result, so the items shown before are
        // replaced.
        adapter = new PicTwoAdapter(context, items);
        adapter.setOnItemClickListener(new PicTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DetailsPaperActivity.class);
                // The clicked position indexes the list passed to this call, and that item's ids
                // value goes to the details screen as the "id" extra.
                intent.putExtra("id", items.get(position).ids);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment binds after the base class returns the inflated view, and unbinder is what
        // onDestroyView later releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in the reply callbacks and
        // finishRefresh rely on.
        unbinder.unbind();
    }


}
