/*
 * Shows a paged video list for the category id passed in the intent, with pull-to-refresh and a
 * two-option sort panel. onCreate binds the views and requests the first page. Pull-down, pull-up
 * and the sort options all set pageIndex, isRefresh and type and then call doRefresh, which sends
 * a ListBody to MotherAppApi. The callback then either appends the page to the existing adapter or
 * builds a new adapter through loadPage. Failed or empty later pages roll pageIndex back, so the
 * next pull-up asks for the same page again.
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
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.module.list.ListBody;
import com.zenvono.motherapp.module.list.ListResponse;
import com.zenvono.motherapp.module.list.MoreListItem;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class VideoMoreListActivity extends BaseActivity {

    @BindView(R.id.video_back)
    ImageView mBack;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.video_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Obtained from pullToRefreshRecyclerView in onCreate; it is the list that actually holds the
     * adapter and layout manager.
     */
    protected RecyclerView mRecyclerView;
    @BindView(R.id.video_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.video_more_sift)
    ImageView mVideoMoreSift;
    @BindView(R.id.video_sift_img_one_list)
    ImageView mVideoSiftImgOneList;
    @BindView(R.id.video_sift_text_one_list)
    TextView mVideoSiftTextOneList;
    @BindView(R.id.video_sift_img_one_right_list)
    ImageView mVideoSiftImgOneRightList;
    @BindView(R.id.video_sift_all_one_list)
    LinearLayout mVideoSiftAllOneList;
    @BindView(R.id.video_sift_img_two_list)
    ImageView mVideoSiftImgTwoList;
    @BindView(R.id.video_sift_text_two_list)
    TextView mVideoSiftTextTwoList;
    @BindView(R.id.video_sift_img_two_right_list)
    ImageView mVideoSiftImgTwoRightList;
    @BindView(R.id.video_sift_all_two_list)
    LinearLayout mVideoSiftAllTwoList;
    @BindView(R.id.video_view_sift_show_list)
    LinearLayout mVideoViewSiftShowList;
    @BindView(R.id.video_view_sift_list)
    RelativeLayout mVideoViewSiftList;

    /**
     * A 1-based page number. Pull-up increments it before requesting and the error paths undo
     * that. For example, if page 3 comes back empty it drops back to 2, and the next pull-up
     * requests 3 again.
     */
    private int pageIndex = 1;
    /**
     * When true, the next successful response replaces the adapter instead of appending. Pull-down
     * and the sort options set it, and every callback clears it.
     */
    private boolean isRefresh = false;
    private VideoMoreAdapter adapter;
    /**
     * The sort type sent as sorttype: "0" for the first sift option, "1" for the second. Keeping
     * it in a field lets later paging and pull-down reuse the selected sort.
     */
    private String type = "0";
    /**
     * Read from the "id" extra and parsed with Integer.parseInt in every request, so it must hold
     * a decimal integer string or the parse throws NumberFormatException.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_more_list);
        // Binding has to follow setContentView so the annotated fields are filled before the lines
        // below use them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // A fresh activity has no adapter, so page 1 is requested with sort "0". Because adapter
        // is still null, onSuccess will take the loadPage path even though isRefresh is false.
        if (adapter == null) {
            doRefresh("0");
        }
    }

    @Override
    @OnClick({R.id.video_back, R.id.video_more_sift,
              R.id.video_sift_all_one_list,R.id.video_sift_all_two_list,
              R.id.video_view_sift_show_list,R.id.video_view_sift_list
    })
    public  void onClick(View view){
        // The two sift options restyle both rows so only the chosen one is highlighted and marked.
        // They close the panel, reset to page 1 with isRefresh set, and reload with the new type.
        switch (view.getId()){
            case R.id.video_back:
                VideoMoreListActivity.this.finish();
                break;
            case R.id.video_more_sift:
                // Both the sift icon and the show row only open the panel; tapping the panel
                // container closes it again.
                mVideoViewSiftList.setVisibility(View.VISIBLE);
                break;
            case R.id.video_view_sift_show_list:
                mVideoViewSiftList.setVisibility(View.VISIBLE);
                break;
            case R.id.video_view_sift_list:
                mVideoViewSiftList.setVisibility(View.GONE);
                break;
            case R.id.video_sift_all_one_list:
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mVideoSiftImgOneList);
                mVideoSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mVideoSiftImgOneRightList.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mVideoSiftImgTwoList);
                mVideoSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mVideoSiftImgTwoRightList.setVisibility(View.GONE);
                mVideoViewSiftList.setVisibility(View.GONE);
                type = "0";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            case R.id.video_sift_all_two_list:
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mVideoSiftImgTwoList);
                mVideoSiftTextTwoList.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mVideoSiftImgTwoRightList.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mVideoSiftImgOneList);
                mVideoSiftTextOneList.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mVideoSiftImgOneRightList.setVisibility(View.GONE);
                mVideoViewSiftList.setVisibility(View.GONE);

                type = "1";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
        }
    }

    /**
     * pull to refresh listener
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {

            // Pull-down restarts at page 1 and sets isRefresh, so the result replaces the list
            // rather than being appended.
            pageIndex = 1;
            isRefresh = true;
            doRefresh(type);
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            // The page is incremented before the request with isRefresh left false, so a
            // successful result is appended to the current adapter.
            pageIndex++;
            doRefresh(type);
        }
    };

    // 刷新数据
    private void doRefresh(String type) {
        // Each request asks for 10 rows of page pageIndex in the given sort. setType is always 1
        // and the category comes from the intent id.
        ListBody body = new ListBody();
        body.setLimit("10");
        body.setPage(String.valueOf(pageIndex));
        body.setSorttype(type);
        body.setType(1);
        body.setTypeid(Integer.parseInt(id));

        MotherAppApi.INSTANCE.getList(body, new HttpCallback() {

            @Override
            public void onSuccess(Object response) {
                ListResponse listResponse = (ListResponse) response;
                // The pull indicator is stopped first, so it ends whichever branch below is taken.
                refreshComplete();
                // data is an ArrayList, whose toString() yields "[]" when empty. A null or empty
                // first page shows the empty view; on a later page the loaded rows stay.
                if (listResponse.data == null || listResponse.data.toString().equals("[]")) {
                    // On a later page an empty result undoes the pull-up increment and keeps the
                    // rows already shown. Only an empty first page switches to the empty view.
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Rows are appended only when an adapter already exists and no reload was
                    // requested. Any other success builds a fresh adapter.
                    if (adapter != null && !isRefresh) {

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);

                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                        adapter.addItems(listResponse.data);
                    } else {

                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);

                        // loadPage hands the response list itself to a new adapter, which discards
                        // whatever rows the previous adapter held.
                        loadPage(listResponse.data);

                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

                        loadPage(listResponse.data);
                    }
                }
                // Cleared after either branch so the next pull-up appends again.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                // A network error rolls back a pull-up increment but, unlike onFailure, leaves the
                // current views as they are even on page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failure on page 1 shows the empty view. On a later page it keeps the loaded
                // rows and only rolls the page number back.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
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

    // 停止刷新动画
    private void refreshComplete() {
        // onRefreshComplete stops the pull indicator; the null check skips the call when the field
        // is unset.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }
    /**
     * The click listener reads from the same list the adapter appends later pages to, so positions
     * beyond the first page resolve. For example, with 10 rows plus 5 appended, tapping position
     * 12 opens the third row of page 2.
     */
    private void loadPage(ArrayList<MoreListItem> items) {
        adapter = new VideoMoreAdapter(mBaseActivity, items);
        adapter.setItemClickListener(new VideoMoreAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mBaseActivity, DetailsVideoActivity.class);
                intent.putExtra("id",items.get(position).ids);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

}
