/*
 * Shows one teacher's profile and lets the current user follow the teacher or start a consultation
 * with them. onCreate binds the views, builds three fragment tabs in a ViewPager, sizes the tab
 * underline to a third of the screen and requests the profile, which loadPage writes into the
 * views, including a collapsible tag list and a department list. The logged-in user is loaded from
 * local DataStorage under the key "User" each time it is needed, and a stored user type of "1"
 * hides the follow and consult buttons. The consult button either opens the ask screen or submits
 * a saved question to this teacher, opens a chat session and sends the question text and saved
 * images as messages. Network results arrive through HttpCallback and update the views and the
 * workState field.
 */
package com.zenvono.motherapp.teacher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.fragment.PagerSlideAdapter;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.ask.AddAskBody;
import com.zenvono.motherapp.module.ask.AddAskListResponse;
import com.zenvono.motherapp.module.ask.AskImg;
import com.zenvono.motherapp.module.ask.AskImgBody;
import com.zenvono.motherapp.module.ask.AskWait;
import com.zenvono.motherapp.module.attention.GoAttentionBody;
import com.zenvono.motherapp.module.attention.GoAttentionListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.zenvono.motherapp.module.teacher.MtInfoBody;
import com.zenvono.motherapp.module.teacher.MtInfoListContent;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Teacher profile screen; the teacher is picked by the "id" extra, which every request here parses
 * as an integer, so it must be a numeric string.
 */
public class DetailsTeacherActivity extends BaseActivity {

    /**
     * Display width in pixels, set by initWidth and used by the page listener to place the
     * underline, so initWidth must run before any page scroll.
     */
    private int screenWidth;
    /**
     * Page number sent with the profile request; nothing here changes it from 1.
     */
    private int pageIndex = 1;
    /**
     * Teacher id from the "id" extra; it is shown as text, sent as yysid or userid in requests and
     * used as the chat account for the session.
     */
    private String intentId = "0";
    // "0" opens the ask page; any other value submits the saved question to this teacher directly
    private String type = "0";
    // work state of the question, passed on to the chat session
    private String workState = "2";
    /**
     * Question text from the "content" extra, sent as the first text message of the chat after a
     * saved question is submitted.
     */
    private String content = "";

    @BindView(R.id.mt_back)
    ImageView mtBack;
    @BindView(R.id.mt_img)
    RoundedImageView mtImg;
    @BindView(R.id.mt_name)
    TextView mtName;
    @BindView(R.id.mt_grade)
    TextView mtGrade;
    @BindView(R.id.mt_time_text)
    TextView mtTimeText;
    @BindView(R.id.mt_length_text)
    TextView mtLengthText;
    @BindView(R.id.mt_zixun_text)
    TextView mtZixunText;
    @BindView(R.id.mt_star_text)
    TextView mtStarText;
    @BindView(R.id.mt_intro_text)
    TextView mtIntroText;

    @BindView(R.id.tag_on)
    ImageView mTagOn;
    @BindView(R.id.tag_off)
    ImageView mTagOff;
    // number of tags shown while the tag list is collapsed
    private int maxItem = 7;
    /**
     * Raw comma-separated tag string from the profile, kept so the expand and collapse buttons can
     * rebuild the tag list without another request.
     */
    private String receiverServer = "";

    @BindView(R.id.mt_keshi)
    TextView mtKeshi;
    @BindView(R.id.mt_keshi_look_img)
    ImageView mtKeshiLookImg;
    /**
     * Overlay that lists the departments; the department image or its row shows it, and its button
     * or a tap on the overlay itself hides it.
     */
    @BindView(R.id.mt_view_rl)
    RelativeLayout mMtViewRl;
    @BindView(R.id.mt_view_btn)
    Button mMtViewBtn;
    @BindView(R.id.mt_view_rl_show)
    LinearLayout mMtViewRlShow;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.item_keshi_rv)
    RecyclerView mItemKeshiRv;
    @BindView(R.id.item_mt_rv)
    RecyclerView itemMtRv;
    @BindView(R.id.mt_fragment_all)
    LinearLayout mtFragmentAll;

    @BindView(R.id.mt_linear_one)
    LinearLayout mtLinearOne;
    @BindView(R.id.mt_linear_two)
    LinearLayout mtLinearTwo;
    @BindView(R.id.mt_linear_three)
    LinearLayout mtLinearThree;
    @BindView(R.id.mt_text_one)
    TextView mtTextOne;
    @BindView(R.id.mt_text_two)
    TextView mtTextTwo;
    @BindView(R.id.mt_text_three)
    TextView mtTextThree;
    @BindView(R.id.tab_line)
    ImageView mTabLine;
    @BindView(R.id.mt_yys_id)
    TextView mMtYysId;
    @BindView(R.id.mt_go_attention)
    TextView mtGoAttention;
    @BindView(R.id.bottom_btn_zixun)
    Button mBottomBtnZixun;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    /**
     * The three tab fragments, in the order the tab titles and the underline positions assume.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Tab selected when the pager is first built; initData styles the matching title to match.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before anything that touches a bound view,
        // since the fields stay null until bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_main_page);
        ButterKnife.bind(this);
        // The intent extras replace the field defaults, so the values set at declaration only hold
        // until here.
        intentId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        mMtYysId.setText(intentId);
        initData();
        initWidth();
        setListener();
        // initData and initWidth set up the tabs and underline before doRefresh, whose response
        // fills the header views asynchronously.
        doRefresh();
        // A stored user with a non-empty account counts as logged in, the same test isLogin uses;
        // a logged-in user of type "1" gets neither the follow nor the consult button, while every
        // other case, including no stored user, shows both.
        User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (userDes != null && !userDes.userAccount.equals("")){
            if (userDes.userType.equals("1")){
                mtGoAttention.setVisibility(View.GONE);
                mBottomBtnZixun.setVisibility(View.GONE);
            }else {
                mtGoAttention.setVisibility(View.VISIBLE);
                mBottomBtnZixun.setVisibility(View.VISIBLE);
            }
        }else {
            mtGoAttention.setVisibility(View.VISIBLE);
            mBottomBtnZixun.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the three tab fragments into a pager adapter and highlights the title of the starting
     * tab; the other titles keep their layout style until resetTextView runs.
     */
    private void initData() {
        mFragmentList.add(new TeacherOneFragment());
        mFragmentList.add(new TeacherTwoFragment());
        mFragmentList.add(new TeacherThreeFragment());
        PagerSlideAdapter fragmentPagerSlideAdapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(fragmentPagerSlideAdapter);
        mViewPager.setCurrentItem(page);
        // Only the starting page is styled here because onPageSelected does not fire for the
        // initial setCurrentItem.
        switch (page){
            case 0:
                mtTextOne.setTextSize((float) 14);
                mtTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
            case 1:
                mtTextTwo.setTextSize((float) 14);
                mtTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
            case 2:
                mtTextThree.setTextSize((float) 14);
                mtTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
        }
    }
    /**
     * Keeps the underline and tab title styles in step with the pager as the user swipes.
     */
    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // The underline moves one third of the scroll distance per pixel, so it travels
                // one tab width per page; when the pager spans a 1080-pixel screen, halfway from
                // page 0 to page 1 gives offset pixels 540 and a left margin of 0 + 180, half of a
                // 360-pixel tab.
                lp.leftMargin = position * (screenWidth / 3) + positionOffsetPixels / 3;
                mTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Clears every title first so only the newly selected tab ends up with size 14 and
                // black text.
                resetTextView();
                switch (position) {
                    case 0:
                        mtTextOne.setTextSize((float) 14);
                        mtTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        break;
                    case 1:
                        mtTextTwo.setTextSize((float) 14);
                        mtTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        break;
                    case 2:
                        mtTextThree.setTextSize((float) 14);
                        mtTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets all tab titles to the unselected style.
     */
    private void resetTextView() {
        // Unselected titles use size 12 in the grey colour; the selected title is set to size 14
        // and black afterwards by the caller.
        mtTextOne.setTextSize((float) 12);
        mtTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_666666));
        mtTextTwo.setTextSize((float) 12);
        mtTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_666666));
        mtTextThree.setTextSize((float) 12);
        mtTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_666666));
    }

    /**
     * Reads the window's display width and makes the underline exactly one third of it, one tab
     * wide; integer division drops the remainder, e.g. 1080 gives 360 and 1081 also gives 360.
     */
    private void initWidth() {
        DisplayMetrics dip = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dip);
        screenWidth = dip.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        lp.width = screenWidth / 3;
        mTabLine.setLayoutParams(lp);
    }

    /**
     * Requests the teacher's profile and hands the returned data to loadPage; failures are only
     * logged, so the header keeps its layout defaults.
     */
    private void doRefresh(){
        User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        MtInfoBody mtInfoBody = new MtInfoBody();
        // A limit of "2000" with page 1 asks for the profile in a single page.
        mtInfoBody.setLimit("2000");
        mtInfoBody.setPage(String.valueOf(pageIndex));
        mtInfoBody.setUserid(Integer.parseInt(intentId));
        // The current user's id is added only when logged in; isLogin reloads the same stored
        // user, so userDes is non-null inside this branch.
        if (isLogin()){
            mtInfoBody.setCuruserid(Integer.parseInt(userDes.userID));
        }
        MotherAppApi.INSTANCE.getMtInfo(mtInfoBody,new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object result) {
                MtInfoListResponse response = (MtInfoListResponse) result;
                // loadPage runs on whatever thread the HttpCallback reports on and writes straight
                // into the views.
                loadPage(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

        });
    }

    /**
     * Sends a follow request for this teacher and on success flips the button label to the cancel
     * text; the label itself is what onClick reads to choose between following and cancelling.
     */
    private void goAttention(){
        User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GoAttentionBody goAttentionBody = new GoAttentionBody();
        // The user id is set only for a logged-in user; the only caller checks isLogin before
        // calling, so the id is normally present.
        if (isLogin()){
            goAttentionBody.setUserid(Integer.parseInt(userDes.userID));
        }
        goAttentionBody.setYysid(Integer.parseInt(intentId));
        MotherAppApi.INSTANCE.goAttention(goAttentionBody,new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object result) {
                GoAttentionListResponse response = (GoAttentionListResponse) result;
                ToastUtils.show(mBaseActivity, response.msg);
                // The label padding with spaces matches the other places that set this button's
                // text, and the word in it is what the onClick check looks for.
                mtGoAttention.setText("    取消关注    ");

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }
        });
    }

    /**
     * Sends an unfollow request and on success restores the follow label and posts the string
     * event "EVENT_ATTENTION" on the default EventBus for other subscribers; the follow path posts
     * no event.
     */
    private void cancelAttention(){
        User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GoAttentionBody goAttentionBody = new GoAttentionBody();
        if (isLogin()){
            goAttentionBody.setUserid(Integer.parseInt(userDes.userID));
        }
        goAttentionBody.setYysid(Integer.parseInt(intentId));
        MotherAppApi.INSTANCE.cancelAttention(goAttentionBody,new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object result) {
                GoAttentionListResponse response = (GoAttentionListResponse) result;
                ToastUtils.show(mBaseActivity, response.msg);
                mtGoAttention.setText("    关注    ");
                EventBus.getDefault().post("EVENT_ATTENTION");
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }
        });
    }

    /**
     * Writes the profile into the header views, fills the department list and builds the tag
     * chips, showing at most maxItem tags until the user expands them.
     */
    private void loadPage(MtInfoListContent data){
        // Glide loads the avatar URL asynchronously into the rounded image view.
        Glide.with(mBaseActivity)
                .load(data.uimage)
                .into(mtImg);
        mtName.setText(data.realname);
        mtGrade.setText("    "+data.zizhidengji+"    ");
        mtTimeText.setText(data.totalhfsc);
        mtZixunText.setText(data.hdcs);
        if (data.pjhfsc != null && !data.pjhfsc.equals("")){
            // Numeric strings are truncated, not rounded, to whole numbers, e.g. "12.7" shows as
            // 12; a null or empty value shows "0", and the same rule applies to star below.
            int i = (int)Float.valueOf(data.pjhfsc).floatValue();
            mtLengthText.setText(String.valueOf(i));
        }else {
            mtLengthText.setText("0");
        }
        if (data.star != null && !data.star.equals("")){
            int i = (int)Float.valueOf(data.star).floatValue();
            mtStarText.setText(String.valueOf(i));
        }else {
            mtStarText.setText("0");
        }
        mtIntroText.setText(data.jianjie);
        // A follow flag of "0" or a missing flag shows the follow label; any other value shows the
        // cancel label.
        if (data.sfgz != null){
            if (data.sfgz.equals("0")){
                mtGoAttention.setText("    关注    ");
            }else {
                mtGoAttention.setText("    取消关注    ");
            }
        }else {
            mtGoAttention.setText("    关注    ");
        }
        // With no department data the look image is hidden, so the department overlay cannot be
        // opened from it.
        if (data.keshi != null){
            mtKeshiLookImg.setVisibility(View.VISIBLE);
            // Long department text is cut to its first 12 characters plus "..."; e.g. a
            // 15-character string shows 12 characters and the ellipsis, while a 12-character
            // string is shown whole.
            if (data.keshi.length() > 12){
                mtKeshi.setText(data.keshi.substring(0,12)+"...");
            }else {
                mtKeshi.setText(data.keshi);
            }
            // The comma-separated departments are split and wrapped in a JSONArray, which is the
            // input KeShiRvAdapter takes; any exception in this block leaves the list without an
            // adapter.
            String[] keshiString = data.keshi.split(",");

            try {
                JSONArray keshiJsonArray = new JSONArray(keshiString);

                KeShiRvAdapter keShiRvAdapter = new KeShiRvAdapter(mBaseActivity,keshiJsonArray);
                // Department rows take a click listener that does nothing.
                keShiRvAdapter.setListener(new KeShiRvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
                mItemKeshiRv.setAdapter(keShiRvAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mItemKeshiRv.setLayoutManager(linearLayoutManager);
            }catch (Exception e){
            }
        }else {
            mtKeshiLookImg.setVisibility(View.GONE);
        }

        // Any exception while building the tags, including a null tag string, ends this block
        // quietly with whatever chips were already added.
        try {
            String scString = data.sc;
            // Stored before parsing so the expand and collapse handlers rebuild from the same
            // source string.
            receiverServer = data.sc;

            String[] tagData1 = scString.split(",");
            JSONArray jsonArray = new JSONArray(tagData1);

            List<String> tags = new ArrayList<>();
            int length = jsonArray.length();
            if (length > 0){
                int itemSize = jsonArray.length();
                // Only the first maxItem tags are shown and the expand button appears when there
                // are more; e.g. 10 tags show the first 7 with the expand button visible, while 5
                // tags show all 5 and hide it.
                if (length > maxItem){
                    itemSize = maxItem;
                    mTagOn.setVisibility(View.VISIBLE);
                }else {
                    mTagOn.setVisibility(View.GONE);
                }
                for (int i = 0; i < itemSize; i++) {
                    // Each tag is padded with four spaces on both sides, the same padding the
                    // expand and collapse handlers use, so chips look alike however they were
                    // built.
                    tags.add("    " + jsonArray.get(i).toString() + "    ");
                }
                for (String tag : tags) {
                    // Each chip is inflated without attaching so it can be configured first, then
                    // added to the flow layout; it is single-line, at most 22 ems wide and ends in
                    // an ellipsis when longer.
                    TextView pop = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_text_normal_sc, mFlowLayout, false);
                    pop.setText(tag);
                    pop.setSingleLine();
                    pop.setMaxEms(22);
                    pop.setEllipsize(TextUtils.TruncateAt.END);
                    pop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    mFlowLayout.addView(pop);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Handles every clickable view on the screen by switching on its id.
     */
    @Override
    @OnClick
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mt_back:
                finish();
                break;
            // Consult: a logged-in user first fetches the question count between the user and this
            // teacher, and only a successful reply continues; a user who is not logged in is sent
            // to the login chooser.
            case R.id.bottom_btn_zixun:
                if (isLogin()){
                    User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    // Both ids are parsed as integers here; the stored user id and the "id" extra
                    // must be numeric strings or the parse throws before any request is sent.
                    int twuserid = Integer.parseInt(userDes.userID);
                    int zjuserid = Integer.parseInt(intentId);
                    //根据用户ID和  专家ID  获得用户与专家之间的题目次数
                    MotherAppApi.INSTANCE.getChatCount(twuserid,zjuserid,new HttpCallback() {
                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // The count result is not read; success alone decides to continue. A
                            // type of "0" opens AskActivity with this teacher's id so the user
                            // writes a new question there.
                            if (type.equals("0")){
                                Intent intent = new Intent(mBaseActivity, AskActivity.class);
                                intent.putExtra("title", "立即咨询");
                                intent.putExtra("teacherId", intentId);
                                startActivity(intent);
                            }else {
                                // Otherwise the question saved locally under "AskWait" is
                                // submitted to this teacher; when nothing is saved the tap does
                                // nothing further.
                                AskWait count = DataStorageFactory.getInstance(getApplicationContext(), 0).load(AskWait.class, "AskWait");
                                if (count != null){
                                    // Builds a one-item list from the first saved question,
                                    // keeping its public flag, text and image list, with ids 0 and
                                    // the asker and teacher ids from above; the saved list must
                                    // hold at least one entry.
                                    ArrayList<AddAskBody> body = new ArrayList<>();
                                    AddAskBody addAskBody = new AddAskBody();
                                    addAskBody.setZjuserid(zjuserid);
                                    addAskBody.setIds(0);
                                    addAskBody.setIspub(count.bodyMy.get(0).getIspub());
                                    addAskBody.setQuestion(count.bodyMy.get(0).getQuestion());
                                    addAskBody.setLimgs(count.bodyMy.get(0).getLimgs());
                                    addAskBody.setTwuserid(twuserid);
                                    body.add(addAskBody);
                                    MotherAppApi.INSTANCE.addAsks(body, new HttpCallback() {
                                        @Override
                                        public void onGetHeadersSuccess(Headers headers) {
                                        }

                                        @Override
                                        public void onSuccess(Object result) {
                                            //手机端预估对提问数量统计
                                            StatService.onEvent(mBaseActivity, "questionnum", "咨询量", 1);
                                            Intent intent = new Intent();
                                            // Broadcasts the message-change action with name "1"
                                            // so receivers for that action learn a new question
                                            // exists.
                                            intent.setAction("com.zenvono.fragment.change.msgnew");
                                            intent.putExtra("name", "1");
                                            sendBroadcast(intent);

                                            // The response data holds the new question's id as a
                                            // string; it is parsed as an int for the status
                                            // request and also passed as a string in the session
                                            // and message extensions.
                                            String data = ((AddAskListResponse) result).data; //提问ID
                                            // getTeacherStatus updates workState when its reply
                                            // arrives, which can come after the session string
                                            // below has already been built.
                                            getTeacherStatus(Integer.parseInt(data));

                                            String sessionTop = intentId;
                                            String sessionBottom = intentId;
                                            getTeacherStatus(Integer.parseInt(data));

                                            User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                                            // Both the UI kit implementation and its facade get
                                            // the current user id as the chat account before a
                                            // session is opened.
                                            NimUIKitImpl.setAccount(userDes.userID);
                                            NimUIKit.setAccount(userDes.userID);
                                            // Without the record-audio permission the permission
                                            // is requested with request code 300 and this callback
                                            // stops there: no session opens, no message is sent
                                            // and the activity stays open.
                                            if (ContextCompat.checkSelfPermission(mBaseActivity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(mBaseActivity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 300);

                                            } else {
                                                // The session id joins the teacher id twice, the
                                                // question id, the user id, workState and the user
                                                // type with "#", e.g. teacher 12, question 345 and
                                                // user 67 of type 0 with workState 2 give
                                                // "12#12#345#67#2#0".
                                                NimUIKit.startP2PSession(mBaseActivity, sessionTop + "#" + sessionBottom + "#" + data + "#" + userDes.userID + "#" + workState + "#" + userDes.userType, null);
                                                // The question text goes to the teacher's account as
                                                // a peer-to-peer text message, tagged with the
                                                // question id in its remote extension so the message
                                                // can be tied to the question.
                                                IMMessage message = MessageBuilder.createTextMessage(sessionTop, SessionTypeEnum.P2P, content);
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("questionID", data);
                                                message.setRemoteExtension(map);
                                                NIMClient.getService(MsgService.class).sendMessage(message, false);

                                                // Each image saved under "AskImg" with a non-empty
                                                // path is sent as an image message carrying the same
                                                // question id extension; entries with an empty path
                                                // are skipped.
                                                AskImg askImg = DataStorageFactory.getInstance(getApplicationContext(), 0).load(AskImg.class, "AskImg");
                                                if (askImg != null) {
                                                    ArrayList<AskImgBody> srcList = askImg.bodyMyImg;
                                                    for (int i = 0; i < srcList.size(); i++) {
                                                        if (!srcList.get(i).getPath().equals("")) {
                                                            File file = new File(srcList.get(i).getPath());
                                                            IMMessage messageFileM = MessageBuilder.createImageMessage(sessionTop, SessionTypeEnum.P2P, file, file.getName());
                                                            Map<String, Object> mapM = new HashMap<>();
                                                            mapM.put("questionID", data);
                                                            messageFileM.setRemoteExtension(mapM);
                                                            NIMClient.getService(MsgService.class).sendMessage(messageFileM, false);
                                                        }
                                                    }
                                                }
                                                // The activity closes only after the session has
                                                // been opened and all messages have been handed to
                                                // the message service.
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onNetworkAnomaly(String errorMsg) {
                                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                                        }

                                        @Override
                                        public void onFailure(String code, String failedMsg) {
                                            ToastUtils.show(mBaseActivity, failedMsg);
                                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String code, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }
                    });
                }else {
                    Intent intentRegister = new Intent(mBaseActivity,ChooseLoginActivity.class);
                    startActivity(intentRegister);
                }
                break;
            // The department look image and its row both open the full department overlay.
            case R.id.mt_keshi_look_img:
                mMtViewRl.setVisibility(View.VISIBLE);
                break;
            case R.id.mt_view_rl_show:
                mMtViewRl.setVisibility(View.VISIBLE);
                break;
            // The overlay's button and a tap on the overlay background both hide it again.
            case R.id.mt_view_btn:
                mMtViewRl.setVisibility(View.GONE);
                break;
            case R.id.mt_view_rl:
                mMtViewRl.setVisibility(View.GONE);
                break;
            case R.id.mt_go_attention:
                if (isLogin()){
                    // The button label acts as the follow state: text containing the cancel word
                    // means the user already follows, so the tap unfollows; any other label
                    // follows.
                    if (mtGoAttention.getText().toString().contains("取消")){
                        cancelAttention();
                    }else {
                        goAttention();
                    }
                }else {
                    Intent intentRegister = new Intent(mBaseActivity,ChooseLoginActivity.class);
                    startActivity(intentRegister);
                }
                break;

            // Expand: swaps the expand button for the collapse button and rebuilds the flow layout
            // with every tag from the stored string.
            case R.id.tag_on:
                mTagOn.setVisibility(View.GONE);
                mTagOff.setVisibility(View.VISIBLE);
                try {
                    // Existing chips are removed first so expanding replaces the collapsed list
                    // instead of appending to it.
                    mFlowLayout.removeAllViews();
                    String[] tagData1 = receiverServer.split(",");
                    JSONArray jsonArray = new JSONArray(tagData1);

                    List<String> tags = new ArrayList<>();
                    int length = jsonArray.length();
                    if (length > 0){
                        // No limit here, so e.g. 10 stored tags produce all 10 chips.
                        for (int i = 0; i < length; i++) {
                            tags.add("    " + jsonArray.get(i).toString() + "    ");
                        }
                        for (String tag : tags) {
                            TextView pop = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_text_normal_sc, mFlowLayout, false);
                            pop.setText(tag);
                            pop.setSingleLine();
                            pop.setMaxEms(22);
                            pop.setEllipsize(TextUtils.TruncateAt.END);
                            pop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            mFlowLayout.addView(pop);
                        }
                    }
                }catch (Exception e){

                }
                break;
            // Collapse: swaps the buttons back and rebuilds the flow layout with the first maxItem
            // tags, e.g. 10 stored tags go back to 7 chips.
            case R.id.tag_off:
                mTagOn.setVisibility(View.VISIBLE);
                mTagOff.setVisibility(View.GONE);
                try {
                    mFlowLayout.removeAllViews();
                    String[] tagData2 = receiverServer.split(",");
                    JSONArray jsonArray2 = new JSONArray(tagData2);

                    List<String> tags2 = new ArrayList<>();
                    int length2 = jsonArray2.length();
                    if (length2 > 0){
                        // The loop always runs maxItem times; get(i) on an index past the end
                        // throws, which the surrounding catch ends quietly with the chips already
                        // added.
                        for (int i = 0; i < maxItem; i++) {
                            tags2.add("    " + jsonArray2.get(i).toString() + "    ");
                        }
                        for (String tag : tags2) {
                            TextView pop = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_text_normal_sc, mFlowLayout, false);
                            pop.setText(tag);
                            pop.setSingleLine();
                            pop.setMaxEms(22);
                            pop.setEllipsize(TextUtils.TruncateAt.END);
                            pop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            mFlowLayout.addView(pop);
                        }
                    }
                }catch (Exception e){

                }
                break;
            // Tapping a tab title moves the pager to that page and styles the titles at once; the
            // page listener restyles again if the page actually changes.
            case R.id.mt_linear_one:
                mViewPager.setCurrentItem(0);
                resetTextView();
                mtTextOne.setTextSize((float) 14);
                mtTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
            case R.id.mt_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mtTextTwo.setTextSize((float) 14);
                mtTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
            case R.id.mt_linear_three:
                mViewPager.setCurrentItem(2);
                resetTextView();
                mtTextThree.setTextSize((float) 14);
                mtTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                break;
        }
    }

    /**
     * Logged in means a user is stored under "User" and its account is not an empty string; the
     * result is read fresh from storage on every call, so a login elsewhere is picked up on the
     * next check.
     */
    public boolean isLogin(){
        User userDes = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (userDes != null && !userDes.userAccount.equals("")){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Asks the server for the work state of the given question and stores it in workState;
     * failures only log, leaving the previous value, "2" by default.
     */
    private void getTeacherStatus(int questionID){
        StatusQuesBody body = new StatusQuesBody();
        body.setQuesid(questionID);
        MotherAppApi.INSTANCE.getStatusQuestion(body, new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object result) {
                StatusQuesListResponse response = (StatusQuesListResponse) result;
                // The new value only affects session strings built after this reply arrives.
                workState = response.data.workstate;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }
}
