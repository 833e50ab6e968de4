/*
 * Runs a three-step upload of identity-card photos: front, back, then a photo of the user holding
 * the card. Each step shows its own sample image, prompt and "next" button. A photo for a step
 * comes from the camera or gallery, is cropped to 6:5 into a new file, and lands in the slot
 * chosen by imgCounts, setting that slot's imgFinish flag and image Uri. Each next button either
 * uploads that new image through uploadPhoto, which stores the returned file name in paramsStr,
 * or, while the slot's isChange flag is set, reuses the part of the existing image URL after
 * "file/". After the third upload the three names are posted as a ShengFengEvent when the screen
 * was opened with type "0" and otherwise sent with editIdCard, which is also what the reuse path
 * of the third step does; permission, capture and crop results come back through
 * onRequestPermissionsResult and onActivityResult by request code.
 */
package com.zenvono.motherapp.register;

import android.Manifest;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.ShowPhotoActivity;
import com.zenvono.motherapp.module.account.EditCardBody;
import com.zenvono.motherapp.module.account.EditCardListResponse;
import com.zenvono.motherapp.module.event.ShengFengEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Headers;

public class ShengfengActivity extends BaseActivity {
    /**
     * Fixed file at the external storage root that the camera writes into; every capture
     * overwrites it, and onActivityResult reads it back by the same name.
     */
    private final static String IMAGE_FILE_NAME = "icon.jpg";
    /**
     * Request codes for startActivityForResult, switched on in onActivityResult: gallery pick,
     * camera capture, square thumbnail crop and 6:5 crop.
     */
    private final static int REQUEST_IMAGE_GET = 0;
    private final static int REQUEST_IMAGE_CAPTURE = 1;
    private final static int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private final static int REQUEST_BIG_IMAGE_CUTTING = 3;
    /**
     * Index of the slot that the next 6:5 crop fills: 0 front, 1 back, 2 hand-held. It is set by
     * the image taps before the picker opens and read when the crop returns.
     */
    private int imgCounts = 0;
    /**
     * True once a new crop has been placed in the front slot; the first button then uploads it
     * instead of refusing to go on. B and C do the same for the back and hand-held slots.
     */
    private boolean imgFinishA = false;
    private boolean imgFinishB = false;
    private boolean imgFinishC = false;
    /**
     * Server-side file names in order front, back, hand-held; the submit code maps index 0 to
     * sfzzm, 1 to sfzfm and 2 to shouchisfz.
     */
    private String[] paramsStr = {"", "", ""};
    /**
     * Output file of the latest 6:5 crop, set in startBigPhotoZoom before the cropper starts and
     * copied into the matching slot Uri when the crop returns.
     */
    private Uri mImageUri;
    private Uri mImageUriA;
    private Uri mImageUriB;
    private Uri mImageUriC;
    private ImagePopupWindow mPhotoPopupWindow;
    private int maxImage = 3;
    private int selectImage = 0;
    private int successImage = -1;
    private String filePath;

    private String typeIntent = "";
    private String sfzfm = "";
    private String sfzzm = "";
    private String shouchisfz = "";
    private String edit = "no";

    /**
     * True while a slot may reuse the image it already has on the server; all three start true
     * only when edit is "yes", and a slot's flag is cleared once a new crop lands in it, so its
     * button uploads the new image instead.
     */
    private boolean isChangeA = false;
    private boolean isChangeB = false;
    private boolean isChangeC = false;
    @BindView(R.id.shenfen_title)
    TextView mShenfenTitle;
    @BindView(R.id.shenfen_tips_title)
    TextView mShenfenTipsTitle;
    @BindView(R.id.shenfen_img_zheng)
    ImageView mShenfenImgZheng;
    @BindView(R.id.shenfen_img_zheng_two)
    ImageView mShenfenImgZhengTwo;
    @BindView(R.id.shenfen_img_zheng_three)
    ImageView mShenfenImgZhengThree;
    @BindView(R.id.shenfen_tips_one)
    TextView mShenfenTipsOne;
    @BindView(R.id.shenfen_tips_two)
    TextView mShenfenTipsTwo;
    @BindView(R.id.shenfen_tips_three)
    TextView mShenfenTipsThree;
    @BindView(R.id.shenfen_img_add_icon)
    ImageView mShenfenImgAddIcon;
    @BindView(R.id.shenfen_img_add_icon_two)
    ImageView mShenfenImgAddIconTwo;
    @BindView(R.id.shenfen_img_add_icon_three)
    ImageView mShenfenImgAddIconThree;
    @BindView(R.id.shenfen_img_add)
    LinearLayout mShenfenImgAdd;
    @BindView(R.id.shenfen_btn_start)
    Button mShenfenBtnStart;
    @BindView(R.id.shenfen_btn_start_two)
    Button mShenfenBtnStartTwo;
    @BindView(R.id.shenfen_btn_start_three)
    Button mShenfenBtnStartThree;
    @BindView(R.id.shenfen_back)
    ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengfeng);
        ButterKnife.bind(this);
        // typeIntent and edit are compared with equals below, so the launching intent must carry
        // both "type" and "edit"; the three URL extras are loaded by Glide when type is not "0"
        // and split when a slot is reused.
        typeIntent = getIntent().getStringExtra("type");
        sfzfm = getIntent().getStringExtra("sfzfm");
        sfzzm = getIntent().getStringExtra("sfzzm");
        shouchisfz = getIntent().getStringExtra("shouchisfz");
        edit = getIntent().getStringExtra("edit");

        Glide.with(mBaseActivity).load(R.drawable.iconzheng).into(mShenfenImgZheng);
        Glide.with(mBaseActivity).load(R.drawable.iconfan).into(mShenfenImgZhengTwo);
        Glide.with(mBaseActivity).load(R.drawable.iconshou).into(mShenfenImgZhengThree);

        // Type "0" shows placeholder card images and warns that the submission can't be changed
        // later; any other type shows the three existing images from their URLs.
        if (typeIntent.equals("0")) {
            Glide.with(mBaseActivity).load(R.drawable.zhengicon).into(mShenfenImgAddIcon);
            Glide.with(mBaseActivity).load(R.drawable.fanicon).into(mShenfenImgAddIconTwo);
            Glide.with(mBaseActivity).load(R.drawable.shouchishenfenzhengzhengmian).into(mShenfenImgAddIconThree);
            ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");
        } else {
            Glide.with(mBaseActivity).load(sfzzm).into(mShenfenImgAddIcon);
            Glide.with(mBaseActivity).load(sfzfm).into(mShenfenImgAddIconTwo);
            Glide.with(mBaseActivity).load(shouchisfz).into(mShenfenImgAddIconThree);
        }
        if (edit.equals("yes")) {
            isChangeA = true;
            isChangeB = true;
            isChangeC = true;
        } else {
            isChangeA = false;
            isChangeB = false;
            isChangeC = false;
        }

    }

    /**
     * Drives the step sequence from the three buttons, opens the picker for the image taps, and
     * opens ShowPhotoActivity for the sample images.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shenfen_back:
                //返回
                finish();
                break;
            case R.id.shenfen_btn_start:
                // Reuse path: the step advances without uploading, keeping the existing front
                // image's name for submission.
                if (isChangeA) {
                    //下一步
                    selectImage = 1;
                    //修改页面数据
                    mShenfenTitle.setText("身份证反面");
                    mShenfenImgZheng.setVisibility(View.GONE);
                    mShenfenImgZhengTwo.setVisibility(View.VISIBLE);
                    mShenfenImgAddIcon.setVisibility(View.GONE);
                    mShenfenImgAddIconTwo.setVisibility(View.VISIBLE);
                    mShenfenTipsTitle.setText("请上传身份证的反面");
                    // Keeps what follows the first "file/": for "x/file/abc.jpg" split gives
                    // ["x/", "abc.jpg"] and slot 0 becomes "abc.jpg". The URL must contain "file/"
                    // or index 1 is out of range, and with two occurrences, as in
                    // "a/file/b/file/c.jpg", only "b/" is kept.
                    String[] ss = sfzzm.split("file/");
                    paramsStr[0] = ss[1];
                    successImage = 1;
                    mShenfenBtnStart.setVisibility(View.GONE);
                    mShenfenBtnStartTwo.setVisibility(View.VISIBLE);
                    mShenfenBtnStartThree.setVisibility(View.GONE);
                    break;
                }
                // Upload path: the page switches to the back step at once while the front image
                // uploads under a loading dialog; uploadPhoto fills slot 0 on success and closes
                // the screen on failure.
                if (imgFinishA) {
                    //下一步
                    selectImage = 1;
                    //修改页面数据
                    mShenfenTitle.setText("身份证反面");
                    mShenfenImgZheng.setVisibility(View.GONE);
                    mShenfenImgZhengTwo.setVisibility(View.VISIBLE);
                    mShenfenImgAddIcon.setVisibility(View.GONE);
                    mShenfenImgAddIconTwo.setVisibility(View.VISIBLE);
                    mShenfenTipsTitle.setText("请上传身份证的反面");
                    //调取上传方法1

                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(mImageUriA.getEncodedPath(), "one");
                    //使btn可见
                    mShenfenBtnStart.setVisibility(View.GONE);
                    mShenfenBtnStartTwo.setVisibility(View.VISIBLE);
                    mShenfenBtnStartThree.setVisibility(View.GONE);
                } else {
                    ToastUtils.show(mBaseActivity, "请上传身份证的正面");
                }

                break;
            case R.id.shenfen_btn_start_two:
                // Same as the front step one page later: a reused back image fills slot 1 from
                // sfzfm and the page shows the hand-held prompt and its three tips.
                if (isChangeB) {
                    //修改页面数据
                    selectImage = 2;
                    mShenfenImgZhengTwo.setVisibility(View.GONE);
                    mShenfenImgZhengThree.setVisibility(View.VISIBLE);
                    mShenfenTitle.setText("手持身份证");
                    mShenfenImgZhengTwo.setVisibility(View.GONE);
                    mShenfenImgZhengThree.setVisibility(View.VISIBLE);
                    mShenfenImgAddIconTwo.setVisibility(View.GONE);
                    mShenfenImgAddIconThree.setVisibility(View.VISIBLE);
                    mShenfenTipsTitle.setText("请上传手持身份证照片");
                    mShenfenTipsOne.setText("1.拍摄时，手持本人身份证，将持证的完整手臂和上半身拍进照片，脸部清晰且不能被遮挡；");
                    mShenfenTipsTwo.setText("2.确保身份证上的所有信息清晰可见、完整（没有被遮挡或者被手指掐住）；");
                    mShenfenTipsThree.setText("3.照片内容要求真实有效，不得做任何修改");
                    String[] ss = sfzfm.split("file/");
                    paramsStr[1] = ss[1];
                    successImage = 2;
                    mShenfenBtnStart.setVisibility(View.GONE);
                    mShenfenBtnStartTwo.setVisibility(View.GONE);
                    mShenfenBtnStartThree.setVisibility(View.VISIBLE);
                    break;
                }
                // A new back image is uploaded into slot 1 while the page moves on to the
                // hand-held step.
                if (imgFinishB) {
                    //修改页面数据
                    selectImage = 2;
                    mShenfenImgZhengTwo.setVisibility(View.GONE);
                    mShenfenImgZhengThree.setVisibility(View.VISIBLE);
                    mShenfenTitle.setText("手持身份证");
                    mShenfenImgZhengTwo.setVisibility(View.GONE);
                    mShenfenImgZhengThree.setVisibility(View.VISIBLE);
                    mShenfenImgAddIconTwo.setVisibility(View.GONE);
                    mShenfenImgAddIconThree.setVisibility(View.VISIBLE);
                    mShenfenTipsTitle.setText("请上传手持身份证照片");
                    mShenfenTipsOne.setText("1.拍摄时，手持本人身份证，将持证的完整手臂和上半身拍进照片，脸部清晰且不能被遮挡；");
                    mShenfenTipsTwo.setText("2.确保身份证上的所有信息清晰可见、完整（没有被遮挡或者被手指掐住）；");
                    mShenfenTipsThree.setText("3.照片内容要求真实有效，不得做任何修改");
                    //调取上传方法2

                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(mImageUriB.getEncodedPath(), "two");
                    mShenfenBtnStart.setVisibility(View.GONE);
                    mShenfenBtnStartTwo.setVisibility(View.GONE);
                    mShenfenBtnStartThree.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(mBaseActivity, "请上传身份证的反面");
                }
                break;
            case R.id.shenfen_btn_start_three:
                // Reuse path of the last step: slot 2 is taken from shouchisfz and the three slots
                // go straight to editIdCard whatever typeIntent is; slots 0 and 1 hold whatever
                // the earlier steps stored.
                if (isChangeC) {
                    selectImage = 3;
                    //提交数据
                    String[] ss = shouchisfz.split("file/");
                    paramsStr[2] = ss[1];
                    successImage = 3;
                    // The stored User's userID must parse as an int, or parseInt throws before the
                    // request is sent.
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    final EditCardBody ecb = new EditCardBody();
                    ecb.setSfzfm(paramsStr[1]);
                    ecb.setSfzzm(paramsStr[0]);
                    ecb.setShouchisfz(paramsStr[2]);
                    ecb.setUserid(Integer.parseInt(user.userID));
                    // On success the server's message is shown and the screen closes; a failure
                    // only shows or logs the message, leaving the screen open so the button can be
                    // pressed again.
                    MotherAppApi.INSTANCE.editIdCard(ecb, new HttpCallback() {

                        @Override
                        public void onSuccess(Object data) {
                            EditCardListResponse elr = (EditCardListResponse) data;
                            ToastUtils.show(mBaseActivity, elr.msg);
                            finish();
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String code, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });

                    break;
                }
                // Unlike the first two steps the page does not change here; uploadPhoto with
                // "three" does the submit or the event post once the upload succeeds.
                if (imgFinishC) {
                    selectImage = 3;
                    //上传照片，上传成功后提交数据

                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(mImageUriC.getEncodedPath(), "three");

                } else {
                    ToastUtils.show(mBaseActivity, "请上传手持身份证照片");
                }
                break;
            // imgCounts is left as it is; it starts at 0, so from a fresh screen the crop goes to
            // the front slot.
            case R.id.shenfen_img_add:
                chooseCaptureOrPic();

                break;
            // In reuse mode the back slot can be replaced at once; otherwise imgCounts moves to 1
            // only after a front image was chosen, and the picker opens in both cases, so without
            // one the crop goes to the slot imgCounts already names.
            case R.id.shenfen_img_add_icon_two:
                if (isChangeB) {
                    imgCounts = 1;
                    chooseCaptureOrPic();
                    break;
                }
                if (imgFinishA) {
                    imgCounts = 1;
                }
                chooseCaptureOrPic();

                break;
            // The hand-held slot opens the picker only in reuse mode or after both the front and
            // back images are chosen; otherwise the tap does nothing.
            case R.id.shenfen_img_add_icon_three:
                if (isChangeC) {
                    imgCounts = 2;
                    chooseCaptureOrPic();
                    break;
                }
                if (imgFinishA && imgFinishB) {
                    imgCounts = 2;
                    chooseCaptureOrPic();
                }
                break;
            // The three sample images open ShowPhotoActivity with the name of the matching
            // drawable, iconzheng, iconfan or iconshou.
            case R.id.shenfen_img_zheng:
                Intent i1 = new Intent(mBaseActivity, ShowPhotoActivity.class);
                i1.putExtra("showPic", "iconzheng");
                startActivity(i1);
                break;
            case R.id.shenfen_img_zheng_two:
                Intent i2 = new Intent(mBaseActivity, ShowPhotoActivity.class);
                i2.putExtra("showPic", "iconfan");
                startActivity(i2);
                break;
            case R.id.shenfen_img_zheng_three:
                Intent i3 = new Intent(mBaseActivity, ShowPhotoActivity.class);
                i3.putExtra("showPic", "iconshou");
                startActivity(i3);
                break;
        }
    }

    /**
     * type "one", "two" or "three" selects paramsStr slot 0, 1 or 2. Only the first entry of the
     * response data is used, so the response must contain at least one. A failure is shown and
     * the slot keeps its old value; for "one" or "two" the page has already moved on, so the
     * screen closes rather than submit that slot blank.
     */
    private void uploadPhoto(String imgurl, final String type) {
        MotherAppApi.INSTANCE.uploadFile(imgurl, new HttpCallback() {

            @Override
            public void onSuccess(Object data) {
                // Dismisses the dialog that onClick showed before the call; each failure callback
                // below does the same before reporting.
                LoadingDialog.getInstance().dismiss();
                PicFileListResponse friendlist = (PicFileListResponse) data;
                if (type.equals("one")) {
                    paramsStr[0] = friendlist.data.get(0).original_name;
                    successImage = 1;
                } else if (type.equals("two")) {
                    paramsStr[1] = friendlist.data.get(0).original_name;
                    successImage = 2;
                } else if (type.equals("three")) {
                    paramsStr[2] = friendlist.data.get(0).original_name;
                    successImage = 3;
                    // With type "0" the names are posted on the default EventBus and the screen
                    // closes without a server call; otherwise they are submitted for the stored
                    // user, as in the reuse path of the last step.
                    if (typeIntent.equals("0")) {
                        EventBus.getDefault().post(new ShengFengEvent(paramsStr[0], paramsStr[1], paramsStr[2]));
                        finish();
                    } else {
                        // Same userID rule as the reuse path: it must parse as an int.
                        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                        final EditCardBody ecb = new EditCardBody();
                        ecb.setSfzfm(paramsStr[1]);
                        ecb.setSfzzm(paramsStr[0]);
                        ecb.setShouchisfz(paramsStr[2]);
                        ecb.setUserid(Integer.parseInt(user.userID));
                        MotherAppApi.INSTANCE.editIdCard(ecb, new HttpCallback() {

                            @Override
                            public void onSuccess(Object data) {
                                EditCardListResponse elr = (EditCardListResponse) data;
                                ToastUtils.show(mBaseActivity, elr.msg);
                                finish();
                            }

                            @Override
                            public void onNetworkAnomaly(String errorMsg) {
                                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                            }

                            @Override
                            public void onFailure(String code, String failedMsg) {
                                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                ToastUtils.show(mBaseActivity, failedMsg);
                            }

                            @Override
                            public void onGetHeadersSuccess(Headers headers) {

                            }
                        });
                    }

                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
                if (!type.equals("three")) {
                    finish();
                }
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
                if (!type.equals("three")) {
                    finish();
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * 选择图像来源 相册或相机
     */
    private void chooseCaptureOrPic() {
        // 实例化弹出窗口
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, itemsOnClick);
        // 显示窗口
        //给window设置的父布局
        View rootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_shengfeng, null);
        // A new popup is made on each call and kept in mPhotoPopupWindow so the item listener and
        // the permission result can dismiss it; a freshly inflated copy of the layout serves only
        // as the anchor, placing it bottom-centre with no offset.
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Chains the photo flow: a pick or capture starts the 6:5 crop, and the crop result is filed
     * into the slot named by imgCounts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, capture or crop changes no state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    try {
                        // A null result intent makes getData throw; the exception is caught and
                        // printed, so nothing is cropped and no state changes.
                        startBigPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                // The camera wrote to the fixed file named in imageCapture, so the result intent
                // is not read; the File overload turns the path into a content Uri for the
                // cropper.
                case REQUEST_IMAGE_CAPTURE:
                    //调用剪裁
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startBigPhotoZoom(file);
                    break;
                //保存裁剪后的小图
                case REQUEST_SMALL_IMAGE_CUTTING:
                    // Only the square crop from startSmallPhotoZoom returns here; its bitmap comes
                    // back in the result extras.
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                //显示裁剪后的大图
                case REQUEST_BIG_IMAGE_CUTTING:
                    // The crop wrote into mImageUri; for example imgCounts 1 stores it as
                    // mImageUriB, shows it in the back image view and sets imgFinishB, so the
                    // second button uploads it.
                    switch (imgCounts) {
                        case 0:
                            isChangeA = false;
                            imgFinishA = true;
                            mImageUriA = mImageUri;
                            mShenfenImgAddIcon.setImageURI(mImageUri);
                            filePath = mImageUri.getEncodedPath();
                            break;
                        case 1:
                            isChangeB = false;
                            imgFinishB = true;
                            mImageUriB = mImageUri;
                            mShenfenImgAddIconTwo.setImageURI(mImageUri);
                            break;
                        case 2:
                            isChangeC = false;
                            imgFinishC = true;
                            mImageUriC = mImageUri;
                            mShenfenImgAddIconThree.setImageURI(mImageUri);
                            break;
                    }
                    break;
            }
        }
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Handles the popup's two items, camera and gallery; when a permission is missing the
        // popup stays open and onRequestPermissionsResult finishes the action.
        public void onClick(View v) {
            switch (v.getId()) {
                // Capture needs both CAMERA and WRITE_EXTERNAL_STORAGE; request code 300 makes
                // onRequestPermissionsResult retry the capture.
                case R.id.paizhao:
                    //拍照需要相机和存储权限
                    if (ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        mPhotoPopupWindow.dismiss();
                        imageCapture();
                    } else {
                        ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);

                    }
                    break;
                // The gallery needs WRITE_EXTERNAL_STORAGE; request code 200 makes
                // onRequestPermissionsResult retry the pick.
                case R.id.xiangce:
                    if (ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        //申请WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    } else {
                        mPhotoPopupWindow.dismiss();
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                        pickIntent.setType("image/*");
                        // resolveActivity returns null when no app handles ACTION_PICK for images;
                        // a toast is shown then instead of starting an activity that would throw.
                        if (pickIntent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(pickIntent, REQUEST_IMAGE_GET);
                        } else {
                            Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                        }
                    }
            }
        }

    };

    /**
     * Finishes the action that asked for permission: 200 repeats the gallery pick, 300 the camera
     * capture. The popup is dismissed whether or not permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked, for the single WRITE_EXTERNAL_STORAGE permission;
            // an empty array, which Android gives when the request is interrupted, counts as
            // denied.
            case 200:
                //先判断有没有权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    Intent pictureIntent = new Intent(Intent.ACTION_PICK, null);
                    pictureIntent.setType("image/*");
                    if (pictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(pictureIntent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 300:
                // Both results must be granted, in the order CAMERA then WRITE_EXTERNAL_STORAGE
                // that the request used; fewer than two results counts as denied.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Asks a camera app to write a full-size photo to IMAGE_FILE_NAME at the external storage
     * root; REQUEST_IMAGE_CAPTURE then sends that file to the crop.
     */
    private void imageCapture() {
        File imageFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        Intent capturePictureIntent;
        //API24及以上需通过FileProvider提供Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            capturePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //授予目标应用临时读取权限
            capturePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 a file Uri passed to another app throws FileUriExposedException, so the
            // file is shared through FileProvider; the authority string must match the provider
            // declared in the app manifest.
            Uri imageUri = FileProvider.getUriForFile(this, "com.zenvono.motherapp.fileProvider", imageFile);
            capturePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            capturePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 24 a plain file Uri is accepted.
            Uri imageUri = Uri.fromFile(imageFile);
            capturePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(capturePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Square crop: a 1:1 frame scaled to 300 by 300 and returned as a bitmap in the result extras
     * because return-data is true; setPicToView saves it.
     */
    public void startSmallPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Crop for a camera photo: the output goes to a new bigIcon file on external storage, whose
     * Uri is kept in mImageUri for onActivityResult.
     */
    public void startBigPhotoZoom(File uri) {
        Uri pathUri = null;
        // With no mounted external storage pathUri stays null and mImageUri keeps its previous
        // value, so the crop gets no output file.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            File fn = new File(path + "/bigIcon");
            if (!fn.exists()) {
                if (fn.mkdirs()) {//可以使用mkdirs创建多级文件夹
                    Log.e("TAG", "文件夹创建成功");
                } else {
                    Log.e("TAG", "文件夹创建失败");
                }
            }
            //剪裁结果写入这个文件
            pathUri = Uri.fromFile(new File(fn, System.currentTimeMillis() + ".jpg"));
            // The millisecond timestamp gives each crop its own file name, so a later crop does
            // not overwrite the file an earlier slot points to.
            mImageUri = pathUri;
        }
        // The camera file is looked up or registered in MediaStore so the cropper receives a
        // content Uri; if the file is missing getImageContentUri returns null and the intent
        // carries no data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //把文件注册到媒体数据库以获取content Uri
        intent.setDataAndType(getImageContentUri(mBaseActivity, uri), "image/*");
        //是临时授权
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //决定了选框的比例
        intent.putExtra("aspectX", 6);
        // The 6:5 frame matches the 600 by 500 output, so scaling keeps the crop's proportions.
        intent.putExtra("aspectY", 5);
        //输出图片的尺寸
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        intent.putExtra("return-data", false);
        // With return-data false the crop is written to pathUri instead of returned in the result
        // intent, which is why REQUEST_BIG_IMAGE_CUTTING reads mImageUri rather than the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pathUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Same crop for a gallery pick; the picked Uri goes to the cropper unchanged, without a
     * MediaStore lookup.
     */
    public void startBigPhotoZoom(Uri uri) {
        Uri pathUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            File fn = new File(path + "/bigIcon");
            if (!fn.exists()) {
                if (fn.mkdirs()) {//可以使用mkdirs创建多级文件夹
                    Log.e("TAG", "文件夹创建成功");
                } else {
                    Log.e("TAG", "文件夹创建失败");
                }
            }
            //剪裁结果写入这个文件
            pathUri = Uri.fromFile(new File(fn, System.currentTimeMillis() + ".jpg"));
            mImageUri = pathUri;

        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //是临时授权
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //决定了选框的比例
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 5);
        //输出图片的尺寸
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pathUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Maps a file to a MediaStore images content Uri: a row whose DATA column equals the absolute
     * path is reused, otherwise a new row is inserted if the file exists, and null is returned for
     * a missing file.
     */
    public Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        //在媒体数据库中查找该文件
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        //moveToFirst返回的bool值能说明这个游标是不是为空
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both branches before returning.
            if (cursor != null) {
                cursor.close();
            }
            // The insert registers only the DATA path; its returned Uri, which ContentResolver
            // gives as null on failure, goes to the cropper.
            if (file.exists()) {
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
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // Writes the square crop's bitmap into a new smallIcon file named by millisecond
        // timestamp; nothing happens when the extras are missing or storage is not mounted.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // "data" is the extra the cropper fills because startSmallPhotoZoom set return-data to
            // true.
            Bitmap photo = extras.getParcelable("data");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath();
                File fn = new File(path + "/smallIcon");
                if (!fn.exists()) {
                    if (fn.mkdirs()) {//可以使用mkdirs创建多级文件夹
                        Log.e("TAG", "文件夹创建成功");
                    } else {
                        Log.e("TAG", "文件夹创建失败");
                    }
                }
                File file = new File(fn, System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality; any exception, including one from a
                    // missing bitmap, is caught and only printed.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
