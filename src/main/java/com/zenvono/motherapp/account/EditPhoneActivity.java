/*
 * Changes the account's phone number after SMS verification. Tapping the get-code label checks the
 * number, starts a 60-second countdown that disables the label, and calls sendCode; a successful
 * reply stores the returned code together with the phone number it was sent to. Submitting
 * compares the entered code and phone with those stored values, then sends editPhone with the new
 * number and the numeric user id, and closes the screen on success. onDestroy cancels the
 * countdown.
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
import com.zenvono.motherapp.module.account.EditPhoneBody;
import com.zenvono.motherapp.module.account.EditPhoneListResponse;
import com.zenvono.motherapp.module.login.CodeListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.FixedEditText;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class EditPhoneActivity extends BaseActivity {
    @BindView(R.id.edit_phone_back) ImageView mBack;
    @BindView(R.id.edit_phone_et_phone) FixedEditText mEditPhoneEtPhone;
    @BindView(R.id.edit_phone_et_code) FixedEditText mEditPhoneEtCode;
    @BindView(R.id.edit_phone_code_get) TextView mEditPhoneCodeGet;
    @BindView(R.id.edit_phone_btn_start) Button mEditPhoneBtnStart;

    /**
     * These stay "" until sendCode succeeds, so a non-empty code entered before then never
     * matches.
     */
    private String codeMsg = "";
    private String codePhone = "";
    /**
     * The countdown runs 60000 ms and ticks every 1000 ms. Each tick shows whole seconds
     * truncated, so 45300 ms left shows "45秒", and the label is padded with spaces like the
     * default text.
     */
    private CountDownTimer mTimer60 = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label is disabled again on every tick, so it stays disabled for the whole
            // countdown.
            mEditPhoneCodeGet.setEnabled(false);
            mEditPhoneCodeGet.setText("     "+String.valueOf(millisUntilFinished/1000)+"秒     ");
        }

        @Override
        public void onFinish() {
            // At the end the label is enabled again and shows its get-code text, ready for a new
            // request.
            mEditPhoneCodeGet.setEnabled(true);
            mEditPhoneCodeGet.setText("     获取验证码     ");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);

        ButterKnife.bind(this);

        mEditPhoneEtPhone.setFixedText("       ");
        mEditPhoneEtCode.setFixedText("       ");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from updating views after the activity is
        // destroyed.
        mTimer60.cancel();
        super.onDestroy();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_phone_back:
                finish();
                break;

            case R.id.edit_phone_code_get:
                // Declared final so the callback can store it as codePhone, the number the code
                // was actually sent to.
                final String phone = mEditPhoneEtPhone.getText().toString();
                if (phone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (!MyUtils.isMobileNO(phone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");
                } else {
                    // The timer starts before the request, so the label is locked for 60 seconds
                    // even if sending fails.
                    mTimer60.start();
                    MotherAppApi.INSTANCE.sendCode(phone, "1",
                            new HttpCallback() {
                        @Override
                        public void onSuccess(Object body) {
                            CodeListResponse response = (CodeListResponse) body;
                            ToastUtils.show(mBaseActivity, response.msg);
                            // response.data is kept as the expected code, and submission is
                            // checked against it.
                            codeMsg = response.data;
                            codePhone = phone;
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String errorResponseCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }
                    });
                }
                break;

            case R.id.edit_phone_btn_start:
                String phone2 = mEditPhoneEtPhone.getText().toString();
                String code = mEditPhoneEtCode.getText().toString();
                if (phone2.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入手机号");
                } else if (code.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入验证码");
                } else if(!code.equals(codeMsg) || !phone2.equals(codePhone)) {
                    ToastUtils.show(mBaseActivity, "请输入正确的验证码");
                } else {
                    // The stored User supplies userID as a string, and it is parsed to an int for
                    // the request body.
                    User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    EditPhoneBody editPhoneBody = new EditPhoneBody();
                    editPhoneBody.setTelphone(phone2);
                    editPhoneBody.setUserid(Integer.parseInt(user.userID));

                    MotherAppApi.INSTANCE.editPhone(editPhoneBody, new HttpCallback() {
                        @Override
                        public void onSuccess(Object body) {
                            EditPhoneListResponse response = (EditPhoneListResponse) body;
                            ToastUtils.show(mBaseActivity, response.msg);
                            // The activity closes only on success; on failure the screen stays
                            // open for another try.
                            finish();
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String errorResponseCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }
                    });
                }
                break;
        }
    }
}
