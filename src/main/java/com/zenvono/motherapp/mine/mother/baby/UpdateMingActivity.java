/*
 * Edits one text value of an existing baby record. onCreate reads the record id and the current
 * text from the "ids" and "history" extras and prefills the edit box. The start button validates
 * the edited text, then sends a single BabyUpdateBody carrying that id with the text as guominshi.
 * On success the screen returns to BabyActivity and closes; on failure it stays open and only
 * logs.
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
import com.zenvono.motherapp.utils.MyUtils;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.util.ArrayList;

import okhttp3.Headers;

public class UpdateMingActivity extends BaseActivity {

    @BindView(R.id.update_ming_back)
    ImageView mBack;

    @BindView(R.id.update_ming_et)
    EditText mUpdateMingEt;
    @BindView(R.id.update_ming_btn_start)
    Button mUpdateMingBtnStart;

    /**
     * Record id as a string, replaced in onCreate by the "ids" extra. It is parsed with
     * Integer.parseInt on submit, so the caller must pass a numeric string.
     */
    private String ids = "0";
    /**
     * The text the screen opened with. The click handler works on a local of the same name that
     * holds the edited text.
     */
    private String history = "";


    /*****************************************************生命周期函数*******************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_ming);
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");
        history = getIntent().getStringExtra("history");
        mUpdateMingEt.setText(history);
    }

    @Override
    @OnClick({R.id.update_ming_back, R.id.update_ming_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_ming_back:
                finish();
                break;
            case R.id.update_ming_btn_start:
                String history = mUpdateMingEt.getText().toString();
                // Checks run in order: empty text first, then text that MyUtils reports as only
                // special characters or as containing emoji. Each failure shows a toast and
                // returns before any request is made.
                if (history.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入宝宝的过敏史");
                    return;
                }
                if(MyUtils.isSpecialCharOnly(history)||MyUtils.containsEmoji(history)){
                    ToastUtils.show(mBaseActivity,"仅限输入文字");
                    return;
                }
                ArrayList<BabyUpdateBody> babyUpdateBodies = new ArrayList<>();
                BabyUpdateBody babyUpdateBody = new BabyUpdateBody();
                // Only ids and guominshi are set, so the request carries just this one change for
                // that record.
                babyUpdateBody.setIds(Integer.parseInt(ids));
                babyUpdateBody.setGuominshi(history);
                babyUpdateBodies.add(babyUpdateBody);
                MotherAppApi.INSTANCE.updateBabies(babyUpdateBodies, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Every callback path dismisses the shared LoadingDialog singleton.
                        LoadingDialog.getInstance().dismiss();
                        BabyUpdateListResponse updateListResponse = (BabyUpdateListResponse) data;
                        ToastUtils.show(mBaseActivity,updateListResponse.msg);
                        Intent intent = new Intent(mBaseActivity,BabyActivity.class);
                        // CLEAR_TOP brings back a BabyActivity already in the task. finish() still
                        // closes this screen if a new BabyActivity was started on top instead.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String errMsg) {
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
