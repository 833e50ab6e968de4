/*
 * Shows one tab's page of help entries as a pull-to-refresh list, fetched ten at a time by
 * getHelps with the tag held in helptag. onCreateView inflates and binds the layout. initData sets
 * up the list and registers ChangeReceiver for the "com.zenvono.fragment.change" broadcast, which
 * the hosting activity sends when a tab is selected. That broadcast resets the page and the tag
 * and reloads. Pulls, response handling and page rollback on error follow the same scheme as a
 * replace-or-append paged list. onDestroyView unbinds the views and unregisters the receiver.
 */
package com.zenvono.motherapp.mine.mother.feedback.old;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zenvono.motherapp.mine.mother.feedback.HelpAdapter;
import com.zenvono.motherapp.module.help.HelpBody;
import com.zenvono.motherapp.module.help.HelpListItem;
import com.zenvono.motherapp.module.help.HelpListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class DataFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;
    //添加一个记录成员变量，创建时传入的值
    private int argPage;
    private HelpAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Registered in initData and unregistered in onDestroyView; the field holds the instance so
     * the same one can be unregistered.
     */
    private ChangeReceiver changeReceiver;
    @BindView(R.id.data_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Tag sent with each request, stored as text and parsed to int in loadHelpList; it starts at
     * "1", and the receiver replaces it with the tab position plus one.
     */
    private String helptag="1";

    @BindView(R.id.data_result_layout)
    RelativeLayout mResultLayout;

    private int page = 1;

    /**
     * True while a page-1 load is pending, so the next successful response rebuilds the adapter
     * instead of appending; each callback clears it.
     */
    private boolean refreshing = false;

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase base) {
            page = 1;
            refreshing = true;
            loadHelpList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase base) {
            page++;
            loadHelpList();
        }
    };

    /**
     * Stores the tab index under "args_page" in the arguments, which are kept when the framework
     * recreates the fragment.
     */
    public static DataFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("args_page", page);
        DataFragment fragment = new DataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面初始化的时候，把值保存起来
        argPage = getArguments().getInt("args_page");
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.layout_data_fragment, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as createView and binds the fields to it; the unbinder is kept
        // for onDestroyView.
        View view = inflater.inflate(R.layout.layout_data_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
         // No request is made here; loads start from pulls or from ChangeReceiver.
         pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
            recyclerView = pullToRefreshRecyclerView.getRefreshableView();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
       changeReceiver = new ChangeReceiver();
        // Each DataFragment instance registers its own receiver, so one broadcast reaches every
        // page whose view is alive.
        getActivity().registerReceiver(changeReceiver,new IntentFilter("com.zenvono.fragment.change"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    unbinder.unbind();
        // The receiver would otherwise outlive the views it updates
        if (changeReceiver != null) {
            getActivity().unregisterReceiver(changeReceiver);
            changeReceiver = null;
        }

    }
    private class ChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Prefixing "" turns a missing extra into the text "null", so equals and parseInt
            // always get a non-null string; an ids value that is not a number returns through the
            // catch without loading.
            String name="" + intent.getStringExtra("name");
            String ids="" + intent.getStringExtra("ids");
            if (name.equals("1")) {
                int position;
                try {
                    position = Integer.parseInt(ids);
                } catch (NumberFormatException e) {
                    return;
                }
                page = 1;
                refreshing = true;
                // Example: tab position 2 becomes helptag "3", and the reload starts again at page
                // 1.
                helptag = String.valueOf(position+1);
                Log.v("789","setHelptag11: "+helptag);
            }
           // Runs for every broadcast that gets here, including ones whose name is not "1"; those
           // reload with the current page and tag.
           loadHelpList();
        }
    }
    private void loadHelpList() {
        HelpBody helpBody = new HelpBody();
        helpBody.setLimit("10");
        helpBody.setPage(String.valueOf(page));
        // helptag only ever holds "1" or the text of an int, so this parse succeeds.
        helpBody.setHelptag(Integer.parseInt(helptag));
        MotherAppApi.INSTANCE.getHelps(helpBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Null bound views mean onDestroyView has run, so the response is dropped and only
                // refreshing is cleared.
                if (mEmptyHistoryAll == null) {
                    refreshing = false;
                    return;
                }
                HelpListResponse helpListResponse = (HelpListResponse) data;
                stopRefreshing();
                // A non-null list whose string form is "[]" is handled as empty.
                if (helpListResponse.data != null && !helpListResponse.data.toString().equals("[]")) {
                    // Replace the rows on the first load or a refresh, including one started by a
                    // tab change; otherwise append.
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
                    // Reached only for an empty first load or refresh; an empty later page keeps
                    // the rows from earlier pages.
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
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                refreshing = false;
                stopRefreshing();
                // Undoes the pull-up increment: if page 4 fails, page goes back to 3, and the next
                // pull-up asks for 4 again.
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
    private void stopRefreshing() {
        // Call onRefreshComplete when the list has been refreshed.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Replaces any previous adapter; unlike a row-toggling list, this adapter gets no item click
     * listener.
     */
    private void setupAdapter(ArrayList<HelpListItem> items) {

        adapter = new HelpAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
    }
}
