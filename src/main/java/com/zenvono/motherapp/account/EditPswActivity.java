/*
 * Lets a user reset a password by phone number and verification code. Tapping the code button
 * starts a 60-second countdown that locks the button, then calls sendCode; a successful reply
 * stores the returned code together with the phone it was requested for. Tapping submit checks the
 * fields in a fixed order and compares the entered code and phone against those two stored values.
 * Only if they match does it send the new password and phone to editPassword, and the screen
 * closes on success. The countdown timer is shared state that onDestroy cancels.
 */
package com.zenvono.motherapp.account;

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

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.EditPswBody;
import com.zenvono.motherapp.module.account.EditPswListResponse;
import com.zenvono.motherapp.module.login.CodeListResponse;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class EditPswActivity extends BaseActivity {
    @BindView(R.id.edit_psw_back)
    ImageView mBack;
    @BindView(R.id.edit_psw_phone)
    FixedEditText mEditPswPhone;
    @BindView(R.id.edit_psw_code)
    FixedEditText mEditPswCode;
    @BindView(R.id.edit_code_get)
    TextView mEditCodeGet;
    @BindView(R.id.edit_psw_new)
    FixedEditText mEditPswNew;
    @BindView(R.id.edit_psw_btn_start)
    Button mEditPswBtnStart;
    @BindView(R.id.edit_psw_title)
    TextView mEditPswTitle;

    /**
     * Code returned in the send-code reply; it stays empty until a request succeeds, and an empty
     * entry is rejected earlier, so submitting always fails the match check before then.
     */
    private String codeMsg = "";
    /**
     * Phone the stored code was requested for, so changing the number after requesting a code
     * makes the match fail.
     */
    private String codePhone = "";
    private String title = "";
    /**
     * Runs 60 seconds with a tick each second; integer division makes the label whole seconds, for
     * example 59500 ms left shows as 59.
     */
    private CountDownTimer mTimer60 = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown.
            mEditCodeGet.setEnabled(false);
            mEditCodeGet.setText("     " + String.valueOf(millisUntilFinished / 1000) + "秒     ");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so the user can request another code.
            mEditCodeGet.setEnabled(true);
            mEditCodeGet.setText("     获取验证码     ");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_psw);
        ButterKnife.bind(this);

        mEditPswPhone.setFixedText("       ");
        mEditPswCode.setFixedText("       ");
        mEditPswNew.setFixedText("       ");
        // getStringExtra returns null when the launching intent did not supply a title.
        title = getIntent().getStringExtra("title");
        mEditPswTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch this screen's views after it is
        // destroyed.
        mTimer60.cancel();
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.edit_psw_back, R.id.edit_code_get, R.id.edit_psw_btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_psw_back:
                finish();
                break;
            case R.id.edit_code_get:
                // Declared final so the callback below can record which phone this code belongs
                // to.
                final String phone = mEditPswPhone.getText().toString();
                if (phone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(phone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else {
                    //获取验证码
                    mTimer60.start();
                    // The countdown has already started before this request, so a failed or
                    // unreachable request still leaves the button locked until the timer ends.
                    MotherAppApi.INSTANCE.sendCode(phone, "1", new HttpCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // The cast relies on sendCode delivering a CodeListResponse; its
                            // message is shown to the user.
                            CodeListResponse response = (CodeListResponse) data;
                            ToastUtils.show(mBaseActivity, response.msg);
                            codeMsg = response.data;
                            codePhone = phone;
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            // Network problems are only logged, so the user sees no message while
                            // the button stays locked.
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
                break;
            case R.id.edit_psw_btn_start:
                String telphone = mEditPswPhone.getText().toString();
                String edit_code = mEditPswCode.getText().toString();
                String new_psw = mEditPswNew.getText().toString();
                // Each check runs only if the earlier ones pass, and the first failing one shows
                // its prompt and stops the submit.
                if (telphone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(telphone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else if (edit_code.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入验证码");
                } else if (new_psw.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入密码");
                } else if (!edit_code.equals(codeMsg) || !telphone.equals(codePhone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的验证码");
                } else {
                    //修改密码
                    EditPswBody body = new EditPswBody();
                    // The request carries only the new password and phone; the code is checked
                    // here and is not sent.
                    body.setPassword(new_psw);
                    body.setTelphone(telphone);
                    MotherAppApi.INSTANCE.editPassword(body, new HttpCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            EditPswListResponse response = (EditPswListResponse) data;
                            ToastUtils.show(mBaseActivity, response.msg);
                            // Closes the screen only after the server accepts the change.
                            finish();
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String failedCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            // On failure the screen stays open with the server's message, so the
                            // user can correct the input and submit again.
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });
                }
                break;
        }
    }
}
