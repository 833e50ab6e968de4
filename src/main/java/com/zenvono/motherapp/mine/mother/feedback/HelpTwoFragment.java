/*
 * Shows a paged, pull-to-refresh list of help entries with helptag 2, fetched ten at a time from
 * MotherAppApi.getHelps. initData sets up the list and starts the first load. Pull-down resets
 * page to 1 and sets refreshing; pull-up raises page; both then call loadHelpList. The success
 * callback looks at refreshing and at whether an adapter exists to decide whether to replace the
 * rows, append to them or show the empty layout, and then clears refreshing. The error callbacks
 * step page back, and tapping a row opens or closes its content text in place.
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

public class HelpTwoFragment extends BaseFragment {

    /**
     * Empty-state layout, bound in onCreateView and set to null on unbind, so the network
     * callbacks test it for null to learn that the view is gone.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    private Unbinder unbinder;
    private HelpAdapter adapter;
    /**
     * Inner list of the pull-to-refresh view, assigned in initData; setupAdapter and the row click
     * handler both need it set first.
     */
    protected RecyclerView recyclerView;
    @BindView(R.id.fragment_help_two_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.fragment_help_two_result_layout)
    RelativeLayout mResultLayout;

    /**
     * One-based page number sent with each request; pull-up raises it before loading, the error
     * callbacks lower it again, and it never goes below 1.
     */
    private int page = 1;

    /**
     * True while a page-1 load is pending, so the next successful response rebuilds the adapter
     * instead of appending to it; each callback resets it to false.
     */
    private boolean refreshing = false;
    /**
     * Open/closed state of the most recently clicked row; each item click sets it from that row.
     */
    private boolean expanded = false;

    /**
     * Handles both pull directions, which initData enables with Mode.BOTH.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase base) {
            // Example: with pages 1 to 3 loaded, a pull-down sets page 1 and refreshing true, so
            // the response rebuilds the list with only the first ten rows.
            page = 1;
            refreshing = true;
            loadHelpList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase base) {
            // Page is raised before the request; if the request fails, the error callbacks lower
            // it, so the next pull-up asks for the same page again.
            page++;
            loadHelpList();
        }
    };

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_help_two, null);
    }

    @Override
    public void initData() {
        super.initData();
        // The listener and layout manager have to be in place before the first load, because
        // setupAdapter attaches the adapter to recyclerView.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The first load counts as a refresh, so its response builds the adapter.
        page = 1;
        refreshing = true;
        loadHelpList();
    }

    private void loadHelpList() {
        // Asks for ten entries of the current page with tag 2; limit and page are sent as strings.
        HelpBody helpBody = new HelpBody();
        helpBody.setLimit("10");
        helpBody.setPage(String.valueOf(page));
        helpBody.setHelptag(2);
        MotherAppApi.INSTANCE.getHelps(helpBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                HelpListResponse helpListResponse = (HelpListResponse) data;
                // The pull animation is ended before the view check; stopRefreshing tests the list
                // view for null itself.
                stopRefreshing();
                // A null bound view means onDestroyView has unbound the fields, so the response is
                // dropped, but refreshing is still cleared.
                if (mEmptyHistoryAll == null) {
                    refreshing = false;
                    return;
                }
                // A non-null list whose string form is "[]" is handled as empty.
                if (helpListResponse.data != null && !helpListResponse.data.toString().equals("[]")) {
                    // Replace the rows when no adapter exists yet or the load was a refresh;
                    // otherwise append.
                    if (adapter == null || refreshing) {
                        //refresh
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        setupAdapter(helpListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        setupAdapter(helpListResponse.data);
                    } else {
                        //load more
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        // Adds the new page after the rows that are already shown.
                        adapter.addItems(helpListResponse.data);
                    }
                } else if (adapter == null || refreshing) {
                    // Only an empty first load or refresh shows the empty state; an empty later
                    // page keeps the rows from earlier pages.
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }

                // Cleared after each handled response, so later pull-ups append.
                refreshing = false;
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // On a network error the current rows and layout visibility stay as they are.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                refreshing = false;
                stopRefreshing();
                // Undoes the increment from onPullUpToRefresh: if page 3 fails, page goes back to
                // 2, and the next pull-up asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                stopRefreshing();
                // A failed first page shows the empty layout; a failed later page keeps the rows
                // already shown.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The null check lets callbacks that arrive after onDestroyView call this without touching an
     * unbound view.
     */
    private void stopRefreshing() {
        // Call onRefreshComplete when the list has been refreshed.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Replaces any previous adapter, so rows from earlier pages are dropped, and attaches the new
     * one to recyclerView.
     */
    private void setupAdapter(ArrayList<HelpListItem> items) {

        adapter = new HelpAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Finds the on-screen row view for the clicked position; the toggle changes that
                // view directly rather than the adapter's data.
                LinearLayout childAt = (LinearLayout) recyclerView.getLayoutManager().findViewByPosition(pos);
                ImageView helpImg = (ImageView) childAt.findViewById(R.id.help_img);
                ImageView helpImgDown = (ImageView) childAt.findViewById(R.id.help_img_down);
                TextView helpContent = (TextView) childAt.findViewById(R.id.help_content);
                // Hidden content means the row opens: the content text shows and the arrow icons
                // swap. Visible content means the row closes.
                expanded = helpContent.getVisibility() != View.VISIBLE;
                if (expanded) {
                    helpImg.setVisibility(View.GONE);
                    helpImgDown.setVisibility(View.VISIBLE);
                    helpContent.setVisibility(View.VISIBLE);
                } else {
                    helpImg.setVisibility(View.VISIBLE);
                    helpImgDown.setVisibility(View.GONE);
                    helpContent.setVisibility(View.GONE);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the fields to the view returned by the superclass and keeps the unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; the pending network callbacks check for that before
        // touching views.
        unbinder.unbind();
    }
}
