/*
 * Shows a paged list of teachers who can take a question, lets the user filter and page it, and
 * starts a paid question and a chat with a chosen teacher. The question text comes from the
 * "content" Intent extra; pages are fetched through MotherAppApi.getMoreTeacherAsks with a filter
 * code "0" to "4" chosen in a five-row sift panel, and pull-down or pull-up on the list drives
 * pageIndex and isRefresh. Each result page either builds a fresh MoreTeacherAdapter through
 * loadPage or is appended to the current one. Asking a teacher chains getChatCount, addAsks with
 * the saved AskWait draft and getTeacherStatus, then opens a NIM P2P session, sends the question
 * text and saved images tagged with the new question id, and finishes. pageIndex, isRefresh, type,
 * content, workState and adapter are shared between the click handlers and the asynchronous
 * callbacks.
 */
package com.zenvono.motherapp.teacher;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.ask.AddAskBody;
import com.zenvono.motherapp.module.ask.AddAskListResponse;
import com.zenvono.motherapp.module.ask.AskImg;
import com.zenvono.motherapp.module.ask.AskImgBody;
import com.zenvono.motherapp.module.ask.AskWait;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.zenvono.motherapp.module.teacher.MoreTeacherListItem;
import com.zenvono.motherapp.module.teacher.MoreTeacherListResponse;
import com.zenvono.motherapp.module.teacher.MoreTearcherAskBody;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONArray;

import xiaofei.library.datastorage.DataStorageFactory;

//找更多育婴师界面
public class TeacherMoreAskActivity extends BaseActivity {
    /**
     * Back arrow; its click finishes the activity.
     */
    @BindView(R.id.teacher_more_back_ask)
    ImageView mBack;
    /**
     * Sift icon; its click makes the filter overlay mTeacherViewSift visible.
     */
    @BindView(R.id.teacher_more_sift_ask)
    ImageView mTeacherMoreSift;

    /**
     * List that takes both pull directions; refreshListener turns each pull into a request for
     * page 1 or the next page.
     */
    @BindView(R.id.teacher_pull_refresh_list_view)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Empty-state view, shown in place of the result layout and list when page 1 comes back empty
     * or fails.
     */
    @BindView(R.id.empty_history_all_teacher)
    ConstraintLayout mEmptyHistoryAll;

    /**
     * Filter overlay; a tap on the overlay itself hides it again without changing the filter.
     */
    @BindView(R.id.teacher_view_sift_hot_ask)
    RelativeLayout mTeacherViewSift;
    /**
     * Five filter rows; each row's click sets type to "0", "1", "2", "3" or "4" in order and
     * reloads from page 1.
     */
    @BindView(R.id.teacher_sift_all_one_hot_ask)
    LinearLayout mTeacherSiftAllOne;
    @BindView(R.id.teacher_sift_all_two_hot_ask)
    LinearLayout mTeacherSiftAllTwo;
    @BindView(R.id.teacher_sift_all_three_hot_ask)
    LinearLayout mTeacherSiftAllThree;
    @BindView(R.id.teacher_sift_all_four_hot_ask)
    LinearLayout mTeacherSiftAllFour;
    @BindView(R.id.teacher_sift_all_five_hot_ask)
    LinearLayout mTeacherSiftAllFive;

    /**
     * Each filter row has an icon, a label and a right-side mark; the selected row gets the anniu
     * icon, the color_E9A9BA label and a visible mark, while the other four get anniu_hui, black
     * and a hidden mark.
     */
    @BindView(R.id.teacher_sift_img_one_hot)
    ImageView mTeacherSiftImgOne;
    @BindView(R.id.teacher_sift_text_one_hot)
    TextView mTeacherSiftTextOne;
    @BindView(R.id.teacher_sift_img_one_hot_right)
    ImageView mTeacherSiftImgOneRight;

    @BindView(R.id.teacher_sift_img_two_hot)
    ImageView mTeacherSiftImgTwo;
    @BindView(R.id.teacher_sift_text_two_hot)
    TextView mTeacherSiftTextTwo;
    @BindView(R.id.teacher_sift_img_two_hot_right)
    ImageView mTeacherSiftImgTwoRight;

    @BindView(R.id.teacher_sift_img_three_hot)
    ImageView mTeacherSiftImgThree;
    @BindView(R.id.teacher_sift_text_three_hot)
    TextView mTeacherSiftTextThree;
    @BindView(R.id.teacher_sift_img_three_hot_right)
    ImageView mTeacherSiftImgThreeRight;

    @BindView(R.id.teacher_sift_img_four_hot)
    ImageView mTeacherSiftImgFour;
    @BindView(R.id.teacher_sift_text_four_hot)
    TextView mTeacherSiftTextFour;
    @BindView(R.id.teacher_sift_img_four_hot_right)
    ImageView mTeacherSiftImgFourRight;

    @BindView(R.id.teacher_sift_img_five_hot)
    ImageView mTeacherSiftImgFive;
    @BindView(R.id.teacher_sift_text_five_hot)
    TextView mTeacherSiftTextFive;
    @BindView(R.id.teacher_sift_img_five_hot_right)
    ImageView mTeacherSiftImgFiveRight;

    /**
     * Inner panel of the overlay; a tap on it sets the overlay visible again, so a tap inside the
     * panel leaves it open.
     */
    @BindView(R.id.teacher_view_sift_show_hot_ask)
    LinearLayout mTeacherViewSiftShow;

    /**
     * Result area, visible together with the list whenever a page has rows and hidden with it when
     * the empty state shows.
     */
    @BindView(R.id.result_layout_teacher)
    RelativeLayout mResultLayout;

    /**
     * Stays null until the first non-empty page; loadPage replaces it on a refresh, and later
     * pages are appended to it with addItems.
     */
    private MoreTeacherAdapter adapter;

    /**
     * The RecyclerView inside pullToRefreshRecyclerView, kept so loadPage can attach each new
     * adapter to it.
     */
    protected RecyclerView mRecyclerView;

    /**
     * One-based page number sent with each request; a pull-up raises it before the call and a
     * failed later page lowers it again, so the next pull-up asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * When true, the next non-empty page replaces the list instead of being appended; every
     * success, network anomaly and failure clears it.
     */
    private boolean isRefresh = false;
    /**
     * Current filter code sent with every pull; starts as "0", which matches the first load in
     * onCreate.
     */
    private String type = "0";
    /**
     * Passed as the fifth part of the chat session id; starts as "2" and is overwritten by the
     * workstate returned from getTeacherStatus.
     */
    private String workState = "2";
    /**
     * Question text, used as the wenti search value, passed on to the detail screen and sent as
     * the first chat message.
     */
    private String content = "";
    /**
     * Number of tags rebuilt when a row's tag list is collapsed in onTagOffClick.
     */
    private int maxItem = 7;

    /**
     * Both pull directions reuse the current filter type, so paging stays within the selected
     * filter.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down starts over at page 1 and sets isRefresh, so the reply builds a new
            // adapter rather than appending.
            pageIndex = 1;
            isRefresh = true;
            doRefresh(type);
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Pull-up leaves isRefresh false, so a non-empty reply is appended; if the adapter is
            // still null the reply builds one instead.
            pageIndex ++;
            doRefresh(type);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_more_ask);
        // Views must be bound before the list setup below touches pullToRefreshRecyclerView.
        ButterKnife.bind(this);
        // Starts a timed statistics event; onDestroy ends it with the same event id and label.
        StatService.onEventStart(mBaseActivity,"findteacher","找育婴师按钮");

        // BOTH enables pull-down for refresh and pull-up for the next page.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // getStringExtra returns null when the extra is absent, in which case null is sent as the
        // question text.
        content = getIntent().getStringExtra("content");
        // On a new instance adapter is still null here, so the first page is loaded once with
        // filter "0" and pageIndex 1.
        if (adapter == null){
            doRefresh("0");
        }

    }

    @Override
    protected void onDestroy() {
        // Ends the timed event started in onCreate before the base class tears the screen down.
        StatService.onEventEnd(mBaseActivity,"findteacher","找育婴师按钮");
        super.onDestroy();
    }

    /**
     * One handler for the back arrow, the sift icon, the overlay, its inner panel and the five
     * filter rows.
     */
    @OnClick({R.id.teacher_more_back_ask, R.id.teacher_more_sift_ask,
            R.id.teacher_view_sift_hot_ask, R.id.teacher_sift_all_one_hot_ask,
            R.id.teacher_sift_all_two_hot_ask, R.id.teacher_sift_all_three_hot_ask,
            R.id.teacher_sift_all_four_hot_ask,R.id.teacher_sift_all_five_hot_ask,
            R.id.teacher_view_sift_show_hot_ask})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_more_back_ask:
                finish();
                break;
            case R.id.teacher_more_sift_ask:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            case R.id.teacher_view_sift_hot_ask:
                mTeacherViewSift.setVisibility(View.GONE);
                break;
            // Tapping inside the panel re-sets it visible, which keeps the overlay from closing
            // when a row area other than a filter row is hit.
            case R.id.teacher_view_sift_show_hot_ask:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            // Each filter case repaints all five rows, closes the overlay and reloads; the five
            // cases differ only in which row is highlighted and in the type code.
            case R.id.teacher_sift_all_one_hot_ask:
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu)).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mTeacherSiftImgOneRight.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);


                // Resetting to page 1 with isRefresh set makes the reply replace the list; for
                // example, tapping the third row sends type "2" with page 1 and rebuilds the
                // adapter.
                type = "0";
                isRefresh = true;
                pageIndex = 1;
                doRefresh(type);
                break;
            case R.id.teacher_sift_all_two_hot_ask:
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu)).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mTeacherSiftImgTwoRight.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);

                type = "1";
                isRefresh = true;
                pageIndex = 1;
                doRefresh(type);
                break;
            case R.id.teacher_sift_all_three_hot_ask:
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu)).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mTeacherSiftImgThreeRight.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);

                type = "2";
                isRefresh = true;
                pageIndex = 1;
                doRefresh(type);
                break;
            case R.id.teacher_sift_all_four_hot_ask:
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu)).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mTeacherSiftImgFourRight.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);

                type = "3";
                isRefresh = true;
                pageIndex = 1;
                doRefresh(type);
                break;
            case R.id.teacher_sift_all_five_hot_ask:
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu_hui)).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);
                Glide.with(mBaseActivity).load(Integer.valueOf(R.drawable.anniu)).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_E9A9BA));
                mTeacherSiftImgFiveRight.setVisibility(View.VISIBLE);
                mTeacherViewSift.setVisibility(View.GONE);

                type = "4";
                isRefresh = true;
                pageIndex = 1;
                doRefresh(type);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request body, sends it with the filter code and routes the reply into the empty
     * state, a new adapter or an append; the pull handlers pass the field type while onCreate
     * passes "0".
     */
    private void doRefresh(String typeCode) {
        // The API takes a list, so the single body is wrapped in a one-element list.
        ArrayList<MoreTearcherAskBody> list = new ArrayList<MoreTearcherAskBody>();
        MoreTearcherAskBody moreTearcherAskBody = new MoreTearcherAskBody();
        // Page size is 10, so pageIndex 3 asks for the third block of ten results.
        moreTearcherAskBody.setLimit(Integer.parseInt("10"));
        moreTearcherAskBody.setPage(pageIndex);
        moreTearcherAskBody.setWenti(content);
        list.add(moreTearcherAskBody);
        MotherAppApi.INSTANCE.getMoreTeacherAsks(list,typeCode, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                MoreTeacherListResponse moreTeacherListResponse = (MoreTeacherListResponse) response;
                // The spinner is stopped first so it ends on every branch below, including an
                // empty page.
                refreshComplete();
                // Any msg other than the fixed success text is shown as a toast, but the data is
                // still processed.
                if (!moreTeacherListResponse.msg.equals("成功")){
                    ToastUtils.show(mBaseActivity, moreTeacherListResponse.msg);
                }
                // An empty list prints as "[]", so null or empty data switches to the empty-state
                // view. Only an empty first page does so; an empty later page keeps the rows
                // already loaded.
                if (moreTeacherListResponse.data == null || moreTeacherListResponse.data.toString().equals("[]")) {
                    if (pageIndex == 1) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // 判断是下拉还是上啦
                    if (adapter == null || isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        // loadPage creates a new adapter over this page and sets it on the
                        // RecyclerView, dropping any rows loaded before.
                        loadPage(moreTeacherListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(moreTeacherListResponse.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        // Appends to the adapter built by an earlier page, keeping its click
                        // listener.
                        adapter.addItems(moreTeacherListResponse.data);
                    }
                }
                // Cleared after either branch so the next pull-up appends unless a refresh sets it
                // again.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
            }

            @Override
            public void onFailure(String errCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }
    /**
     * Null check on the bound view before ending the pull animation.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter over one page and wires its four row callbacks; items is captured by
     * each callback, so every position is read from this list.
     */
    private void loadPage(ArrayList<MoreTeacherListItem> items) {
        adapter = new MoreTeacherAdapter(mBaseActivity, items);
        adapter.setListener(new MoreTeacherAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the teacher detail screen with the row's userid, the fixed type "123" and
                // the question text.
                Intent intent = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                intent.putExtra("id",items.get(position).userid);
                intent.putExtra("type","123");
                intent.putExtra("content",content);
                startActivity(intent);
            }

            // Expands a row's tag list: hides the "on" icon, shows the "off" icon and rebuilds the
            // FlowLayout with every comma-separated entry of the row's sc.
            @Override
            public void onTagOnClick(View view, int position) {
                ImageView mAttentionTagOn = (ImageView) view.findViewById(R.id.item_attention_tag_on);
                ImageView mAttentionTagOff = (ImageView) view.findViewById(R.id.item_attention_tag_off);
                FlowLayout mAttentionFlow = (FlowLayout) view.findViewById(R.id.item_attention_flow_out);
                mAttentionTagOn.setVisibility(View.GONE);
                mAttentionTagOff.setVisibility(View.VISIBLE);
                try {
                    // Old chips are removed first so repeated expands do not stack duplicates.
                    mAttentionFlow.removeAllViews();
                    // For example sc "a,b,c" splits into three pieces and yields three chips; an
                    // empty sc still splits into one empty piece and gives one blank chip.
                    String[] proName = items.get(position).sc.split(",");
                    // Wraps each split piece as one JSON array element, so total equals the number
                    // of pieces.
                    JSONArray json_array = new JSONArray(proName);
                    List<String> data = new ArrayList<String>();
                    int total = json_array.length();
                    if (total > 0) {
                        for (int i = 0; i < total; i++) {
                            // Each tag is padded with four spaces on both sides to widen the chip.
                            data.add("    " + json_array.get(i).toString() + "    ");
                        }
                        List<String> list = data;
                        for (String js : list) {
                            TextView view1 = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, mAttentionFlow, false);
                            view1.setText(js);
                            // Each chip is one line, at most 22 ems wide, and cut with an ellipsis
                            // at the end when longer.
                            view1.setSingleLine();
                            view1.setMaxEms(22);
                            view1.setEllipsize(TextUtils.TruncateAt.END);
                            // A click listener makes the chip clickable, so a tap on a chip is
                            // taken by the chip itself.
                            view1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            mAttentionFlow.addView(view1);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onAskClick(int position) {
                // Both ids are parsed to int from the stored User and from the row's userid.
                final int mineId = Integer.parseInt(DataStorageFactory.getInstance(getApplicationContext(),0).load(User.class, "User").userID);
                final int userId = Integer.parseInt(items.get(position).userid);
                // The getChatCount reply itself is not read; its success only lets the flow
                // continue.
                MotherAppApi.INSTANCE.getChatCount(mineId, userId, new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The question draft is kept in storage under "AskWait"; when none is
                        // saved, nothing further happens.
                        AskWait askWait = DataStorageFactory.getInstance(getApplicationContext(),0).load(AskWait.class, "AskWait");
                        if (askWait != null) {
                            ArrayList<AddAskBody> list = new ArrayList<AddAskBody>();
                            AddAskBody addAskBody = new AddAskBody();
                            // zjuserid is the chosen teacher, twuserid is the current user, and
                            // ids is sent as 0.
                            addAskBody.setZjuserid(userId);
                            addAskBody.setIds(0);
                            // Publicity flag, question text and image list are copied from the
                            // first draft entry only.
                            addAskBody.setIspub(askWait.bodyMy.get(0).getIspub());
                            addAskBody.setQuestion(askWait.bodyMy.get(0).getQuestion());
                            addAskBody.setLimgs(askWait.bodyMy.get(0).getLimgs());
                            addAskBody.setTwuserid(mineId);
                            list.add(addAskBody);
                            MotherAppApi.INSTANCE.addAsks(list, new HttpCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    // Counts one consultation in the statistics service.
                                    StatService.onEvent(mBaseActivity,"questionnum","咨询量",1);
                                    AddAskListResponse addAskListResponse = (AddAskListResponse) response;
                                    //发送广播
                                    Intent intent = new Intent();
                                    intent.setAction("com.zenvono.fragment.change.msgnew");
                                    intent.putExtra("name", "1");
                                    sendBroadcast(intent);
                                    // addAsks returns the new question id as a string in data; it
                                    // is parsed to int for the status call and kept as text for
                                    // the session id and message extensions.
                                    String questionID = addAskListResponse.data;
                                    // getTeacherStatus returns at once; workState is only replaced
                                    // when its own reply arrives.
                                    getTeacherStatus(Integer.parseInt(questionID));
                                    String doctorId  = items.get(position).userid;
                                    String teacherId = items.get(position).userid;

                                    getTeacherStatus(Integer.parseInt(questionID));

                                    User user = DataStorageFactory.getInstance(getApplicationContext(),0).load(User.class, "User");
                                    // Sets the stored user's id as the account on both the UIKit
                                    // facade and its implementation before a session is opened.
                                    NimUIKitImpl.setAccount(user.userID);
                                    NimUIKit.setAccount(user.userID);
                                    //申请权限
                                    Boolean isRecord = ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.RECORD_AUDIO)
                                            != PackageManager.PERMISSION_GRANTED;
                                    if (isRecord) {
                                        ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 300);
                                    } else {
                                        // Session id is six '#'-joined parts; for teacher "12",
                                        // question "345", user "7", workState "2" and user type u
                                        // it reads "12#12#345#7#2#u".
                                        NimUIKit.startP2PSession(mBaseActivity, doctorId + "#" + teacherId + "#" + questionID + "#" + user.userID + "#" + workState + "#" + user.userType, null);
                                        // The question text is sent to the teacher as a P2P text
                                        // message whose remote extension carries questionID, tying
                                        // the message to the new question.
                                        IMMessage text = MessageBuilder.createTextMessage(doctorId, SessionTypeEnum.P2P, content);
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("questionID", questionID);
                                        text.setRemoteExtension(map);
                                        // The false flag sends it as a new message rather than a
                                        // resend.
                                        NIMClient.getService(MsgService.class).sendMessage(text, false);
                                        // Saved question images are kept under "AskImg"; entries
                                        // with an empty path are skipped and each other file is
                                        // sent as an image message tagged with the same
                                        // questionID.
                                        AskImg askImg = DataStorageFactory.getInstance(getApplicationContext(),0).load(AskImg.class, "AskImg");
                                        if (askImg != null) {
                                            ArrayList<AskImgBody> imgList = askImg.bodyMyImg;
                                            for (int i = 0; i < imgList.size(); i++) {
                                                if (!imgList.get(i).getPath().equals("")) {
                                                    File file = new File(imgList.get(i).getPath());
                                                    // The file's own name is used as the image message's
                                                    // display name.
                                                    IMMessage message = MessageBuilder.createImageMessage(doctorId, SessionTypeEnum.P2P, file, file.getName());
                                                    Map<String, Object> map1 = new HashMap<String, Object>();
                                                    map1.put("questionID", questionID);
                                                    message.setRemoteExtension(map1);
                                                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                                                }
                                            }
                                        }
                                        // The screen closes once the chat has been opened and the
                                        // messages handed to the message service.
                                        finish();
                                    }
                                }

                                @Override
                                public void onNetworkAnomaly(String errorMsg) {
                                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                                }

                                @Override
                                public void onFailure(String errCode, String failedMsg) {
                                    ToastUtils.show(mBaseActivity, failedMsg);
                                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                }

                                @Override
                                public void onGetHeadersSuccess(Headers headers) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onFailure(String errCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });
            }


            @Override
            public void onTagOffClick(View view, int position) {
                ImageView mAttentionTagOn = (ImageView) view.findViewById(R.id.item_attention_tag_on);
                ImageView mAttentionTagOff = (ImageView) view.findViewById(R.id.item_attention_tag_off);
                FlowLayout mAttentionFlow = (FlowLayout) view.findViewById(R.id.item_attention_flow_out);
                mAttentionTagOn.setVisibility(View.VISIBLE);
                mAttentionTagOff.setVisibility(View.GONE);
                try {
                    mAttentionFlow.removeAllViews();
                    String[] proName = items.get(position).sc.split(",");
                    JSONArray json_array = new JSONArray(proName);
                    List<String> data = new ArrayList<String>();
                    int total = json_array.length();
                    if (total > 0) {
                        // The loop runs to maxItem, seven, rather than to total, so the collapsed
                        // row shows at most the first seven tags.
                        for (int i = 0; i < maxItem; i++) {
                            data.add("    " + json_array.get(i).toString() + "    ");
                        }
                        List<String> list = data;
                        for (String js : list) {
                            TextView view1 = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, mAttentionFlow, false);
                            view1.setText(js);
                            view1.setSingleLine();
                            view1.setMaxEms(22);
                            view1.setEllipsize(TextUtils.TruncateAt.END);
                            view1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            mAttentionFlow.addView(view1);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        // Setting a new adapter replaces whatever list the RecyclerView showed before.
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * 获取工作状态
     * @param quesID 问题ID
     */
    private void getTeacherStatus(int quesID){
        StatusQuesBody statusQuesBody = new StatusQuesBody();
        statusQuesBody.setQuesid(quesID);
        MotherAppApi.INSTANCE.getStatusQuestion(statusQuesBody, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                StatusQuesListResponse statusQuesListResponse = (StatusQuesListResponse) response;
                // The returned workstate string is used as is, replacing the starting value "2".
                workState = statusQuesListResponse.data.workstate;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }
}
