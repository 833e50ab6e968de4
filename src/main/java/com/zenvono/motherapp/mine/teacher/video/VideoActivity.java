/*
 * Shows the signed-in user's videos in a pull-to-refresh list, fetched ten at a time, and shows an
 * empty-state layout when there is nothing to show. onCreate sets up the list and asks for the
 * first page, and both pull gestures go through doRefresh. The request callback then builds a new
 * adapter (first load or pull-down) or adds the page to the current one. The gesture listener and
 * the callback share pageIndex and isRefresh: pageIndex moves forward before a request and is
 * stepped back when a later page fails or comes back empty, and isRefresh is cleared after each
 * response.
 */
package com.zenvono.motherapp.mine.teacher.video;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.video.VideoBody;
import com.zenvono.motherapp.module.video.VideoListItem;
import com.zenvono.motherapp.module.video.VideoListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class VideoActivity extends BaseActivity {
    protected RecyclerView mRecyclerView;
    private VideoNewAdapter adapter;
    @BindView(R.id.video_back)
    ImageView mBack;
    @BindView(R.id.video_head_layout)
    LinearLayout mVideoHeadLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.video_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.video_result_layout)
    RelativeLayout mResultLayout;
    /**
     * Page number sent with each request, starting at 1; pull-up raises it before fetching, so a
     * failed or empty later page must lower it again to stay on the last page loaded.
     */
    private int pageIndex = 1;
    /**
     * Set only by pull-down, so the success callback builds a new adapter instead of appending;
     * every response path clears it.
     */
    private boolean isRefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // BOTH enables pull-down and pull-up, which refreshListener maps to reloading page 1 and
        // fetching the next page.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // 创建布局管理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        // 设置Adapter
        if (adapter == null) {
            // On a new activity adapter is still null, so page 1 is requested here without a
            // gesture; later pages come only from refreshListener.
            doRefresh();
        }
    }

    @OnClick(R.id.video_back)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.video_back) {
            finish();

        }

    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Back to the first page so the response replaces the list; after viewing pages 1 to
            // 3, a pull-down gives a new adapter holding only page 1's items.
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Raised before the request; the callback lowers it again if this page comes back
            // empty or fails.
            pageIndex++;
            doRefresh();
        }
    };

    private void doRefresh() {
        // Loads the user saved under the key "User"; its userID string is parsed below, so it must
        // hold an integer or parseInt throws.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        VideoBody videoBody = new VideoBody();
        videoBody.setLimit("10");
        videoBody.setPage(String.valueOf(pageIndex));
        videoBody.setType(1);
        videoBody.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getVideos(videoBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                VideoListResponse response = (VideoListResponse) o;
                // Stops the pull indicator before looking at the data, so it also stops on empty
                // pages.
                refreshComplete();
                // A null list, or one whose string form is "[]" (an empty list), counts as no
                // data.
                if (response.data != null && !response.data.toString().equals("[]")) {
                    // With no adapter yet, or after a pull-down, the list is rebuilt from this
                    // page alone; otherwise the page is added after the existing rows.
                    if (VideoActivity.this.adapter == null || isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        // Adds the items to the list the adapter holds and refreshes every row.
                        adapter.addItems(response.data);
                    }
                } else if (VideoActivity.this.adapter == null || isRefresh) {
                    // This runs for an empty first load or pull-down, so no rows are shown.
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    // An empty pull-up page keeps the rows already shown and stays on the last page.
                    pageIndex--;
                }
                // Cleared after every branch so the next pull-up appends instead of rebuilding.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String aResponse) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + aResponse);
                // Only pages past the first are stepped back, so pageIndex never drops below 1;
                // the rows and visibility stay as they were.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                isRefresh = false;
                refreshComplete();
            }

            @Override
            public void onFailure(String aResultCode, String aFailedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + aFailedMsg);
                isRefresh = false;
                refreshComplete();
                // A failed first page, on first load or pull-down, shows the empty layout. A
                // failed later page only steps back: if page 4 fails, pageIndex returns to 3 and
                // the next pull-up asks for page 4 again.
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
        // The binding's unbind sets this field to null, and a response can still arrive after
        // that.
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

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

    /**
     * Each call makes a new adapter over items, so the list shows just this page; the adapter
     * keeps this list and addItems later extends it. Single mode keeps at most one row's swipe
     * menu open.
     */
    private void loadPage(ArrayList<VideoListItem> items) {
        adapter = new VideoNewAdapter(mBaseActivity, items);
        adapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(onScrollListener);
    }
}
