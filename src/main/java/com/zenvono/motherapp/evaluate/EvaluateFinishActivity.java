/*
 * Screen shown after an evaluation is done, with two ways to move on. onCreate reads the teacherId
 * and quesId extras, then sends three independent requests: the logged-in user's info, the
 * teacher's info and the question's status. On success they fill tiwenImg, huidaImg and workState.
 * The attention button opens DetailsTeacherActivity for the teacher. The back button and the
 * system back key both open AgainActivity with the user id, teacher id, question id and the two
 * image strings, then finish. The requests are asynchronous, so a press made before they return
 * passes the initial empty image strings.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * 妈妈端--评价已完成
 */
public class EvaluateFinishActivity extends BaseActivity {
    /**
     * Teacher id from the launching intent; it is used both to fetch the teacher's info and as an
     * extra for the next screen.
     */
    private String teacherId = "";
    /**
     * The default is replaced in onCreate by the quesId extra, which must then parse as an int for
     * getTeacherStatus.
     */
    private String quesId = "1";
    private String workState="2";
    /**
     * Image of the logged-in user, filled by doRefresh; it stays empty until that reply arrives,
     * and also if uimage is null.
     */
    private String tiwenImg = "";
    /**
     * Image of the teacher, filled in the same way by doRefresh2.
     */
    private String huidaImg = "";

    @BindView(R.id.evaluate_finish_btn_attention)
    Button mEvaluateFinishBtnAttention;

    @BindView(R.id.evaluate_finish_btn_back)
    Button mEvaluateFinishBtnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_finish);
        ButterKnife.bind(this);

        teacherId = getIntent().getStringExtra("teacherId");
        quesId = getIntent().getStringExtra("quesId");

        // The three requests are not chained; they may complete in any order, and each one writes
        // only its own field.
        doRefresh();
        doRefresh2();
        getTeacherStatus(Integer.parseInt(quesId));
    }


    private void doRefresh() {
        // The logged-in User is read from local storage under the key "User", and its userID
        // selects whose info is fetched.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        MotherAppApi.INSTANCE.getUserInfo(user.userID,
                new HttpCallback() {
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        UserInfoListResponse resultInfo = (UserInfoListResponse) result;
                        // A null uimage keeps the earlier value, so the extras passed later hold
                        // an empty string rather than null.
                        if (!(resultInfo.data.uimage == null)) {
                            tiwenImg = resultInfo.data.uimage;
                        }

                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
    }

    private void doRefresh2() {
        // Same endpoint as doRefresh, but keyed by teacherId, so the result goes to huidaImg
        // instead.
        MotherAppApi.INSTANCE.getUserInfo(teacherId,
                new HttpCallback() {
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        UserInfoListResponse resultInfo = (UserInfoListResponse) result;
                        if (!(resultInfo.data.uimage == null)) {
                            huidaImg = resultInfo.data.uimage;
                        }
                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
    }


    private void getTeacherStatus(int quesId) {
        StatusQuesBody statusQuesBody = new StatusQuesBody();
        statusQuesBody.setQuesid(quesId);
        MotherAppApi.INSTANCE.getStatusQuestion(statusQuesBody,
                new HttpCallback() {
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        StatusQuesListResponse resultInfo = (StatusQuesListResponse) result;
                        // Replaces the default "2" with the status the server reports for this
                        // question.
                        workState = resultInfo.data.workstate;

                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
    }



    @Override
    @OnClick({R.id.evaluate_finish_btn_attention,R.id.evaluate_finish_btn_back})
    public void  onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_finish_btn_attention:

                // Only the id, a fixed type and an empty content are passed to the teacher details
                // screen.
                Intent teacherIntent = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                teacherIntent.putExtra("id",teacherId);
                teacherIntent.putExtra("type","0");
                teacherIntent.putExtra("content","");
                // With CLEAR_TOP, if DetailsTeacherActivity is already in the task, the activities
                // above it are closed and that instance receives the intent instead of a new copy
                // being stacked; this screen then finishes too.
                teacherIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(teacherIntent);
                finish();

                break;
            case R.id.evaluate_finish_btn_back:
                User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

                Intent intent = new Intent(mBaseActivity, AgainActivity.class);
                // The user's id and the teacher's id are sent as tiWenTel and huiDaTel, and
                // teacherId is sent a second time under its own key.
                intent.putExtra("tiWenTel",user.userID);
                intent.putExtra("huiDaTel",teacherId);
                intent.putExtra("quesId",quesId);
                intent.putExtra("tiwenImg",tiwenImg);
                intent.putExtra("huidaImg",huidaImg);
                intent.putExtra("teacherId",teacherId);
                startActivity(intent);
                finish();

                break;

            default:
                break;
        }
    }

    /**
     * Back behaves like the back button: it opens AgainActivity with the same extras and finishes,
     * and super.onBackPressed is never called, so the previous screen is not simply shown again.
     */
    @Override
    public void onBackPressed() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        Intent intent = new Intent(mBaseActivity, AgainActivity.class);
        intent.putExtra("tiWenTel", user.userID);
        intent.putExtra("huiDaTel", teacherId);
        intent.putExtra("quesId", quesId);
        intent.putExtra("tiwenImg", tiwenImg);
        intent.putExtra("huidaImg", huidaImg);
        intent.putExtra("teacherId", teacherId);
        startActivity(intent);
        finish();

    }
}
