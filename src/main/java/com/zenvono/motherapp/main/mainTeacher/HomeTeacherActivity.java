/*
 * Runs the teacher home screen: it loads the banner list into a one-column RecyclerView, shows the
 * teacher's work state as one of three highlighted options, and sends the chosen state to the
 * server. A refresh (doRefresh) always fetches the banners and the work state together. It is
 * started by onCreate, onResume, pull-to-refresh, the EventBus string "EVENT_RED_TEACHER" and a
 * notify broadcast whose "name" extra is "1". doFreeze runs at creation and on a freeze broadcast.
 * When the server's enable flag is anything but "1", it logs the user out and opens LoginActivity.
 * The fields type and count are shared by the click handler, the network callbacks and the
 * receivers.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.home.HomeTeacherAdapter;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.home.BannerListItem;
import com.zenvono.motherapp.module.home.BannerListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.WorkStatusBody;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

/**
 * 首页(教师端)
 */

public class HomeTeacherActivity extends BaseActivity {

    /**
     * Filled in by loadPage from the display metrics and passed to each new HomeTeacherAdapter.
     */
    private int screenWidth;
    /**
     * Work state sent by the start button. Clicks set it to "2", "1" or "0", and getWorkState to
     * the server's state that the panel shows.
     */
    private String type = "0";//选中的工作状态
    /**
     * Example: onResume sets 0 and its banner reply makes it 1, with no toast; a later
     * pull-to-refresh does not reset it, so its reply makes it 2 and the toast shows.
     */
    private int count = 0;//刷新次数，超过1次才提示刷新成功

    @BindView(R.id.home_rv_tea)
    RecyclerView mHomeRecyclerView;

    @BindView(R.id.home_swipe_refresh_tea)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.home_teacher_one_img)
    ImageView mHomeTeacherOneImg;

    @BindView(R.id.home_teacher_one_all)
    LinearLayout mHomeTeacherOneAll;

    @BindView(R.id.home_teacher_two_img)
    ImageView mHomeTeacherTwoImg;

    @BindView(R.id.home_teacher_two_all)
    LinearLayout mHomeTeacherTwoAll;

    @BindView(R.id.home_teacher_three_img)
    ImageView mHomeTeacherThreeImg;

    @BindView(R.id.home_teacher_three_all)
    LinearLayout mHomeTeacherThreeAll;

    @BindView(R.id.home_teacher_btn_start)
    Button mHomeTeacherBtnStart;

    @BindView(R.id.home_teacher_view)
    RelativeLayout mHomeTeacherView;

    @BindView(R.id.home_teacher_view_show)
    LinearLayout mHomeTeacherViewShow;


    /**
     * Registered in onCreate and unregistered in onDestroy; both receivers must stay paired this
     * way or the registration leaks.
     */
    private NotifiReceiver receiverNotifi;// 刷新广播
    private FreezeReceiver receiver;//冻结账号广播

    /**
     * 重写onCreate方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_teacher);
        ButterKnife.bind(this);

        mSwipe.setEnabled(true);

        // Needed for onEvent to be called; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        receiverNotifi = new NotifiReceiver();
        registerReceiver(receiverNotifi, new IntentFilter("com.zenvono.fragment.change.notifi"));
        receiver = new FreezeReceiver();
        registerReceiver(receiver, new IntentFilter("com.zenvono.fragment.change.freeze"));

        // setSwipe attaches the pull listener, doRefresh turns the spinner on and starts both
        // requests, and doFreeze checks whether the account is still enabled.
        setSwipe();
        doRefresh();
        doFreeze();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (message.equals("EVENT_RED_TEACHER")) {
            count=0;
            doRefresh();
        }
    }

    /**
     * 重写onResume()方法
     */
    @Override
    protected void onResume() {
        // The refresh started here is silent, because its reply only brings count to 1.
        count=0;
        doRefresh();
        super.onResume();
    }

    @OnClick(value = {R.id.home_teacher_one_all, R.id.home_teacher_two_all, R.id.home_teacher_three_all, R.id.home_teacher_btn_start, R.id.home_teacher_view, R.id.home_teacher_view_show})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_teacher_one_all:
                type="2";
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherOneImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherTwoImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherThreeImg);
                break;
            case R.id.home_teacher_two_all:
                type="1";
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherOneImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherTwoImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherThreeImg);
                break;
            case R.id.home_teacher_three_all:
                type="0";
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherOneImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherTwoImg);
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherThreeImg);
                break;
            case R.id.home_teacher_btn_start:
                postWorkStatus(type);
                // The panel is hidden as soon as the request is sent, whatever the server later
                // answers.
                mHomeTeacherView.setVisibility(View.GONE);
                break;
            case R.id.home_teacher_view:
                mHomeTeacherView.setVisibility(View.GONE);
                break;
            case R.id.home_teacher_view_show:
                mHomeTeacherView.setVisibility(View.VISIBLE);
                break;
        }
    }

    //上传老师工作状态
    private void postWorkStatus(String index){
        // Reads the User stored under key "User" in storage 0, the record doFreeze overwrites on
        // logout. Integer.parseInt throws NumberFormatException unless userID is a decimal
        // integer.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        WorkStatusBody workStatusBody =new WorkStatusBody();
        workStatusBody.setUserid(Integer.parseInt(user.userID));
        workStatusBody.setWorkstate(index);
        // A successful reply is ignored and failures are only logged, so the screen does not
        // change afterwards.
        MotherAppApi.INSTANCE.editWorkStatus(workStatusBody, new HttpCallback() {

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiverNotifi);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void setSwipe() {
        mSwipe.setColorSchemeColors(ContextCompat.getColor(mBaseActivity, R.color.blue_btn_bg_color));
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }
        });
    }

    //获取老师工作状态
    private void getWorkState() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // No request is sent without a stored user with a non-empty account, for example after
        // doFreeze has stored its logged-out User.
        if (user != null && !user.userAccount.equals("")) {
            MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {

                @Override
                public void onGetHeadersSuccess(Headers headers) {
                }

                @Override
                public void onSuccess(Object response) {
                    // The reply can arrive after the screen has closed. Glide.with on a destroyed
                    // Activity throws, so the callback returns early.
                    if (HomeTeacherActivity.this.isFinishing() || HomeTeacherActivity.this.isDestroyed()) {
                        return;
                    }
                    UserInfoListResponse itemsBean = (UserInfoListResponse) response;
                    // Only "0", "1" and "2" change the images and type. A null or any other value
                    // leaves them as they were.
                    String enable = itemsBean.data.workstate;
                    if (enable != null) {
                        if (enable.equals("0")) {
                            type = enable;
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherOneImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherTwoImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherThreeImg);
                        } else if (enable.equals("1")) {
                            type = enable;
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherOneImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherTwoImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherThreeImg);
                        } else if (enable.equals("2")) {
                            type = enable;
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu).into(mHomeTeacherOneImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherTwoImg);
                            Glide.with((Activity) mBaseActivity).load(R.drawable.anniu_hui).into(mHomeTeacherThreeImg);
                        }
                    }
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(String errorCode, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }
            });
        }
    }

    private void doFreeze() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // Uses the same stored-user check as getWorkState, so a logged-out user sends no request.
        if (user != null && !user.userAccount.equals("")) {
            MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {

                @Override
                public void onGetHeadersSuccess(Headers headers) {
                }

                @Override
                public void onSuccess(Object response) {
                    // Unlike getWorkState, this callback does not check whether the activity is
                    // finishing before using it.
                    UserInfoListResponse itemsBean = (UserInfoListResponse) response;
                    String enable = itemsBean.data.enable;
                    if (enable != null) {
                        // A null enable leaves the user logged in; "1" is the only value that
                        // keeps the session.
                        if (!enable.equals("1")) {
                            // Declares a new local that shadows the outer user, reloaded from
                            // storage. The if covers only the postWorkStatusExit call; the alias
                            // request below reads user whether or not that check passed.
                            User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                            if (user != null && !user.userAccount.equals("")) postWorkStatusExit(user.userID);
                            //发送别名请求
                            ChatSession.sequence++;
                            ChatSession.AliasRequest request = new ChatSession.AliasRequest();
                            request.type = ChatSession.ACTION_DELETE;
                            request.userId = user.userID;
                            request.alias = user.userID;
                            ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, request);
                            //清空数据
                            IDataStorage persistentStorage = DataStorageFactory.getInstance(getApplicationContext(), 0);
                            // Stores a User with an empty account under the same key, so later
                            // getWorkState and doFreeze calls skip their requests.
                            User loggedOutUser = new User();
                            loggedOutUser.userAccount = "";
                            loggedOutUser.isLogin = "false";
                            persistentStorage.storeOrUpdate(loggedOutUser, "User");
                            EventBus.getDefault().post("EVENT_EXIT");
                            Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // LoginActivity in the task, and finish() closes this screen as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空堆栈
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(String errorCode, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }
            });
        }
    }

    /**
     * 广播接收器
     */
    private class FreezeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getStringExtra("name");
            // Appending "" turns a missing extra into the string "null", so a broadcast without
            // "name" is ignored instead of throwing.
            if ((text + "").equals("1")) {
                doFreeze();
            }
        }
    }

    /**
     * Sends work state "0" for the given id without reading storage, so the logout path can call
     * it before the stored user is replaced.
     */
    private void postWorkStatusExit(String userId){
        WorkStatusBody workStatusBody =new WorkStatusBody();
        workStatusBody.setUserid(Integer.parseInt(userId));
        workStatusBody.setWorkstate("0");
        MotherAppApi.INSTANCE.editWorkStatus(workStatusBody, new HttpCallback() {

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }

    /**
     * 刷新
     */
    private void doRefresh() {
        // The spinner is turned off only by the banner callbacks; the work-state reply never
        // touches it.
        mSwipe.setRefreshing(true);
        getWorkState();
        MotherAppApi.INSTANCE.getBanners(new HttpCallback() {

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onSuccess(Object response) {
                BannerListResponse itemsBean = (BannerListResponse) response;
                loadPage(itemsBean.data);
                mSwipe.setRefreshing(false);
                // count increases only on banner success; network anomalies and failures leave it
                // unchanged.
                count++;
                if(count>1) {
                    ToastUtils.show(mBaseActivity, "刷新成功");
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                mSwipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                mSwipe.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new adapter on every successful refresh, replacing the previous list, and sizes
     * items from the current screen width in pixels.
     */
    private void loadPage(ArrayList<BannerListItem> data) {
        //获取屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels; //显示屏宽度
        //设置适配器
        HomeTeacherAdapter homeTeacherAdapter = new HomeTeacherAdapter(mBaseActivity, data, getSupportFragmentManager(), screenWidth);
        mHomeRecyclerView.setAdapter(homeTeacherAdapter);

        // A span count of 1 lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 1);
        mHomeRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 广播接收器
     */
    private class NotifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getStringExtra("name");
            // Same null handling as FreezeReceiver; count is reset so this refresh shows no toast.
            if ((text + "").equals("1")) {
                count=0;
                doRefresh();
            }
        }
    }
}
