/*
 * Lets the user write a text entry for one calendar day, attach up to three cropped photos, and
 * post it to the server. The day arrives as "year", "month" and "day" string extras and is shown
 * with a weekday. Tapping an image slot records which slot in imgTypeClick and opens a popup to
 * take a photo or pick one from the gallery, asking for permissions first. The picked image goes
 * to the system crop activity, which writes a 6:5 JPEG to the file held in mImageUri, and
 * onActivityResult moves that Uri into the tapped slot. On submit, each filled slot's file is
 * uploaded at the same time, the returned names are collected in paramsStr, and once the success
 * count reaches imgCounts, submit() posts the record; with no images, submit() runs directly.
 */
package com.zenvono.motherapp.mine.mother.record;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.module.record.AddRecordBody;
import com.zenvono.motherapp.module.record.AddRecordImgBody;
import com.zenvono.motherapp.module.record.AddRecordListResponse;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Headers;

public class AddRecordActivity extends BaseActivity{

    @BindView(R.id.add_record_back)
    ImageView mBack;
    @BindView(R.id.add_record_date)
    TextView mAddRecordDate;
    @BindView(R.id.add_record_img)
    ImageView mAddRecordImg;
    @BindView(R.id.add_record_img_two)
    ImageView mAddRecordImgTwo;
    @BindView(R.id.add_record_img_three)
    ImageView mAddRecordImgThree;
    @BindView(R.id.add_record_content)
    EditText mAddRecordContent;
    @BindView(R.id.add_record_btn_start)
    Button mAddRecordBtnStart;
    @BindView(R.id.add_record_img_delete)
    ImageView mAddRecordImgDelete;
    @BindView(R.id.add_record_img_two_delete)
    ImageView mAddRecordImgTwoDelete;
    @BindView(R.id.add_record_img_three_delete)
    ImageView mAddRecordImgThreeDelete;

    private boolean imgFinishA = false;
    private boolean imgFinishB = false;
    private boolean imgFinishC = false;

    private String paramsStr[] = {"", "", ""};
    /**
     * imgCounts is the number of slots holding an image, and successImage counts uploads that
     * succeeded in the current attempt; uploadPhoto compares the two to decide when to post the
     * record.
     */
    private int imgCounts = 0;
    private int successImage = 0;

    /**
     * Request codes passed to startActivityForResult and routed back in onActivityResult; the
     * permission requests use the separate codes 200 and 300.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    /**
     * The camera writes its photo to this name at the root of external storage, and the
     * REQUEST_IMAGE_CAPTURE result reads the file back from the same path.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";
    /**
     * mImageUri is the file the latest crop was told to write to, set before the crop starts;
     * mImageUriA to mImageUriC hold each slot's cropped file, and null means the slot is empty.
     */
    private Uri mImageUri;
    private Uri mImageUriA;
    private Uri mImageUriB;
    private Uri mImageUriC;
    /**
     * These are parsed with Integer.parseInt, so the extras must be decimal digit strings; a
     * missing extra or a non-numeric value makes parseInt throw NumberFormatException.
     */
    private String yearIntent = "";
    private String monthIntent = "";
    private String dayIntent = "";
    private String weekToday = "";
    /**
     * Slot index 0, 1 or 2 of the last tapped image. It is set before the popup opens and read
     * only when the crop result returns, so it picks which slot receives the new image.
     */
    private int imgTypeClick = 0;
    private ImagePopupWindow mPhotoPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record);
        ButterKnife.bind(this);
        // Starts a Baidu stat event under the same id and label that onDestroy ends, so the time
        // spent on this page is recorded.
        StatService.onEventStart(mBaseActivity, "addGrowUp", "添加成长记录页面");

        yearIntent = getIntent().getStringExtra("year");
        monthIntent = getIntent().getStringExtra("month");
        dayIntent = getIntent().getStringExtra("day");
        // The weekday string from MyUtils is placed in front of the date, for example weekday +
        // year + "年3月5日" when month is "3" and day is "5"; month and day are not zero-padded here,
        // unlike in submit.
        weekToday = MyUtils.CalculateWeekDay(Integer.parseInt(yearIntent), Integer.parseInt(monthIntent),
                Integer.parseInt(dayIntent));
        mAddRecordDate.setText(weekToday + yearIntent + "年" + monthIntent + "月" + dayIntent + "日");

        // All three slots start with the add-picture placeholder; the delete handlers restore it
        // the same way.
        Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImg);
        Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgTwo);
        Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgThree);
    }

    @Override
    protected void onDestroy() {
        StatService.onEventEnd(mBaseActivity, "addGrowUp", "添加成长记录页面");
        super.onDestroy();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // One handler serves every bound view and dispatches on the view id.
        switch (view.getId()) {
            case R.id.add_record_back:
                finish();
                break;
            case R.id.add_record_img:
                imgTypeClick = 0;
                chooseCaptureOrPic();
                break;
            case R.id.add_record_img_two:
                imgTypeClick = 1;
                chooseCaptureOrPic();
                break;
            case R.id.add_record_img_three:
                imgTypeClick = 2;
                chooseCaptureOrPic();
                break;
            case R.id.add_record_btn_start:
                // Only an exactly empty text is rejected; text made only of spaces passes and is
                // sent.
                if (mAddRecordContent.getText().toString().equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写文字描述");
                } else {
                    // With no image in any slot, nothing is uploaded and the record goes straight
                    // to submit; otherwise submit waits until every upload has succeeded.
                    if (null == mImageUriA && null == mImageUriB && null == mImageUriC) {
                        submit();
                    } else {
                        startSubmitPic();
                    }
                }
                break;
            case R.id.add_record_img_delete:
                // Clearing slot one lowers the image count and restores its placeholder. Slot two
                // is shown only after slot one holds an image, so an empty slot two is hidden
                // again; if slot two holds an image, it stays visible.
                imgCounts--;
                imgFinishA = false;
                mImageUriA = null;
                mAddRecordImg.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgDelete.setVisibility(View.GONE);
                if (null == mImageUriB) {
                    mAddRecordImgTwo.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                    mAddRecordImgTwoDelete.setVisibility(View.GONE);
                    mAddRecordImgTwo.setVisibility(View.GONE);
                }
                break;
            case R.id.add_record_img_two_delete:
                // Same as for slot one: slot three is hidden again only when it holds no image.
                imgCounts--;
                mImageUriB = null;
                mAddRecordImgTwo.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgTwoDelete.setVisibility(View.GONE);
                if (null == mImageUriC) {
                    mAddRecordImgThree.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                    mAddRecordImgThreeDelete.setVisibility(View.GONE);
                    mAddRecordImgThree.setVisibility(View.GONE);
                }
                break;
            case R.id.add_record_img_three_delete:
                // Slot three is the last slot, so there is no following slot to hide.
                imgCounts--;
                mImageUriC = null;
                mAddRecordImgThree.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgThreeDelete.setVisibility(View.GONE);
                break;
        }
    }
    // 开始上传图片
    private void startSubmitPic() {
        // The success count is reset so each attempt counts afresh. The loading dialog shown next
        // is dismissed by an upload failure or by submit's callbacks.
        successImage = 0;
        LoadingDialog.getInstance().show(mBaseActivity, "处理中");
        if (null != mImageUriA) {
            imgFinishA = true;
            // The type string tells the callback which paramsStr index to fill: "one" is 0, "two"
            // is 1, "three" is 2. The slot Uris come from Uri.fromFile, so the encoded path is the
            // file path, with any reserved characters percent-encoded.
            uploadPhoto(mImageUriA.getEncodedPath(), "one");
        }
        if (null != mImageUriB) {
            imgFinishB = true;
            uploadPhoto(mImageUriB.getEncodedPath(), "two");
        }
        if (null != mImageUriC) {
            imgFinishC = true;
            uploadPhoto(mImageUriC.getEncodedPath(), "three");
        }
    }

    private void uploadPhoto(String path, final String type) {
        MotherAppApi.INSTANCE.uploadFile(path, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // Only the first entry of the response data is read, so the server must return at
                // least one item or get(0) throws. For example, with images in slots one and
                // three, imgCounts is 2, and the record is posted when the second success brings
                // successImage to 2.
                PicFileListResponse uploadPhotoResponse = (PicFileListResponse) o;
                if (type.equals("one")){
                    paramsStr[0] = uploadPhotoResponse.data.get(0).original_name;
                    successImage++;
                }
                else if (type.equals("two")){
                    paramsStr[1] = uploadPhotoResponse.data.get(0).original_name;
                    successImage++;
                }
                else if (type.equals("three")){
                    paramsStr[2] = uploadPhotoResponse.data.get(0).original_name;
                    successImage++;
                }
                // Uploads run side by side and finish in any order, so the record is submitted
                // only when the last expected one succeeds. A failed upload closes the dialog and
                // shows its message, so the count never reaches imgCounts and submit does not run
                // for that attempt.
                if (imgCounts == successImage && successImage != 0){
                    submit();
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // A network error ends this attempt: the dialog closes and the message is shown,
                // but other uploads still in flight may go on counting.
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, errorMsg);
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                // 失败
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, failedMsg);
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    // 提交记录
    private void submit() {
        // Builds the single record body from the text, the day passed in, the current time and the
        // uploaded image names, then posts it.
        String neirongStr = mAddRecordContent.getText().toString();
        // The pattern puts four year digits and the 年/月/日 characters before the time, so the hour
        // sits at indexes 11 and 12 and the minutes at 14 and 15. A time of 14:07:09 gives "14"
        // and "07", so timeStr becomes "14:07". The formatter uses the device's default time zone.
        SimpleDateFormat formatter   =   new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        Date curDate   =   new   Date(System.currentTimeMillis());
        String timeWithChinese = formatter.format(curDate);
        String time = timeWithChinese.substring(11, 13);
        String temp = timeWithChinese.substring(14, 16);
        String timeStr = time + ":" + temp;
        // 获取用户信息
        User userInfo = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        final ArrayList<AddRecordImgBody> addRecordImgBodyList = new ArrayList<>();
        AddRecordImgBody imgBodyA = new AddRecordImgBody();
        imgBodyA.setIndexs(1);
        imgBodyA.setImgb(paramsStr[0]);
        imgBodyA.setImgs(paramsStr[0]);
        AddRecordImgBody imgBodyB = new AddRecordImgBody();
        imgBodyB.setIndexs(2);
        imgBodyB.setImgb(paramsStr[1]);
        imgBodyB.setImgs(paramsStr[1]);
        AddRecordImgBody imgBodyC = new AddRecordImgBody();
        imgBodyC.setIndexs(3);
        imgBodyC.setImgb(paramsStr[2]);
        imgBodyC.setImgs(paramsStr[2]);

        // The list takes each slot that still holds an uploaded image, in slot order, each with
        // index 1 to 3. For example, images in slots two and three send paramsStr[1] and
        // paramsStr[2]. Every body carries the same uploaded name for both its big and small image.
        if (null != mImageUriA && !paramsStr[0].equals("")) {
            addRecordImgBodyList.add(imgBodyA);
        }
        if (null != mImageUriB && !paramsStr[1].equals("")) {
            addRecordImgBodyList.add(imgBodyB);
        }
        if (null != mImageUriC && !paramsStr[2].equals("")) {
            addRecordImgBodyList.add(imgBodyC);
        }

        String month = monthIntent;
        String day = dayIntent;
        // Pads single-digit months and days to two digits, so month "3" and day "5" give year +
        // "-03-05", while "12" stays as it is.
        if ((Integer.parseInt(monthIntent) > 0) && (Integer.parseInt(monthIntent) < 10)) {
            month = "0" + monthIntent;
        }
        if ((Integer.parseInt(dayIntent) > 0) && (Integer.parseInt(dayIntent) < 10)) {
            day = "0" + dayIntent;
        }

        ArrayList<AddRecordBody> addRecordBodyArrayList = new ArrayList<>();
        AddRecordBody addRecordBody = new AddRecordBody();
        addRecordBody.setNeirong(neirongStr);
        addRecordBody.setRiqi(yearIntent + "-" + month + "-" + day);
        addRecordBody.setTime(timeStr);
        addRecordBody.setGrowupimgList(addRecordImgBodyList);
        addRecordBody.setWeekstr(weekToday);
        // The user id is kept as a string in User and must be numeric here, or parseInt throws.
        addRecordBody.setUserid(Integer.parseInt(userInfo.userID));
        addRecordBodyArrayList.add(addRecordBody);

        // The API takes a list, and this call always sends a list holding exactly one record.
        MotherAppApi.INSTANCE.addRecords(addRecordBodyArrayList, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // On success the server's message is shown and the screen goes back to
                // RecordActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing RecordActivity in the
                // task to the front and closes the activities above it; finish() then closes this
                // screen as well.
                LoadingDialog.getInstance().dismiss();
                AddRecordListResponse addRecordListResponse = (AddRecordListResponse) o;
                ToastUtils.show(mBaseActivity, addRecordListResponse.msg);
                Intent intent = new Intent(mBaseActivity, RecordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Errors only close the dialog and log; the user keeps the text and images on this
                // screen and can press submit again.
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

    // 弹出框
    private void chooseCaptureOrPic() {
        // The listener checks permissions when a popup button is tapped. If any are missing, it
        // requests them and leaves the popup open, and onRequestPermissionsResult dismisses it
        // whatever the answer.
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//处理点击事件
                int id = v.getId();
                if (id == R.id.paizhao) {
                    // 判断是否有相机和存储权限
                    if (ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The camera path needs both CAMERA and storage permissions because the
                        // photo is written to external storage.
                        mPhotoPopupWindow.dismiss();
                        imageCapture();
                    } else {
                        //请求权限
                        ActivityCompat.requestPermissions(mBaseActivity,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                300);
                    }
                } else if (id == R.id.xiangce) {
                    // 判断是否有相册权限
                    if (ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //请求权限
                        ActivityCompat.requestPermissions(mBaseActivity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                200);
                    } else {
                        mPhotoPopupWindow.dismiss();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // resolveActivity checks that some app can handle the pick intent, so
                        // startActivityForResult is not called when none exists; a toast is shown
                        // instead.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(intent, REQUEST_IMAGE_GET);
                        } else {
                            Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // A fresh copy of this screen's layout is inflated and passed as the parent view, and the
        // popup is shown at the bottom centre with no offset.
        View rootview = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_add_record, null);
        mPhotoPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so every slot keeps its previous state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    try {
                        // A gallery result with no data intent throws a NullPointerException here,
                        // which is caught and printed, and no crop starts.
                        startBigPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // The camera returns no Uri of its own, so the photo is read from the file
                    // that imageCapture asked it to write; the File overload turns it into a media
                    // content Uri for the crop.
                    File tempFile = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startBigPhotoZoom(tempFile);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    // Only the small 1:1 crop returns its bitmap inside the intent extras; the
                    // large crop writes to a file instead.
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                case REQUEST_BIG_IMAGE_CUTTING:
                    //解析返回图片
                    switch (imgTypeClick) {
                        case 0:
                            // Each finished crop into an empty slot adds one to imgCounts, and the
                            // delete handlers subtract one. This count is the target that
                            // uploadPhoto compares successImage against.
                            if (null == mImageUriA) {
                                imgCounts++;
                            }
                            imgFinishA = true;
                            // Filling slot one makes slot two visible so a second image can be
                            // added, and any images already in slots two and three are shown
                            // again.
                            mImageUriA = mImageUri;
                            mAddRecordImg.setImageURI(mImageUri);
                            if (mImageUriA != null) {
                                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                            } else {
                                mAddRecordImgTwo.setVisibility(View.GONE);
                            }
                            if (null != mImageUriB){
                                mAddRecordImgTwo.setImageURI(mImageUriB);
                                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                            }
                            if (null != mImageUriC){
                                mAddRecordImgThree.setImageURI(mImageUriC);
                                mAddRecordImgThree.setVisibility(View.VISIBLE);
                            }
                            mAddRecordImgDelete.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            if (null == mImageUriB) {
                                imgCounts++;
                            }
                            imgFinishB = true;
                            mImageUriB = mImageUri;
                            mAddRecordImgTwo.setImageURI(mImageUri);
                            if (null != mImageUriA){
                                mAddRecordImg.setImageURI(mImageUriA);
                                mAddRecordImg.setVisibility(View.VISIBLE);
                            }
                            if (null != mImageUriC){
                                mAddRecordImgThree.setImageURI(mImageUriC);
                                mAddRecordImgThree.setVisibility(View.VISIBLE);
                            }
                            // Filling slot two makes slot three visible for a third image.
                            if (mImageUriB != null) {
                                mAddRecordImgThree.setVisibility(View.VISIBLE);
                            } else {
                                mAddRecordImgThree.setVisibility(View.GONE);
                            }
                            mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            if (null == mImageUriC) {
                                imgCounts++;
                            }
                            imgFinishC = true;
                            // Slot three is the last slot, so it reveals no further slot; it only
                            // shows the images already in slots one and two again.
                            mImageUriC = mImageUri;
                            mAddRecordImgThree.setImageURI(mImageUri);
                            if (null != mImageUriA){
                                mAddRecordImg.setImageURI(mImageUriA);
                                mAddRecordImg.setVisibility(View.VISIBLE);
                            }
                            if (null != mImageUriB){
                                mAddRecordImgTwo.setImageURI(mImageUriB);
                                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                            }
                            mAddRecordImgThreeDelete.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Request code 200 comes from the gallery branch and 300 from the camera branch of
                // chooseCaptureOrPic. For 300, both CAMERA and storage results are checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On denial the popup closes and nothing else happens.
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 300:
                // Both the CAMERA and storage results must be granted, and the length check guards
                // reading index 1.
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

    /***
     * 从相机获取
     */
    private void imageCapture() {
        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mImageCaptureUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mImageCaptureUri = FileProvider.getUriForFile(AddRecordActivity.this, "com.zenvono.motherapp.fileProvider", tempFile);
        } else {
            mImageCaptureUri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /***
     * 小图切割
     * @param uri
     */
    public void startSmallPhotoZoom(Uri uri) {
        // Asks the crop activity for a square 300 by 300 image returned as a bitmap in the result
        // extras ("return-data" true), which the REQUEST_SMALL_IMAGE_CUTTING result hands to
        // setPicToView.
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

    /***
     * 大图切割
     * @param tempFile
     */
    public void startBigPhotoZoom(File tempFile) {
        // Each crop gets a new file in the bigIcon folder on external storage, named by the
        // current time in milliseconds, and its Uri is stored in mImageUri for onActivityResult to
        // read. The crop is asked for a 6:5 area scaled to 600 by 500, written as JPEG to that
        // file rather than returned in the intent ("return-data" false).
        Uri imageUri = null;
        Uri imageFilePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String savePath = Environment.getExternalStorageDirectory().getPath();
            File filePath = new File(savePath + "/bigIcon");
            if (!filePath.exists()) {
                if (filePath.mkdirs()) {
                    Log.e("TAG", "文件夹创建成功");
                } else {
                    Log.e("TAG", "文件夹创建失败");
                }
            }
            File file = new File(filePath, System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(file);
            imageFilePath = Uri.fromFile(file);
            this.mImageUri = imageUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop activity gets a MediaStore content Uri for the camera file rather than the file
        // path itself.
        intent.setDataAndType(getImageContentUri(mBaseActivity, tempFile), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    // 大图切割(照片)
    public void startBigPhotoZoom(Uri uri) {
        // Same output file and crop settings as the File overload, but the gallery's own Uri is
        // passed to the crop activity unchanged.
        Uri imageUri = null;
        Uri imageFilePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String savePath = Environment.getExternalStorageDirectory().getPath();
            File filePath = new File(savePath + "/bigIcon");
            if (!filePath.exists()) {
                if (filePath.mkdirs()) {
                    Log.e("TAG", "文件夹创建成功");
                } else {
                    Log.e("TAG", "文件夹创建失败");
                }
            }
            File file = new File(filePath, System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(file);
            imageFilePath = Uri.fromFile(file);
            this.mImageUri = imageUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }

    }

    /**
     * 小图保存到本地
     */
    private void setPicToView(Intent picdata) {
        // The crop result carries the bitmap under the "data" extra. It is written at JPEG quality
        // 100 to a file in the smallIcon folder named by the current time in milliseconds.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String savePath = Environment.getExternalStorageDirectory().getPath();
                File filePath = new File(savePath + "/smallIcon");
                if (!filePath.exists()) {
                    if (filePath.mkdirs()) {
                        Log.e("TAG", "文件夹创建成功");
                    } else {
                        Log.e("TAG", "文件夹创建失败");
                    }
                }
                File file = new File(filePath, System.currentTimeMillis() + ".jpg");
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream may already be closed by the try block; closing a
                    // FileOutputStream a second time has no effect.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The bitmap is shown in the first slot even when external storage is not mounted or
            // the file write failed.
            mAddRecordImg.setImageBitmap(photo);
        }
    }
}
