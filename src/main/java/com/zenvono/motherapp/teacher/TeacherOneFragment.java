/*
 * Shows a teacher's answers in a pull-to-refresh list that is fetched page by page from getMtInfo.
 * initData sets up the list, reads the teacher id from a TextView in the host activity and loads
 * page 1. Pull-down resets page to 1 and sets isRefreshing; pull-up advances page. The callback
 * then rebuilds the adapter, appends to it or switches to the empty view. Failures step page back
 * when it is above 1. Tapping an answer opens DetailsAnsActivity with that item's fields as
 * extras.
 */
package com.zenvono.motherapp.teacher;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MtAnstListItem;
import com.zenvono.motherapp.module.teacher.MtInfoBody;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * desc   : 老师的回答
 */
public class TeacherOneFragment extends BaseFragment {

    /**
     * ButterKnife sets these three fields in onCreateView and unbind sets them to null in
     * onDestroyView, so the network callbacks test mEmptyHistoryAll to tell whether the view is
     * gone.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mResultLayout;
    /**
     * The RecyclerView inside the pull-to-refresh wrapper, taken in initData; every adapter is set
     * on this view.
     */
    protected RecyclerView recyclerView;
    private Unbinder unbinder;
    private TeacherOneAdapter adapter;
    /**
     * 1-based page number sent with each request; pull-up raises it before the request and the
     * failure callbacks lower it again.
     */
    private int page = 1;
    /**
     * True while a page-1 load is pending, so onSuccess replaces the adapter instead of appending;
     * every callback clears it.
     */
    private boolean isRefreshing = false;
    /**
     * Kept as text and parsed with Integer.parseInt on each request, so it must hold a decimal
     * integer.
     */
    private String teacherId = "";

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.fragment_teacher_one, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // BOTH turns on pull-down refresh (onPullDownToRefresh) and pull-up paging (onPullUpToRefresh).
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        // getRefreshableView returns the inner RecyclerView, so the layout manager goes on that
        // view, not on the wrapper.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Requires the host activity's layout to contain an mt_yys_id TextView that already holds
        // the teacher's numeric id.
        teacherId = ((TextView) getActivity().findViewById(R.id.mt_yys_id)).getText().toString();

        // Same state as a pull-down, so the first load builds a new adapter rather than appending.
        page = 1;
        isRefreshing = true;
        loadTeacherInfo();
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            page = 1;
            isRefreshing = true;
            loadTeacherInfo();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Page is advanced before the request and the failure callbacks undo it. For example,
            // from page 3 a failed pull-up goes to 4 and then back to 3.
            page++;
            loadTeacherInfo();
        }
    };

    private void loadTeacherInfo() {
        // Loaded from the data store under the key "User"; hasLoggedInUser reads the same entry
        // again to decide whether curuserid is sent.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");

        MtInfoBody body = new MtInfoBody();
        body.setLimit("2000");
        body.setPage(String.valueOf(page));
        body.setUserid(Integer.parseInt(teacherId));
        // curuserid is set only when a stored user has a non-empty account, and that user's userID
        // must then parse as an int.
        if (hasLoggedInUser()) {
            body.setCuruserid(Integer.parseInt(user.userID));
        }

        MotherAppApi.INSTANCE.getMtInfo(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                MtInfoListResponse response = (MtInfoListResponse) o;
                // The pull indicator is stopped before the view check, so it ends even when the
                // view has been torn down.
                finishRefresh();
                // A null bound view means onDestroyView has already run, so the only work left is
                // to clear isRefreshing.
                if (mEmptyHistoryAll == null) {
                    isRefreshing = false;
                    return;
                }
                // A reply counts as empty when data is null or has no answers. Only an empty first
                // page switches to the empty view.
                if (response.data == null || response.data.wendaList == null || response.data.wendaList.isEmpty()) {
                    // An empty reply for a later page leaves the shown list and page unchanged, so
                    // the next pull-up asks for the following page number.
                    if (page == 1) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // adapter == null covers the first load and isRefreshing covers a pull-down;
                    // both build a new adapter from this page's list and drop the earlier items.
                    if (adapter == null || isRefreshing) {
                        // 首次加载或刷新
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        if (response.data.wendaList != null) {
                            setupAnswerAdapter(response.data.wendaList);
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            setupAnswerAdapter(response.data.wendaList);
                        }
                    } else {
                        // A later page with items is appended to the existing adapter and the list
                        // is made visible again.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        if (response.data.wendaList != null) {
                            adapter.addAnswers(response.data.wendaList);
                        }
                    }
                }

                isRefreshing = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefreshing = false;
                finishRefresh();
                // Reverses the increment from onPullUpToRefresh, so the next pull-up asks for the
                // same page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshing = false;
                finishRefresh();

                // Only a failed first page swaps in the empty view, and a failed later page keeps
                // the items already shown. The null check covers a view that has already been
                // unbound.
                if (page == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * The null check is needed because unbind clears pullToRefreshRecyclerView in onDestroyView
     * while network callbacks can still arrive.
     */
    private void finishRefresh() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void setupAnswerAdapter(ArrayList<MtAnstListItem> list) {
        adapter = new TeacherOneAdapter(context, list);
        // The listener reads from list, the page the adapter was built from, using the position
        // the adapter reports.
        adapter.setItemListener(new TeacherOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DetailsAnsActivity.class);
                // Five fields of the tapped answer are passed to DetailsAnsActivity under these
                // extra keys.
                intent.putExtra("tiWenTel", (list.get(position)).twztel);
                intent.putExtra("huiDaTel", (list.get(position)).zjtel);
                intent.putExtra("quesId", (list.get(position)).ids);
                intent.putExtra("tiwenImg", (list.get(position)).twztx);
                intent.putExtra("huidaImg", (list.get(position)).zjtx);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returns; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which the callbacks then detect through their null
        // checks.
        unbinder.unbind();
    }

    /**
     * True when a User is stored under "User" with a non-empty userAccount; a stored user with a
     * null userAccount would throw here.
     */
    public boolean hasLoggedInUser() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        return !(user == null || user.userAccount.equals(""));
    }
}
