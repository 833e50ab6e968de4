/*
 * Shows the signed-in user's message history as a paged list of ten items per request. onCreate
 * sets up the pull-to-refresh list and loads page 1. Later loads come from pull gestures and from
 * a DeleteEvent on the event bus, and all of them go through doRefresh. Its callback shows the
 * empty view, appends the page to the current adapter, or replaces the adapter. The listeners and
 * the callback share pageIndex, the page being requested, and isRefresh, which marks a reload from
 * page 1 until its response arrives.
 */
package com.zenvono.motherapp.msgMother;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.event.DeleteEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.msg.MsgHistoryBody;
import com.zenvono.motherapp.module.msg.MsgHistoryListItem;
import com.zenvono.motherapp.module.msg.MsgHistoryListResponse;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.history_back)
    ImageView mBack;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.history_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;
    @BindView(R.id.history_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.history_search)
    RelativeLayout mHistorySearch;

    private MsgHistoryAdapter adapter;
    /**
     * 1-based page number sent with the next request. A pull-up moves it forward before the
     * request is made.
     */
    private int pageIndex = 1;
    /**
     * True while a page-1 reload is in flight, so that its response replaces the adapter instead
     * of appending to it. The success, failure and network-error paths all reset it.
     */
    private boolean isRefresh = false;
    /**
     * Shown only for the first load from onCreate. The success, failure and network-error
     * callbacks each dismiss it.
     */
    private LoadingDialog customDialog;

    /**
     * Runs when a DeleteEvent is posted on the default bus, which HistorySearchActivity does when
     * it is left. Resetting to page 1 with isRefresh rebuilds the list from the server.
     */
    @Subscribe
    public void onDeleteEvent(DeleteEvent event) {
        pageIndex = 1;
        isRefresh = true;
        doRefresh();
    }

    // Pulling down reloads the first page, pulling up loads the next one
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            // Advanced before the request. If that page comes back empty or fails, the callback
            // steps it back, so the next pull-up asks for the same page again.
            pageIndex++;
            doRefresh();
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so delete events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);

        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        customDialog = new LoadingDialog(this, R.style.CustomDialog);
        // On a new instance adapter is still null, so the first page is always requested while the
        // loading dialog is shown.
        if (adapter == null) {
            doRefresh();
            customDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the default bus from keeping a reference to a destroyed activity and
        // calling it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.history_back, R.id.history_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_back:
                finish();
                break;
            case R.id.history_search:
               startActivity(new Intent(mBaseActivity, HistorySearchActivity.class));
               break;
            default:
                break;
        }
    }

    private void doRefresh() {
        // Needs a User stored under the key "User" whose userID parses as an int; otherwise
        // Integer.parseInt throws.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        ArrayList<MsgHistoryBody> list = new ArrayList<>();
        MsgHistoryBody body = new MsgHistoryBody();
        // Limit and page are sent as strings. For pageIndex 3 the body asks for page "3" with size
        // "10".
        body.setLimit("10");
        body.setPage(String.valueOf(pageIndex));
        body.setUserid(Integer.parseInt(user.userID));
        list.add(body);

        MotherAppApi.INSTANCE.getMsgHistory(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                MsgHistoryListResponse response = (MsgHistoryListResponse) o;
                refreshComplete();
                // Null data, or a list that prints as "[]", counts as empty. An empty pull-up page
                // keeps the loaded list visible.
                if (response.data == null || response.data.toString().equals("[]")) {
                    if (pageIndex == 1) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    } else {
                        // Example: a pull-up moved pageIndex from 2 to 3 and page 3 is empty. It
                        // drops back to 2, the loaded rows stay, and the next pull-up requests
                        // page 3 again.
                        pageIndex--;
                    }
                } else {
                    // A pull-up with a list already shown appends its rows. A first load or a
                    // page-1 reload (isRefresh) builds a new adapter, which drops the old rows.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                    }
                }
                isRefresh = false;
                customDialog.dismiss();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                // A network error leaves the screen as it is. Only a later page is rolled back, so
                // pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
                customDialog.dismiss();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failure on page 1 switches to the empty view. On a later page the loaded rows
                // stay and pageIndex is rolled back.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
                customDialog.dismiss();
            }

            @Override
            public void onGetHeadersSuccess(Headers geadersAll) {
            }
        });
    }

    /**
     * Stops the pull animation. The success, failure and network-error paths call it, so a gesture
     * does not stay spinning after a response.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void loadPage(ArrayList<MsgHistoryListItem> msgHistoryList) {
        // Replaces any current adapter, and its rows, with msgHistoryList. Single mode lets only
        // one swipe row be open at a time.
        adapter = new MsgHistoryAdapter(mBaseActivity, msgHistoryList, this);
        adapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(onScrollListener);
    }

}
