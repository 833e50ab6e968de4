/*
 * Shows the signed-in user's "mine" page: avatar, nickname and coin balance, plus rows that open
 * other screens. Sign-in state comes from the "User" record in DataStorageFactory storage, and an
 * empty userAccount means signed out. doRefresh fetches the profile through getInfo and fills the
 * views in loadPage. It runs on create, on every resume, and on the EventBus strings "EVENT_LOGIN"
 * and "EVENT_SETTINGS". doFreeze asks the server whether the account is enabled, at create and on
 * a freeze broadcast, and signs the user out if it is not. The EventBus subscription and the
 * receiver registered in onCreate are both released in onDestroy.
 */
package com.zenvono.motherapp.main.mainMother;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.mine.SettingActivity;
import com.zenvono.motherapp.mine.mother.attention.AttentionActivity;
import com.zenvono.motherapp.mine.mother.baby.AddBabyActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.mine.mother.collect.CollectActivity;
import com.zenvono.motherapp.mine.mother.feedback.HelpNewActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.mine.mother.jifen.JiFenActivity;
import com.zenvono.motherapp.mine.mother.ques.QuesActivity;
import com.zenvono.motherapp.mine.mother.record.RecordActivity;
import com.zenvono.motherapp.mine.mother.zan.ZanActivity;
import com.zenvono.motherapp.mine.mother.zhuanfa.ZhuanFaActivity;
import com.zenvono.motherapp.module.account.InfoListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.register.RegisterTeacherActivity;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

public class MineActivity extends BaseActivity {


    /**
     * Each view field below is filled by ButterKnife.bind in onCreate and is null before that
     * call.
     */
    @BindView(R.id.mine_choose_login_btn_go)
    Button mMineChooseLoginBtnGo;
    @BindView(R.id.mine_image_settings)
    ImageView mMineImageSettings;
    @BindView(R.id.mine_info_more_tv)
    TextView mMineInfoMoreTv;
    @BindView(R.id.mine_info_more_img)
    ImageView mMineInfoMoreImg;
    @BindView(R.id.mine_info_rl_all)
    RelativeLayout mMineInfoRlAll;
    @BindView(R.id.mine_info_linear)
    LinearLayout mMineInfoLinear;
    @BindView(R.id.mine_rl_top)
    RelativeLayout mMineRlTop;
    @BindView(R.id.mine_head_icon)
    RoundedImageView mMineHeadIcon;
    @BindView(R.id.mine_user_name)
    TextView mMineUserName;
    @BindView(R.id.mine_coins_info)
    ImageView mMineCoinsInfo;
    @BindView(R.id.mine_coins)
    TextView mMineCoins;
    @BindView(R.id.mine_linear_zan)
    LinearLayout mMineLinearZan;
    @BindView(R.id.mine_linear_baby)
    LinearLayout mMineLinearBaby;
    @BindView(R.id.mine_linear_attention)
    LinearLayout mMineLinearAttention;
    @BindView(R.id.mine_linear_zhuanfa)
    LinearLayout mMineLinearZhuanfa;
    @BindView(R.id.mine_linear_record)
    LinearLayout mMineLinearRecord;
    @BindView(R.id.mine_linear_ques)
    LinearLayout mMineLinearQues;
    @BindView(R.id.mine_linear_collect)
    LinearLayout mMineLinearCollect;
    @BindView(R.id.mine_linear_jifen)
    LinearLayout mMineLinearJifen;
    @BindView(R.id.mine_linear_feedback)
    LinearLayout mMineLinearFeedback;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.mine_join_teacher)
    LinearLayout mMineJoinTeacher;
    /**
     * Raw jinbi string from the last successful loadPage, empty until then. CoinActivity gets it
     * truncated to an integer and JiFenActivity gets it as stored.
     */
    private String intentCoins = "";
    /**
     * Set by getBabyCount to "0" or "1", so it is a flag rather than a count. It stays "0" until
     * the first response arrives, so an early tap on the baby row opens AddBabyActivity.
     */
    private String babyCount = "0";

    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers a failure
     * before registration.
     */
    private FreezeReceiver receiverFreeze;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Must run before any view field is touched, including mSwipe on the next lines.
        ButterKnife.bind(this);
        // Paired with onEventEnd in onDestroy, using the same event id and label.
        StatService.onEventStart(mBaseActivity, "my", "我的");
        // The pull gesture is disabled, so refreshes come only from lifecycle calls and events.
        mSwipe.setEnabled(false);
        // Registration lets onEvent receive strings, including the "EVENT_EXIT" that doFreeze
        // posts from this same activity.
        EventBus.getDefault().register(this);

        receiverFreeze = new FreezeReceiver();
        // Only the "name" extra of this action is read; see FreezeReceiver.
        registerReceiver(receiverFreeze, new IntentFilter("com.zenvono.fragment.change.freezeuser3"));

        // Android calls onResume right after onCreate, and onResume calls doRefresh again, so at
        // launch the profile requests go out twice.
        doRefresh();
        doFreeze();
    }

    private class FreezeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("name");
            // Concatenating with "" turns a missing extra into the string "null", so a null extra
            // fails the test instead of throwing; only the exact value "1" starts a freeze check.
            if (("" + status).equals("1")) {
                doFreeze();
            }
        }
    }


    /**
     * Sets the spinner colour and makes a pull run doRefresh.
     */
    private void setSwipe() {
        mSwipe.setColorSchemeColors(ContextCompat.getColor(mBaseActivity, R.color.blue_btn_bg_color));
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EVENT_LOGIN")) {
            doRefresh();
        } else if (msg.equals("EVENT_EXIT")) {
            // Reverses loadPage's visibility changes and zeroes the coin text; the nickname,
            // intentCoins and babyCount keep their old values.
            mMineJoinTeacher.setVisibility(View.VISIBLE);
            mMineChooseLoginBtnGo.setVisibility(View.VISIBLE);
            mMineHeadIcon.setVisibility(View.GONE);
            mMineInfoLinear.setVisibility(View.GONE);
            mMineCoins.setText("我的猪猪币：" + 0 + "");
        } else if (msg.equals("EVENT_SETTINGS")) {
            doRefresh();
        }
    }

    @Override
    public void onResume() {
        // doRefresh runs before super.onResume, so coming back from a screen that edited profile
        // data reloads the page.
        doRefresh();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        StatService.onEventEnd(mBaseActivity, "my", "我的");
        EventBus.getDefault().unregister(this);
        if (receiverFreeze != null) {
            unregisterReceiver(receiverFreeze);
        }
        super.onDestroy();
    }

    private void doFreeze() {
        final User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
        // A signed-out user has nothing to check, so no request is sent.
        if (user == null || user.userAccount.equals("")) {
            return;
        }
        String userId = user.userID;
        MotherAppApi.INSTANCE.getUserInfo(userId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                UserInfoListResponse entity = (UserInfoListResponse) o;
                String status = entity.data.enable;
                // A null enable value counts as not frozen; any non-null value other than "1", for
                // example "0", runs the sign-out below.
                if (status != null && !status.equals("1")) {
                    //账号被冻结,服务器标注的,清除信息,退出登录,退出到登录页面
                    User user1 = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
                    // Pre-increments the shared ChatSession.sequence counter, so each alias
                    // request gets a new session id.
                    int cisessionid = ++ChatSession.sequence;
                    //send alias request, type=3
                    ChatSession.AliasRequest request = new ChatSession.AliasRequest();
                    // Asks ChatSession to delete the alias that equals the user's id, for the
                    // account being signed out.
                    request.type = ChatSession.ACTION_DELETE;
                    request.userId = user1.userID;
                    request.alias = user1.userID;
                    ChatSession.getInstance().setAlias(mBaseActivity, cisessionid, request);
                    //清除user信息
                    IDataStorage persistentStorage = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE);
                    // Overwrites the stored record with an empty account, so isLogin returns false
                    // from now on.
                    User loggedOutUser = new User();
                    loggedOutUser.userAccount = "";
                    loggedOutUser.isLogin = "false";
                    persistentStorage.storeOrUpdate(loggedOutUser, "User");
                    //发送提醒事件
                    EventBus.getDefault().post("EVENT_EXIT");
                    //跳转
                    Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                    // CLEAR_TOP removes activities that sit above an existing LoginActivity in the
                    // task instead of stacking a new one on top of them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // finish leads to onDestroy, which unregisters the bus and the receiver.
                    finish();
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
            }
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
            @Override
            public void onNetworkAnomaly(String msg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + msg);
            }
        });
    }

    /**
     * 刷新.
     */
    private void doRefresh() {
        // When signed out nothing happens, so the views keep their current state; onEvent's
        // "EVENT_EXIT" branch is what switches them to the signed-out layout.
        if (isLogin()) {
            // getBabyCount sends its own getInfo request, so each refresh makes two calls to the
            // same endpoint, and the two responses can arrive in either order.
            getBabyCount();
            User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
            // user is non-null here because isLogin just checked it.
            MotherAppApi.INSTANCE.getInfo(user.userID, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The response can arrive after the activity is closing. loadPage would then
                    // load images and set text on views that are being torn down, so the callback
                    // stops here.
                    if (MineActivity.this.isFinishing() || MineActivity.this.isDestroyed()) {
                        return;
                    }
                   InfoListResponse entity = (InfoListResponse) o;
                    loadPage(entity);
                }
                @Override
                public void onFailure(String code, String msg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + msg);
                }
                @Override
                public void onGetHeadersSuccess(Headers headers) {
                }
                @Override
                public void onNetworkAnomaly(String msg) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + msg);
                }
            });
        }
    }

    private void getBabyCount() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
        MotherAppApi.INSTANCE.getInfo(user.userID, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                InfoListResponse entity = (InfoListResponse) o;
                // A null list, or one whose string form is "" or "[]", means no baby. Any other
                // value, for example a list with two entries, sets the flag to "1".
                if (entity.data.babyList == null || entity.data.babyList.toString().equals("")
                        || entity.data.babyList.toString().equals("[]")) {
                    babyCount = "0";
                } else {
                    babyCount = "1";
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
            }
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
            @Override
            public void onNetworkAnomaly(String msg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + msg);
            }
        });
    }

    private void loadPage(InfoListResponse response) {
        // Switches to the signed-in layout, the reverse of onEvent's "EVENT_EXIT" branch.
        mMineJoinTeacher.setVisibility(View.GONE);
        mMineChooseLoginBtnGo.setVisibility(View.GONE);
        mMineHeadIcon.setVisibility(View.VISIBLE);
        mMineInfoLinear.setVisibility(View.VISIBLE);

        // 头像
        RequestOptions options = new RequestOptions();
        // The same default avatar appears while the image loads and if loading fails.
        options.placeholder(R.drawable.morentouxiang_2);
        options.error(R.drawable.morentouxiang_2);
        Glide.with(mBaseActivity).load(response.data.uimage).apply(options).into(mMineHeadIcon);
        // 个人基本信息
        mMineUserName.setText(response.data.unickname);
        //金币的显示
        intentCoins = response.data.jinbi;
        // The balance is parsed as a float and cast to int, which truncates: "12.9" becomes 12. A
        // null or empty value shows 0.
        if (response.data.jinbi != null && !response.data.jinbi.equals("")) {
            int coins = (int) Float.valueOf(response.data.jinbi).floatValue();
            mMineCoins.setText("我的猪猪币：" + String.valueOf(coins));
        } else {
            mMineCoins.setText("我的猪猪币：0");
        }
    }

    //判断是否登陆了
    public boolean isLogin() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
        // Only the stored userAccount decides sign-in; the record's isLogin field is not read.
        if (user != null && !user.userAccount.equals("")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * ButterKnife routes clicks on all listed ids to this one method.
     */
    @OnClick({R.id.mine_choose_login_btn_go, R.id.mine_coins_info, R.id.mine_coins
            , R.id.mine_image_settings, R.id.mine_info_more_img, R.id.mine_info_more_tv
            , R.id.mine_linear_zan, R.id.mine_linear_baby, R.id.mine_linear_attention
            , R.id.mine_linear_zhuanfa, R.id.mine_linear_record, R.id.mine_linear_ques
            , R.id.mine_linear_collect, R.id.mine_linear_jifen, R.id.mine_linear_feedback, R.id.mine_join_teacher})
    @Override
    public void onClick(View v) {
        Intent intent;
        // Most rows open their screen only when signed in and otherwise open ChooseLoginActivity.
        // The login button, the join-teacher row and the feedback row skip that check.
        switch (v.getId()) {
            case R.id.mine_choose_login_btn_go:
                intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_image_settings:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, SettingActivity.class);
                    // The "type" extra of "mother" is passed to SettingActivity, as it is to
                    // InfoActivity below.
                    intent.putExtra("type", "mother");
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_join_teacher:
                //跳转到注册页面
                intent = new Intent(mBaseActivity, RegisterTeacherActivity.class);
                startActivity(intent);
                break;
            // The text and the arrow of the info row lead to the same place.
            case R.id.mine_info_more_tv:
            case R.id.mine_info_more_img:
                // 个人信息
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, InfoActivity.class);
                    intent.putExtra("type", "mother");
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_coins:
                if (isLogin()) {
                    String coins;
                    // Truncates the same way as loadPage, so "30.5" is sent as "30", and an empty
                    // balance is sent as "0".
                    if (intentCoins != null && !intentCoins.equals("")) {
                        coins = String.valueOf((int) Float.valueOf(intentCoins).floatValue());
                    } else {
                        coins = "0";
                    }
                    intent = new Intent(mBaseActivity, CoinActivity.class);
                    intent.putExtra("coin", coins);
                    intent.putExtra("pageShow", "0");
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_coins_info:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, LoadActivity.class);
                    intent.putExtra("title", "猪猪币协议");
                    // LoadActivity receives a title and a type code of "3".
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_zan:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, ZanActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_attention:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, AttentionActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_zhuanfa:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, ZhuanFaActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_baby:
                if (isLogin()) {
                    // The "0"/"1" flag from getBabyCount picks between adding a first baby and
                    // listing babies.
                    if (babyCount.equals("0")) {
                        intent = new Intent(mBaseActivity, AddBabyActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mBaseActivity, BabyActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_record:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, RecordActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_ques:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, QuesActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_collect:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, CollectActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_jifen:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, JiFenActivity.class);
                    // Unlike the coin row, this passes the raw balance string, which may be empty
                    // or fractional.
                    intent.putExtra("intentCoins", intentCoins);
                    startActivity(intent);
                } else {
                    intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_linear_feedback:
                //意见反馈
                intent = new Intent(mBaseActivity, HelpNewActivity.class);
                startActivity(intent);
                break;
        }
    }
}
