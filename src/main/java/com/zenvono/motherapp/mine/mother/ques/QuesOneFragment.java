/*
 * First page of QuesActivity's pager: a pull-to-refresh list that tracks which page to load.
 * onCreateView binds the layout's views, and initData, which reads those bound fields, sets up the
 * inner RecyclerView and starts loading from page one. Pulling down resets to page one and flags a
 * refresh, pulling up advances to the next page, and both then call loadData. onDestroyView
 * releases the bindings.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class QuesOneFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mFragmentPostOneResultLayout;

    private Unbinder unbinder;
    protected RecyclerView recyclerView;
    /**
     * One-based page to load. initData and pull-down reset it to 1 and pull-up increments it, so
     * two pull-ups after a reset reach page 3.
     */
    private int pageNumber = 1;
    /**
     * True when the next load starts over from page one rather than adding a page.
     */
    private boolean needRefresh = false;

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_ques_one, null);
    }

    @Override
    public void initData() {
        super.initData();

        // BOTH enables both the pull-down and the pull-up callbacks of refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        // The layout manager goes on the inner RecyclerView hosted by the pull-to-refresh wrapper,
        // not on the wrapper itself.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        pageNumber = 1;
        needRefresh = true;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView so the root view exists; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the unbinder throws if unbind is called a second time.
        unbinder.unbind();
    }

    private void loadData() {

    }

    // 下拉刷新重置页码，上拉加载下一页
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase base) {
            pageNumber = 1;
            needRefresh = true;
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase base) {
            pageNumber++;
            loadData();
        }
    };


}
