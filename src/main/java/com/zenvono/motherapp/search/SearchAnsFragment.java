/*
 * Runs a paged search for answers and shows results in a pull-to-refresh list, with a sort switch
 * and an empty-state view. The keyword and a tag value are read from views of the hosting activity
 * at setup, on the search key, and when a broadcast with action com.zenvono.fragment.change.result
 * arrives. Each trigger sets pageIndex, loading, tagFilter and sortType, then calls search, which
 * posts one SearchAnsBody through MotherAppApi. The callback uses loading and whether an adapter
 * exists to choose between building a new list and appending a page. initData uses the views bound
 * in onCreateView, and the receiver it registers is removed in onDestroyView.
 */
package com.zenvono.motherapp.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.search.SearchAnsBody;
import com.zenvono.motherapp.module.search.SearchAnsListItem;
import com.zenvono.motherapp.module.search.SearchAnsListResponse;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class SearchAnsFragment extends BaseFragment {
    /**
     * Set in initData from the pull-to-refresh view; showResults installs each new adapter on it.
     */
    protected RecyclerView recyclerView;

    @BindView(R.id.fragment_search_three_sift)
    ImageView mSift;
    @BindView(R.id.ans_sift_all_one)
    LinearLayout mAnsSiftAllOne;
    @BindView(R.id.ans_sift_img_one)
    ImageView mAnsSiftImgOne;
    @BindView(R.id.ans_sift_text_one)
    TextView mAnsSiftTextOne;
    @BindView(R.id.ans_sift_img_one_right)
    ImageView mAnsSiftImgOneRight;

    @BindView(R.id.ans_sift_all_two)
    LinearLayout mAnsSiftAllTwo;
    @BindView(R.id.ans_sift_img_two)
    ImageView mAnsSiftImgTwo;
    @BindView(R.id.ans_sift_text_two)
    TextView mAnsSiftTextTwo;
    @BindView(R.id.ans_sift_img_two_right)
    ImageView mAnsSiftImgTwoRight;

    @BindView(R.id.ans_view_sift)
    RelativeLayout mAnsViewSift;
    @BindView(R.id.ans_view_sift_show)
    LinearLayout mAnsViewSiftShow;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * 1-based page sent with each request; pull-up increments it, and failures on later pages step
     * it back so the same page is asked for again next time.
     */
    private int pageIndex = 1;
    /**
     * True when the next successful response should replace the list instead of being appended;
     * each full reload sets it before calling search, and the success, failure and network-anomaly
     * callbacks reset it to false.
     */
    private boolean loading = false;
    private String keyword = "";
    /**
     * Passed to searchAnswers as its sort argument: "0" after the first sort option is chosen, "1"
     * after the second.
     */
    private String sortType = "0";
    /**
     * Text of the activity's tag view, parsed as an integer into setSfbq; the search key, both
     * sort options and both refresh gestures reset it to "0", while initData and the broadcast
     * read it from the tag view.
     */
    private String tagFilter = "0";

    private SearchAnsAdapter adapter;// 列表Adapter
    private Unbinder unbinder;// 注解绑定
    private ResultChangeReceiver resultReceiver;// 动态广播接收器

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_search_ans, null);
    }

    @Override
    public void initData() {
        super.initData();

        // 下拉刷新.上拉加载更多模式设置 BOTH是上拉和下拉都可以设置
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        // 设置布局管理器
        recyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The edit text and tag view belong to the activity's layout, not this fragment's, so the
        // activity must already contain them when initData runs.
        final EditText editText = getActivity().findViewById(R.id.search_result_et_text);
        keyword = editText.getText().toString();
        tagFilter = ((TextView) getActivity().findViewById(R.id.search_text_click_tag)).getText().toString();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key. tagFilter is reset to "0", and the
                // current sort is kept.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast and sends no request, leaving the current list as
                    // it is.
                    if (editText.getText().toString().equals("")) {
                        ToastUtils.show(context, "请输入育婴师或症状");
                    } else {
                        keyword = editText.getText().toString();
                        pageIndex = 1;
                        loading = true;
                        tagFilter = "0";
                        search(sortType);
                    }

                    return true;
                }
                return false;
            }
        });

        // 动态注册
        resultReceiver = new ResultChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvono.fragment.change.result");
        // Registered on context each time initData runs; onDestroyView unregisters it and clears
        // the field.
        context.registerReceiver(resultReceiver, intentFilter);

        // The first request uses sort "0", matching the initial sortType, and loading makes its
        // result build a fresh list.
        pageIndex = 1;
        loading = true;
        // 请求网络
        search("0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null; the null checks in the search callbacks and
        // finishRefresh keep a late response from failing on them.
        unbinder.unbind();
        if (resultReceiver != null) {
            context.unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
    }

    @OnClick({R.id.fragment_search_three_sift, R.id.ans_sift_all_one, R.id.ans_sift_all_two, R.id.ans_view_sift, R.id.ans_view_sift_show})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each sort option highlights itself, dims the other, closes the panel and reloads
            // from page 1 with its sort and tagFilter "0".
            case R.id.ans_sift_all_one:
                //切换虚实，排序
                Glide.with(context).load(R.drawable.anniu).into(mAnsSiftImgOne);
                mAnsSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mAnsSiftImgOneRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mAnsSiftImgTwo);
                mAnsSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mAnsSiftImgTwoRight.setVisibility(View.GONE);

                mAnsViewSift.setVisibility(View.GONE);

                sortType = "0";
                pageIndex = 1;
                loading = true;
                tagFilter = "0";
                search(sortType);
                break;
            case R.id.ans_sift_all_two:
                Glide.with(context).load(R.drawable.anniu).into(mAnsSiftImgTwo);
                mAnsSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mAnsSiftImgTwoRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mAnsSiftImgOne);
                mAnsSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mAnsSiftImgOneRight.setVisibility(View.GONE);

                mAnsViewSift.setVisibility(View.GONE);
                sortType = "1";
                pageIndex = 1;
                loading = true;
                tagFilter = "0";
                search(sortType);
                break;
            // The sift button and ans_view_sift_show set the panel visible, so a tap on
            // ans_view_sift_show keeps it open; a tap on ans_view_sift itself closes it.
            case R.id.fragment_search_three_sift:
                mAnsViewSift.setVisibility(View.VISIBLE);
                break;
            case R.id.ans_view_sift:
                mAnsViewSift.setVisibility(View.GONE);

                break;
            case R.id.ans_view_sift_show:
                mAnsViewSift.setVisibility(View.VISIBLE);
                break;

        }
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down reloads page 1, and loading makes the response replace the list.
            pageIndex = 1;
            loading = true;
            tagFilter = "0";

            // 请求网络
            search(sortType);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // loading stays false here, so when an adapter exists the response page is appended
            // rather than replacing the list.
            pageIndex++;
            tagFilter = "0";
            // 请求网络
            search(sortType);
        }
    };

    // 请求网络
    private void search(String sort) {
        // The request is a one-element list with a page size of 10; tagFilter must hold an integer
        // string, or parseInt throws NumberFormatException before anything is sent.
        ArrayList<SearchAnsBody> items = new ArrayList<>();
        SearchAnsBody body = new SearchAnsBody();
        body.setLikestr(keyword);
        body.setLimit(Integer.parseInt("10"));
        body.setPage(pageIndex);
        body.setSfbq(Integer.parseInt(tagFilter));
        items.add(body);

        MotherAppApi.INSTANCE.searchAnswers(items, sort, new HttpCallback() {

            @Override
            public void onSuccess(Object object) {
                SearchAnsListResponse response = (SearchAnsListResponse) object;
                // The refresh indicator is stopped before any branching, so it stops for empty and
                // non-empty responses alike.
                finishRefresh();
                if (null != response.data) {
                    // Example: after a pull-down, loading is true, so the page-1 items replace the
                    // adapter; after a pull-up with an adapter present, loading is false and the
                    // else branch appends the page.
                    if (adapter == null || loading) {
                        // An empty ArrayList prints as "[]", so this branch is skipped for an
                        // empty result and the empty-state view is shown instead of the list.
                        if (!response.data.toString().equals("[]") && !response.data.toString().equals("{}")) {
                            if (mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.GONE);
                            }
                            if (mResultLayout != null) {
                                mResultLayout.setVisibility(View.VISIBLE);
                            }

                            // 展示列表
                            showResults(response.data);
                            if (pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            }
                            showResults(response.data);
                        } else {
                            if (pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.GONE);
                            }
                            if (mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                            }
                            if (mResultLayout != null) {
                                mResultLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        if (pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }

                        // 添加数据
                        adapter.addItems(response.data);
                    }
                } else if (pageIndex == 1) {
                    // Reached when data is null on the first page: the empty-state view is shown
                    // and the results hidden; on later pages null data leaves the list unchanged.
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if (mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                    }
                }
                // Cleared only after the branches above, since they read it to choose between
                // replacing and appending.
                loading = false;

            }

            @Override
            public void onNetworkAnomaly(String errMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errMsg);
                // Example: a pull-up that raised pageIndex from 2 to 3 and then failed drops it
                // back to 2, so the next pull-up asks for page 3 again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                loading = false;
                finishRefresh();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                loading = false;
                finishRefresh();
                // Only a failed first page hides the list and shows the empty state; a failed
                // later page keeps what is already shown.
                if (pageIndex == 1) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if (mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                    }
                    if (pullToRefreshRecyclerView != null) {
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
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

    // 设置刷新的状态
    private void finishRefresh() {
        // Null after unbind, so a response arriving after the view is destroyed skips this.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    // 展示列表
    private void showResults(final ArrayList<SearchAnsListItem> resultItems) {
        // Each call builds a new adapter over the response list, replacing what was shown;
        // resultItems is the list the adapter holds, so rows later added by addItems are also
        // found by position in the click handler.
        adapter = new SearchAnsAdapter(context, resultItems);
        adapter.setOnItemClickListener(new SearchAnsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(context, DetailsAnsActivity.class);
                // Passes the tapped item's twztel, zjtel, ids, twztx and zjtx to
                // DetailsAnsActivity under these keys.
                intent.putExtra("tiWenTel", resultItems.get(position).twztel);
                intent.putExtra("huiDaTel", resultItems.get(position).zjtel);
                intent.putExtra("quesId", resultItems.get(position).ids);
                intent.putExtra("tiwenImg", resultItems.get(position).twztx);
                intent.putExtra("huidaImg", resultItems.get(position).zjtx);
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(adapter);

    }

    // 动态广播
    private class ResultChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String name = intent.getStringExtra("name");
            // Appending "" turns a missing extra into the string "null", so only an extra equal to
            // "1" reloads; the keyword and tag are re-read from the activity and the search
            // restarts at page 1 with the current sort.
            if ((name + "").equals("1")) {
                final EditText editText = getActivity().findViewById(R.id.search_result_et_text);
                keyword = editText.getText().toString();
                TextView textView = getActivity().findViewById(R.id.search_text_click_tag);
                tagFilter = textView.getText().toString();
                pageIndex = 1;
                loading = true;

                // 请求网络
                search(sortType);
            }
        }
    }

}
