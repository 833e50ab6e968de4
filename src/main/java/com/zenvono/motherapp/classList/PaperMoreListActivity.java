/*
 * Shows a pull-to-refresh list, ten items per page, for the category id passed in the launching
 * intent, fetched through MotherAppApi.getList and shown by PaperMoreAdapter. Pulling down or
 * picking one of the two sort options resets pageIndex to 1 and sets isRefresh, so the next
 * successful response builds a new adapter. Pulling up advances pageIndex, and the response is
 * appended to the existing adapter. The refresh listener, the sort-option clicks and the HTTP
 * callbacks all share pageIndex, isRefresh and type. Failed or empty follow-up pages roll
 * pageIndex back, while an empty or failed first page shows the empty view in place of the list.
 */
package com.zenvono.motherapp.classList;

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
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.module.list.ListBody;
import com.zenvono.motherapp.module.list.ListResponse;
import com.zenvono.motherapp.module.list.MoreListItem;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class PaperMoreListActivity extends BaseActivity {
    protected RecyclerView mRecyclerView;
    private PaperMoreAdapter adapter;
    /**
     * A 1-based page number sent with each request, raised before a load-more request and lowered
     * again when that page comes back empty or fails.
     */
    private int pageIndex = 1;
    /**
     * When true, the next successful response replaces the adapter instead of appending to it; it
     * is cleared in the success, anomaly and failure callbacks.
     */
    private boolean isRefresh = false;
    /**
     * The sort type sent as sorttype; the two sort options set it to "0" or "1", and
     * pull-to-refresh reuses it.
     */
    private String type = "0";
    /**
     * The typeid for every request, read from the "id" extra; doRefresh passes it to
     * Integer.parseInt, so it must be a numeric string.
     */
    private String id = "";
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.paper_back)
    ImageView mBack;
    @BindView(R.id.paper_more_sift)
    ImageView mPaperMoreSift;
    @BindView(R.id.paper_view_sift_list)
    RelativeLayout mPaperViewSiftList;
    @BindView(R.id.paper_sift_all_one_list)
    LinearLayout mPaperSiftAllOneList;
    @BindView(R.id.paper_sift_img_one_list)
    ImageView mPaperSiftImgOneList;
    @BindView(R.id.paper_sift_text_one_list)
    TextView mPaperSiftTextOneList;
    @BindView(R.id.paper_sift_img_one_right_list)
    ImageView mPaperSiftImgOneRightList;
    @BindView(R.id.paper_sift_all_two_list)
    LinearLayout mPaperSiftAllTwoList;
    @BindView(R.id.paper_sift_img_two_list)
    ImageView mPaperSiftImgTwoList;
    @BindView(R.id.paper_sift_text_two_list)
    TextView mPaperSiftTextTwoList;
    @BindView(R.id.paper_sift_img_two_right_list)
    ImageView mPaperSiftImgTwoRightList;
    @BindView(R.id.paper_view_sift_show_list)
    LinearLayout mPaperViewSiftShowList;
    @BindView(R.id.result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_more_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // BOTH turns on both gestures: pull down to reload page 1 and pull up to load the next
        // page.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false));
        // adapter is null on a new instance, so the first page is requested with sort "0", which
        // matches the initial value of type.
        if (adapter == null) {
            doRefresh("0");
        }
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

            // Going back to page 1 with isRefresh set makes the success handler rebuild the
            // adapter instead of adding page 1 again below the old rows.
            pageIndex = 1;
            isRefresh = true;
            doRefresh(type);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // pageIndex advances before the request; a failed or empty result lowers it again.
            pageIndex++;
            doRefresh(type);
        }
    };

    private void doRefresh(String sortType) {

        ListBody request = new ListBody();
        // Each request asks for page pageIndex with 10 items, the current sort, a type of 0 and
        // the typeid taken from the intent.
        request.setLimit("10");
        request.setPage(String.valueOf(pageIndex));
        request.setSorttype(sortType);
        request.setType(0);
        request.setTypeid(Integer.parseInt(id));
        MotherAppApi.INSTANCE.getList(request, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                ListResponse data = (ListResponse) result;
                // The refresh indicator is stopped first, so it ends whichever branch below is
                // taken.
                refreshComplete();
                // data.data is an ArrayList, whose toString is "[]" when it has no elements, so
                // this branch runs only for a non-empty page.
                if (data.data != null && !data.data.toString().equals("[]")) {
                    // Load-more path: with an existing adapter and no refresh pending, the rows
                    // are appended, so after pages 1 and 2 the list holds 20 items.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(data.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(data.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(data.data);
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);

                }
                isRefresh = false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network anomaly leaves the current views as they are, even on page 1; it only
                // rolls back a load-more page number.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                isRefresh = false;
                refreshComplete();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failed first page shows the empty view, while a failed later page only steps
                // pageIndex back so the same page is requested again.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void refreshComplete() {
        // Stops the pull-to-refresh indicator, and does nothing if the view was never bound.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    //调用RecyclerView初始化方法
    private void loadPage(final ArrayList<MoreListItem> items) {

        // A new adapter is created on every call, and the click listener below reads from the same
        // items list that it holds.
        adapter = new PaperMoreAdapter(mBaseActivity, items);

        adapter.setOnItemClickListener(new PaperMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mBaseActivity, DetailsPaperActivity.class);
                // items is the list that addItems grows, so positions in pages appended later
                // still resolve to the right item's ids.
                intent.putExtra("id", items.get(position).ids);
                startActivity(intent);
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.paper_back, R.id.paper_more_sift, R.id.paper_view_sift_list, R.id.paper_sift_all_one_list, R.id.paper_sift_all_two_list, R.id.paper_view_sift_show_list})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paper_back:

                finish();
                break;
            // The sift icon and the show-list view open the sort panel, and tapping the panel's
            // own background closes it.
            case R.id.paper_more_sift:

                mPaperViewSiftList.setVisibility(View.VISIBLE);
                break;
            case R.id.paper_view_sift_list:

                mPaperViewSiftList.setVisibility(View.GONE);
                break;
            case R.id.paper_sift_all_one_list:

                // Option one highlights itself and greys out option two, closes the panel, then
                // sets sort "0" and reloads from page 1 as a refresh.
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mPaperSiftImgOneList);
                mPaperSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mPaperSiftImgOneRightList.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mPaperSiftImgTwoList);
                mPaperSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mPaperSiftImgTwoRightList.setVisibility(View.GONE);
                mPaperViewSiftList.setVisibility(View.GONE);
                type = "0";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            case R.id.paper_sift_all_two_list:

                // Mirrors option one with the highlight reversed and sort "1", reloading from page
                // 1 as a refresh.
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mPaperSiftImgTwoList);
                mPaperSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mPaperSiftImgTwoRightList.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mPaperSiftImgOneList);
                mPaperSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mPaperSiftImgOneRightList.setVisibility(View.GONE);
                mPaperViewSiftList.setVisibility(View.GONE);
                type = "1";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            case R.id.paper_view_sift_show_list:

                mPaperViewSiftList.setVisibility(View.VISIBLE);
                break;
        }
    }

}
