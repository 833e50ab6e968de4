/*
 * Lets the user change their nickname. The current name arrives in the launching intent's "name"
 * extra and fills the edit field. Pressing the start button sends the edited text for the stored
 * user and closes the screen once the server answers with success. Failed sends leave the screen
 * open so the user can retry.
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
import com.zenvono.motherapp.module.info.InfoUpdateBody;
import com.zenvono.motherapp.module.info.InfoUpdateListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.util.ArrayList;

import okhttp3.Headers;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.edit_name_back)
    ImageView mBack;
    @BindView(R.id.edit_name_et)
    EditText mEditNameEt;
    @BindView(R.id.edit_name_btn_start)
    Button mEditNameBtnStart;

    /**
     * Overwritten in onCreate by the intent extra. A missing extra makes it null, and setText then
     * shows an empty field.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);

        name = getIntent().getStringExtra("name");
        mEditNameEt.setText(name);
    }

    @Override
    @OnClick({R.id.edit_name_back, R.id.edit_name_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_name_back:
                finish();
                break;
            case R.id.edit_name_btn_start:
                String edit_name = mEditNameEt.getText().toString();
                // Only the exact empty string is rejected; a whitespace-only name such as " " is
                // sent as typed.
                if (edit_name.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入您的昵称");
                } else {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");
                    // updateInfos takes a list, which here holds a single body with just the new
                    // nickname and the numeric user ID parsed from the stored User. The braces
                    // keep that body's variable local.
                    ArrayList<InfoUpdateBody> requestList = new ArrayList<>();
                    {
                        InfoUpdateBody body = new InfoUpdateBody();
                        body.setUnickname(edit_name);
                        body.setUserid(Integer.parseInt(user.userID));
                        requestList.add(body);
                    }
                    MotherAppApi.INSTANCE.updateInfos(requestList, new HttpCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Every result callback except the headers one dismisses the shared
                            // loading dialog. Success also shows the server's msg and finishes.
                            LoadingDialog.getInstance().dismiss();
                            InfoUpdateListResponse infoUpdateListResponse = (InfoUpdateListResponse) o;
                            ToastUtils.show(mBaseActivity, infoUpdateListResponse.msg);
                            finish();
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            LoadingDialog.getInstance().dismiss();
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        // Failure is only logged, with no toast, and the activity stays open.
                        @Override
                        public void onFailure(String requestedUrl, String failedMsg) {
                            LoadingDialog.getInstance().dismiss();
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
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
