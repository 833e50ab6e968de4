/*
 * Collects a new baby's nickname, birthday, relation and optional avatar, then creates the baby on
 * the server. Relation state lives in otherId and tagName: the mother and father rows set both
 * directly, while the "other" row opens BabyOtherActivity and the values arrive later through a
 * BabyOtherEvent on EventBus. On submit, the nickname and birthday are checked first. If an avatar
 * was picked, it is uploaded and the returned file name goes into the add-baby request; otherwise
 * the request is sent with an empty face. Success returns to BabyActivity.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.baby.BabyAddBody;
import com.zenvono.motherapp.module.baby.BabyAddListResponse;
import com.zenvono.motherapp.module.event.BabyOtherEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.utils.DateAfterDialog;
import com.zenvono.motherapp.utils.DateAfterListener;
import com.zenvono.motherapp.utils.PhotoPicker;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Adds a born baby: nickname, birthday, the user's relation to the baby and an optional avatar.
 * The extra "type" is "0" for a boy and "1" for a girl. The relation ids are those BabyWaitActivity
 * sends: 7 爸爸, 8 妈妈, others from BabyOtherActivity.
 */
public class BabyInfoActivity extends BaseActivity {

    @BindView(R.id.baby_info_back)
    ImageView babyInfoBack;
    @BindView(R.id.baby_info_img_all)
    RelativeLayout mBabyInfoImgAll;
    @BindView(R.id.baby_info_img)
    RoundedImageView mBabyInfoImg;
    @BindView(R.id.baby_info_plus)
    ImageView mBabyInfoPlus;
    @BindView(R.id.baby_info_et_nick)
    EditText babyInfoEtNick;
    @BindView(R.id.baby_info_text_birth)
    TextView mBabyInfoTextBirth;
    @BindView(R.id.baby_info_linear_mother)
    LinearLayout babyInfoLinearMother;
    @BindView(R.id.baby_info_img_mother)
    ImageButton babyInfoImgMother;
    @BindView(R.id.baby_info_linear_father)
    LinearLayout babyInfoLinearFather;
    @BindView(R.id.baby_info_img_father)
    ImageButton babyInfoImgFather;
    @BindView(R.id.baby_info_linear_other)
    LinearLayout babyInfoLinearOther;
    @BindView(R.id.baby_info_img_other)
    ImageButton babyInfoImgOther;
    @BindView(R.id.baby_info_btn_start)
    Button babyInfoBtnStart;

    /**
     * Keeps "0" when the intent carries no "type" extra; it is sent unchanged as the request's
     * type.
     */
    private String type = "0";
    /**
     * The defaults match the mother row that onCreate marks, so an untouched form submits the
     * mother relation; submit parses otherId with Integer.parseInt.
     */
    private String otherId = "8";
    private String tagName = "妈妈";
    /**
     * Given to DateAfterDialog as its starting value and replaced by the array the dialog returns;
     * it stays {0, 0, 0} until a date is chosen.
     */
    private int[] birth = {0, 0, 0};
    /**
     * Null means no avatar was picked, which makes submit send an empty face instead of uploading.
     */
    private String facePath;
    private PhotoPicker photoPicker;

    /**
     * Only called while registered, between onCreate and onDestroy. Both values are overwritten
     * with whatever the event carries, whichever row is marked.
     */
    @Subscribe
    public void onBabyOtherEvent(BabyOtherEvent event) {
        otherId = event.manId;
        tagName = event.manName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        ButterKnife.bind(this);
        // Registration must stay alive while BabyOtherActivity is on top, or its event would not
        // update otherId and tagName here; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // Each picked photo replaces facePath, so only the latest one is uploaded; hiding the plus
        // icon shows that an avatar is set.
        photoPicker = new PhotoPicker(this, new PhotoPicker.Listener() {
            @Override
            public void onPhoto(String path) {
                facePath = path;
                Glide.with(mBaseActivity).load(new File(path)).into(mBabyInfoImg);
                mBabyInfoPlus.setVisibility(View.GONE);
            }
        });
        // Marks the mother row so the screen agrees with the default otherId and tagName.
        markRelation(babyInfoImgMother);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Works like a radio group: the chosen row gets anniu, the others anniu_hui.
     */
    private void markRelation(ImageButton chosen) {
        // All three buttons are redrawn on each call, so exactly one shows the chosen image, even
        // after repeated taps.
        for (ImageButton button : new ImageButton[]{babyInfoImgMother, babyInfoImgFather, babyInfoImgOther}) {
            Glide.with(mBaseActivity).load(button == chosen ? R.drawable.anniu : R.drawable.anniu_hui).into(button);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baby_info_back:
                finish();
                break;
            case R.id.baby_info_img_all:
                photoPicker.show(view);
                break;
            case R.id.baby_info_text_birth:
                // The dialog opens on the current birth, and the choice is written out with
                // two-digit month and day, e.g. {2019, 7, 4} becomes "2019-07-04". That text is
                // what submit sends.
                new DateAfterDialog().show(mBaseActivity, birth, new DateAfterListener() {
                    @Override
                    public void onSelected(int[] date) {
                        birth = date;
                        mBabyInfoTextBirth.setText(String.format(Locale.US, "%d-%02d-%02d", date[0], date[1], date[2]));
                    }
                });
                break;
            case R.id.baby_info_linear_mother:
                markRelation(babyInfoImgMother);
                otherId = "8";
                tagName = "妈妈";
                break;
            case R.id.baby_info_linear_father:
                markRelation(babyInfoImgFather);
                otherId = "7";
                tagName = "爸爸";
                break;
            // Only the marking changes here; otherId and tagName keep their previous values until
            // a BabyOtherEvent arrives.
            case R.id.baby_info_linear_other:
                markRelation(babyInfoImgOther);
                startActivity(new Intent(mBaseActivity, BabyOtherActivity.class));
                break;
            case R.id.baby_info_btn_start:
                // The birthday is checked through the label text, which stays empty until a date
                // is chosen.
                if (babyInfoEtNick.getText().toString().trim().equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入宝宝昵称");
                } else if (mBabyInfoTextBirth.getText().toString().equals("")) {
                    ToastUtils.show(mBaseActivity, "请选择宝宝生日");
                } else if (facePath == null) {
                    // Without an avatar, no loading dialog is shown and the request goes straight
                    // out.
                    submit("");
                } else {
                    // The dialog is dismissed in each of uploadPhoto's result callbacks.
                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(facePath);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands camera and gallery results to the picker, which turns them into the onPhoto call
        // set up in onCreate.
        photoPicker.onResult(requestCode, resultCode, data);
    }

    private void uploadPhoto(String picPath) {
        MotherAppApi.INSTANCE.uploadFile(picPath, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.getInstance().dismiss();
                // The first entry's original_name is the server name of the uploaded avatar, used
                // as the baby's face.
                submit(((PicFileListResponse) data).data.get(0).original_name);
            }

            @Override
            public void onNetworkAnomaly(String errMsg) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, errMsg);
            }

            @Override
            public void onFailure(String errorCode, String failMsg) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, "头像上传失败");
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void submit(String face) {
        // Reads the stored User saved under the key "User" to get the id for the request.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        BabyAddBody babyAddBody = new BabyAddBody();
        babyAddBody.setBabyname(babyInfoEtNick.getText().toString().trim());
        babyAddBody.setBirthday(mBabyInfoTextBirth.getText().toString());
        babyAddBody.setFace(face);
        // otherId holds 7, 8 or an id from the event, sent as the number rship.
        babyAddBody.setRship(Integer.parseInt(otherId));
        babyAddBody.setTagname(tagName);
        babyAddBody.setType(type);
        babyAddBody.setUserid(Integer.parseInt(user.userID));
        // The API takes a list, so the single baby is wrapped in a one-item list.
        ArrayList<BabyAddBody> babyAddBodies = new ArrayList<>();
        babyAddBodies.add(babyAddBody);
        MotherAppApi.INSTANCE.addBabies(babyAddBodies, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(mBaseActivity, ((BabyAddListResponse) data).msg);
                Intent intent = new Intent(mBaseActivity, BabyActivity.class);
                // If BabyActivity is already in the back stack, CLEAR_TOP removes the activities
                // above it, so the user returns to that one instead of getting a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errMsg) {
                ToastUtils.show(mBaseActivity, errMsg);
            }

            @Override
            public void onFailure(String errorCode, String failMsg) {
                ToastUtils.show(mBaseActivity, failMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
