/*
 * Collects a phone number and password, checks the password locally, and sends both to the
 * bind-phone API together with the user id received in the launching Intent. On success it saves a
 * logged-in User record, posts "EVENT_LOGIN" on EventBus, starts the NIM IM login, registers a
 * push alias and then opens the main screen chosen by typeUser. The IM login finishes
 * asynchronously after the screen switch and only logs its outcome. registerIM chains an IM
 * registration call before the same bind request and takes the token from the registration reply
 * instead of the bind reply.
 */
package com.zenvono.motherapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.account.PhoneBody;
import com.zenvono.motherapp.module.account.PhoneListResponse;
import com.zenvono.motherapp.module.account.RegisterIMBody;
import com.zenvono.motherapp.module.account.RegisterIMListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机activity
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.bind_phone_back)
    ImageView mBack;
    @BindView(R.id.bind_phone_et_phone)
    FixedEditText mBindPhoneEtPhone;
    @BindView(R.id.bind_et_psw)
    FixedEditText mBindEtPsw;
    @BindView(R.id.bind_phone_btn_start)
    Button mBindPhoneBtnStart;
    /**
     * User type written into the saved User and used to pick the next screen: "0" opens
     * MainActivity, and any other value opens MainTeacherActivity.
     */
    private String typeUser="0";
    /**
     * 登录用户的唯一标识，需要手机号与之绑定
     */
    private String userid = "0";
    /**
     * Token from the launching Intent; registerIM overwrites it with the token returned by IM
     * registration before storing it.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Both extras replace the field defaults, so if the Intent lacks "userid" the field
        // becomes null and the later Integer.parseInt throws NumberFormatException.
        userid = getIntent().getStringExtra("userid");
        token = getIntent().getStringExtra("token");
        mBindPhoneEtPhone.setFixedText("       ");
        mBindEtPsw.setFixedText("   ");
    }

    @Override
    @OnClick({R.id.bind_phone_back, R.id.bind_phone_btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_back:
                finish();
                break;
            case R.id.bind_phone_btn_start:
                // Every space is removed from the phone text, so "1 23 45" is sent as "12345"; the
                // password is used as typed, so any space in it counts toward its length.
                String phone = mBindPhoneEtPhone.getText().toString().replaceAll(" ", "");
                String password = mBindEtPsw.getText().toString();
                if (phone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号码");
                } else if (password.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入密码");
                } else if (password.length() < 6 || password.length() > 12) {
                    ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                } else {
                    // A password of valid length is still rejected with the same toast when any of
                    // MyUtils.isNumber, isZiMU or isSpecialChar returns true; the request is sent
                    // only when all three return false.
                    if ((MyUtils.isNumber(password)) || (MyUtils.isZiMU(password)) || (MyUtils.isSpecialChar(password))) {
                        ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                    } else {
                        PhoneBody body = new PhoneBody();
                        body.setTelphone(phone);
                        body.setPassword(password);
                        // userid must parse as an int here, and a non-numeric value throws before
                        // any request is made.
                        body.setUserid(Integer.parseInt(userid));
                        MotherAppApi.INSTANCE.bindPhone(body, new HttpCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                // The stored token comes from the bind response, not from the
                                // token extra read in onCreate.
                                PhoneListResponse response = (PhoneListResponse) o;
                                User user = new User();
                                user.userID = userid;
                                user.userAccount = phone;
                                user.isLogin = "true";
                                user.userType = typeUser;
                                user.token = response.data.token;
                                Log.v("OkHttpIM", "response.data.token received");
                                // The User is persisted under the key "User" before EVENT_LOGIN is
                                // posted, so the record already exists when the event is
                                // delivered.
                                xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(user, "User");
                                EventBus.getDefault().post("EVENT_LOGIN");
                                // The IM login returns at once and reports its result through its
                                // callback later, so the navigation below does not wait for it.
                                loginIM(user.userID, user.token);
                                bindPushAlias(user.userID);
                                ToastUtils.show(mBaseActivity, "登录成功");
                                if (typeUser.equals("0")) {
                                    Intent i = new Intent(mBaseActivity, MainActivity.class);
                                    i.putExtra("item", "0");
                                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                    // instance of the target in the task, and finish() drops this
                                    // screen, so Back does not lead back to the bind form.
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                } else {
                                    Intent i = new Intent(mBaseActivity, MainTeacherActivity.class);
                                    i.putExtra("item", "0");
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();

                                }

                            }

                            @Override
                            public void onNetworkAnomaly(String errorMsg) {
                                // A network failure is logged and shown as a toast; the user
                                // stays on this screen.
                                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                                ToastUtils.show(mBaseActivity, "网络异常，请稍后重试");

                            }

                            @Override
                            public void onFailure(String failedCode, String failedMsg) {
                                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                // Server-side failures show the server's message text directly;
                                // failedCode is received but never checked.
                                ToastUtils.show(mBaseActivity, failedMsg);
                            }

                            @Override
                            public void onGetHeadersSuccess(Headers headers) {
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 去登录云信
     */
    private void loginIM(final String account, String token) {
        // The IM account is the app user id and the credential is the token passed in; the request
        // is asynchronous, and its result arrives in the callback below.
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        onImLoginSuccess(param);

                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures are only logged, with each listed code getting its own message
                        // and any other code reported as unknown; nothing is shown to the user and
                        // no retry is made.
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

                    public void onImLoginSuccess(LoginInfo info) {
                        // Only a successful login records the account in the UI kit, so the
                        // failure and exception paths leave it unset.
                        NimUIKitImpl.setAccount(account);
                        NimUIKit.setAccount(account);
                        Log.v("OkHttpIM", "IM onSuccess: " + info);

                    }

                    ;
                };
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(info);
        loginRequest.setCallback(callback);
    }

    /*从IM上获取到token*/
    private void registerIM(final String phone , final String password){
        // Registration sends only the phone number; the password is carried into the nested bind
        // request, which is made after the registration reply arrives.
        RegisterIMBody body = new RegisterIMBody();
        body.setTelphone(phone);
        MotherAppApi.INSTANCE.registerIm(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                RegisterIMListResponse response = (RegisterIMListResponse) o;
                // The registration token overwrites the field, and the nested bind callback
                // ignores its own response and stores and logs in with this token.
                token = response.data.token;
//                绑定手机号
                PhoneBody body = new PhoneBody();
                body.setTelphone(phone);
                body.setPassword(password);
                body.setUserid(Integer.parseInt(userid));
                MotherAppApi.INSTANCE.bindPhone(body, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        User user = new User();
                        user.userID = userid;
                        user.userAccount = phone;
                        user.isLogin = "true";
                        user.userType = typeUser;
                        user.token = token;
                        xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(user, "User");
                        EventBus.getDefault().post("EVENT_LOGIN");
                        // Unlike the button path, this success path does not call bindPushAlias.
                        loginIM(user.userID,user.token);
                        ToastUtils.show(mBaseActivity, "登录成功");
                        if (typeUser.equals("0")) {
                            Intent i = new Intent(mBaseActivity, MainActivity.class);
                            i.putExtra("item", "0");
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(mBaseActivity, MainTeacherActivity.class);
                            i.putExtra("item", "0");
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();

                        }

                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        // A network failure of the nested bind request is only logged, with no
                        // toast.
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                // Every registration failure shows the same fixed toast whatever failedCode and
                // failedMsg say; failedMsg is only logged.
                ToastUtils.show(mBaseActivity,"账户已经存在");
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
                //返回头信息
            }
        });
    }

    /**
     * 绑定推送Alias,云信的账户id
     */
    private void bindPushAlias(String alias) {
        // The shared static sequence is incremented before the request is built, so each call
        // passes a new number to setAlias, counting on from whatever value earlier calls left.
        ChatSession.sequence++;
        ChatSession.AliasRequest request = new ChatSession.AliasRequest();
        request.type = ChatSession.ACTION_SET;
        request.alias = alias;
        // The alias and the userId both carry the same id that was passed in, which is the user
        // id used for the IM login.
        request.userId = alias;
        ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, request);
    }
}
