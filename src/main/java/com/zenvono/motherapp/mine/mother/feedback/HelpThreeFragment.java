/*
 * Lists help entries for help tag 3 in a pull-to-refresh list, asking for ten per page and letting
 * each row expand or collapse when tapped. initData configures the list and requests page 1;
 * pull-down reloads page 1 and pull-up requests the following page, both through loadData. Its
 * callbacks share page and refreshing with the listener: a page-1 load replaces the adapter, while
 * any other successful page goes to the existing one. Bound views are set in onCreateView and
 * nulled in onDestroyView, and the callbacks that change visibility check for that first.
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

public class HelpThreeFragment extends BaseFragment {

    /**
     * ButterKnife sets these three through HelpThreeFragment_ViewBinding, which assigns them
     * directly, and nulls them again on unbind, which is why the callbacks test them for null.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_help_three_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_help_three_result_layout)
    RelativeLayout mResultLayout;

    /**
     * Taken from the pull-to-refresh wrapper in initData; the row click handler asks its layout
     * manager for the tapped row's view.
     */
    protected RecyclerView recyclerView;
    private HelpAdapter adapter;

    private Unbinder unbinder;

    /**
     * 1-based page number sent with each request; every first-page load resets it to 1.
     */
    private int page = 1;
    /**
     * True while a page-1 load is in flight; onSuccess reads it to choose between building a new
     * adapter and adding rows to the current one.
     */
    private boolean refreshing = false;
    /**
     * Expand/collapse state of the row last clicked, read from that row's content view.
     */
    private boolean expanded = false;

    @Override
    public View createView() {
        // 加载布局
        return View.inflate(context, R.layout.fragment_help_three, null);
    }

    @Override
    public void initData() {
        super.initData();
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));

        // Treating the first load like a pull-down means onSuccess builds the adapter from page 1.
        page = 1;
        refreshing = true;
        loadData();
    }

    // 分页请求帮助列表（分类 3）
    private void loadData() {
        // Page and page size go as strings; tag 3 picks the help category this fragment lists.
        HelpBody helpBody = new HelpBody();
        helpBody.setLimit("10");
        helpBody.setPage(String.valueOf(page));
        helpBody.setHelptag(3);

        MotherAppApi.INSTANCE.getHelps(helpBody, new HttpCallback() {
            @Override
            public void onNetworkAnomaly(String str) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + str);
                // A network anomaly leaves the placeholder unchanged and only rolls back a later
                // page, so the counter again names the last page that loaded.
                if (page > 1) {
                    page--;
                }
                refreshing = false;
                finishRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + errorMsg);
                refreshing = false;
                finishRefresh();
                // Only a failed first page shows the placeholder; a failed later page keeps the
                // rows already shown and moves page back.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Object data) {
                HelpListResponse helpListResponse = (HelpListResponse) data;
                // finishRefresh goes first because it has its own null check, so the pull
                // indicator stops even when the layout was unbound before the reply came.
                finishRefresh();
                if (mEmptyHistoryAll == null) {
                    refreshing = false;
                    return;
                }
                // ArrayList prints an empty list as "[]", so this branch needs at least one row.
                if (null != helpListResponse.data && !helpListResponse.data.toString().equals("[]")) {
                    // Example: page 1 loads with refreshing true and builds the adapter;
                    // refreshing then drops to false, so the rows of page 2 from a pull-up pass to
                    // addItems.
                    if (adapter != null && !refreshing) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(helpListResponse.data);
                    } else {
                        // A first load or pull-down replaces whatever adapter was attached,
                        // dropping rows of earlier pages.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        setupAdapter(helpListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        setupAdapter(helpListResponse.data);
                    }
                } else if (adapter == null || refreshing) {
                    // Null or empty data on a first-page load shows the placeholder and hides the
                    // list; an empty later page keeps the rows already shown.
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                // Reset on every path that reaches here, including the empty-data case, so the
                // next pull-up counts as an added page.
                refreshing = false;
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
    // 下拉刷新第一页，上拉加载下一页
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase view) {
            page = 1;
            // If this stayed false, a pull-down's page-1 rows would go to addItems on the old
            // adapter instead of a new one.
            refreshing = true;
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase view) {
            // page is moved back if the request fails, so the next pull-up asks for the same page
            // again.
            page++;
            loadData();
        }
    };

    /**
     * Ends the pull animation; skipped when onDestroyView has already nulled the view.
     */
    private void finishRefresh() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }
    /**
     * Builds a HelpAdapter over the list, gives it the tap handler and attaches it to
     * recyclerView, replacing any earlier adapter.
     */
    private void setupAdapter(ArrayList<HelpListItem> dataList) {
        adapter = new HelpAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tap handler works on the row's views directly: it finds them by adapter
                // position and flips their visibility.
                LinearLayout linearLayout = (LinearLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                ImageView ivRight = linearLayout.findViewById(R.id.help_img);
                ImageView ivDown = linearLayout.findViewById(R.id.help_img_down);
                TextView tvContent = linearLayout.findViewById(R.id.help_content);
                // Hidden content means expand, which hides the right arrow and shows the down
                // arrow and the content; otherwise the reverse collapses the row.
                expanded = tvContent.getVisibility() != View.VISIBLE;
                if (expanded) {
                    ivRight.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields are set here and stay set until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three bound views; the binding class throws if unbind is called a
        // second time.
        unbinder.unbind();
    }


}
