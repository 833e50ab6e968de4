/*
 * Shows a paged list of help entries for help tag 4, ten per page, in a pull-to-refresh list that
 * supports both pull-down reload and pull-up paging. initData sets up the list and starts the
 * first load, and the refresh listener feeds the same loadHelpList request. The pageIndex and
 * isRefresh fields are shared between those callers and the response callbacks. They decide
 * whether a successful page replaces the adapter or is appended to it, and the failure callbacks
 * use them to step the page back. Tapping a row toggles its answer text in place.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.help.HelpBody;
import com.zenvono.motherapp.module.help.HelpListItem;
import com.zenvono.motherapp.module.help.HelpListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class HelpFourFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_help_four_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_help_four_result_layout)
    RelativeLayout mResultLayout;

    /**
     * Kept from onCreateView so onDestroyView can release the bound view fields.
     */
    private Unbinder unbinder;
    protected RecyclerView recyclerView;
    private HelpAdapter adapter;
    /**
     * One-based page number sent as the "page" value. A pull-up raises it before the request, and
     * a failed request lowers it again, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * True while a first load or pull-down is in flight. It tells onSuccess to build a new adapter
     * instead of appending, and every response clears it.
     */
    private boolean isRefresh = false;
    /**
     * Written only by the row click listener; it holds whether the last tapped row was expanded.
     */
    private boolean isShowContent = false; //是否展开内容

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_help_four, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables the pull-down and the pull-up callbacks of refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        // The refreshable view is the inner RecyclerView, which needs a layout manager before
        // showHelpList gives it an adapter.
        recyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Starts as a refresh on page 1, so the first successful response builds the adapter.
        pageIndex = 1;
        isRefresh = true;
        loadHelpList();
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // 下拉刷新
            pageIndex = 1;
            isRefresh = true;
            loadHelpList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // 上拉加载更多
            pageIndex++;
            // The page is already advanced here; the failure callbacks step it back if this
            // request fails.
            loadHelpList();
        }
    };

    private void loadHelpList() {
        HelpBody input = new HelpBody();
        // Page size and page are sent as strings; helptag 4 picks the entries this fragment lists.
        input.setLimit("10");
        input.setPage(String.valueOf(pageIndex));
        input.setHelptag(4);

        MotherAppApi.INSTANCE.getHelps(input, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cast relies on getHelps delivering a HelpListResponse to onSuccess.
                HelpListResponse data = (HelpListResponse) o;

                // Ends the refresh indicator before the view check; finishRefresh tolerates an
                // already unbound list view.
                finishRefresh();
                // The views are unbound once onDestroyView has run.
                if (mEmptyHistoryAll == null) {
                    return;
                }
                // An empty ArrayList prints as "[]", so this catches both null and empty lists.
                // Only a refresh or a first load shows the empty view; an empty later page keeps
                // the rows already shown.
                if (data.data == null || data.data.toString().equals("[]") ) {
                    if (isRefresh || adapter == null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }else{
                    // 加载更多
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(data.data);
                    } else {
                        // On a first load or pull-down, a fresh adapter from showHelpList replaces
                        // the old one and drops earlier pages.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        showHelpList(data.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showHelpList(data.data);
                    }
                }

                // Cleared after every success so the next pull-up appends.
                isRefresh = false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network anomaly leaves the current views as they are and stops the
                // indicator; a failed pull-up gives back its page number.
                isRefresh = false;
                finishRefresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Unlike onNetworkAnomaly, a failure on page 1 swaps the list for the empty view.
                // A failure on a later page steps it back, so page 3 failing returns pageIndex to
                // 2.
                isRefresh = false;
                finishRefresh();
                // The null check skips the view changes once the views have been unbound.
                if (pageIndex == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Guarded because a response can arrive after the bound list view has been cleared.
     */
    private void finishRefresh() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new HelpAdapter for the given rows and sets it on the list. Expanded or collapsed
     * state is kept only in each row's views, not in the adapter data.
     */
    private void showHelpList(ArrayList<HelpListItem> data) {
        adapter = new HelpAdapter(getActivity(),data);
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Finds the tapped row's view through the layout manager; the cast expects each
                // row's root to be a LinearLayout.
                LinearLayout layout = (LinearLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                ImageView img = layout.findViewById(R.id.help_img);
                ImageView imgDown = layout.findViewById(R.id.help_img_down);
                TextView content = layout.findViewById(R.id.help_content);

                // The clicked row's own content visibility decides whether it expands or
                // collapses.
                isShowContent = content.getVisibility() != View.VISIBLE;
                // Expanded shows help_img_down and the content and hides help_img; collapsed does
                // the reverse.
                if (isShowContent){
                    img.setVisibility(View.GONE);
                    imgDown.setVisibility(View.VISIBLE);
                    content.setVisibility(View.VISIBLE);
                }else {
                    img.setVisibility(View.VISIBLE);
                    imgDown.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which the null checks in the response callbacks
        // rely on.
        unbinder.unbind();
    }

}
