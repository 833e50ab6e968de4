/*
 * Signs a user in with a phone number and a texted verification code instead of a password.
 * Tapping the get-code view checks the number, starts a 60-second countdown that disables the
 * view, and asks the server to send a code. The success reply stores the returned code and the
 * space-stripped number in codeMsg and codePhone. Tapping start goes on only when the typed code
 * and trimmed number equal those stored values, then calls the login API with an empty password. A
 * successful login with an enabled account saves the User, posts a login event, starts the IM
 * login and push alias binding, and opens the parent or teacher home screen.
 */
package com.zenvono.motherapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.login.CodeListResponse;
import com.zenvono.motherapp.module.login.LoginBody;
import com.zenvono.motherapp.module.login.LoginListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.datastorage.DataStorageFactory;

public class LoginQuickActivity extends BaseActivity {

    @BindView(R.id.quick_login_back)
    ImageView mBack;
    @BindView(R.id.quick_login_et_phone)
    FixedEditText mQuickLoginEtPhone;
    @BindView(R.id.quick_login_et_code)
    FixedEditText mQuickLoginEtCode;
    @BindView(R.id.quick_login_code_get)
    TextView mQuickLoginCodeGet;
    @BindView(R.id.quick_login_btn_start)
    Button mQuickLoginBtnStart;

    /**
     * Only replaced by a successful send-code reply; the start button compares the typed code
     * against it, so login needs a code request to have succeeded first.
     */
    private String  codeMsg = "";
    /**
     * User type from the last login reply; "0" routes to MainActivity and any other value to
     * MainTeacherActivity.
     */
    private String  typeUser = "0";
    /**
     * Number, with spaces removed, that the stored code was sent to; start rejects a code typed
     * against a different number.
     */
    private String  codePhone = "";

    /**
     * Counts down 60 seconds in 1-second steps and keeps the get-code view disabled meanwhile, so
     * no new code can be requested. On a tick with 45300 ms left, integer division gives 45, and
     * the label shows 45 with the seconds unit, padded with spaces.
     */
    private CountDownTimer mTimer60 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mQuickLoginCodeGet.setEnabled(false);
            mQuickLoginCodeGet.setText("     " + String.valueOf(millisUntilFinished/1000)+"秒     ");
        }

        @Override
        public void onFinish() {
            // Re-enables the view and restores the original label once the minute ends.
            mQuickLoginCodeGet.setEnabled(true);
            mQuickLoginCodeGet.setText("     获取验证码     ");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_quick);
        ButterKnife.bind(this);
        mQuickLoginEtPhone.setFixedText("       ");
        mQuickLoginEtCode.setFixedText("       ");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep calling setText on the views
        // of a destroyed activity.
        mTimer60.cancel();
        super.onDestroy();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quick_login_back:
            finish();
            break;
            case R.id.quick_login_code_get:
                // The raw text, spaces included, is what gets validated and sent; spaces are
                // stripped only when the reply is stored.
                String phoneGetCode = mQuickLoginEtPhone.getText().toString();
                if (phoneGetCode.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(phoneGetCode)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent and nothing cancels it on
                    // failure, so the view stays disabled for the full minute even if sending
                    // fails.
                    mTimer60.start();
                    // Purpose "1" is passed here, where RegisterActivity passes "0" to the same
                    // call.
                    MotherAppApi.INSTANCE.sendCode(phoneGetCode, "1", new HttpCallback() {
                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            // Network errors while sending a code are only logged, with no toast,
                            // unlike the login request below.
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String failCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            CodeListResponse res = (CodeListResponse) response;
                            ToastUtils.show(mBaseActivity, res.msg);
                            codeMsg = res.data;
                            // Stripping spaces here matches the trimming done at start, so "138
                            // 1234 5678" when requesting and "13812345678" when signing in count
                            // as the same number.
                            codePhone = phoneGetCode.replaceAll(" ", "");
                        }
                    });
                }
                break;
            case R.id.quick_login_btn_start:
                String phone = mQuickLoginEtPhone.getText().toString();
                // All spaces are removed before the empty check, so a field of only spaces counts
                // as empty.
                String phoneTrim = phone.replaceAll(" ", "");
                String code = mQuickLoginEtCode.getText().toString();
                if (phoneTrim.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (code.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入验证码");
                }else if(!code.equals(codeMsg) || !phoneTrim.equals(codePhone)){
                    ToastUtils.show(mBaseActivity, "请输入正确的验证码");
                }else {
                    LoginBody loginBody = new LoginBody();
                    // Quick login sends an empty password together with the trimmed phone number.
                    loginBody.setPassword("");
                    loginBody.setTelphone(phoneTrim);
                    MotherAppApi.INSTANCE.login(loginBody, new HttpCallback() {
                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                            ToastUtils.show(mBaseActivity, "网络异常，请稍后重试");
                        }

                        @Override
                        public void onFailure(String failCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // The cast relies on the login callback delivering a
                            // LoginListResponse.
                            LoginListResponse res = (LoginListResponse) response;
                            String enable = res.data.enable;
                            // With a null enable flag nothing happens: no toast, storage or
                            // navigation. Only "1" counts as enabled, and any other value shows
                            // the frozen-account message.
                            if (enable != null) {
                                if (!enable.equals("1")) {  //禁用
                                    ToastUtils.show(mBaseActivity, "您的账号已被冻结");
                                } else {   //启用
                                    User user = new User();
                                    user.userID = res.data.userid;
                                    user.userAccount = phoneTrim;
                                    user.isLogin = "true";
                                    user.userType = res.data.usertype;
                                    user.token = res.data.token;
                                    // Saves the user, marked logged in and carrying the server
                                    // token, under the key "User" before the login event is
                                    // posted.
                                    DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(user, "User");
                                    EventBus.getDefault().post("EVENT_LOGIN");
                                    typeUser = res.data.usertype;
                                    // Neither the IM login nor the alias binding is waited on; the
                                    // toast and navigation below run at once whatever their
                                    // outcome.
                                    loginIM(user.userID, user.token);
                                    bindPushAlias(user.userID);
                                    ToastUtils.show(mBaseActivity, "登录成功");
                                    if(typeUser.equals("0")){
                                        Intent intent = new Intent(mBaseActivity, MainActivity.class);
                                        intent.putExtra("item", "0");
                                        // CLEAR_TOP removes activities above an existing instance
                                        // of the target in the task, and finish() closes this
                                        // screen too.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        LoginQuickActivity.this.startActivity(intent);
                                        finish();
                                    }else{
                                        Intent intent = new Intent(mBaseActivity, MainTeacherActivity.class);
                                        intent.putExtra("item", "0");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        LoginQuickActivity.this.startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
    /**
     * Logs into the IM service with the account id and the login token as credentials; on success
     * both UI kit classes are given the account id.
     */
    private void loginIM(final String userID, String token){
        // 登录
        LoginInfo info = new LoginInfo(userID, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        NimUIKitImpl.setAccount(userID);
                        NimUIKit.setAccount(userID);
                        Log.v("OkHttpIM","IM onSuccess: "+param);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The listed codes each get their own log line and any other code a
                        // generic one; nothing is shown to the user, and a failure does not undo
                        // the app login already saved.
                        if (code == 302) {
                            Log.v("OkHttpIM","IM: 用户名或密码错误");
                        } else if (code == 408) {
                            Log.v("OkHttpIM","IM: 登录超时");
                        } else if (code == 415) {
                            Log.v("OkHttpIM","IM: 未开网络");
                        } else if (code == 416) {
                            Log.v("OkHttpIM","IM: 连接有误，请稍后重试");
                        } else if (code == 417) {
                            Log.v("OkHttpIM","IM: 该账号已在另一端登录");
                        } else {
                            Log.v("OkHttpIM","IM: 未知错误，请稍后重试");
                        }

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.v("OkHttpIM","IM onException: "+exception);
                    }
                };
        // The callback is attached to the returned request, so results arrive later through it.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);

    }

    /**
     * Registers the user id as both alias and user id for push through the ChatSession singleton.
     */
    private void bindPushAlias(String userID) {
        // The shared static sequence is incremented first, so each call passes setAlias a number
        // one higher than the previous one.
        ChatSession.sequence ++;
        ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
        aliasRequest.type = ChatSession.ACTION_SET;
        aliasRequest.alias = userID;
        aliasRequest.userId = userID;
        ChatSession.getInstance().setAlias(mBaseActivity,ChatSession.sequence,aliasRequest);
    }

}
