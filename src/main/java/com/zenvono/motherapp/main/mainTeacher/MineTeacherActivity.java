/*
 * Shows the signed-in teacher's profile figures and routes its menu entries to other screens,
 * sending signed-out users to ChooseLoginActivity. doRefresh fetches the teacher record and
 * loadPage fills the views; it runs on create, on each resume and on the "EVENT_LOGIN" and
 * "EVENT_SETTINGS" EventBus messages. doFreeze fetches the user record and, when its enable flag
 * is present but not "1", signs the account out: it sets work status to 0, deletes the ChatSession
 * alias, stores a blank User, posts "EVENT_EXIT", opens LoginActivity and finishes. It runs on
 * create and whenever the freeze2 broadcast arrives with name "1". The EventBus subscription,
 * receiver and stat event opened in onCreate are released in onDestroy.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.mine.SettingActivity;
import com.zenvono.motherapp.mine.mother.feedback.HelpNewActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.mine.teacher.FansActivity;
import com.zenvono.motherapp.mine.teacher.paper.PaperActivity;
import com.zenvono.motherapp.mine.teacher.video.VideoActivity;
import com.zenvono.motherapp.module.account.InfoTeacherListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.WorkStatusBody;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTeacherActivity extends BaseActivity {
    @BindView(R.id.mine_teacher_rl_top)
    RelativeLayout mMineRlTop;
    @BindView(R.id.mine_teacher_image_settings)
    ImageView mMineTeacherImageSettings;
    @BindView(R.id.mine_teacher_head_icon)
    RoundedImageView mMineTeacherHeadIcon;
    @BindView(R.id.mine_teacher_user_name)
    TextView mMineTeacherUserName;
    @BindView(R.id.mine_time_text)
    TextView mMineTimeText;
    @BindView(R.id.mine_mother_text)
    TextView mMineMotherText;
    @BindView(R.id.mine_length_text)
    TextView mMineLengthText;
    @BindView(R.id.mine_star_text)
    TextView mMineStarText;
    @BindView(R.id.mine_fans_text)
    TextView mMineFansText;
    @BindView(R.id.mine_video_text)
    TextView mMineVideoText;
    @BindView(R.id.mine_paper_text)
    TextView mMinePaperText;
    @BindView(R.id.mine_teacher_linear_video)
    LinearLayout mMineTeacherLinearVideo;
    @BindView(R.id.mine_teacher_linear_paper)
    LinearLayout mMineTeacherLinearPaper;
    @BindView(R.id.mine_teacher_linear_fans)
    LinearLayout mMineTeacherLinearFans;
    @BindView(R.id.mine_teacher_linear_help)
    LinearLayout mMineTeacherLinearHelp;
    @BindView(R.id.mine_teacher_info_more_img)
    ImageView mMineTeacherInfoMoreImg;
    @BindView(R.id.mine_teacher_info_more_tv)
    TextView mMineTeacherInfoMoreTv;
    @BindView(R.id.mine_teacher_info_rl_all)
    RelativeLayout mMineTeacherInfoRlAll;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    /**
     * Listens for the freeze2 action sent by MainTeacherActivity; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private FreezeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_teacher);
        ButterKnife.bind(this);
        // Paired with onEventEnd in onDestroy, so the stat event spans this activity's lifetime.
        StatService.onEventStart(mBaseActivity, "my", "我的");
        // The pull gesture is switched off.
        mSwipe.setEnabled(false);
        EventBus.getDefault().register(this);
        receiver = new FreezeReceiver();
        registerReceiver(receiver, new IntentFilter("com.zenvono.fragment.change.freeze2"));
        // doRefresh and doFreeze each do nothing unless a stored User with a non-empty userAccount
        // exists.
        doRefresh();
        doFreeze();
    }

    /**
     * Gives the refresh spinner the blue_btn_bg_color colour and makes a pull call doRefresh.
     */
    private void setSwipe() {
        //刷新时动画弹出的颜色值
        mSwipe.setColorSchemeColors(ContextCompat.getColor(mBaseActivity, R.color.blue_btn_bg_color));
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //下拉刷新监听
            @Override
            public void onRefresh() {
                //请求网络数据
                doRefresh();
            }
        });
    }

    /**
     * String events are delivered on the main thread, so the view changes below can run directly;
     * unknown strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        switch (str) {
            case "EVENT_LOGIN":
                doRefresh();
                break;
            // Resets the screen to the signed-out state: hides the avatar, which loadPage shows
            // again, blanks the name and sets every count to "0". doFreeze posts this event itself
            // before finishing.
            case "EVENT_EXIT":
                mMineTeacherHeadIcon.setVisibility(View.GONE);
                mMineTeacherUserName.setText("");
                mMineTimeText.setText("0");
                mMineMotherText.setText("0");
                mMineLengthText.setText("0");
                mMineStarText.setText("0");
                mMineFansText.setText("0");
                mMineVideoText.setText("0");
                mMinePaperText.setText("0");
                break;
            case "EVENT_SETTINGS":
                doRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes on every resume, in addition to the call from onCreate, so figures changed on
     * other screens show when the user returns.
     */
    @Override
    public void onResume() {
        doRefresh();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        StatService.onEventEnd(mBaseActivity, "my", "我的");
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Skips the request unless isLogin() holds; the user is then loaded again for its userID.
     * Failures are only logged and leave the values already shown.
     */
    private void doRefresh() {
        if (isLogin()) {
            User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
            MotherAppApi.INSTANCE.getInfoTeacher(user.userID, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The response can arrive after the activity has closed; returning early keeps
                    // loadPage from touching views or starting a Glide load for a destroyed
                    // activity.
                    if (MineTeacherActivity.this.isFinishing() || MineTeacherActivity.this.isDestroyed()) {
                        return;
                    }
                    InfoTeacherListResponse response = (InfoTeacherListResponse) o;
                    loadPage(response);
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

    /**
     * Asks the server for the stored user's record and signs the account out when the record's
     * enable flag is non-null and not "1". For example, enable "0" signs out, while "1" or null
     * changes nothing. Network errors and failures are only logged.
     */
    private void doFreeze() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        if (user != null) {
            if (!user.userAccount.equals("")) {
                MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        UserInfoListResponse response = (UserInfoListResponse) o;
                        String enable = response.data.enable;
                        if (enable != null) {
                            if (!enable.equals("1")) {
                                // Work status is reset only for a user that still has a non-empty
                                // account when the response arrives.
                                User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                                if (user != null) {
                                    if (!user.userAccount.equals("")) {
                                        postWorkStatusExit(user.userID);
                                    }
                                }

                                /**
                                 * 退出消息中心
                                 */
                                ChatSession.sequence++;
                                // sequence is incremented first so this request carries a new
                                // number; the request asks ChatSession to delete the alias equal
                                // to the user's ID.
                                ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
                                aliasRequest.type = ChatSession.ACTION_DELETE;
                                aliasRequest.userId = user.userID;
                                aliasRequest.alias = user.userID;
                                ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, aliasRequest);

                                // Overwriting the stored "User" with a blank account and isLogin
                                // "false" makes isLogin() here return false and stops
                                // MainTeacherActivity's tab listener from sending its broadcasts.
                                xiaofei.library.datastorage.IDataStorage storage = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0);
                                User loggedOutUser = new User();
                                loggedOutUser.userAccount = "";
                                loggedOutUser.isLogin = "false";
                                storage.storeOrUpdate(loggedOutUser, "User");
                                // Subscribers, this activity included, clear their signed-in views
                                // before the login screen opens.
                                EventBus.getDefault().post("EVENT_EXIT");
                                Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in
                                // the task, the activities above it are closed and it is brought
                                // forward.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
                    public void onFailure(String errCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
            }
        }
    }

    /**
     * Tells the server the user's work state is "0". The ID must parse as an int, or
     * Integer.parseInt throws NumberFormatException before any request is sent. The response is
     * ignored and errors are only logged.
     */
    private void postWorkStatusExit(String userId) {
        WorkStatusBody body = new WorkStatusBody();
        body.setUserid(Integer.parseInt(userId));
        body.setWorkstate("0");
        MotherAppApi.INSTANCE.editWorkStatus(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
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

    /**
     * Fills the header and counts from response.data; the avatar shows morentouxiang_2 both while
     * loading and when the load fails.
     */
    private void loadPage(InfoTeacherListResponse response) {
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.morentouxiang_2);
        mRequestOptions.error(R.drawable.morentouxiang_2);
        // Made visible here because "EVENT_EXIT" hides it.
        mMineTeacherHeadIcon.setVisibility(View.VISIBLE);
        Glide.with(mBaseActivity).load(response.data.uimage).apply(mRequestOptions).into(mMineTeacherHeadIcon);
        mMineTeacherUserName.setText(response.data.realname);
        mMineTimeText.setText(response.data.zhfsc);
        mMineMotherText.setText(response.data.hdcs);
        // The value may be a decimal string: "12.7" parses to 12.7f and the int cast truncates it
        // to 12, while null or empty shows "0". A non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        if (response.data.pjhfsc != null) {
            if (!response.data.pjhfsc.equals("")) {
                int pjhfsc = (int) Float.valueOf(response.data.pjhfsc).floatValue();
                mMineLengthText.setText(String.valueOf(pjhfsc));
            } else {
                mMineLengthText.setText("0");
            }
        } else {
            mMineLengthText.setText("0");
        }
        // The star value follows the same rule, so "4.9" shows as 4.
        if (response.data.star != null) {
            if (!response.data.star.equals("")) {
                int star = (int) Float.valueOf(response.data.star).floatValue();
                mMineStarText.setText(String.valueOf(star));
            } else {
                mMineStarText.setText("0");
            }
        } else {
            mMineStarText.setText("0");
        }
        mMineFansText.setText(response.data.fensi);
        mMineVideoText.setText(response.data.videos);
        mMinePaperText.setText(response.data.wenzhangs);
    }

    /**
     * Signed in means a stored User exists with a non-empty userAccount; the stored isLogin string
     * is not consulted here.
     */
    public boolean isLogin() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (user != null) {
            if (!user.userAccount.equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each entry except help checks isLogin() first and opens ChooseLoginActivity for a signed-out
     * user; help opens either way.
     */
    @OnClick({R.id.mine_teacher_image_settings, R.id.mine_teacher_linear_video, R.id.mine_teacher_linear_paper,
            R.id.mine_teacher_linear_fans, R.id.mine_teacher_linear_help, R.id.mine_teacher_info_more_img,
            R.id.mine_teacher_info_more_tv})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mine_teacher_image_settings:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, SettingActivity.class);
                    // Passes type "teacher", as the info entry does for InfoActivity.
                    intent.putExtra("type", "teacher");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.mine_teacher_linear_video:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, VideoActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.mine_teacher_linear_paper:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, PaperActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.mine_teacher_linear_fans:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, FansActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.mine_teacher_linear_help:
                intent = new Intent(mBaseActivity, HelpNewActivity.class);
                startActivity(intent);
                break;
            // The image and text of the info row share one action.
            case R.id.mine_teacher_info_more_img:
            case R.id.mine_teacher_info_more_tv:
                if (isLogin()) {
                    intent = new Intent(mBaseActivity, InfoActivity.class);
                    intent.putExtra("type", "teacher");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
        }
    }

    /*
*  注册接收广播的Receiver
*/
    private class FreezeReceiver extends BroadcastReceiver {
        /**
         * Prepending "" turns a missing name extra into the string "null" instead of null, so
         * equals cannot throw; only "1", which both MainTeacherActivity broadcasts send, starts
         * doFreeze.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = "" + intent.getStringExtra("name");
            if (str.equals("1")) {
                doFreeze();
            }
        }
    }
}
