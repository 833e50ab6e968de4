/*
 * Runs the login screen, which signs a user in either with a phone number and password or through
 * WeChat, QQ or Weibo authorization via ShareSDK. Both paths send a request through MotherAppApi.
 * When the server reports an enabled account, the activity stores a User, posts EVENT_LOGIN,
 * starts the NetEase IM login, binds a push alias and opens the parent or teacher main screen
 * according to usertype. For third-party sign-in, a button click sets typeLogin and starts
 * authorization. The platform's callbacks become messages 1, 2 or 3 on mHandler, whose success
 * case calls submitThree. typeLogin is state shared across that asynchronous hop, so it must be
 * set before authorize runs.
 */
package com.zenvono.motherapp.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.account.EditPswActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.account.ThreeBody;
import com.zenvono.motherapp.module.account.ThreeListResponse;
import com.zenvono.motherapp.module.login.LoginBody;
import com.zenvono.motherapp.module.login.LoginListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.datastorage.DataStorageFactory;

public class LoginActivity extends BaseActivity implements PlatformActionListener{

    @BindView(R.id.login_back)
    ImageView mBack;
    @BindView(R.id.login_et_phone)
    FixedEditText mLoginEtPhone;
    @BindView(R.id.login_et_psw)
    FixedEditText mLoginEtPsw;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.login_btn_start)
    Button mLoginBtnStart;
    @BindView(R.id.login_quick_go)
    TextView mLoginQuickGo;
    @BindView(R.id.login_btn_wexin)
    ImageButton mLoginBtnWexin;
    @BindView(R.id.login_btn_qq)
    ImageButton mLoginBtnQq;
    @BindView(R.id.login_btn_weibo)
    ImageButton mLoginBtnWeibo;

    /**
     * Holds the usertype from the last successful login, either phone or third-party. The value
     * "0" opens MainActivity and any other value opens MainTeacherActivity.
     */
    private String typeUser = "0";

    /**
     * The click handler sets this before authorization starts. mHandler later reads it twice: once
     * as the platform code sent to submitThree and once to pick the "not bound" toast. Only 0, 1
     * and 2 produce a toast.
     */
    private int typeLogin = 0;   //0-微信1-qq2-微博

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    //成功
                    Platform platform = (Platform) msg.obj;

                    // These values come from the platform's local record, which is filled once
                    // showUser has completed.
                    String userID = platform.getDb().getUserId();//获取用户账号
                    String userName = platform.getDb().getUserName();//获取用户名字
                    String userIcon = platform.getDb().getUserIcon();//获取用户头像

                    // submitThree takes a list, and this path always sends exactly one entry.
                    ArrayList<ThreeBody> requestList = new ArrayList<>();
                    ThreeBody body = new ThreeBody();
                    body.setOpenid(userID);
                    body.setPlatform(typeLogin);   //0-微信1-qq2-微博
                    body.setUimage(userIcon);
                    body.setUnickname(userName);
                    requestList.add(body);

                    MotherAppApi.INSTANCE.submitThree(requestList, new HttpCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            ThreeListResponse thirdLoginResponse = (ThreeListResponse)response;
                            String canIUse = thirdLoginResponse.data.enable;
                            // A null enable flag ends the callback with no toast and no
                            // navigation.
                            if (canIUse == null) {
                                return ;
                            }

                            // Any value other than "1" counts as frozen, for example "0" or "2".
                            if (!canIUse.equals("1")) {
                                ToastUtils.show(mBaseActivity, "您的账号已被冻结");

                            } else {
                                // A null telphone and an empty telphone lead to the same outcome,
                                // because both mean the third-party account has no bound phone
                                // number. Only a non-empty number logs the user in.
                                if (thirdLoginResponse.data.telphone != null) {
                                    //已经绑定---正常登录
                                    if (!thirdLoginResponse.data.telphone.equals("")) {

                                        User user = new User();
                                        user.userID = thirdLoginResponse.data.userid;
                                        user.userAccount = thirdLoginResponse.data.telphone;
                                        user.isLogin = "true";
                                        user.userType = thirdLoginResponse.data.usertype;
                                        user.token = thirdLoginResponse.data.token;

                                        // Saves the User under the key "User" in storage 0 and
                                        // replaces any earlier entry.
                                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(user, "User");
                                        EventBus.getDefault().post("EVENT_LOGIN");
                                        typeUser = thirdLoginResponse.data.usertype;

                                        loginIM(user.userID, user.token);      //登录IM
                                        bindPushAlias(user.userID);     //绑定推送别名

                                        ToastUtils.show(mBaseActivity, "登录成功");

                                        // For example, usertype "0" goes to MainActivity, while
                                        // "1" or any other string goes to MainTeacherActivity.
                                        if (typeUser.equals("0")) {
                                            Intent intent = new Intent(mBaseActivity, MainActivity.class);
                                            intent.putExtra("item", "0");
                                            // With CLEAR_TOP, if MainActivity is already in the
                                            // task, the activities above it are removed. finish
                                            // then takes the login screen off the stack.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();

                                        } else {
                                            Intent i = new Intent(mBaseActivity, MainTeacherActivity.class);
                                            i.putExtra("item", "0");
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                            finish();
                                        }

                                        //---->未绑定
                                    } else {

                                        // If typeLogin is outside 0–2, the unbound case shows
                                        // nothing.
                                        if (typeLogin == 0) {
                                            ToastUtils.show(mBaseActivity, "微信没有被绑定，请注册成功后绑定微信再登录");

                                        } else if (typeLogin == 1) {
                                            ToastUtils.show(mBaseActivity, "QQ没有被绑定，请注册成功后绑定QQ再登录");

                                        } else if (typeLogin == 2) {
                                            ToastUtils.show(mBaseActivity, "微博没有被绑定，请注册成功后绑定微博再登录");

                                        }
                                    }
                                } else {

                                    if (typeLogin == 0) {
                                        ToastUtils.show(mBaseActivity, "微信没有被绑定，请注册成功后绑定微信再登录");

                                    } else if (typeLogin == 1) {
                                        ToastUtils.show(mBaseActivity, "QQ没有被绑定，请注册成功后绑定QQ再登录");

                                    } else if (typeLogin == 2) {
                                        ToastUtils.show(mBaseActivity, "微博没有被绑定，请注册成功后绑定微博再登录");

                                    }
                                }
                            }
                        }

                        // Network errors are logged and shown as a toast.
                        @Override
                        public void onNetworkAnomaly(String error) {

                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + error);
                            ToastUtils.show(mBaseActivity, "网络异常，请稍后重试");
                        }

                        @Override
                        public void onFailure(String errorCode, String failedMsg) {

                            // The server's failure message is shown to the user as given.
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                            ToastUtils.show(mBaseActivity, failedMsg);

                        }

                        // Response headers are not used on this path.
                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }
                    });

                    break;
                }
                // Posted by onError.
                case 2:
                    //失败

                    ToastUtils.show(mBaseActivity, "授权登陆失败");
                    break;
                // Posted by onCancel.
                case 3:

                    ToastUtils.show(mBaseActivity, "授权登陆取消");

                    break;

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding must come before the next two lines, because the fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        mLoginEtPhone.setFixedText("       ");
        mLoginEtPsw.setFixedText("   ");
    }

    @Override
    @OnClick ({R.id.login_back, R.id.login_btn_start, R.id.forget_password, R.id.login_quick_go,
            R.id.login_btn_wexin, R.id.login_btn_qq, R.id.login_btn_weibo})
    public void onClick(View v) {

        // All seven clickable views share this single method, and the view id selects the branch.
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;

            case R.id.forget_password:   //忘记密码
                Intent intent = new Intent(mBaseActivity, EditPswActivity.class);
                intent.putExtra("title", "忘记密码");
                startActivity(intent);
                break;

            case R.id.login_btn_start:       //登录
                String phoneNumber = mLoginEtPhone.getText().toString();
                // Removes every space so that spaces alone count as empty. For example, "138 0000
                // 0000" becomes "13800000000". Only this stripped copy is checked.
                String phoneNumberReal = phoneNumber.replaceAll(" ", "");
                final String psw = mLoginEtPsw.getText().toString();
                if (phoneNumberReal.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                    return;
                }
                // The password is not trimmed, so only an exactly empty string is rejected.
                if (psw.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入密码");
                    return;
                }

                LoginBody requestBody = new LoginBody();
                requestBody.setPassword(psw);
                requestBody.setTelphone(phoneNumber);
                // The success handling matches the third-party path. The only differences are that
                // userAccount comes from the typed number and no bound-phone check is made.
                MotherAppApi.INSTANCE.login(requestBody, new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {

                        LoginListResponse loginResponse = (LoginListResponse) response;
                        String canIUse = loginResponse.data.enable;
                        // A null enable flag returns silently here as well.
                        if (canIUse == null) {
                            return ;
                        }

                        if (!canIUse.equals("1")) {
                            ToastUtils.show(mBaseActivity, "您的账号已被冻结");

                        } else {
                            User user = new User();
                            user.userID = loginResponse.data.userid;
                            user.userAccount = phoneNumber;
                            user.isLogin = "true";
                            user.userType = loginResponse.data.usertype;
                            user.token = loginResponse.data.token;

                            DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(user, "User");
                            EventBus.getDefault().post("EVENT_LOGIN");
                            typeUser = loginResponse.data.usertype;

                            loginIM(user.userID, user.token);      //登录IM
                            bindPushAlias(user.userID);     //绑定推送别名

                            ToastUtils.show(mBaseActivity, "登录成功");

                            if (typeUser.equals("0")) {
                                Intent intent2 = new Intent(mBaseActivity, MainActivity.class);
                                intent2.putExtra("item", "0");
                                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent2);
                                finish();

                            } else {
                                Intent intent2 = new Intent(mBaseActivity, MainTeacherActivity.class);
                                intent2.putExtra("item", "0");
                                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent2);
                                finish();

                            }
                        }
                    }

                    @Override
                    public void onNetworkAnomaly(String error) {

                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + error);
                        ToastUtils.show(mBaseActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onFailure(String errorCode, String failedMsg) {

                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                        ToastUtils.show(mBaseActivity, failedMsg);

                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });

                break;
            case R.id.login_quick_go:
                startActivity(new Intent(mBaseActivity,LoginQuickActivity.class));
                break;

            case R.id.login_btn_wexin:      //微信
                // The code is set before the platform call so that mHandler sends the right
                // platform value when the callback arrives.
                typeLogin = 0;
                loginByWeixin();

                break;
            case R.id.login_btn_qq:       //QQ
                typeLogin = 1;
                loginByQQ();

                break;
            case R.id.login_btn_weibo:      //微博
                typeLogin = 2;
                loginByWeibo();
                break;

            default:
                break;

        }
    }

    /**
     * The toast only warns when the client app is reported invalid. Authorization is still
     * attempted afterwards.
     */
    private void loginByWeibo() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(this);
        weibo.SSOSetting(false);
        if (!weibo.isClientValid()) {
            ToastUtils.show(mBaseActivity, "微博未安装,请先安装微博");
        }
        authorize(weibo);
    }

    private void loginByWeixin() {
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.setPlatformActionListener(this);
        weixin.SSOSetting(false);
        if (!weixin.isClientValid()) {
            ToastUtils.show(mBaseActivity, "微信未安装,请先安装微信");
        }
        authorize(weixin);
    }

    /**
     * Follows the same steps as the WeChat and Weibo versions, but with the QQ platform.
     */
    private void loginByQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.SSOSetting(false);

        if (!qq.isClientValid()) {
            ToastUtils.show(mBaseActivity, "QQ未安装,请先安装QQ");
        }
        authorize(qq);
    }

    /**
     * A null platform is ignored. If an authorization is still valid, it is removed first so the
     * user must authorize again. showUser(null) then requests the current user's profile, and its
     * outcome arrives at onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }


    /**
     * The hashMap of user fields is not used. Only the Platform is forwarded, and the handler
     * reads the user data from the Platform's record.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = platform;
        mHandler.sendMessage(msg);

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        // The error details in throwable are dropped, so the handler shows only a generic failure
        // toast.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = platform;
        mHandler.sendMessage(msg);

    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancellation is forwarded as message 3, which shows the cancel toast.
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = platform;
        mHandler.sendMessage(msg);

    }

    /**
     * 登录IM
     */
    private void loginIM(String userID, String userToken) {
        // These final copies let the anonymous callback reference the values. account is reused
        // when the IM login succeeds.
        final String account = userID;
        final String token = userToken;

        // 登录
        LoginInfo info = new LoginInfo(account, token);

        // The callback only sets the account or writes logs. The screen has already navigated by
        // the time it runs, so an IM failure never reaches the user.
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                // The account is set on both the UIKit implementation and its facade.
                NimUIKitImpl.setAccount(account);
                NimUIKit.setAccount(account);

                Log.v("OkHttpIM", "IM onSuccess: " + param);

            }

            @Override
            public void onFailed(int code) {

                // Each failure code is only logged with its matching message, and codes not listed
                // fall to the generic branch.
                if (code == 302) {
                    Log.v("OkHttpIM", "IM: 用户名或密码错误");

                } else if (code == 408) {
                    Log.v("OkHttpIM", "IM: 登录超时");

                } else if (code == 415) {
                    Log.v("OkHttpIM", "IM: 未开网络");

                } else if (code == 416) {
                    Log.v("OkHttpIM", "IM: 连接有误，请稍后重试");

                } else if (code == 417) {
                    Log.v("OkHttpIM", "IM: 该账号已在另一端登录");

                } else {
                    Log.v("OkHttpIM", "IM: 未知错误，请稍后重试");

                }
            }

            @Override
            public void onException(Throwable exception) {

                Log.v("OkHttpIM", "IM onException: " + exception);
            }
        };

        // The IM login starts asynchronously and returns right away, so navigation does not wait
        // for it.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * 绑定推送别名
     */
    private void bindPushAlias(String userID) {

        // The static counter is bumped before each request, so every setAlias call gets a new
        // sequence number.
        ChatSession.sequence++;

        ChatSession.AliasRequest request = new ChatSession.AliasRequest();
        request.type = ChatSession.ACTION_SET;
        // The user id serves as both the alias and the userId.
        request.alias = userID;
        request.userId = userID;

        ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, request);
    }
}
