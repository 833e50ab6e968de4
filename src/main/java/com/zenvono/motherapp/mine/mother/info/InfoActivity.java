/*
 * Shows the logged-in user's profile (avatar, nickname, sex, birthday, area, phone and linked
 * accounts) and lets the user edit it, with extra certification, intro and tag rows shown whenever
 * the launch "type" is not "mother". doRefresh loads the stored User, fetches the server profile
 * and fills the views; it also caches sex, qq, wx and weibo, which later clicks read. Simple edits
 * open other activities, while sex, birthday, area and avatar are sent by the submit methods as a
 * one-item InfoUpdateBody list and then refreshed. The avatar path runs from the permission check,
 * to the camera or gallery, to a 600x600 crop written to a file whose Uri is kept in mImageUri,
 * and then to uploadPhoto and submitImg. That Uri must be set by startBigPhotoZoom before the crop
 * result arrives.
 */
package com.zenvono.motherapp.mine.mother.info;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.account.EditIntroActivity;
import com.zenvono.motherapp.account.EditNameActivity;
import com.zenvono.motherapp.account.EditOthersActivity;
import com.zenvono.motherapp.account.EditPhoneActivity;
import com.zenvono.motherapp.account.EditRenZhengActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.info.InfoUpdateBody;
import com.zenvono.motherapp.module.info.InfoUpdateListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.register.FieldActivity;
import com.zenvono.motherapp.utils.AreaPickCallback;
import com.zenvono.motherapp.utils.DateAfterDialog;
import com.zenvono.motherapp.utils.DateAfterListener;
import com.zenvono.motherapp.utils.TwoLevelCityDialog;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the inherited mBaseActivity as the context for Glide, dialogs, intents and permission
 * checks, and doRefresh re-reads the server profile after every successful edit.
 */
public class InfoActivity extends BaseActivity {
    @BindView(R.id.info_back)
    ImageView mBack;

    @BindView(R.id.info_linear_head)
    LinearLayout mInfoLinearHead;
    @BindView(R.id.info_img_head)
    RoundedImageView mInfoImgHead;
    @BindView(R.id.info_linear_name)
    LinearLayout mInfoLinearName;
    @BindView(R.id.info_text_name)
    TextView mInfoTextName;
    @BindView(R.id.info_linear_sex)
    LinearLayout mInfoLinearSex;
    @BindView(R.id.info_text_sex)
    TextView mInfoTextSex;
    @BindView(R.id.info_linear_birth)
    LinearLayout mInfoLinearBirth;
    @BindView(R.id.info_text_birth)
    TextView mInfoTextBirth;
    @BindView(R.id.info_linear_area)
    LinearLayout mInfoLinearArea;
    @BindView(R.id.info_text_area)
    TextView mInfoTextArea;

    @BindView(R.id.info_linear_phone)
    LinearLayout mInfoLinearPhone;
    @BindView(R.id.info_text_phone)
    TextView mInfoTextPhone;
    @BindView(R.id.info_linear_others)
    LinearLayout mInfoLinearOthers;
    @BindView(R.id.info_text_others)
    TextView mInfoTextOthers;
    /**
     * The certification, intro, tag and teacher rows below are hidden only when the launch type is
     * "mother".
     */
    @BindView(R.id.info_linear_edit_renzheng)
    LinearLayout mInfoLinearEditRenzheng;
    @BindView(R.id.info_linear_view_renzheng)
    View mInfoLinearViewRenzheng;
    @BindView(R.id.info_linear_edit_intro)
    LinearLayout mInfoLinearEditIntro;
    @BindView(R.id.info_view_edit_intro)
    View mInfoViewEditIntro;
    @BindView(R.id.info_linear_edit_tag)
    LinearLayout mInfoLinearEditTag;
    @BindView(R.id.info_linear_teacher_view)
    LinearLayout mInfoLinearTeacherView;
    /**
     * Overlay that holds the sex picker. The sex row opens it, a tap on its background closes it,
     * and submitSex hides it after any server outcome.
     */
    @BindView(R.id.edit_view_sex)
    RelativeLayout mEditViewSex;
    /**
     * Inner panel of the overlay. Its own click handler keeps the overlay visible, so taps on the
     * panel do not reach the background handler that closes it.
     */
    @BindView(R.id.edit_view_sex_show)
    LinearLayout mEditViewSexShow;
    @BindView(R.id.edit_btn_sex)
    Button mEditBtnSex;
    @BindView(R.id.edit_sex_nan)
    LinearLayout mEditSexNan;
    @BindView(R.id.edit_img_nan)
    ImageView mEditImgNan;
    @BindView(R.id.edit_sex_nv)
    LinearLayout mEditSexNv;
    @BindView(R.id.edit_img_nv)
    ImageView mEditImgNv;

    /**
     * Request codes that onActivityResult switches on. The two cutting codes tell the
     * bitmap-in-extras crop apart from the crop written to a file.
     */
    private static final int REQUEST_IMAGE_GET = 0;         //相册
    private static final int REQUEST_IMAGE_CAPTURE = 1;     //拍照
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    /**
     * imageCapture asks the camera to write to this name in the external storage root, and
     * onActivityResult reads the same path back, so both places must agree on it.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";

    /**
     * Created on each avatar tap by chooseCaptureOrPic. It stays open while permissions are being
     * asked, and onRequestPermissionsResult dismisses it whether or not they are granted.
     */
    private ImagePopupWindow mPhotoPopupWindow; //提示框
    /**
     * Output file of the 600x600 crop, set by startBigPhotoZoom and read on
     * REQUEST_BIG_IMAGE_CUTTING to get the path that is uploaded.
     */
    private Uri mImageUri;
    private final DateAfterDialog dateUtil = new DateAfterDialog();
    /**
     * Year, month and day handed to the date dialog as its starting selection.
     */
    private int[] oldDateArray={1985,1,1};

    /**
     * Receives the three date parts that the birthday picker returns.
     */
    public int[] checkDateStart ={0,0,0};
    /**
     * Launch type from the intent extra "type". The empty string is replaced in onCreate.
     */
    private String type = "";
    /**
     * The qq, wx and weibo values below start empty and are overwritten only by non-null profile
     * values, then passed on to EditOthersActivity.
     */
    private String qq = "";
    private String wx = "";
    private String weibo = "";
    /**
     * "0" means 男 and "1" means 女. The profile fetch and the picker taps change it, and
     * edit_btn_sex submits it.
     */
    private String sex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info);
        ButterKnife.bind(this);

        // The launching intent must carry a "type" extra. Any value other than "mother" shows the
        // teacher rows.
        type = getIntent().getStringExtra("type");
        if(type.equals("mother")) {
            mInfoLinearEditRenzheng.setVisibility(View.GONE);
            mInfoLinearViewRenzheng.setVisibility(View.GONE);
            mInfoLinearEditIntro.setVisibility(View.GONE);
            mInfoViewEditIntro.setVisibility(View.GONE);
            mInfoLinearEditTag.setVisibility(View.GONE);
            mInfoLinearTeacherView.setVisibility(View.GONE);
        } else {
            mInfoLinearEditRenzheng.setVisibility(View.VISIBLE);
            mInfoLinearViewRenzheng.setVisibility(View.VISIBLE);
            mInfoLinearEditIntro.setVisibility(View.VISIBLE);
            mInfoViewEditIntro.setVisibility(View.VISIBLE);
            mInfoLinearEditTag.setVisibility(View.VISIBLE);
            mInfoLinearTeacherView.setVisibility(View.VISIBLE);
        }

        // Fills the screen as soon as the views are bound.
        doRefresh();
    }

    @Override
    public void onResume() {
        // Fetching again on each resume shows changes made in the edit activities opened from this
        // screen, such as the nickname or phone.
        doRefresh();
        super.onResume();
    }

    private void doRefresh() {
        // Loads the User saved under the key "User" from store 0, and its userID selects which
        // profile the server returns.
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");

        MotherAppApi.INSTANCE.getUserInfo(userInfo.userID, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                final UserInfoListResponse response = (UserInfoListResponse) model;

                RequestOptions options = new RequestOptions();
                // The default avatar serves both while the image loads and when it fails,
                // including when uimage is empty.
                options.placeholder(R.drawable.morentouxiang_2);
                options.error(R.drawable.morentouxiang_2);
                Glide.with((Activity)mBaseActivity)
                        .load(response.data.uimage)
                        .apply(options)
                        .into(mInfoImgHead);

                mInfoTextName.setText(response.data.unickname);

                // A null sex leaves both the cached value and the label as they were. "0" shows 男
                // and any other value shows 女.
                if(response.data.sex != null) {
                    if(response.data.sex.equals("0")) {
                        sex = "0";
                        mInfoTextSex.setText("男");
                    } else {
                        sex = "1";
                        mInfoTextSex.setText("女");
                    }
                }

                mInfoTextBirth.setText(response.data.birthday);
                mInfoTextArea.setText(response.data.area);
                mInfoTextPhone.setText(response.data.telphone);

                // Shows "已绑定" when at least one account is linked. Otherwise the label keeps
                // whatever text it had.
                if((response.data.qq != null) || (response.data.wx != null) || (response.data.weibo != null)) {
                    mInfoTextOthers.setText("已绑定");
                }
                // Null values leave the earlier cached strings in place, so the extras passed to
                // EditOthersActivity never come from null.
                if(response.data.qq != null) {
                    qq = response.data.qq;
                }
                if(response.data.wx != null) {
                    wx = response.data.wx;
                }
                if(response.data.weibo != null) {
                    weibo = response.data.weibo;
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Failures are only logged, and the views keep their previous contents.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts the same "EVENT_SETTINGS" string as the back button, so subscribers on the default
        // EventBus hear about the exit either way.
        EventBus.getDefault().post("EVENT_SETTINGS");
        finish();
    }

    @Override
    @OnClick({R.id.info_back, R.id.info_linear_head, R.id.info_linear_name,
            R.id.info_linear_sex, R.id.info_linear_birth, R.id.info_linear_area,
            R.id.info_linear_phone, R.id.info_linear_others, R.id.info_linear_edit_renzheng,
            R.id.info_linear_edit_intro, R.id.info_linear_edit_tag,
            R.id.edit_btn_sex, R.id.edit_sex_nan, R.id.edit_sex_nv,
            R.id.edit_view_sex, R.id.edit_view_sex_show})
    public void onClick(View v) {
        // Routes every bound click by view id. Some cases start other activities, and others open
        // dialogs or change the local sex selection.
        switch (v.getId()) {
            case R.id.info_back:
                EventBus.getDefault().post("EVENT_SETTINGS");
                finish();
                break;
            case R.id.info_linear_head:
                chooseCaptureOrPic();
                break;
            case R.id.info_linear_name:
                Intent intentName = new Intent(mBaseActivity, EditNameActivity.class);
                intentName.putExtra("name", mInfoTextName.getText().toString());
                startActivity(intentName);
                break;
            // Opens the overlay with the current choice highlighted: anniu marks the selected
            // option and anniu_hui the other one.
            case R.id.info_linear_sex:
                mEditViewSex.setVisibility(View.VISIBLE);
                if(sex.equals("0")) {       //男
                    Glide.with(mBaseActivity).load(R.drawable.anniu).into(mEditImgNan);
                    Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mEditImgNv);
                } else {    //女
                    Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mEditImgNan);
                    Glide.with(mBaseActivity).load(R.drawable.anniu).into(mEditImgNv);
                }
                break;
            case R.id.info_linear_birth:
                // The picked date is copied into checkDateStart and sent without zero padding. For
                // example, {1990, 5, 3} becomes "1990-5-3".
                dateUtil.show(mBaseActivity, oldDateArray, new DateAfterListener() {
                    @Override
                    public void onSelected(int[] date) {
                        for (int i = 0; i < 3; i++) {
                            checkDateStart[i] = date[i];
                        }
                        String birth = date[0] + "-" + date[1] + "-" + date[2];
                        submitBirth(birth);
                    }
                });
                break;
            case R.id.info_linear_area:
                // The city dialog opens on 江苏/南京. The result is joined with a dash, for example
                // {"江苏", "南京"} becomes "江苏-南京".
                String[] defaultPros = {"江苏" , "南京"};
                TwoLevelCityDialog dialog = new TwoLevelCityDialog();
                dialog.show(this , defaultPros , new AreaPickCallback() {
                    @Override
                    public void onAreaPicked(String[] areas) {
                        String area = areas[0] + "-" + areas[1];
                        submitArea(area);
                    }
                });
                break;
            case R.id.info_linear_phone:
                Intent intentPhone = new Intent(mBaseActivity, EditPhoneActivity.class);
                startActivity(intentPhone);
                break;
            case R.id.info_linear_others:
                Intent intentOthers = new Intent(mBaseActivity, EditOthersActivity.class);
                intentOthers.putExtra("qq", qq);
                intentOthers.putExtra("wx", wx);
                intentOthers.putExtra("weibo", weibo);
                startActivity(intentOthers);
                break;
            case R.id.info_linear_edit_renzheng:
                Intent intentRenZheng = new Intent(mBaseActivity, EditRenZhengActivity.class);
                startActivity(intentRenZheng);
                break;
            case R.id.info_linear_edit_intro:
                Intent intentIntro = new Intent(mBaseActivity, EditIntroActivity.class);
                startActivity(intentIntro);
                break;
            case R.id.info_linear_edit_tag:
                Intent field = new Intent(mBaseActivity, FieldActivity.class);
                // Opens FieldActivity with type "1" and select "0" as string extras.
                field.putExtra("type", "1");
                field.putExtra("select", "0");
                startActivity(field);
                break;
            // Sends the sex currently held in the field, which may be the server value or the last
            // tap on the picker.
            case R.id.edit_btn_sex:
                submitSex(sex);
                break;
            // These taps only change the local field and the icons. Nothing is sent until
            // edit_btn_sex is pressed.
            case R.id.edit_sex_nan:
                sex = "0";
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mEditImgNan);
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mEditImgNv);
                break;
            case R.id.edit_sex_nv:
                sex = "1";
                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mEditImgNan);
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mEditImgNv);
                break;
            case R.id.edit_view_sex:
                mEditViewSex.setVisibility(View.GONE);
                break;
            case R.id.edit_view_sex_show:
                mEditViewSex.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 提示框
     */
    private void chooseCaptureOrPic() {
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE, and the gallery path needs
        // only storage. When something is missing, the request is made with code 300 or 200 and
        // onRequestPermissionsResult continues the same flow.
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.paizhao:
                        if (ContextCompat.checkSelfPermission(mBaseActivity,
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(mBaseActivity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        } else {
                            //拍照
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        }
                        break;
                    case R.id.xiangce:
                        if (ContextCompat.checkSelfPermission(mBaseActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            //打开相册
                            mPhotoPopupWindow.dismiss();
                            Intent intentImage = new Intent(Intent.ACTION_PICK);
                            intentImage.setType("image/*");
                            // Checks that some app handles ACTION_PICK for images before starting
                            // it, and shows a toast when none does.
                            if (intentImage.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intentImage, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        });
        // 显示窗口
        View rootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_info, null);
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so nothing changes when the user backs out of
        // the camera, gallery or crop.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The gallery returns a content Uri that goes straight to the crop. A missing
                // result intent is caught as a NullPointerException and only printed.
                case REQUEST_IMAGE_GET:
                    try {
                        startBigPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // The camera returns no data here. The image is read from the same file that
                    // imageCapture passed as EXTRA_OUTPUT.
                    startBigPhotoZoom(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME));
                    break;
                // This crop puts a bitmap into the extras, because return-data is true, and a null
                // intent is skipped.
                case REQUEST_SMALL_IMAGE_CUTTING:
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                case REQUEST_BIG_IMAGE_CUTTING:
                    // The loading dialog shown here is dismissed by every uploadPhoto callback,
                    // and again by submitImg when it finishes.
                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    // For the file Uri built in startBigPhotoZoom, the encoded path is the
                    // filesystem path, such as <external root>/bigIcon/<millis>.jpg. The name
                    // holds only digits, so nothing in it is percent-encoded.
                    uploadPhoto(mImageUri.getEncodedPath());
                    break;
            }
        }
    }

    private void uploadPhoto(String picPath) {

        // Uploads the cropped file. On success, the original_name of the first returned entry
        // becomes the new avatar value passed to submitImg.
        MotherAppApi.INSTANCE.uploadFile(picPath, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                LoadingDialog.getInstance().dismiss();
                final PicFileListResponse response = (PicFileListResponse) model;

                submitImg(response.data.get(0).original_name);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Builds a one-item update list holding only uimage and the user id. userID must parse as an
     * int, or Integer.parseInt throws NumberFormatException.
     */
    private void submitImg(String img) {
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");

        ArrayList<InfoUpdateBody> list = new ArrayList<>();
        InfoUpdateBody item = new InfoUpdateBody();
        item.setUimage(img);
        item.setUserid(Integer.parseInt(userInfo.userID));
        list.add(item);

        // The four submit methods share this callback shape: on success they toast the server's
        // msg and call doRefresh, and on failure they only log.
        MotherAppApi.INSTANCE.updateInfos(list, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                LoadingDialog.getInstance().dismiss();
                final InfoUpdateListResponse response = (InfoUpdateListResponse) model;
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Sends the birthday as the dash-joined string built in the date picker callback, for example
     * "1990-5-3", with the same id parsing as submitImg.
     */
    private void submitBirth(String birth) {
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");

        ArrayList<InfoUpdateBody> list = new ArrayList<>();
        InfoUpdateBody item = new InfoUpdateBody();
        item.setBirthday(birth);
        item.setUserid(Integer.parseInt(userInfo.userID));
        list.add(item);

        MotherAppApi.INSTANCE.updateInfos(list, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                LoadingDialog.getInstance().dismiss();
                final InfoUpdateListResponse response = (InfoUpdateListResponse) model;
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Sends "0" or "1", taken from the sex field when edit_btn_sex is pressed.
     */
    private void submitSex(String isSex) {
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");

        ArrayList<InfoUpdateBody> list = new ArrayList<>();
        InfoUpdateBody item = new InfoUpdateBody();
        item.setSex(isSex);
        item.setUserid(Integer.parseInt(userInfo.userID));
        list.add(item);

        MotherAppApi.INSTANCE.updateInfos(list, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                LoadingDialog.getInstance().dismiss();
                final InfoUpdateListResponse response = (InfoUpdateListResponse) model;
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
                // The overlay is hidden in all three outcomes, so a failed request also closes the
                // picker. Only success refreshes the label.
                mEditViewSex.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                mEditViewSex.setVisibility(View.GONE);
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                mEditViewSex.setVisibility(View.GONE);
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Sends the area as "province-city", for example "江苏-南京", taken from the two-level city
     * dialog.
     */
    private void submitArea(String area) {
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(User.class, "User");

        ArrayList<InfoUpdateBody> list = new ArrayList<>();
        InfoUpdateBody item = new InfoUpdateBody();
        item.setArea(area);
        item.setUserid(Integer.parseInt(userInfo.userID));
        list.add(item);

        MotherAppApi.INSTANCE.updateInfos(list, new HttpCallback() {
            @Override
            public void onSuccess(Object model) {
                LoadingDialog.getInstance().dismiss();
                final InfoUpdateListResponse response = (InfoUpdateListResponse) model;
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * 处理拍照(300)与相册(200)的权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 300 comes from the camera branch, which asks for CAMERA and storage together.
            case 300:
                // Both results, CAMERA and storage, decide whether the camera opens; the popup is
                // dismissed either way.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            // Code 200 comes from the gallery branch, which asks only for storage. A grant repeats
            // the same pick intent as the already-granted path.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开相册
                    mPhotoPopupWindow.dismiss();
                    Intent intentImage = new Intent(Intent.ACTION_PICK);
                    intentImage.setType("image/*");
                    if (intentImage.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intentImage, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Starts the camera so that the photo is written to IMAGE_FILE_NAME in the external storage
     * root, and onActivityResult picks it up with REQUEST_IMAGE_CAPTURE.
     */
    private void imageCapture() {
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        Intent intentCapture;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.zenvono.motherapp.fileProvider", file);
        } else {
            intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }

        // With EXTRA_OUTPUT set, the camera writes the full image to the file instead of returning
        // a thumbnail in the result intent.
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentCapture, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 调用系统裁剪
     *
     * @param uri
     */
    public void startSmallPhotoZoom(Uri uri) {
        // System crop to a 300x300 square. return-data true puts the result bitmap into the
        // extras, which setPicToView reads on REQUEST_SMALL_IMAGE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * 把File转Uri
     *
     * @param file
     */
    public void startBigPhotoZoom(File file) {
        // Crops a camera file to 600x600. The file is first turned into a MediaStore content Uri
        // with getImageContentUri for the crop app, and the result is written to a new file rather
        // than returned in the intent.
        Uri uri = null;
        //判断sd卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //SD卡根目录
            String rootPath = Environment.getExternalStorageDirectory().getPath();
            String dPath = rootPath + "/bigIcon";

            File fileDir = new File(dPath);
            // A failed mkdirs is only logged, and the output file is still named inside the
            // missing folder.
            if (!fileDir.exists()) {
                if (!fileDir.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else
                    Log.e("TAG", "文件夹创建成功");
            }
            // The name comes from currentTimeMillis, so each crop gets a new file such as
            // bigIcon/<millis>.jpg.
            File myIconFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
            uri = Uri.fromFile(myIconFile);
            // Only when external storage is mounted is an output file chosen and mImageUri set.
            mImageUri = uri;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(mBaseActivity, file), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // return-data false with EXTRA_OUTPUT makes the crop write a JPEG to the chosen file.
        // onActivityResult then uploads that file by path.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 输出的图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Same crop as the File overload, but for a gallery Uri, which is handed to the crop app
     * unchanged.
     */
    public void startBigPhotoZoom(Uri uri) {
        Uri imageUri = null;
        //判断sd卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //SD卡根目录
            String rootPath = Environment.getExternalStorageDirectory().getPath();
            String dPath = rootPath + "/bigIcon";

            File fileDir = new File(dPath);
            if (!fileDir.exists()) {
                if (!fileDir.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else
                    Log.e("TAG", "文件夹创建成功");
            }
            File myIconFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(myIconFile);
            mImageUri = imageUri;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 输出的图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Closes the cursor before returning, because the branch returns straight away.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no row matches, a new row is inserted for a file that exists and the Uri
            // returned by insert is used. If the file does not exist, the method returns null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Handles the small crop: it saves the returned bitmap as a JPEG under smallIcon/<millis>.jpg
     * and shows it in the avatar view. Nothing is uploaded or submitted.
     */
    private void setPicToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // 这里是有些拍照后的图片是直接存放到Bundle中的所以我们可以从这里面获取Bitmap图片
            Bitmap image = extras.getParcelable("data");
            //判断sd卡是否可用
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //SD卡根目录
                String rootPath = Environment.getExternalStorageDirectory().getPath();
                String dPath = rootPath + "/smallIcon";

                File fileDir = new File(dPath);
                if (!fileDir.exists()) {
                    if (!fileDir.mkdirs()) {
                        Log.e("TAG", "文件夹创建失败");
                    } else
                        Log.e("TAG", "文件夹创建成功");
                }
                File myIconFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(myIconFile);
                    // Quality 100 is the highest JPEG quality, and the bytes are flushed before
                    // the stream is closed.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The bitmap is shown even when external storage is not mounted and nothing was
            // written to disk.
            mInfoImgHead.setImageBitmap(image);
        }
    }
}
