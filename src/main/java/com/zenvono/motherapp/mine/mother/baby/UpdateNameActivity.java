/*
 * Renames an existing baby record. onCreate reads the record id and current name from the "ids"
 * and "name" extras and prefills the edit box. The start button rejects an empty name, then sends
 * one BabyUpdateBody with that id and the new babyname. On success the screen returns to
 * BabyActivity and closes; on failure it stays open and only logs.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Intent;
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
import com.zenvono.motherapp.module.baby.BabyUpdateBody;
import com.zenvono.motherapp.module.baby.BabyUpdateListResponse;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.util.ArrayList;

import okhttp3.Headers;

public class UpdateNameActivity extends BaseActivity {

    @BindView(R.id.update_name_back)
    ImageView mBack;
    @BindView(R.id.update_name_et)
    EditText mUpdateNameEt;
    @BindView(R.id.update_name_btn_start)
    Button mUpdateNameBtnStart;

    /**
     * Record id from the "ids" extra. Integer.parseInt runs on it when the start button is
     * pressed, so it must be a numeric string.
     */
    private String ids = "0";
    /**
     * The starting name shown in the edit box. The click handler reads the edited text into a
     * local of the same name instead.
     */
    private String name = "";


    /*****************************************************生命周期函数*******************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");
        name = getIntent().getStringExtra("name");
        mUpdateNameEt.setText(name);
    }

    @Override
    @OnClick({R.id.update_name_back, R.id.update_name_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_name_back:
                finish();
                break;
            case R.id.update_name_btn_start:
                String name = mUpdateNameEt.getText().toString();
                // Only an empty name is rejected here. Unlike the other edit screen, there is no
                // special-character or emoji check.
                if (name.equals("")){
                    ToastUtils.show(mBaseActivity,"请输入宝宝的昵称");
                    return;
                }
                ArrayList<BabyUpdateBody> babyUpdateBodies = new ArrayList<>();
                BabyUpdateBody babyUpdateBody = new BabyUpdateBody();
                // Only ids and babyname are set on the body, so no other field of the record is
                // sent.
                babyUpdateBody.setIds(Integer.parseInt(ids));
                babyUpdateBody.setBabyname(name);
                babyUpdateBodies.add(babyUpdateBody);
                MotherAppApi.INSTANCE.updateBabies(babyUpdateBodies, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialog.getInstance().dismiss();
                        BabyUpdateListResponse updateListResponse = (BabyUpdateListResponse) data;
                        ToastUtils.show(mBaseActivity,updateListResponse.msg);
                        Intent intent = new Intent(mBaseActivity,BabyActivity.class);
                        // CLEAR_TOP reuses a BabyActivity already in the task, and finish() closes
                        // this screen even when a new BabyActivity was started.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String errMsg) {
                        // Failures dismiss the loading dialog and log under the OkHttp tag. The
                        // screen stays open with the typed name kept.
                        LoadingDialog.getInstance().dismiss();
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errMsg);
                    }

                    @Override
                    public void onFailure(String errorCode, String failMsg) {
                        LoadingDialog.getInstance().dismiss();
                        Log.v("OkHttp", "onFailure failedMsg: " + failMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });

                break;
        }
    }

}
