/*
 * Searches pictures and videos by the keyword typed in the host activity and shows the results in
 * a pull-to-refresh list, with a filter panel that switches siftType between "0" and "1". The
 * first load in initData, both pull gestures, the keyboard search action, the filter options and a
 * result-change broadcast all adjust pageNo, loading and tagId, then call loadData. Its callback
 * builds a new SearchPicAdapter for a fresh search or appends a later page to the current one,
 * toggling the list and empty views. Views are bound in onCreateView; onDestroyView unbinds them
 * and unregisters the receiver.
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
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.search.SearchPicBody;
import com.zenvono.motherapp.module.search.SearchPicListItem;
import com.zenvono.motherapp.module.search.SearchPicListResponse;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class SearchPicFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_search_four_sift)
    ImageView mSift;//筛选图片
    @BindView(R.id.fragment_search_four_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Inner list taken from pullToRefreshRecyclerView in initData; it holds the layout manager
     * and, later, the adapter.
     */
    protected RecyclerView recyclerView;
    /**
     * Null until the first non-empty fresh result; onSuccess appends to it only when it exists and
     * loading is false.
     */
    private SearchPicAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.fragment_search_four_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.pic_sift_all_one)
    LinearLayout mPicSiftAllOne;
    @BindView(R.id.pic_sift_all_two)
    LinearLayout mPicSiftAllTwo;
    @BindView(R.id.pic_view_sift_show)
    LinearLayout mPicViewSiftShow;
    @BindView(R.id.pic_view_sift)
    RelativeLayout mPicViewSift;
    @BindView(R.id.pic_sift_img_one)
    ImageView mPicSiftImgOne;
    @BindView(R.id.pic_sift_img_one_right)
    ImageView mPicSiftImgOneRight;
    @BindView(R.id.pic_sift_img_two)
    ImageView mPicSiftImgTwo;
    @BindView(R.id.pic_sift_img_two_right)
    ImageView mPicSiftImgTwoRight;
    @BindView(R.id.pic_sift_text_one)
    TextView mPicSiftTextOne;
    @BindView(R.id.pic_sift_text_two)
    TextView mPicSiftTextTwo;



    /**
     * One-based page index sent with each request; it is reset to 1 for a fresh search and stepped
     * back after a failed pull-up.
     */
    private int pageNo = 1;
    /**
     * True while a fresh search is in flight; onSuccess reads it to replace the adapter instead of
     * appending, and all three result callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Search text read from the activity's edit field and sent as likestr.
     */
    private String keyword = "";
    /**
     * Filter value passed as the request type; only the filter options change it, and only to "0"
     * or "1".
     */
    private String siftType = "0";
    /**
     * Parsed with Integer.parseInt in loadData, so it must hold an integer string. It is reset to
     * "0" on most paths but read from the activity's tag view on the first load and on a
     * broadcast.
     */
    private String tagId = "0";

    /**
     * Pull down restarts from page 1 as a fresh search; pull up asks for the next page without
     * setting loading, so its results are appended.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageNo = 1;
            loading = true;
            tagId = "0";
            loadData(siftType);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The page advances before the request, and the failure callbacks step it back.
            pageNo++;
            // Example: after page 1 loads, pull up makes pageNo 2; if that request fails, the
            // callbacks set it back to 1, so the next pull up asks for page 2 again.
            tagId = "0";
            loadData(siftType);
        }
    };

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_search_pic, null);
    }

    @Override
    public void initData() {
        super.initData();
        // Mode BOTH turns on both the pull-down and the pull-up gesture handled by
        // refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        // The keyword and tag come from views owned by the host activity, so this fragment depends
        // on the activity layout containing search_result_et_text and search_text_click_tag.
        final EditText searchEdit = getActivity().findViewById(R.id.search_result_et_text);

        keyword = searchEdit.getText().toString();

        TextView tagText = getActivity().findViewById(R.id.search_text_click_tag);

        // The tag text is taken as it is and later parsed as an integer, so the first load filters
        // by whatever number the activity shows there.
        tagId = tagText.getText().toString();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field shows a toast and keeps the previous results; a search runs
                    // only when there is text.
                    if (searchEdit.getText().toString().equals("")) {
                        ToastUtils.show(context, "请输入育婴师或症状");
                    } else {
                        // A keyboard search requests the current siftType.
                        keyword = searchEdit.getText().toString();
                        pageNo = 1;
                        loading = true;
                        tagId = "0";
                        loadData(siftType);
                    }
                    return true;
                }
                return false;
            }
        });

        // Registered on context here and unregistered in onDestroyView; the two calls must stay
        // paired, since each initData registers a new receiver.
        receiver = new ResultChangeReceiver();
        IntentFilter filter = new IntentFilter("com.zenvono.fragment.change.result");
        context.registerReceiver(receiver, filter);

        // The first load passes "0" directly, which matches siftType's initial value.
        pageNo = 1;
        loading = true;
        loadData("0");
    }

    private ResultChangeReceiver receiver;
    /**
     * Reruns the search when a broadcast on this action carries a name extra of "1"; any other
     * value is ignored.
     */
    private class ResultChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String isPic = intent.getStringExtra("name");

            // Concatenating with an empty string turns a missing extra into "null", so a null
            // extra fails the comparison instead of throwing.
            if((""+isPic).equals("1")){

                EditText editText = getActivity().findViewById(R.id.search_result_et_text);
                keyword = editText.getText().toString();

                TextView textView = getActivity().findViewById(R.id.search_text_click_tag);
                // Unlike the other refresh paths, this one keeps the activity's current tag
                // instead of resetting tagId to "0".
                tagId = textView.getText().toString();

                pageNo = 1;
                loading = true;
                loadData(siftType);
            }

        }
    }


    /**
     * The two options restyle the rows, hide the panel and rerun the search from page 1 with the
     * new siftType; the other three ids only show or hide the panel.
     */
    @OnClick({R.id.fragment_search_four_sift, R.id.pic_sift_all_one, R.id.pic_sift_all_two, R.id.pic_view_sift_show, R.id.pic_view_sift})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_search_four_sift:
                mPicViewSift.setVisibility(View.VISIBLE);
                break;
            // The chosen option gets the anniu image, the accent colour and its right-side mark,
            // while the other option goes back to the anniu_hui image, black text and no mark, so
            // exactly one option looks selected.
            case R.id.pic_sift_all_one:
                Glide.with(context).load(R.drawable.anniu).into(mPicSiftImgOne);
                mPicSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mPicSiftImgOneRight.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.anniu_hui).into(mPicSiftImgTwo);
                mPicSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mPicSiftImgTwoRight.setVisibility(View.GONE);
                mPicViewSift.setVisibility(View.GONE);

                siftType = "0";

                pageNo = 1;
                loading = true;
                tagId = "0";
                loadData(siftType);
                break;
            case R.id.pic_sift_all_two:
                Glide.with(context).load(R.drawable.anniu).into(mPicSiftImgTwo);
                mPicSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mPicSiftImgTwoRight.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.anniu_hui).into(mPicSiftImgOne);
                mPicSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mPicSiftImgOneRight.setVisibility(View.GONE);
                mPicViewSift.setVisibility(View.GONE);

                siftType = "1";

                pageNo = 1;
                loading = true;
                tagId = "0";
                loadData(siftType);
                break;
            case R.id.pic_view_sift_show:
                mPicViewSift.setVisibility(View.VISIBLE);
                break;
            // Tapping the panel's own root closes it without changing the filter.
            case R.id.pic_view_sift:
                mPicViewSift.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends one SearchPicBody holding the keyword, a page size, pageNo and the parsed tagId, with
     * type passed as a separate argument; the outcome is handled entirely in the callbacks.
     */
    private void loadData(String type) {
        ArrayList<SearchPicBody> list = new ArrayList<>();
        SearchPicBody body = new SearchPicBody();
        body.setLikestr(keyword);
        // Parsing a fixed string always yields a page size of 10 rows.
        body.setLimit(Integer.parseInt("10"));
        body.setPage(pageNo);
        // If tagId is not an integer string, for example empty tag text, this throws
        // NumberFormatException before any request is sent.
        body.setSfbq(Integer.parseInt(tagId));
        list.add(body);

        MotherAppApi.INSTANCE.searchPictures(list, type, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                final SearchPicListResponse response = (SearchPicListResponse) data;

                // The pull indicator is released on success, failure and network anomaly alike.
                finishRefresh();

                if (response.data != null) {
                    // Build a new adapter when none exists or on a fresh load; otherwise append.
                    // An empty list is detected by its string form, and it shows the empty view.
                    if (adapter == null || loading) {

                        if (response.data.toString().equals("[]") || response.data.toString().equals("{}")) {
                            // Both "[]" and "{}" count as no results: the list and result header
                            // are hidden and the empty view is shown.
                            if (pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.GONE);
                            }
                            if (mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                            }
                            if (mResultLayout != null) {
                                mResultLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.GONE);
                            }
                            if (mResultLayout != null) {
                                mResultLayout.setVisibility(View.VISIBLE);
                            }
                            setupAdapter(response.data);

                            if (pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            }

                            setupAdapter(response.data);
                        }

                    } else {
                        // A next page only shows the list and hides the empty view; mResultLayout
                        // keeps whatever state the first page gave it.
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        if (pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }

                        // Appends to the list the adapter was built with, which is the response
                        // list from the fresh search.
                        adapter.addItems(response.data);
                    }
                } else {
                    // A null data field changes the views only on page 1; on a later page the
                    // current list stays as it is and pageNo is not stepped back.
                    if (pageNo == 1) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        }
                        if (mResultLayout != null) {
                            mResultLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // Cleared last, so the branch above could still see whether this reply belonged to
                // a fresh search.
                loading = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Only a pulled-up page is stepped back, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                loading = false;
                finishRefresh();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                loading = false;
                finishRefresh();
                // Unlike onNetworkAnomaly, which leaves the views alone, a failed first page shows
                // the empty view and hides both the header and the list; a failed later page keeps
                // the shown results.
                if (pageNo == 1) {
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
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void finishRefresh() {
        // The null check is there because the callbacks can run after unbind has cleared the bound
        // view.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Replaces the adapter with a new one over this list. The click listener reads that same list,
     * which addItems also extends with later pages, so taps on appended rows resolve too. Type "0"
     * opens DetailsPaperActivity and any other type opens DetailsVideoActivity, each with the
     * item's ids as the id extra.
     */
    private void setupAdapter(ArrayList<SearchPicListItem> list) {
        adapter = new SearchPicAdapter(context, list);
        adapter.setOnItemClickListener(new SearchPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list.get(position).type.equals("0")) {
                    Intent intent = new Intent(context, DetailsPaperActivity.class);
                    intent.putExtra("id", list.get(position).ids);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, DetailsVideoActivity.class);
                    intent.putExtra("id", list.get(position).ids);
                    context.startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept for onDestroyView; the bound fields stay null until this line has
        // run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why the callbacks null-check them. The
        // receiver is nulled after unregistering, so a later call skips it.
        unbinder.unbind();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
