/*
 * Drives a home-screen card with two tabs, one showing a vertical list of articles and one a
 * vertical list of videos, switching between them by toggling which RecyclerView is visible.
 * initTabs must be called after construction: it selects the article tab, starts both network
 * loads, and wires the tab and change-button click handlers. Each load's success callback builds
 * an adapter over the returned items and attaches it with a vertical layout manager. Item clicks
 * log analytics events and then open the matching detail screen. The paperSelected flag, shared by
 * the tab handlers and the change button, decides which list screen that button opens.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AnsListActivity;
import com.zenvono.motherapp.classList.VideoMoreListActivity;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.home.ArticleListItem;
import com.zenvono.motherapp.module.home.ArticleListResponse;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

class HomeViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Used for colors, analytics events, adapters and starting activities; this is the context
     * given to the constructor, not the one passed to initTabs.
     */
    private Context context;
    private LinearLayout paperTabLayout;
    private TextView paperTabText;
    private LinearLayout videoTabLayout;
    private TextView videoTabText;
    private ImageView tabIndicator;
    private ImageView changeImage;
    private ViewPager pager;
    private RecyclerView paperList;
    private RecyclerView videoList;
    private ImageView paperTabIcon;
    private ImageView videoTabIcon;
    /**
     * True while the article tab is active; initTabs and the two tab click handlers set it, and
     * only the change button reads it.
     */
    private Boolean paperSelected = true;


    private List<BaseFragment> fragments = new ArrayList<>();
    private int currentTab = 0;

    /**
     * Only looks up child views; nothing is loaded and no listener is set until initTabs runs.
     */
    HomeViewHolder2(View view, Context context) {
        super(view);

        this.context = context;

        paperTabLayout = view.findViewById(R.id.home_smart_linear_paper);
        paperTabText = view.findViewById(R.id.home_smart_text_paper);
        videoTabLayout = view.findViewById(R.id.home_smart_linear_video);
        videoTabText = view.findViewById(R.id.home_smart_text_video);
        tabIndicator = view.findViewById(R.id.home_smart_tab_line);
        changeImage = view.findViewById(R.id.home_rv_smart_img_change);
        pager = view.findViewById(R.id.home_smart_view_pager);
        paperList = view.findViewById(R.id.home_smart_pager_rv);
        videoList = view.findViewById(R.id.home_smart_video_rv);
        paperTabIcon = view.findViewById(R.id.home_smart_text_paper_tab);
        videoTabIcon = view.findViewById(R.id.home_smart_text_video_tab);
    }

    /**
     * Returns both tab labels to the unselected look (12sp, grey) so each selection path can then
     * enlarge and darken just the chosen label; without it both labels would stay highlighted
     * after a switch.
     */
    private void resetTabStyle() {
        paperTabText.setTextSize(12);
        videoTabText.setTextSize(12);
        paperTabText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        videoTabText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
    }

    /**
     * Puts the card into the article-tab state with the same steps as the article tab's click
     * handler, then fires both loads so each list is filled whichever tab the user opens. Calling
     * it again restarts both requests and replaces the adapters when they return.
     */
    public void initTabs(final Context context, FragmentManager fm, int currentTab) {

        paperList.setVisibility(View.VISIBLE);
        paperTabIcon.setVisibility(View.VISIBLE);
        videoList.setVisibility(View.GONE);
        videoTabIcon.setVisibility(View.GONE);
        resetTabStyle();
        paperTabText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        paperTabText.setTextSize(16);
        paperSelected = true;

        // The two requests run independently; a list stays empty if its request fails, since the
        // failure callbacks only log.
        loadPaperArticles();
        loadVideoArticles();

        paperTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(HomeViewHolder2.this.context, "hotessay", "首页精选内容按钮", 1);
                // Show the article list and its tab marker and hide the video ones, matching the
                // start state set above.
                paperList.setVisibility(View.VISIBLE);
                paperTabIcon.setVisibility(View.VISIBLE);
                videoList.setVisibility(View.GONE);
                videoTabIcon.setVisibility(View.GONE);
                resetTabStyle();
                paperTabText.setTextColor(ContextCompat.getColor(HomeViewHolder2.this.context, R.color.black));
                paperTabText.setTextSize(16);
                paperSelected = true;

            }
        });

        videoTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(HomeViewHolder2.this.context, "hotvideo", "首页精选视频按钮", 1);
                // Reverse of the article handler: hide the article views and show the video list
                // and its marker.
                paperList.setVisibility(View.GONE);
                paperTabIcon.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);
                videoTabIcon.setVisibility(View.VISIBLE);
                resetTabStyle();
                videoTabText.setTextColor(ContextCompat.getColor(HomeViewHolder2.this.context, R.color.black));
                videoTabText.setTextSize(16);
                paperSelected = false;
            }
        });

        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, after the video tab is tapped paperSelected is false, so this opens
                // the video list screen with id "-1"; otherwise it opens the article list screen
                // with a title extra.
                if (paperSelected) {
                    Intent intent = new Intent(HomeViewHolder2.this.context, AnsListActivity.class);
                    intent.putExtra("title", "文章分类");
                    HomeViewHolder2.this.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeViewHolder2.this.context, VideoMoreListActivity.class);
                    intent.putExtra("id", "-1");
                    HomeViewHolder2.this.context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Requests the feed with argument "0" and hands its data to setupPaperList; the cast assumes
     * the callback delivers an ArticleListResponse.
     */
    private void loadPaperArticles() {

        MotherAppApi.INSTANCE.getArticles("0", new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ArticleListResponse response = (ArticleListResponse) o;
                setupPaperList(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * The click handler captures the same list given to the adapter, so the clicked position
     * indexes straight into it to find the id sent to the detail screen.
     */
    private void setupPaperList(final ArrayList<ArticleListItem> articles) {
        CollectPicAdapter adapter = new CollectPicAdapter(context, articles);
        adapter.setItemClickListener(new CollectPicAdapter.CollectPicClickListener() {
            @Override
            public void onItemClick(int position) {

                // Positions 0 to 5 each log their own event; any later position falls to default
                // and logs only the total event below. For example, position 2 logs the third
                // per-item event plus the total.
                switch (position) {
                    case 0:
                        StatService.onEvent(context, "hotessay1", "首页热门文章1点击次数", 1);
                        break;
                    case 1:
                        StatService.onEvent(context, "hotessay2", "首页热门文章2点击次数", 1);
                        break;
                    case 2:
                        StatService.onEvent(context, "hotessay3", "首页热门文章3点击次数", 1);
                        break;
                    case 3:
                        StatService.onEvent(context, "hotessay4", "首页热门文章4点击次数", 1);
                        break;
                    case 4:
                        StatService.onEvent(context, "hotessay5", "首页热门文章5点击次数", 1);
                        break;
                    case 5:
                        StatService.onEvent(context, "hotessay6", "首页热门文章6点击次数", 1);
                        break;
                    default:
                        break;
                }
                // Logged on every click, whatever the position.
                StatService.onEvent(context, "homehotessaylist", "首页热门文章6篇总点击次数（固定）", 1);

                Intent intent = new Intent(context, DetailsPaperActivity.class);
                intent.putExtra("id", articles.get(position).ids);
                context.startActivity(intent);

            }
        });
        paperList.setAdapter(adapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        paperList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Same flow as loadPaperArticles but with argument "1", and the result goes to setupVideoList.
     */
    private void loadVideoArticles() {
        MotherAppApi.INSTANCE.getArticles("1", new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ArticleListResponse response = (ArticleListResponse) o;
                setupVideoList(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Mirrors setupPaperList for videos; the listener is set before setAdapter, so no row exists
     * while the adapter's click listener is still unset.
     */
    private void setupVideoList(final ArrayList<ArticleListItem> articles) {
        VideoListAdapter adapter = new VideoListAdapter(context, articles);
        adapter.setClickListener(new VideoListAdapter.OnVideoClickListener() {
            @Override
            public void onItemClick(int position) {

                // VideoListAdapter reports at most six rows, so positions from its clicks are 0 to
                // 5 and default is not reached from them.
                switch (position) {
                    case 0:
                        StatService.onEvent(context, "hotvideo1", "首页热门视频1点击次数", 1);
                        break;
                    case 1:
                        StatService.onEvent(context, "hotvideo2", "首页热门视频2点击次数", 1);
                        break;
                    case 2:
                        StatService.onEvent(context, "hotvideo3", "首页热门视频3点击次数", 1);
                        break;
                    case 3:
                        StatService.onEvent(context, "hotvideo4", "首页热门视频4点击次数", 1);
                        break;
                    case 4:
                        StatService.onEvent(context, "hotvideo5", "首页热门视频5点击次数", 1);
                        break;
                    case 5:
                        StatService.onEvent(context, "hotvideo6", "首页热门视频6点击次数", 1);
                        break;
                    default:
                        break;
                }
                StatService.onEvent(context, "homehotvideolist", "首页热门视频6个总点击数（固定）", 1);

                Intent intent = new Intent(context, DetailsVideoActivity.class);
                // The adapter binds row n to list index n, so the layout position it reports picks
                // the clicked item here.
                intent.putExtra("id", articles.get(position).ids);
                context.startActivity(intent);
            }
        });
        videoList.setAdapter(adapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        videoList.setLayoutManager(linearLayoutManager);
    }
}
