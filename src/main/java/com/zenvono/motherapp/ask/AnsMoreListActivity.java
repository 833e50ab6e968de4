/*
 * Shows a paged list of answers that match the "keyword" extra. A filter panel switches the sort
 * between type "0" and type "1". doRefresh sends the keyword with spaces removed, a page size of
 * 10 and pageIndex. On success, isRefresh and the existing adapter decide whether the items are
 * appended or the list is rebuilt through loadPage. Pulling down reloads page 1, pulling up
 * requests the next page, and a failed page load rolls pageIndex back. Tapping an item opens the
 * details screen with that item's fields.
 */
package com.zenvono.motherapp.ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.module.search.SearchAnsBody;
import com.zenvono.motherapp.module.search.SearchAnsListItem;
import com.zenvono.motherapp.module.search.SearchAnsListResponse;
import com.zenvono.motherapp.search.SearchAnsAdapter;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class AnsMoreListActivity extends BaseActivity {

    @BindView(R.id.ans_back)
    ImageView mAnsBack;
    @BindView(R.id.pull_to_refresh_recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.ans_more_sift)
    ImageView mAnsMoreSift;
    @BindView(R.id.ans_sift_img_one_list)
    ImageView mAnsSiftImgOneList;
    @BindView(R.id.ans_sift_text_one_list)
    TextView mAnsSiftTextOneList;
    @BindView(R.id.ans_sift_img_one_right_list)
    ImageView mAnsSiftImgOneRightList;
    @BindView(R.id.ans_sift_all_one_list)
    LinearLayout mAnsSiftAllOneList;
    @BindView(R.id.ans_sift_img_two_list)
    ImageView mAnsSiftImgTwoList;
    @BindView(R.id.ans_sift_text_two_list)
    TextView mAnsSiftTextTwoList;
    @BindView(R.id.ans_sift_img_two_right_list)
    ImageView mAnsSiftImgTwoRightList;
    @BindView(R.id.ans_sift_all_two_list)
    LinearLayout mAnsSiftAllTwoList;
    @BindView(R.id.ans_view_sift_list)
    RelativeLayout mAnsViewSiftList;
    @BindView(R.id.ans_view_sift_show_list)
    LinearLayout mAnsViewSiftShowList;
    @BindView(R.id.result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;


    /**
     * The inner list of the pull-to-refresh widget; it is given a layout manager here and receives
     * each adapter built by loadPage.
     */
    protected RecyclerView recyclerView;
    /**
     * One-based page number sent with each request. It is raised before a pull-up request and
     * lowered again if that request fails, so it tracks the last page that loaded.
     */
    private int pageIndex = 1;
    /**
     * True when the next successful response should rebuild the list rather than append to it. It
     * is reset to false after every response.
     */
    private boolean isRefresh = false;
    /**
     * Current sort value, "0" or "1". Pull refresh and paging reuse it, so they keep the chosen
     * sort.
     */
    private String type = "0";
    private String keyword = "";
    private SearchAnsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ans_more_list);
        ButterKnife.bind(this);

        // BOTH enables pull-down (refresh) as well as pull-up (next page).
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        keyword = getIntent().getStringExtra("keyword");

        // adapter is only assigned in loadPage, so on creation this issues the first-page request.
        if(adapter == null) {
        doRefresh(type);
        }
    }

    @Override
    @OnClick({R.id.ans_back, R.id.ans_sift_all_one_list, R.id.ans_sift_all_two_list, R.id.ans_more_sift
            , R.id.ans_view_sift_list, R.id.ans_view_sift_show_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ans_back:
                finish();
                break;
            // Highlights option one, greys out option two and closes the panel. It then reloads
            // from page 1 with type "0" as a replacement, not an append.
            case R.id.ans_sift_all_one_list:

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mAnsSiftImgOneList);
                mAnsSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mAnsSiftImgOneRightList.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mAnsSiftImgTwoList);
                mAnsSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mAnsSiftImgTwoRightList.setVisibility(View.GONE);

                mAnsViewSiftList.setVisibility(View.GONE);

                type = "0";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            case R.id.ans_sift_all_two_list:

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mAnsSiftImgTwoList);
                mAnsSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mAnsSiftImgTwoRightList.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mAnsSiftImgOneList);
                mAnsSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mAnsSiftImgOneRightList.setVisibility(View.GONE);

                mAnsViewSiftList.setVisibility(View.GONE);

                // Same reset as option one, but with sort type "1". pageIndex and isRefresh are
                // set before doRefresh so that the response rebuilds the list.
                type = "1";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            // Both the filter icon and the shown-list view open the panel; tapping the panel view
            // itself closes it.
            case R.id.ans_more_sift:
            case R.id.ans_view_sift_show_list:
                mAnsViewSiftList.setVisibility(View.VISIBLE);
                break;
            case R.id.ans_view_sift_list:
                mAnsViewSiftList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * sortType is passed to the API separately from the body, which carries the keyword, page size
     * and page.
     */
    private void doRefresh(String sortType) {
        // Only plain space characters are removed; other whitespace stays in the search string.
        String keywordNoSpace = keyword.replace( " ", "");

        ArrayList<SearchAnsBody> list = new ArrayList<>();
        SearchAnsBody body = new SearchAnsBody();
        body.setLikestr(keywordNoSpace);
        // Page size is 10, so page 3 covers results 21 to 30.
        int pagesize = Integer.parseInt("10");
        body.setLimit(pagesize);
        body.setPage(pageIndex);
        list.add(body);
        MotherAppApi.INSTANCE.searchAnswers(list, sortType, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                SearchAnsListResponse response = (SearchAnsListResponse) object;
                // Stops the pull indicator before the list is updated, whatever the result turns
                // out to be.
                refreshComplete();
                if (response.data != null) {
                    // Append path: an adapter already exists and this is not a refresh, which is
                    // the case after a pull-up. Example: page 2 adds its 10 items after the first
                    // 10.
                    if (adapter != null && !isRefresh) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        if (pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }
                        adapter.addItems(response.data);
                    } else if (response.data.toString().equals("[]") || response.data.toString().equals("{}")) {
                        if (pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.GONE);
                        }
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Rebuild path, used for the first load or a refresh: it hides the empty
                        // view, shows the result area and installs a new adapter through loadPage.
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        if (mResultLayout != null) {
                            mResultLayout.setVisibility(View.VISIBLE);
                        }
                        loadPage(response.data);
                        if (pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }
                        loadPage(response.data);
                    }
                } else {
                    // A null result only switches to the empty state on page 1; on later pages the
                    // current list stays as it is.
                    if (pageIndex == 1) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        }
                        if (mResultLayout != null) {
                            mResultLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // Cleared after every success, so a later pull-up appends again.
                isRefresh = false;
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Rolls back only after a failed load-more, so the next pull-up asks for the same
                // page again. Example: a failed request for page 3 sets pageIndex back to 2, and
                // the next pull-up requests 3.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                isRefresh = false;
                refreshComplete();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Captured before isRefresh is cleared on the next line, because the test depends
                // on isRefresh.
                boolean wasLoadMore = !isRefresh && pageIndex > 1;
                isRefresh = false;
                refreshComplete();
                // A failure on page 1 leaves nothing to show, so the empty view replaces the
                // result area and the list.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                if (wasLoadMore) {
                    pageIndex--;
                }
            }

        });
    }


    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase base) {//刷新
            // Setting page 1 and isRefresh makes the response rebuild the list from scratch.
            pageIndex = 1;
            isRefresh = true;
            doRefresh(type);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase base) {//加载
            // The page is raised before the request, and isRefresh stays false, so a success
            // appends to the list.
            ++pageIndex;
            doRefresh(type);
        }
    };

    /**
     * Skipped when the list view field is null; otherwise it ends the running pull animation.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Each call installs a new adapter over items. The click listener reads positions from this
     * same items list.
     */
    private void loadPage(final ArrayList<SearchAnsListItem> items) {

        adapter = new SearchAnsAdapter(mBaseActivity, items);

        adapter.setOnItemClickListener(new SearchAnsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the item's asker and answerer phone fields, the question id and both
                // avatar fields to the details screen.
                Intent intent = new Intent(mBaseActivity, DetailsAnsActivity.class);
                intent.putExtra("tiWenTel", items.get(position).twztel);
                intent.putExtra("huiDaTel", items.get(position).zjtel);
                intent.putExtra("quesId", items.get(position).ids);
                intent.putExtra("tiwenImg", items.get(position).twztx);
                intent.putExtra("huidaImg", items.get(position).zjtx);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
