/*
 * Lists a teacher's comments with pull-down refresh and pull-up paging. initData takes the teacher
 * id from the host activity's mt_yys_id TextView and loads page 1. Each request sends page, limit,
 * teacher id and, when a user is stored, the current user id. onSuccess shows the empty view,
 * rebuilds the adapter on a first load or refresh, or appends a later page. The failure callbacks
 * stop the indicator and roll page back by one. Bound views are set to null in onDestroyView, so
 * the callbacks check them first.
 */
package com.zenvono.motherapp.teacher;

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
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MtCommentListItem;
import com.zenvono.motherapp.module.teacher.MtInfoBody;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * The comment tab. It pages through evaluateinfoModelList from the same getMtInfo call used
 * by the answer tab.
 */
public class TeacherThreeFragment extends BaseFragment {
    /**
     * These three fields are bound in onCreateView and set to null in onDestroyView; the callbacks
     * test mEmptyHistoryAll for null before touching any view.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_three_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_three_result_layout)
    RelativeLayout mResultLayout;
    protected RecyclerView recyclerView;
    private Unbinder unbinder;
    private TeacherThreeAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; pull-up raises it first and the failure
     * callbacks lower it again.
     */
    private int page = 1;
    /**
     * Set for page-1 loads so onSuccess builds a new adapter instead of appending; every callback
     * clears it.
     */
    private boolean isRefreshing = false;
    /**
     * Parsed with Integer.parseInt for each request, so it must be numeric text.
     */
    private String teacherId = "";

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.fragment_teacher_three, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // BOTH turns on both gestures that refreshListener handles.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The host activity must show the teacher's numeric id in an mt_yys_id TextView before
        // initData runs.
        teacherId = ((TextView) getActivity().findViewById(R.id.mt_yys_id)).getText().toString();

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
            // Incremented before loading; for example, a failed pull-up from page 2 moves to 3 and
            // back to 2.
            page++;
            loadTeacherInfo();
        }
    };

    private void loadTeacherInfo() {
        // Read from the data store under "User"; userID must parse as an int whenever
        // hasLoggedInUser returns true.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");

        MtInfoBody body = new MtInfoBody();
        body.setLimit("2000");
        body.setPage(String.valueOf(page));
        body.setUserid(Integer.parseInt(teacherId));
        if (hasLoggedInUser()) {
            body.setCuruserid(Integer.parseInt(user.userID));
        }

        MotherAppApi.INSTANCE.getMtInfo(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                MtInfoListResponse response = (MtInfoListResponse) o;
                // Stopping the indicator first ends it even when the view check below returns
                // early.
                finishRefresh();
                if (mEmptyHistoryAll == null) {
                    isRefreshing = false;
                    return;
                }
                // A reply counts as empty when data is null or has no comments. Only an empty first
                // page shows the empty view.
                if (response.data == null || response.data.evaluateinfoModelList == null || response.data.evaluateinfoModelList.isEmpty()) {
                    if (page == 1) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Taken on the first load or after a pull-down; the new adapter holds only
                    // this page, so earlier comments are dropped.
                    if (adapter == null || isRefreshing) {
                        // 首次加载或刷新
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        if (response.data.evaluateinfoModelList != null) {
                            setupCommentAdapter(response.data.evaluateinfoModelList);
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            setupCommentAdapter(response.data.evaluateinfoModelList);
                        }
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        if (response.data.evaluateinfoModelList != null) {
                            // Later pages are appended to the list the current adapter holds.
                            adapter.addComments(response.data.evaluateinfoModelList);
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
                // Reverses the pull-up increment so the same page is asked for again; page 1 stays
                // 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                isRefreshing = false;
                finishRefresh();
                // A failed first page shows the empty view, while later pages keep what is already
                // listed.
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

    private void finishRefresh() {
        // The wrapper is null after unbind, and late network callbacks still call this method.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void setupCommentAdapter(ArrayList<MtCommentListItem> list) {
        // Row taps reach this listener, which does nothing.
        adapter = new TeacherThreeAdapter(context, list);
        adapter.setItemClickListener(new TeacherThreeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class built, and the Unbinder is kept so onDestroyView
        // can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null so later callbacks skip the view updates.
        unbinder.unbind();
    }

    public boolean hasLoggedInUser() {
        // True only when a stored User has a non-empty userAccount; a null userAccount would throw
        // here.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        return !(user == null || user.userAccount.equals(""));
    }
}
