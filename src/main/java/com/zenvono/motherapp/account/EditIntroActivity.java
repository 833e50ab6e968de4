/*
 * Lets the signed-in user view and replace their introduction text. On creation the screen binds
 * its views, then doRefresh fetches the stored user's current text from the server and puts it
 * into the edit field. Pressing the start button validates the edited text and sends it back,
 * closing the screen once the server reports success. Both requests load the same User record from
 * local storage under the key "User" and parse its userID as the numeric user id.
 */
package com.zenvono.motherapp.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.EditIntroBody;
import com.zenvono.motherapp.module.account.EditIntroListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MtInfoBody;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class EditIntroActivity extends BaseActivity {

    @BindView(R.id.edit_intro_back)
    ImageView mBack;
    @BindView(R.id.edit_intro_et)
    EditText mEditIntroEt;
    @BindView(R.id.edit_intro_btn_start)
    Button mEditIntroBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intro);
        ButterKnife.bind(this);
        doRefresh();
    }

    /**
     * Sets both userid and curuserid to the stored user's own ID and asks for page 1 with a limit
     * of "10", both passed as strings; only data.jianjie of the reply is used.
     */
    private void doRefresh() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");
        MtInfoBody body = new MtInfoBody();
        body.setLimit("10");
        body.setPage(String.valueOf(1));
        body.setUserid(Integer.parseInt(user.userID));
        body.setCuruserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getMtInfo(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                MtInfoListResponse mtInfoListResponse = (MtInfoListResponse) o;
                // Runs only on success, and replaces anything the user typed before the reply
                // arrived.
                mEditIntroEt.setText(mtInfoListResponse.data.jianjie);
            }

            // Load failures are only logged, so the field keeps its current text and the screen
            // stays open.
            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String requestedUrl, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    @OnClick({R.id.edit_intro_back, R.id.edit_intro_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_intro_back:
                finish();
                break;
            case R.id.edit_intro_btn_start:
                String intro = mEditIntroEt.getText().toString();
                // The empty check comes first so a blank field gets its own prompt instead of the
                // length message. Length counts Java chars: 19 characters is rejected with the
                // range toast, 20 and 300 are sent, and 301 is rejected.
                if (intro.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入您的个人简介");
                } else if (intro.length() >= 20 && intro.length() <= 300) {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");
                    EditIntroBody body = new EditIntroBody();
                    body.setJianjie(intro);
                    body.setUserid(Integer.parseInt(user.userID));
                    MotherAppApi.INSTANCE.editIntro(body, new HttpCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            EditIntroListResponse editIntroListResponse = (EditIntroListResponse) o;
                            ToastUtils.show(mBaseActivity, editIntroListResponse.msg);
                            // The screen closes only on success, after showing the server's msg
                            // text.
                            finish();
                        }

                        // A network anomaly while saving is only logged, so the user's text stays
                        // in the field for another try.
                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        // Unlike the load request, a save failure also shows the server's failure
                        // text to the user.
                        @Override
                        public void onFailure(String requestedUrl, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });
                } else {
                    ToastUtils.show(mBaseActivity, "个人简介至少20个字符，最多300");
                }

                break;
        }
    }
}
