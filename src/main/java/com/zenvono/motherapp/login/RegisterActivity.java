/*
 * Registers a new account with a phone number, a password and a texted verification code. The
 * get-code view checks the number, starts a 60-second countdown, and stores the code and number
 * from the server's reply in codeMsg and codePhone. The start button runs its checks in a fixed
 * order and shows the first failing message: phone present and valid, password present, 6 to 12
 * characters and passing three MyUtils tests, code present and matching the stored code and
 * number, and the agreement toggle set. On success it records registration analytics events and
 * opens LoginActivity.
 */
package com.zenvono.motherapp.login;

import android.content.Intent;
import android.graphics.Paint;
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

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.module.login.CodeListResponse;
import com.zenvono.motherapp.module.login.RegisterBody;
import com.zenvono.motherapp.module.login.RegisterListResponse;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_back)
    ImageView mBack;
    @BindView(R.id.register_et_phone)
    FixedEditText mRegisterEtPhone;
    @BindView(R.id.register_et_psw)
    FixedEditText mRegisterEtPsw;
    @BindView(R.id.register_et_code)
    FixedEditText mRegisterEtCode;
    @BindView(R.id.register_code_get)
    TextView mRegisterCodeGet;
    @BindView(R.id.register_img_select)
    ImageView mRegisterImgSelect;
    @BindView(R.id.register_protocol)
    TextView mRegisterProtocol;
    @BindView(R.id.register_protocol_yinsi)
    TextView mRegisterProtocolYinsi;
    @BindView(R.id.register_btn_start)
    Button mRegisterBtnStart;
    /**
     * Toggled by tapping the select image; registration is refused while false, and it starts
     * false on every launch.
     */
    private boolean isRead = false;
    /**
     * Only set by a successful send-code reply; start compares the typed code with it.
     */
    private String  codeMsg = "";
    /**
     * Number exactly as typed when the code was requested; this screen does not strip spaces.
     */
    private String  codePhone = "";

    /**
     * The same 60-second, 1-second-step countdown as the quick-login screen, keeping the get-code
     * view disabled until onFinish.
     */
    private CountDownTimer mTimer60 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRegisterCodeGet.setEnabled(false);
            mRegisterCodeGet.setText("     " + String.valueOf(millisUntilFinished/1000)+"秒     ");
        }

        @Override
        public void onFinish() {
            mRegisterCodeGet.setEnabled(true);
            mRegisterCodeGet.setText("     获取验证码     ");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mRegisterEtPhone.setFixedText("       ");
        mRegisterEtPsw.setFixedText("       ");
        mRegisterEtCode.setFixedText("       ");
        mRegisterProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mRegisterProtocolYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update the view of a destroyed activity.
        mTimer60.cancel();
        super.onDestroy();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back:
                    finish();
                break;
            case R.id.register_code_get:
                final String phoneGetCode = mRegisterEtPhone.getText().toString();
                if (phoneGetCode.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(phoneGetCode)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else {
                    // Started before the request, so the view stays locked for the full minute
                    // even when sending fails.
                    mTimer60.start();
                    // Purpose "0" is passed here; quick login passes "1".
                    MotherAppApi.INSTANCE.sendCode(phoneGetCode, "0", new HttpCallback() {
                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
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
                            // Unlike quick login, the number is stored untrimmed and compared at
                            // start without trimming, so the phone field must hold identical text.
                            codePhone = phoneGetCode;
                        }
                    });
                }
                break;
            case R.id.register_protocol:
                // Both agreement links open LoadActivity with a title and a type extra, "1" here
                // and "0" for the privacy link.
                Intent intentFuwu = new Intent(mBaseActivity, LoadActivity.class);
                intentFuwu.putExtra("title", "用户协议");
                intentFuwu.putExtra("type", "1");
                startActivity(intentFuwu);
                break;
            case R.id.register_protocol_yinsi:
                Intent intentYinsi = new Intent(mBaseActivity, LoadActivity.class);
                intentYinsi.putExtra("title", "隐私政策");
                intentYinsi.putExtra("type", "0");
                startActivity(intentYinsi);
                break;
            case R.id.register_img_select:
                // Each tap flips the flag and swaps the image between the xuanzhong and
                // xuanzhong_hui drawables to match.
                isRead = !isRead;
                if (isRead) {
                    Glide.with(mBaseActivity).load(R.drawable.xuanzhong).into(mRegisterImgSelect);
                } else {
                    Glide.with(mBaseActivity).load(R.drawable.xuanzhong_hui).into(mRegisterImgSelect);
                }
                break;
            case R.id.register_btn_start:
                String phone = mRegisterEtPhone.getText().toString();
                String password = mRegisterEtPsw.getText().toString();
                String code = mRegisterEtCode.getText().toString();
                // Checks stop at the first failure, so only one message appears per tap.
                if (phone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(phone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else if (password.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入密码");
                }else if(password.length() < 6||password.length() > 12){
                    ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                } else if(MyUtils.isNumber(password)||MyUtils.isZiMU(password)||MyUtils.isSpecialChar(password)){
                    ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                }else if (code.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入验证码");
                }else if(!code.equals(codeMsg) || !phone.equals(codePhone)){
                    ToastUtils.show(mBaseActivity, "请输入正确的验证码");
                }else if(!isRead) {
                    ToastUtils.show(mBaseActivity, "请先同意《用户协议》《隐私协议》");
                }else {
                    RegisterBody registerBody = new RegisterBody();
                    // The request carries the password and phone, with empty Houtai_pwd and userid
                    // values.
                    registerBody.setHoutai_pwd("");
                    registerBody.setPassword(password);
                    registerBody.setTelphone(phone);
                    registerBody.setUserid("");
                    MotherAppApi.INSTANCE.register(registerBody, new HttpCallback() {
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
                            // A total-registration event is counted first. A second,
                            // channel-specific event follows only when getChannelName returns one
                            // of the four names listed, and nothing more is counted for null or
                            // any other channel.
                            StatService.onEvent(mBaseActivity, "register", "用户总注册量", 1);
                            String channel = MyUtils.getChannelName(mBaseActivity);
                            if (channel != null) {
                                if (channel.equals("huawei")) {
                                    StatService.onEvent(mBaseActivity, "registerhuawei", "渠道华为注册", 1);
                                } else if (channel.equals("yingyongbao")) {
                                    StatService.onEvent(mBaseActivity, "registeryingyongbao", "渠道应用宝注册", 1);
                                } else if (channel.equals("xiaomi")) {
                                    StatService.onEvent(mBaseActivity, "registerxiaomi", "渠道小米注册", 1);
                                } else if (channel.equals("oppo")) {
                                    StatService.onEvent(mBaseActivity, "registeroppo", "渠道oppo注册", 1);
                                }
                            }
                            // The server's message is shown as a toast before switching screens.
                            RegisterListResponse res = (RegisterListResponse) response;
                            ToastUtils.show(mBaseActivity, res.msg);
                            // Registering does not sign the user in; it opens LoginActivity and
                            // closes this screen.
                            Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                            RegisterActivity.this.startActivity(intent);
                            finish();
                        }
                    });

                }
                break;
        }
    }

}
