/*
 * Lets the user pick a date and a relationship for a new baby record, then sends one BabyAddBody
 * to MotherAppApi.addBabies. onClick drives it: the date row opens DateLaterDialog and writes the
 * formatted pick into mBabyWaitTextDate, the mother and father rows swap drawables and set otherId
 * and tagName, and the start button calls submit. The third row opens BabyOtherActivity instead. A
 * BabyOtherEvent posted on the default bus replaces otherId and tagName through onBabyOtherEvent
 * while the activity is registered, between onCreate and onDestroy. submit reads the shown date
 * text, so a date must be picked before starting.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.baby.BabyAddBody;
import com.zenvono.motherapp.module.baby.BabyAddListResponse;
import com.zenvono.motherapp.module.event.BabyOtherEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.utils.DateLaterDialog;
import com.zenvono.motherapp.utils.DateLaterListener;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.datastorage.DataStorageFactory;

public class BabyWaitActivity extends BaseActivity {

    @BindView(R.id.baby_wait_back)
    ImageView mBack;

    @BindView(R.id.baby_wait_text_date)
    TextView mBabyWaitTextDate;
    @BindView(R.id.baby_wait_img_mother)
    ImageButton mBabyWaitImgMother;
    @BindView(R.id.baby_wait_linear_mother)
    LinearLayout mBabyWaitLinearMother;
    @BindView(R.id.baby_wait_img_father)
    ImageButton mBabyWaitImgFather;
    @BindView(R.id.baby_wait_linear_father)
    LinearLayout mBabyWaitLinearFather;
    @BindView(R.id.baby_wait_img_other)
    ImageButton mBabyWaitImgOther;
    @BindView(R.id.baby_wait_linear_other)
    LinearLayout mBabyWaitLinearOther;

    @BindView(R.id.baby_wait_btn_start)
    Button mBabyWaitBtnStart;

    /**
     * Today's date, filled in onCreate and used as the dialog's starting selection on each click
     * of the date row.
     */
    private int year, month, day;
    /**
     * One dialog helper, reused for every date pick.
     */
    private final DateLaterDialog dateUtil = new DateLaterDialog();
    /**
     * Holds the last date the dialog returned, copied one element at a time in onSelected. It
     * stays {0, 0, 0} until a pick is made.
     */
    public int[] checkDate = {0, 0, 0};
    /**
     * Zero-padded month and day strings built in onSelected and joined into newDate.
     */
    private String newMonth, newDay;
    private String newDate;
    /**
     * Relationship id sent as rship in submit. It is parsed with Integer.parseInt, so it must stay
     * a numeric string. The default equals the value the father row sets.
     */
    private String otherId = "7";
    /**
     * Label sent as tagname. Every place that assigns it also assigns otherId, so the two stay
     * matched.
     */
    private String tagName = "爸爸";
    /**
     * 方法描述  ：接收其他关系的选择结果
     */
    @Subscribe
    public void onBabyOtherEvent(BabyOtherEvent event) {
        // Runs on the posting thread under EventBus's default thread mode. It replaces both values
        // together and does not change anything on screen.
        otherId = event.manId;
        tagName = event.manName;
    }


    /*****************************************************生命周期函数*******************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_wait);
        ButterKnife.bind(this);
        // Must pair with the unregister in onDestroy. Otherwise the bus keeps a reference to this
        // activity, and registering the same object twice throws.
        EventBus.getDefault().register(this);
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the month number that the date text
        // uses.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.baby_wait_back, R.id.baby_wait_text_date, R.id.baby_wait_linear_mother,
            R.id.baby_wait_linear_father, R.id.baby_wait_linear_other, R.id.baby_wait_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_wait_back:
                finish();
                break;
            case R.id.baby_wait_text_date:
                // This local shadows the field. It carries today's date into the dialog, while the
                // field receives the picked date.
                int[] checkDate = {year, month, day};
                dateUtil.show(BabyWaitActivity.this, checkDate, new DateLaterListener() {
                    @Override
                    public void onSelected(int[] date) {
                        // Writes through BabyWaitActivity.this because the bare name here refers
                        // to the shadowing local array.
                        for (int i = 0; i < 3; i++) {
                            BabyWaitActivity.this.checkDate[i] = date[i];
                        }
                        // Pads only the values 1 to 9. Month 3 becomes "03" while 11 stays "11",
                        // and a 0 would pass through unpadded.
                        if (date[1] > 0 && date[1] < 10) {
                            newMonth = "0" + date[1];
                        } else {
                            newMonth = String.valueOf(date[1]);
                        }
                        if (date[2] > 0 && date[2] < 10) {
                            newDay = "0" + date[2];
                        } else {
                            newDay = String.valueOf(date[2]);
                        }

                        // Produces year-MM-DD text. This text is what submit later sends as ycq,
                        // and it is what the start check tests for emptiness.
                        newDate = date[0] + "-" + newMonth + "-" + newDay;
                        mBabyWaitTextDate.setText(newDate);
                    }
                });
                break;
            case R.id.baby_wait_linear_mother:
                // The clicked row's image gets anniu and the other two get anniu_hui, so after a
                // row click exactly one row shows anniu.
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu)
                        .into(mBabyWaitImgMother);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgFather);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgOther);
                // Only the mother and father rows set otherId and tagName directly.
                otherId = "8";
                tagName = "妈妈";
                break;
            case R.id.baby_wait_linear_father:
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgMother);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu)
                        .into(mBabyWaitImgFather);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgOther);
                otherId = "7";
                tagName = "爸爸";
                break;
            case R.id.baby_wait_linear_other:
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgMother);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu_hui)
                        .into(mBabyWaitImgFather);
                Glide.with(mBaseActivity)
                        .load(R.drawable.anniu)
                        .into(mBabyWaitImgOther);
                // Until a BabyOtherEvent arrives, otherId and tagName keep the previous choice,
                // even though this row now shows anniu.
                startActivity(new Intent(mBaseActivity, BabyOtherActivity.class));
                break;
            case R.id.baby_wait_btn_start:
                // Only onSelected writes this text, so empty means no date was picked. A toast is
                // shown and nothing is sent.
                if (mBabyWaitTextDate.getText().toString().equals("")){
                    ToastUtils.show(mBaseActivity,"请选择预产期");
                } else {
                    // Sends an empty face value. uploadPhoto is the path that supplies a file name
                    // instead.
                    submit("");
                }
                break;
        }
    }

    /*****************************************************网络请求函数*******************************************************/

    private void uploadPhoto(String picPath){
        // On success, the original_name of the first entry in the returned file list becomes the
        // face value for submit. Both failure paths only dismiss the loading dialog and log, so no
        // record is added.
        MotherAppApi.INSTANCE.uploadFile(picPath, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.getInstance().dismiss();
                PicFileListResponse fileListResponse = (PicFileListResponse) data;
                submit(fileListResponse.data.get(0).original_name);
            }

            @Override
            public void onNetworkAnomaly(String errMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errMsg);
            }

            @Override
            public void onFailure(String errorCode, String failMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp","onFailure failedMsg: " + failMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * 方法描述  ：提交请求
     */
    private void submit(String basedata) {
        String ycq = mBabyWaitTextDate.getText().toString();
        // Loads the User stored under the key "User". Its userID must be a numeric string, because
        // Integer.parseInt below throws NumberFormatException otherwise.
        User user = DataStorageFactory.getInstance(getApplicationContext(),0).load(User.class,"User");
        ArrayList<BabyAddBody> babyAddBodies = new ArrayList<>();
        BabyAddBody babyAddBody = new BabyAddBody();
        babyAddBody.setYcq(ycq);
        babyAddBody.setFace(basedata);
        babyAddBody.setRship(Integer.parseInt(otherId));
        babyAddBody.setTagname(tagName);
        // Type is fixed at "2" for every record this screen adds.
        babyAddBody.setType("2");
        babyAddBody.setUserid(Integer.parseInt(user.userID));
        // The API takes a list, but this screen sends exactly one entry.
        babyAddBodies.add(babyAddBody);
        MotherAppApi.INSTANCE.addBabies(babyAddBodies, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                BabyAddListResponse addListResponse = (BabyAddListResponse) data;
                ToastUtils.show(mBaseActivity,addListResponse.msg);
                Intent intent = new Intent(mBaseActivity,BabyActivity.class);
                // CLEAR_TOP reuses a BabyActivity already in the task and removes the activities
                // above it. Otherwise a new BabyActivity starts on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onNetworkAnomaly(String errMsg) {
                // Network and server failures are only logged under the OkHttp tag. The user sees
                // no message and stays on this screen.
                Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errMsg);
            }

            @Override
            public void onFailure(String errorCode, String failMsg) {
                Log.v("OkHttp","onFailure failedMsg: " + failMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

}
