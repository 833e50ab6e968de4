/*
 * Shows a paged, pull-to-refresh list of teachers for the field whose id arrives in the launching
 * Intent, with a five-option filter panel that picks the type sent with each request. onCreate
 * sets up the list and asks for the first page; filter clicks and the refresh listener reset or
 * advance pageIndex and call doRefresh. doRefresh's callback either rebuilds the adapter through
 * loadPage or appends rows to it. The fields pageIndex, isRefresh and type are shared by these
 * paths: a response that arrives while isRefresh is set, or before any adapter exists, replaces
 * the list, and any other non-empty response is appended. loadPage also wires each row's actions:
 * opening details, asking a question after a login check, and expanding or collapsing the row's
 * tags.
 */
package com.zenvono.motherapp.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MoreTeacherListItem;
import com.zenvono.motherapp.module.teacher.MoreTeacherListResponse;
import com.zenvono.motherapp.module.teacher.MoreTearcherBody;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;

import xiaofei.library.datastorage.DataStorageFactory;

public class TeacherMoreActivity extends BaseActivity {

    /**
     * The scrollable view inside pullToRefreshRecyclerView, fetched in onCreate; loadPage installs
     * each new adapter on it.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Stays null until the first non-empty response; the request callback treats null as a sign to
     * build a fresh adapter through loadPage instead of appending.
     */
    private MoreTeacherAdapter adapter;

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.teacher_more_back)
    ImageView mBack;
    @BindView(R.id.teacher_more_sift)
    ImageView mTeacherMoreSift;
    @BindView(R.id.teacher_view_sift_show_hot)
    LinearLayout mTeacherViewSiftShow;
    /**
     * Filter panel. The sift button and teacher_view_sift_show_hot make it visible; clicking the
     * panel itself or choosing any option hides it again.
     */
    @BindView(R.id.teacher_view_sift_hot)
    RelativeLayout mTeacherViewSift;

    /**
     * The five option rows. Each pairs with an image, a "right" image and a text below, and
     * choosing one highlights its own trio while resetting the other four.
     */
    @BindView(R.id.teacher_sift_all_one_hot)
    LinearLayout mTeacherSiftAllOne;
    @BindView(R.id.teacher_sift_all_two_hot)
    LinearLayout mTeacherSiftAllTwo;
    @BindView(R.id.teacher_sift_all_three_hot)
    LinearLayout mTeacherSiftAllThree;
    @BindView(R.id.teacher_sift_all_four_hot)
    LinearLayout mTeacherSiftAllFour;
    @BindView(R.id.teacher_sift_all_five_hot)
    LinearLayout mTeacherSiftAllFive;

    @BindView(R.id.teacher_sift_img_one)
    ImageView mTeacherSiftImgOne;
    @BindView(R.id.teacher_sift_img_one_right)
    ImageView mTeacherSiftImgOneRight;
    @BindView(R.id.teacher_sift_img_two)
    ImageView mTeacherSiftImgTwo;
    @BindView(R.id.teacher_sift_img_two_right)
    ImageView mTeacherSiftImgTwoRight;
    @BindView(R.id.teacher_sift_img_three)
    ImageView mTeacherSiftImgThree;
    @BindView(R.id.teacher_sift_img_three_right)
    ImageView mTeacherSiftImgThreeRight;
    @BindView(R.id.teacher_sift_img_four)
    ImageView mTeacherSiftImgFour;
    @BindView(R.id.teacher_sift_img_four_right)
    ImageView mTeacherSiftImgFourRight;
    @BindView(R.id.teacher_sift_img_five)
    ImageView mTeacherSiftImgFive;
    @BindView(R.id.teacher_sift_img_five_right)
    ImageView mTeacherSiftImgFiveRight;

    @BindView(R.id.teacher_sift_text_onet)
    TextView mTeacherSiftTextOne;
    @BindView(R.id.teacher_sift_text_two)
    TextView mTeacherSiftTextTwo;
    @BindView(R.id.teacher_sift_text_three)
    TextView mTeacherSiftTextThree;
    @BindView(R.id.teacher_sift_text_four)
    TextView mTeacherSiftTextFour;
    @BindView(R.id.teacher_sift_text_five)
    TextView mTeacherSiftTextFive;

    /**
     * Empty state. It is shown only when page 1 comes back empty or fails, and result_layout and
     * the list are hidden at the same time.
     */
    @BindView(R.id.empty_history_all_hot)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.result_layout)
    RelativeLayout mResultLayout;

    /**
     * Page number sent with the next request. It is reset to 1 by pull-down and by filter choices,
     * raised by pull-up, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * When true, the next non-empty response replaces the adapter instead of appending to it;
     * every response path that ends a request clears it.
     */
    private boolean isRefresh = false;
    /**
     * Field id taken from the Intent extra "id"; doRefresh parses it as an int for each request.
     */
    private String id = "";
    /**
     * Filter value "0" to "4" set by the option rows; pull-down and pull-up reuse it, while the
     * first load in onCreate passes "0" directly.
     */
    private String type = "0";
    /**
     * Upper bound on tags shown when a row's tag list is collapsed.
     */
    private int maxItem = 7;
    /**
     * Loading dialog shown only for the first request in onCreate; the success, network-anomaly
     * and failure callbacks each dismiss it.
     */
    private LoadingDialog customDialog;


    /**
     * Binds views, reads the field id, configures the refresh list and starts the first load.
     * ButterKnife.bind must come before any use of the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_more);
        ButterKnife.bind(this);

        //获取所传参数的id
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        //设置刷新模式为双向，并添加刷新监听
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH lets both pull-down and pull-up reach refreshListener.
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);

        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();   //加载列表
        // A vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        //加载动画
        customDialog = new LoadingDialog(this, R.style.CustomDialog);
        // On a fresh instance no adapter exists yet, so page 1 with type "0" is requested and the
        // dialog is shown while it loads.
        if (adapter == null) {
            doRefresh("0");
            customDialog.show();
        }
    }

    /**
     * Handles the back button, the panel toggles and the five filter options. Each option click
     * restyles all five rows, hides the panel and reloads from page 1 with its own type.
     */
    @OnClick(value = {R.id.teacher_more_back, R.id.teacher_more_sift, R.id.teacher_view_sift_show_hot, R.id.teacher_view_sift_hot, R.id.teacher_sift_all_one_hot, R.id.teacher_sift_all_two_hot, R.id.teacher_sift_all_three_hot, R.id.teacher_sift_all_four_hot, R.id.teacher_sift_all_five_hot})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_more_back:
                finish();
                break;
            // Both the sift button and the show view open the panel; neither issues a request.
            case R.id.teacher_more_sift:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            case R.id.teacher_view_sift_show_hot:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            case R.id.teacher_view_sift_hot:
                mTeacherViewSift.setVisibility(View.GONE);
                break;
            // Option one: its image, colour and right image are highlighted and the other four are
            // reset to anniu_hui and black. It maps to type "0".
            case R.id.teacher_sift_all_one_hot:
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mTeacherSiftImgOneRight.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);
                // Resetting to page 1 with isRefresh set makes the response replace the rows. For
                // example, choosing this option after paging to page 3 requests page 1 of type "0"
                // and rebuilds the adapter.
                type = "0";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            // Option two, mapping to type "1"; same restyle-and-reload pattern as option one.
            case R.id.teacher_sift_all_two_hot:
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mTeacherSiftImgTwoRight.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);
                type = "1";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            // Option three, mapping to type "2".
            case R.id.teacher_sift_all_three_hot:
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mTeacherSiftImgThreeRight.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);
                type = "2";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            // Option four, mapping to type "3".
            case R.id.teacher_sift_all_four_hot:
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mTeacherSiftImgFourRight.setVisibility(View.VISIBLE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);
                mTeacherViewSift.setVisibility(View.GONE);
                type = "3";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            // Option five, mapping to type "4".
            case R.id.teacher_sift_all_five_hot:
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mTeacherSiftImgFiveRight.setVisibility(View.VISIBLE);
                mTeacherViewSift.setVisibility(View.GONE);
                type = "4";
                pageIndex = 1;
                isRefresh = true;
                doRefresh(type);
                break;
            default:
                break;

        }

    }

    /**
     * Sends one request for the current pageIndex, limited to 10 teachers, and applies the result.
     * The parameter type shadows the field of the same name; all callers pass the field except
     * onCreate, which passes "0".
     */
    private void doRefresh(String type) {
        // The API takes a list, so the single body is wrapped in a one-element ArrayList.
        ArrayList<MoreTearcherBody> toSendData = new ArrayList<>();
        MoreTearcherBody moreTearcherBody = new MoreTearcherBody();
        // id must hold a decimal integer; otherwise parseInt throws before any request is sent.
        moreTearcherBody.setFieldid(Integer.parseInt(id));  //专业id
        moreTearcherBody.setLimit(Integer.parseInt("10"));  //老师个数
        moreTearcherBody.setPage(pageIndex);            //页数
        toSendData.add(moreTearcherBody);
        MotherAppApi.INSTANCE.getMoreTeachers(toSendData, type, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                MoreTeacherListResponse response = (MoreTeacherListResponse) result;
                // Stops the pull indicator before the result is examined, so it ends even when the
                // page is empty.
                refreshComplete();
                // A null list or one that prints as "[]" counts as empty. Only an empty first
                // page shows the empty view; an empty later page keeps the rows already loaded.
                if (response.data == null || response.data.toString().equals("[]")) {
                    // An empty later page changes nothing: pageIndex keeps its raised value and
                    // the loaded rows stay visible.
                    if (pageIndex == 1) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A first result, or one requested by pull-down or a filter, builds a new
                    // adapter so the old rows are dropped. Other results, which come from pull-up,
                    // are appended to the existing adapter.
                    if (adapter == null || isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(response.data);
                    }
                }
                // Cleared after every success, so a following pull-up appends instead of
                // replacing.
                isRefresh = false;
                customDialog.dismiss();
            }

            @Override
            public void onNetworkAnomaly(String throwMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + throwMsg);
                isRefresh = false;
                // Pages after the first are rolled back, so the next pull-up asks for the same
                // page again. For example, pulling up from 2 to 3 and hitting a network error sets
                // pageIndex back to 2. The list and empty view are left as they are.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshComplete();
                customDialog.dismiss();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + errorMsg);
                isRefresh = false;
                refreshComplete();
                // A failed first page shows the empty state. A failed later page only rolls
                // pageIndex back by one, keeping the rows already shown.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
                customDialog.dismiss();
            }

            // Response headers are not used by this screen.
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
     * Pull-down restarts at page 1 with isRefresh set, so the result replaces the list. Pull-up
     * asks for the next page with the current type and leaves isRefresh false.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex = 1;
            isRefresh = true;
            doRefresh(type);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // For example, with page 1 shown, pulling up sets pageIndex to 2; since the adapter
            // exists and isRefresh is false, the response is appended through addItems.
            pageIndex++;
            doRefresh(type);
        }
    };


    /**
     * Creates a new adapter over the given teachers and installs it on the list. Row positions
     * passed to the listener are looked up in this teachers list.
     */
    private void loadPage(final ArrayList<MoreTeacherListItem> teachers) {
        adapter = new MoreTeacherAdapter(mBaseActivity, teachers);
        adapter.setListener(new MoreTeacherAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens the teacher's details with the row's userid, type "0" and empty content.
                Intent intent = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                intent.putExtra("id", teachers.get(pos).userid);
                intent.putExtra("type", "0");
                intent.putExtra("content", "");
                startActivity(intent);
            }

            @Override
            public void onAskClick(int pos) {
                // Logged-in users get a chat-count request for their stored userID and the
                // teacher's userid, both parsed as ints; users who are not logged in are sent to
                // the login chooser.
                if (isLogin()) {
                    User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    int chatId = Integer.parseInt(user.userID);
                    int teacherId = Integer.parseInt(teachers.get(pos).userid);
                    // Any success opens AskActivity for this teacher without reading the result. A
                    // failure shows the server message as a toast, while a network anomaly is only
                    // logged.
                    MotherAppApi.INSTANCE.getChatCount(chatId, teacherId, new HttpCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            Intent intent = new Intent(mBaseActivity, AskActivity.class);
                            intent.putExtra("title", "立即咨询");
                            intent.putExtra("teacherId", teachers.get(pos).userid);
                            startActivity(intent);
                        }

                        @Override
                        public void onNetworkAnomaly(String throwMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + throwMsg);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + errorMsg);
                            ToastUtils.show(mBaseActivity, errorMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }

                    });
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onTagOnClick(View view, int pos) {
                // Expands the row's tags. It swaps the on/off icons, then rebuilds the flow layout
                // with every comma-separated entry of the teacher's sc string.
                ImageView imgSrc = view.findViewById(R.id.item_attention_tag_on);
                ImageView imgTar = view.findViewById(R.id.item_attention_tag_off);
                FlowLayout vgTart = view.findViewById(R.id.item_attention_flow_out);
                // The icons are swapped before the try block. If sc is null, split throws, the
                // catch swallows it, and the icons stay swapped while the flow layout stays
                // cleared.
                imgSrc.setVisibility(View.GONE);
                imgTar.setVisibility(View.VISIBLE);

                try {
                    // Clearing first keeps repeated clicks from stacking duplicate tags.
                    vgTart.removeAllViews();

                    // For example, "a,b,c" gives three tags. String.split drops trailing empty
                    // parts, so "a,b," gives two.
                    String[] stringArray = teachers.get(pos).sc.split(",");
                    JSONArray jsonArray = new JSONArray(stringArray);


                    final List<String> datas = new ArrayList<String>();
                    int length = jsonArray.length();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            // Each tag is padded with four spaces on both sides.
                            datas.add("    "  + jsonArray.get(i).toString() +"    " );
                        }
                        for (String data : datas) {
                            // Inflated with the flow layout as parent but not attached, so addView
                            // below adds each tag exactly once.
                            TextView tv = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, vgTart, false);
                            tv.setText(data);
                            tv.setSingleLine();
                            // Each tag is kept to one line of at most 22 ems, with an ellipsis at
                            // the end when cut.
                            tv.setMaxEms(22);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            vgTart.addView(tv);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onTagOffClick(View view, int pos) {
                // Collapses the row's tags. The icons are swapped back, then the flow layout is
                // rebuilt the same way as onTagOnClick, but capped at maxItem entries.
                ImageView imgSrc = view.findViewById(R.id.item_attention_tag_on);
                ImageView imgTar = view.findViewById(R.id.item_attention_tag_off);
                FlowLayout vgTart = view.findViewById(R.id.item_attention_flow_out);
                imgSrc.setVisibility(View.VISIBLE);
                imgTar.setVisibility(View.GONE);

                try {
                    vgTart.removeAllViews();

                    String[] stringArray = teachers.get(pos).sc.split(",");
                    JSONArray jsonArray = new JSONArray(stringArray);

                    final List<String> datas = new ArrayList<String>();
                    int length = jsonArray.length();
                    if (length > 0) {
                        // collapsed view shows at most maxItem tags
                        for (int i = 0; i < length && i < maxItem; i++) {
                            // For example, an sc string with 10 entries shows only the first 7
                            // while collapsed; with 4 entries all 4 show.
                            datas.add("    "  + jsonArray.get(i).toString() +"    " );
                        }
                        for (String data : datas) {
                            TextView tv = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.flow_text_normal_sc, vgTart, false);
                            tv.setText(data);
                            tv.setSingleLine();
                            tv.setMaxEms(22);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            vgTart.addView(tv);
                        }
                    }
                } catch (Exception e) {
                }
            }

        });
        // Replaces whatever adapter the list held before.
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * A user counts as logged in only when a stored User exists and its userAccount is not the
     * empty string.
     */
    public boolean isLogin() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (null == user || user.userAccount.equals("")) {
            return false;
        }
        return true;
    }

}
