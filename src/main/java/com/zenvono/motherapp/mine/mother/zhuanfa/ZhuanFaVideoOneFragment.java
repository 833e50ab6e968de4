/*
 * Shows one user's videos in a pull-to-refresh list, ten per page, switching to an empty view when
 * there is nothing to show. initData sets up the list and asks for page 1. A pull down restarts at
 * page 1 with isRefresh set, and a pull up asks for the next page. loadVideoList reads the stored
 * User and sends the request; its callback either builds a new VideoOneAdapter through
 * showVideoList or appends to the current one. pageIndex and isRefresh are shared by the listener
 * and the callbacks, and a failed later page steps pageIndex back by one.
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

public class ZhuanFaVideoOneFragment extends BaseFragment {
    /**
     * Shown, with mResultLayout and the list hidden, when a first load or refresh comes back empty
     * or when a page-1 request fails.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_zhuanfa_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_zhuanfa_one_result_layout)
    RelativeLayout mResultLayout;
    /**
     * Inner list of pullToRefreshRecyclerView, fetched in initData; showVideoList sets its
     * adapter.
     */
    protected RecyclerView recyclerView;
    /**
     * Filled in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * This is the 1-based page sent with each request. initData and a reset it to 1, and b raises
     * it by one. A failed pull-up lowers it back.
     */
    private int pageIndex = 1;
    /**
     * True while a page-1 load started by initData or a pull down is waiting; onSuccess uses it to
     * replace the adapter rather than append. onSuccess, onNetworkAnomaly and onFailure reset it
     * to false.
     */
    private boolean isRefresh = false;
    /**
     * Null until the first non-empty response; after that, pull-up loads add to it and a refresh
     * replaces it.
     */
    private VideoOneAdapter adapter;

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_zhuanfa_video_one, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH turns on pull down and pull up, and refreshListener handles both.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Page 1 with isRefresh set, so the first non-empty response builds the adapter instead of
        // appending.
        pageIndex = 1;
        isRefresh = true;
        loadVideoList();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mEmptyHistoryAll, pullToRefreshRecyclerView and mResultLayout; onDestroyView sets
        // them back to null through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why onSuccess checks mEmptyHistoryAll and
        // refreshComplete checks the list before touching views.
        unbinder.unbind();
    }

    private void loadVideoList() {
        // user.userID must parse as an int, or Integer.parseInt throws NumberFormatException
        // before any request is sent.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");

        // The request takes a list holding one CollectBody with limit 10, the current pageIndex
        // and the user id.
        ArrayList<CollectBody> bodyList = new ArrayList<>();
        CollectBody body = new CollectBody();
        int limit = Integer.parseInt("10");
        body.setLimit(limit);
        body.setPage(pageIndex);
        int id = Integer.parseInt(user.userID);
        body.setUserid(id);
        bodyList.add(body);

        MotherAppApi.INSTANCE.submitCollectsDelete(bodyList, "5",
                new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The callback casts its argument to CollectListResponse, so the API must
                        // deliver that type here.
                        CollectListResponse response = (CollectListResponse) o;

                        // Stops the pull indicator before any other step, on every successful
                        // response.
                        refreshComplete();
                        // A null field means the views were unbound in onDestroyView, so the
                        // response is dropped and only the flag is cleared.
                        if (mEmptyHistoryAll == null) {
                            isRefresh = false;
                            return;
                        }
                        // ArrayList.toString gives "[]" for an empty list, so an empty page counts
                        // as no data. On an appending load, the items already shown stay.
                        if (response.data == null || response.data.toString().equals("[]")) {
                            // For example, a refresh that returns [] hides the list even when an
                            // adapter with older items exists, because isRefresh is true.
                            if (adapter == null || isRefresh) {
                                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                                mResultLayout.setVisibility(View.GONE);
                                pullToRefreshRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Pull up with an adapter in place: page 2's items, for example, are
                            // added after page 1's.
                            if (adapter != null && !isRefresh) {
                                mEmptyHistoryAll.setVisibility(View.GONE);
                                mResultLayout.setVisibility(View.VISIBLE);
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                                adapter.addItems(response.data);
                            } else {
                                // First load or refresh: showVideoList builds a new adapter over
                                // response.data, dropping any earlier pages.
                                mEmptyHistoryAll.setVisibility(View.GONE);
                                mResultLayout.setVisibility(View.VISIBLE);

                                showVideoList(response.data);
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                                showVideoList(response.data);
                            }
                        }

                        // Cleared after the branch so the choice above still saw the value set by
                        // whoever started the request.
                        isRefresh = false;
                    }

                    @Override
                    public void onNetworkAnomaly(String objectErrorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + objectErrorMsg);
                        isRefresh = false;
                        refreshComplete();
                        // Undoes the pull-up increment so the next pull up asks for the same page;
                        // a failed page 3 leaves pageIndex at 2, and the next pull up asks for 3
                        // again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onFailure(String s, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        isRefresh = false;
                        refreshComplete();

                        // A failed page-1 request shows the empty view only while the views are
                        // still bound; a failed later page keeps the list on screen.
                        if (pageIndex == 1 && mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                            mResultLayout.setVisibility(View.GONE);
                            pullToRefreshRecyclerView.setVisibility(View.GONE);
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });
    }

    /**
     * Null-checked because a callback can arrive after onDestroyView has cleared the bound view.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Pull down restarts at page 1 as a refresh; pull up moves one page on and leaves isRefresh
     * false, so a non-empty result is appended.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex = 1;
            isRefresh = true;
            loadVideoList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            pageIndex++;
            loadVideoList();
        }
    };

    /**
     * Replaces any existing adapter with one over items; a click opens DetailsVideoActivity with
     * the clicked item's ids as the "id" extra.
     */
    private void showVideoList(ArrayList<CollectListItem> items) {
        adapter = new VideoOneAdapter(context, items);
        adapter.setOnItemClickListener(new VideoOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                context.startActivity(new Intent(context, DetailsVideoActivity.class).putExtra("id", items.get(position).ids));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
