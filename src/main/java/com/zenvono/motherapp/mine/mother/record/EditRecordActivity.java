/*
 * Edits an existing record fetched by the "id" Intent extra. The record has a text body and up to
 * three image slots (A, B, C), which the user can fill, replace or clear through a camera or
 * gallery pick followed by a 6:5 crop. doRefresh loads the record and seeds each slot with its
 * server URL and bare file name. On submit, startSubmitPic uploads only slots whose isChange flag
 * is set and whose Uri is non-null, counting them in pendingUploads. The upload callback that
 * brings that count to zero, or startSubmitPic itself when nothing needs uploading, calls submit,
 * which sends the text, the current time and the image names from paramsStr.
 */
package com.zenvono.motherapp.mine.mother.record;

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

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.module.record.AddRecordBody;
import com.zenvono.motherapp.module.record.AddRecordImgBody;
import com.zenvono.motherapp.module.record.AddRecordListResponse;
import com.zenvono.motherapp.module.record.RecordInfoBody;
import com.zenvono.motherapp.module.record.RecordInfoImgListItem;
import com.zenvono.motherapp.module.record.RecordInfoListResponse;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Headers;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Slots A, B and C map to image views one, two and three, to paramsStr indexes 0, 1 and 2, and to
 * imgTypeClick values 0, 1 and 2.
 */
public class EditRecordActivity extends BaseActivity {

    /* 请求识别码 */
    private static final int REQUEST_IMAGE_GET = 0;
    /**
     * Camera capture writes to IMAGE_FILE_NAME; its result is fed into the 6:5 crop.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Only startSmallPhotoZoom sends this code; that crop returns a bitmap in the extras, which
     * setPicToView handles.
     */
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * The big crop writes its result to mImageUri; on RESULT_OK that Uri is assigned to the slot
     * chosen by imgTypeClick.
     */
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;

    /**
     * This file sits in the external storage root and is overwritten by each capture; imageCapture
     * writes it and onActivityResult reads it back.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";
    /**
     * Output Uri of the latest big crop. It is set only when external storage is mounted;
     * otherwise it keeps its previous value, or stays null.
     */
    private Uri mImageUri;
    /**
     * A null slot Uri means the slot is empty. A non-null one is either a server URL set by
     * loadPage or a local crop file. It is uploaded only when the matching isChange flag is also
     * true.
     */
    private Uri mImageUriA;
    private Uri mImageUriB;
    private Uri mImageUriC;

    private int imgCounts = 0;
    private boolean imgFinishA = false;
    private boolean imgFinishB = false;
    private boolean imgFinishC = false;
    /**
     * Server file names for slots A, B and C, as sent by submit. An empty string means the slot is
     * left out of the image list.
     */
    private String[] paramsStr = new String[]{"", "", ""};
    private int maxImage = 3;
    private int selectImage = 0;
    private int successImage = -1;
    /**
     * Uploads still in flight for the current submit. Each successful upload decrements it, and
     * the callback that reaches zero calls submit.
     */
    private int pendingUploads = 0;
    /**
     * Parsed with Integer.parseInt in doRefresh and submit, so the extra must be a decimal integer
     * string; null or non-numeric text throws NumberFormatException.
     */
    private String id = "0";
    private String imgOldSise = "0";
    /**
     * True once a slot has been replaced or cleared in this session. While false, startSubmitPic
     * resends that slot's original server name unchanged.
     */
    private boolean isChangeA = false;
    private boolean isChangeB = false;
    private boolean isChangeC = false;
    /**
     * Full server URL of each loaded image. onActivityResult uses it to redraw an untouched slot
     * with Glide after another slot changes.
     */
    private String oldImgAllA = "";
    private String oldImgAllB = "";
    private String oldImgAllC = "";
    /**
     * The part of the server URL after "file/". This is the name form that submit sends back for
     * untouched slots.
     */
    private String oldImgStringA = "";
    private String oldImgStringB = "";
    private String oldImgStringC = "";
    /**
     * Slot (0, 1 or 2) that the pending pick or capture belongs to. It is set before the popup
     * opens and read only when the big-crop result arrives.
     */
    private int imgTypeClick = 0;

    @BindView(R.id.edit_record_back)
    ImageView mBack;
    @BindView(R.id.edit_record_date)
    TextView mAddRecordDate;
    @BindView(R.id.edit_record_content)
    EditText mAddRecordContent;
    @BindView(R.id.edit_record_img)
    ImageView mAddRecordImg;
    @BindView(R.id.edit_record_img_delete)
    ImageView mAddRecordImgDelete;
    @BindView(R.id.edit_record_img_two)
    ImageView mAddRecordImgTwo;
    @BindView(R.id.edit_record_img_two_delete)
    ImageView mAddRecordImgTwoDelete;
    @BindView(R.id.edit_record_img_three)
    ImageView mAddRecordImgThree;
    @BindView(R.id.edit_record_img_three_delete)
    ImageView mAddRecordImgThreeDelete;
    @BindView(R.id.edit_record_btn_start)
    Button mAddRecordBtnStart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_record);
        // Views are bound before doRefresh, because its callback writes into them.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        doRefresh();
    }

    /**
     * @return void
     * @Description 初始化页面数据
     */
    private void doRefresh() {
        // 获取存储信息
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        RecordInfoBody recordInfoBody = new RecordInfoBody();
        // The request carries only the record id; the response supplies the date label, the text
        // and the image list.
        recordInfoBody.setIds(Integer.parseInt(id));

        // Asynchronous; until onSuccess runs, all slots keep their layout defaults. Failures are
        // only logged, so the screen stays empty.
        MotherAppApi.INSTANCE.getRecordInfo(recordInfoBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                RecordInfoListResponse recordInfo = (RecordInfoListResponse) o;

                // The week label and the date are joined with no separator.
                String data = recordInfo.data.weekstr+recordInfo.data.riqi;
                mAddRecordDate.setText(data);
                mAddRecordContent.setText(recordInfo.data.neirong);
                // growupimgList must be non-null here, because loadPage calls size() on it.
                loadPage(recordInfo.data.growupimgList);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });

    }

    /**
     * Fills the first n slots from the server list, shows a delete button on each, and shows the
     * next slot with the add placeholder so another image can be added. A size of 0, or more than
     * 3, falls to default, which shows only slot A as an empty placeholder.
     */
    private void loadPage(ArrayList<RecordInfoImgListItem> imgList) {
        switch (imgList.size()) {
            case 1:
                imgOldSise = "1";
                mAddRecordImg.setVisibility(View.VISIBLE);
                mAddRecordImgDelete.setVisibility(View.VISIBLE);
                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                oldImgAllA = imgList.get(0).imgb;
                // For "prefix/file/name.jpg", split gives ["prefix/", "name.jpg"], so [1] is the
                // text between the first and second "file/". A URL without "file/" yields a
                // one-element array, and [1] throws.
                String[] stringA = imgList.get(0).imgb.split("file/");
                oldImgStringA = stringA[1];
                Glide.with(mBaseActivity).load(imgList.get(0).imgb).into(mAddRecordImg);
                // The next free slot is shown with the add placeholder so the user can add a
                // second image.
                Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgTwo);
                imgFinishA = true;
                // Remote images also get a Uri, so this slot is treated as occupied.
                mImageUriA= Uri.parse(imgList.get(0).imgb);
                break;
            case 2:
                imgOldSise = "2";
                mAddRecordImg.setVisibility(View.VISIBLE);
                mAddRecordImgDelete.setVisibility(View.VISIBLE);
                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                mAddRecordImgThree.setVisibility(View.VISIBLE);
                oldImgAllA = imgList.get(0).imgb;
                oldImgAllB = imgList.get(1).imgb;
                String[] stringAA = imgList.get(0).imgb.split("file/");
                String[] stringBB = imgList.get(1).imgb.split("file/");
                oldImgStringA = stringAA[1];
                oldImgStringB = stringBB[1];
                Glide.with(mBaseActivity).load(imgList.get(0).imgb).into(mAddRecordImg);
                Glide.with(mBaseActivity).load(imgList.get(1).imgb).into(mAddRecordImgTwo);
                // With two images loaded, slot C becomes the add slot.
                Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgThree);
                imgFinishA = true;
                imgFinishB = true;
                mImageUriA= Uri.parse(imgList.get(0).imgb);
                mImageUriB= Uri.parse(imgList.get(1).imgb);
                break;
            case 3:
                imgOldSise = "3";
                mAddRecordImg.setVisibility(View.VISIBLE);
                mAddRecordImgDelete.setVisibility(View.VISIBLE);
                mAddRecordImgTwo.setVisibility(View.VISIBLE);
                mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                mAddRecordImgThree.setVisibility(View.VISIBLE);
                mAddRecordImgThreeDelete.setVisibility(View.VISIBLE);
                oldImgAllA = imgList.get(0).imgb;
                oldImgAllB = imgList.get(1).imgb;
                oldImgAllC = imgList.get(2).imgb;
                String[] stringAAA = imgList.get(0).imgb.split("file/");
                String[] stringBBB = imgList.get(1).imgb.split("file/");
                String[] stringCCC = imgList.get(2).imgb.split("file/");
                oldImgStringA = stringAAA[1];
                oldImgStringB = stringBBB[1];
                oldImgStringC = stringCCC[1];
                Glide.with(mBaseActivity).load(imgList.get(0).imgb).into(mAddRecordImg);
                Glide.with(mBaseActivity).load(imgList.get(1).imgb).into(mAddRecordImgTwo);
                Glide.with(mBaseActivity).load(imgList.get(2).imgb).into(mAddRecordImgThree);
                imgFinishA = true;
                imgFinishB = true;
                imgFinishC = true;
                mImageUriA= Uri.parse(imgList.get(0).imgb);
                mImageUriB= Uri.parse(imgList.get(1).imgb);
                mImageUriC= Uri.parse(imgList.get(2).imgb);
                break;
            default:
                // Only slot A is made visible, as an empty placeholder; slots B and C keep their
                // layout visibility.
                imgOldSise = "0";
                mAddRecordImg.setVisibility(View.VISIBLE);
                Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImg);
                break;
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Clicking a slot image opens the picker for that slot, its delete button clears it, and
        // the start button validates and submits.
        switch (v.getId()) {
            case R.id.edit_record_back:
                finish();
                break;
            case R.id.edit_record_img:
                // This must be set before chooseCaptureOrPic, because the crop result much later
                // uses it to pick the slot.
                imgTypeClick = 0;
                chooseCaptureOrPic();
                break;
            case R.id.edit_record_img_two:
                imgTypeClick = 1;
                chooseCaptureOrPic();
                break;
            case R.id.edit_record_img_three:
                imgTypeClick = 2;
                chooseCaptureOrPic();
                break;
            case R.id.edit_record_img_delete:
                imgCounts--;
                // isChangeA stops startSubmitPic from resending the old name. The null Uri keeps
                // the slot out of uploads.
                isChangeA=true;
                imgFinishA=false;
                mImageUriA=null;
                mAddRecordImg.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgDelete.setVisibility(View.GONE);
                break;
            case R.id.edit_record_img_two_delete:
                imgCounts--;
                // As with slot A, a true flag and a null Uri make startSubmitPic send an empty
                // name for this slot, so it is dropped from the list.
                isChangeB=true;
                mImageUriB=null;
                mAddRecordImgTwo.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgTwoDelete.setVisibility(View.GONE);
                break;
            case R.id.edit_record_img_three_delete:
                imgCounts--;
                isChangeC=true;
                mImageUriC=null;
                mAddRecordImgThree.setImageDrawable(getResources().getDrawable(R.drawable.tianjiatupian));
                mAddRecordImgThreeDelete.setVisibility(View.GONE);
                break;
            case R.id.edit_record_btn_start:
                // Only an exactly empty text is rejected; whitespace-only text passes to
                // startSubmitPic.
                if (mAddRecordContent.getText().toString().equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写文字描述");
                } else {
                    startSubmitPic();
                }
                break;
        }
    }

    //上传图片
    private void startSubmitPic() {
        // The dialog is dismissed by submit's callbacks or by an upload failure.
        LoadingDialog.getInstance().show(mBaseActivity, "处理中");
        // The whole count is computed before the first uploadPhoto call, so no upload callback can
        // bring it to zero before every upload has started. Example: A replaced, B cleared, C
        // untouched gives 1 + 0 + 0 = 1.
        pendingUploads = (isChangeA && mImageUriA != null ? 1 : 0) + (isChangeB && mImageUriB != null ? 1 : 0) + (isChangeC && mImageUriC != null ? 1 : 0);

        // Each slot takes one of three paths: changed with an image (upload, and the name is
        // filled in later), changed and empty (sent as an empty name), or unchanged (the old name
        // is reused).
        if (isChangeA) {
            if (mImageUriA != null) {
                imgFinishA = true;
                uploadPhoto(mImageUriA.getEncodedPath(), "one");
            } else {
                paramsStr[0] = "";
            }
        } else {
            successImage = 1;
            paramsStr[0] = oldImgStringA;
        }
        if (isChangeB) {
            if (mImageUriB != null) {
                imgFinishB = true;
                uploadPhoto(mImageUriB.getEncodedPath(), "two");
            } else {
                paramsStr[1] = "";
            }
        } else {
            successImage = 2;
            paramsStr[1] = oldImgStringB;
        }
        if (isChangeC) {
            if (mImageUriC != null) {
                imgFinishC = true;
                uploadPhoto(mImageUriC.getEncodedPath(), "three");
            } else {
                paramsStr[2] = "";
            }
        } else {
            successImage = 3;
            paramsStr[2] = oldImgStringC;
        }
        // Nothing changed, so all three old names are resent and submit runs at once without any
        // upload.
        if (!isChangeA && !isChangeB && !isChangeC) {
            successImage = 3;
            paramsStr[0] = oldImgStringA;
            paramsStr[1] = oldImgStringB;
            paramsStr[2] = oldImgStringC;
            LoadingDialog.getInstance().dismiss();
            submit();
        } else if (pendingUploads == 0) {
            submit();
        }

    }

    /**
     * Uploads one local file, given as its encoded path, and stores the server's original_name in
     * the slot named by typeString. Each call has its own callback, so several uploads can be in
     * flight at once. The loading dialog is dismissed by a failure callback or by submit.
     */
    private void uploadPhoto(String type, final String typeString) {
        MotherAppApi.INSTANCE.uploadFile(type, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // Only the first entry of the response data is read; its original_name becomes the
                // slot's name in paramsStr.
                PicFileListResponse picFileListResponse = (PicFileListResponse) o;

                if (typeString.equals("one")) {
                    paramsStr[0] = picFileListResponse.data.get(0).original_name;
                    successImage = 1;
                } else if (typeString.equals("two")) {
                    paramsStr[1] = picFileListResponse.data.get(0).original_name;
                    successImage = 2;
                } else if (typeString.equals("three")) {
                    paramsStr[2] = picFileListResponse.data.get(0).original_name;
                    successImage = 3;
                }
                // 当最后一张需上传的图片完成时提交
                pendingUploads--;
                if (pendingUploads == 0) {
                    submit();
                }

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // pendingUploads is not decremented on failure, so submit is not reached in this
                // attempt. The next press of the start button recomputes the count.
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }


    /**
     * Builds a single AddRecordBody from the text, the current date and time, the user id and
     * paramsStr, then sends it through addRecordBatch.
     */
    private void submit() {
        String contentString = mAddRecordContent.getText().toString();
        // Fixed-width fields put the year at characters 0–3, the month at 5–6, the day at 8–9, the
        // hour at 11–12 and the minute at 14–15. The single characters at 4, 7, 10 and 13 are the
        // separators that the substrings below skip.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String currentTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] mDate = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        String year = currentTime.substring(0, 4);
        String month = currentTime.substring(5, 7);
        String day = currentTime.substring(8, 10);
        // Seconds are dropped, giving "HH:mm".
        String startTimeString = currentTime.substring(11, 13) + ":" + currentTime.substring(14, 16);

        // A separate Calendar instant supplies the weekday. It is read moments after the date
        // string was formatted.
        Calendar cal = Calendar.getInstance();
        // 获取存储信息
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        ArrayList<AddRecordImgBody> img = new ArrayList<>();
        // Slots are sent under positions 1, 2 and 3, with the same name in both imgb and imgs.
        AddRecordImgBody addRecordImgAll = new AddRecordImgBody();
        addRecordImgAll.setIndexs(1);
        addRecordImgAll.setImgb(paramsStr[0]);
        addRecordImgAll.setImgs(paramsStr[0]);

        AddRecordImgBody addRecordImgAllA = new AddRecordImgBody();
        addRecordImgAllA.setIndexs(2);
        addRecordImgAllA.setImgb(paramsStr[1]);
        addRecordImgAllA.setImgs(paramsStr[1]);

        AddRecordImgBody addRecordImgAllB = new AddRecordImgBody();
        addRecordImgAllB.setIndexs(3);
        addRecordImgAllB.setImgb(paramsStr[2]);
        addRecordImgAllB.setImgs(paramsStr[2]);

        // Placeholder entry sent when no slot holds an image name: position 0, growupuid 0 and
        // empty image names.
        AddRecordImgBody addRecordImgImg = new AddRecordImgBody();
        addRecordImgImg.setIndexs(0);
        addRecordImgImg.setGrowupuid(0);
        addRecordImgImg.setImgb("");
        addRecordImgImg.setImgs("");

        // Each slot with a non-empty name is sent under its own position; empty slots are left
        // out. If no slot holds a name, the single placeholder entry is sent.
        if (!paramsStr[0].equals("")) {
            img.add(addRecordImgAll);
        }
        if (!paramsStr[1].equals("")) {
            img.add(addRecordImgAllA);
        }
        if (!paramsStr[2].equals("")) {
            img.add(addRecordImgAllB);
        }
        if (img.isEmpty()) {
            img.add(addRecordImgImg);
        }

        ArrayList<AddRecordBody> bodies = new ArrayList<>();
        AddRecordBody addRecordBody = new AddRecordBody();
        // Carries the existing record id, so the server receives this as an edit of that record.
        addRecordBody.setIds(Integer.parseInt(id));
        addRecordBody.setNeirong(contentString);
        addRecordBody.setRiqi(year + "-" + month + "-" + day);
        addRecordBody.setTime(startTimeString);
        addRecordBody.setGrowupimgList(img);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives an index
        // from 0 to 6 into mDate.
        addRecordBody.setWeekstr(mDate[cal.get(Calendar.DAY_OF_WEEK) - 1]);
        addRecordBody.setUserid(Integer.parseInt(user.userID));
        bodies.add(addRecordBody);
        // On success, the server message is toasted and RecordActivity is brought back with
        // CLEAR_TOP. This activity then finishes.
        MotherAppApi.INSTANCE.addRecordBatch(bodies, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                AddRecordListResponse addRecordListResponse = (AddRecordListResponse) o;
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, addRecordListResponse.msg);
                Intent intent = new Intent(mBaseActivity, RecordActivity.class);
                //消除指定Activity类所在栈之上的所有Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Only this failure path shows the server message to the user; a network anomaly
                // is just logged.
                ToastUtils.show(mBaseActivity, failedMsg);
            }
        });
    }

    /**
     * Kept as a field so that onRequestPermissionsResult can dismiss it; each slot click replaces
     * it with a new window.
     */
    private ImagePopupWindow mPhotoPopupWindow;

    /**
     * Opens a bottom popup offering camera or gallery. Each choice either proceeds at once or
     * requests permissions and continues in onRequestPermissionsResult.
     */
    private void chooseCaptureOrPic() {
        // 实例化ImagePopupWindow
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.paizhao:
                        // Camera capture needs both CAMERA and storage, because the photo is
                        // written to external storage.
                        if (ContextCompat.checkSelfPermission(mBaseActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mBaseActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        } else {
                            // The popup stays open while the prompt is shown; request code 300 is
                            // handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{
                                            android.Manifest.permission.CAMERA,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    },
                                    300);
                        }
                        break;
                    case R.id.xiangce:
                        // The gallery path needs only storage permission; its request code is 200.
                        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    200);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // Without this check, startActivityForResult would throw when no app
                            // handles ACTION_PICK for images.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(mBaseActivity,
                                        "未找到图片查看器", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // 显示窗口
        View localView = LayoutInflater.from(mBaseActivity)
                .inflate(R.layout.activity_edit_record, null);
        mPhotoPopupWindow.showAtLocation(localView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so the slot keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    try {
                        // If the picker returns no Intent, data.getData() throws
                        // NullPointerException; it is caught, and no crop starts.
                        startBigPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // Reads back the file that imageCapture asked the camera to write. The File
                    // overload of startBigPhotoZoom turns it into a content Uri.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startBigPhotoZoom(temp);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    if (data != null) {
                        setPicToView(data);

                    }
                    break;
                case REQUEST_BIG_IMAGE_CUTTING:
                    // After the chosen slot takes mImageUri, all three slots are redrawn. A
                    // locally changed slot shows its file Uri, an untouched loaded slot reloads
                    // its server URL, and an empty slot shows the add placeholder.
                    if (imgTypeClick == 0) {
                        imgCounts++;
                        isChangeA = true;
                        imgFinishA = true;
                        mImageUriA = mImageUri;
                        mAddRecordImg.setImageURI(mImageUri);
                        filePath = mImageUri.getEncodedPath();
                        // mImageUriA was just copied from mImageUri, so this branch depends on
                        // whether the crop produced an output Uri.
                        if (mImageUriA != null) {
                            mAddRecordImgTwo.setVisibility(View.VISIBLE);
                        } else {
                            mAddRecordImgTwo.setVisibility(View.GONE);
                        }
                        // For slot B, isChangeB decides between the local crop file and the
                        // original server URL still held in oldImgAllB.
                        if (mImageUriB != null) {
                            if (isChangeB) {
                                mAddRecordImgTwo.setImageURI(mImageUriB);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllB).into(mAddRecordImgTwo);
                            }
                            mAddRecordImgTwo.setVisibility(View.VISIBLE);
                            mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgTwo);
                            mAddRecordImgTwo.setVisibility(View.VISIBLE);
                        }

                        if (mImageUriC != null) {
                            if (isChangeC) {
                                mAddRecordImgThree.setImageURI(mImageUriC);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllC).into(mAddRecordImgThree);
                            }
                            mAddRecordImgThree.setVisibility(View.VISIBLE);
                            mAddRecordImgThreeDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgThree);
                            mAddRecordImgThree.setVisibility(View.VISIBLE);
                        }
                        mAddRecordImgDelete.setVisibility(View.VISIBLE);
                    } else if (imgTypeClick == 1) {
                        imgCounts++;
                        isChangeB = true;
                        imgFinishB = true;
                        mImageUriB = mImageUri;
                        mAddRecordImgTwo.setImageURI(mImageUri);
                        if (mImageUriA != null) {
                            if (isChangeA) {
                                mAddRecordImg.setImageURI(mImageUriA);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllA).into(mAddRecordImg);
                            }
                            mAddRecordImg.setVisibility(View.VISIBLE);
                            mAddRecordImgDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImg);
                            mAddRecordImg.setVisibility(View.VISIBLE);
                        }
                        if (mImageUriC != null) {
                            if (isChangeC) {
                                mAddRecordImgThree.setImageURI(mImageUriC);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllC).into(mAddRecordImgThree);
                            }
                            mAddRecordImgThree.setVisibility(View.VISIBLE);
                            mAddRecordImgThreeDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgThree);
                            mAddRecordImgThree.setVisibility(View.VISIBLE);
                        }

                        // This overrides the visibility set just above: slot C is shown only while
                        // slot B holds an image.
                        if (mImageUriB != null) {
                            mAddRecordImgThree.setVisibility(View.VISIBLE);
                        } else {
                            mAddRecordImgThree.setVisibility(View.GONE);
                        }
                        mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                    } else if (imgTypeClick == 2) {
                        imgCounts++;
                        isChangeC = true;
                        imgFinishC = true;
                        mImageUriC = mImageUri;
                        mAddRecordImgThree.setImageURI(mImageUri);
                        if (mImageUriA != null) {
                            if (isChangeA) {
                                mAddRecordImg.setImageURI(mImageUriA);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllA).into(mAddRecordImg);
                            }
                            mAddRecordImg.setVisibility(View.VISIBLE);
                            mAddRecordImgDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImg);
                            mAddRecordImg.setVisibility(View.VISIBLE);
                        }
                        if (mImageUriB != null) {
                            if (isChangeB) {
                                mAddRecordImgTwo.setImageURI(mImageUriB);
                            } else {
                                Glide.with(mBaseActivity).load(oldImgAllB).into(mAddRecordImgTwo);
                            }
                            mAddRecordImgTwo.setVisibility(View.VISIBLE);
                            mAddRecordImgTwoDelete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(mBaseActivity).load(R.drawable.tianjiatupian).into(mAddRecordImgTwo);
                            mAddRecordImgTwo.setVisibility(View.VISIBLE);
                        }
                        mAddRecordImgThreeDelete.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    private String filePath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The code 200 grant continues the gallery pick that chooseCaptureOrPic could not start; a
        // denial just closes the popup.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPhotoPopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_IMAGE_GET);
                } else {
                    Toast.makeText(mBaseActivity,
                            "未找到图片查看器", Toast.LENGTH_SHORT).show();
                }
            } else {
                mPhotoPopupWindow.dismiss();
            }
        } else if (requestCode == 300) {
            // For code 300, grantResults[0] is CAMERA and grantResults[1] is storage.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mPhotoPopupWindow.dismiss();
                // Both permissions granted continues the camera capture; otherwise the popup is
                // dismissed without capturing.
                imageCapture();
            } else {
                mPhotoPopupWindow.dismiss();
            }
        }
    }


    /**
     * Starts the camera with EXTRA_OUTPUT pointing at the temp file in the storage root, so the
     * photo is saved there rather than returned as a thumbnail.
     */
    private void imageCapture() {
        Intent imageCaptureIntent = null;
        Uri uri = null;
        File temp = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(this,
                    "com.zenvono.motherapp.fileProvider", temp);
        } else {
            imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(temp);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(imageCaptureIntent, REQUEST_IMAGE_CAPTURE);

    }

    /**
     * Requests a square 300×300 crop whose bitmap comes back in the result extras under "data",
     * for setPicToView to handle.
     */
    public void startSmallPhotoZoom(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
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
     * Used for camera photos. The File is converted to a MediaStore content Uri so the crop app
     * can open it, and the result is written to a new file under bigIcon.
     */
    public void startBigPhotoZoom(File file) {
        Uri fileUri2 = null;

        // When storage is not mounted, fileUri2 stays null, so no EXTRA_OUTPUT target is set and
        // mImageUri keeps its earlier value.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //手机SD卡根目录
            String externalPath = Environment.getExternalStorageDirectory().getPath();
            //自己创建的文件夹
            File outputPath = new File(externalPath + "/bigIcon");
            //文件夹不存在 ,就创建文件夹
            if (!outputPath.exists()) {
                boolean b = outputPath.mkdirs();
                if (!b) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            //设置裁剪后的图片存放到sd卡自己创建的文件夹中
            fileUri2 = Uri.fromFile(new File(outputPath, System.currentTimeMillis() + ".jpg"));
            mImageUri = fileUri2;
        }

        // 6:5 matches the 600×500 output size requested below.
        int targetWidth = 6;
        int targetHeight = 5;

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(getImageContentUri(mBaseActivity, file), "image/*");
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", targetWidth);
        cropIntent.putExtra("aspectY", targetHeight);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 500);
        cropIntent.putExtra("scale", true);//去黑边
        cropIntent.putExtra("circleCrop", false);
        // return-data false makes the cropper write to EXTRA_OUTPUT instead of returning a bitmap;
        // the result handler reads mImageUri, not the Intent.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
        //Bitmap格式
        cropIntent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(cropIntent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Used for gallery picks. The picker's Uri is passed straight to the crop app, with the same
     * output setup as the File overload.
     */
    public void startBigPhotoZoom(Uri data) {
        Uri fileUri2 = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //手机SD卡根目录
            String externalPath = Environment.getExternalStorageDirectory().getPath();
            //自己创建的文件夹
            File outputPath = new File(externalPath + "/bigIcon");
            //文件夹不存在 ,就创建文件夹
            if (!outputPath.exists()) {
                boolean b = outputPath.mkdirs();
                if (!b) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            //设置裁剪后的图片存放到sd卡自己创建的文件夹中
            fileUri2 = Uri.fromFile(new File(outputPath, System.currentTimeMillis() + ".jpg"));
            mImageUri = fileUri2;
        }
        int targetWidth = 6;
        int targetHeight = 5;

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(data, "image/*");
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", targetWidth);
        cropIntent.putExtra("aspectY", targetHeight);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 500);
        cropIntent.putExtra("scale", true);//去黑边
        cropIntent.putExtra("circleCrop", false);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
        //Bitmap格式
        cropIntent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(cropIntent, REQUEST_BIG_IMAGE_CUTTING);
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // This local id hides the activity's id field within this block.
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
            }
            // Returned when the file is neither indexed nor present on disk; the crop Intent then
            // gets null data.
            return null;
        }
    }

    //保存裁剪之后的图片数据
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String externalPath = Environment.getExternalStorageDirectory().getPath();
                File outputPath = new File(externalPath + "/smallIcon");
                if (!outputPath.exists()) {
                    boolean b = outputPath.mkdirs();
                    if (!b) {
                        Log.e("TAG", "文件夹创建失败");
                    } else {
                        Log.e("TAG", "文件夹创建成功");
                    }
                }
                File file = new File(outputPath, System.currentTimeMillis() + ".jpg");
                FileOutputStream foutput = null;
                try {
                    //保存图片为文件
                    foutput = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality. A missing "data" extra leaves photo
                    // null, and compress then throws, which the catch below logs.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
                    foutput.flush();
                    foutput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (foutput != null) {
                        try {
                            foutput.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The bitmap is shown even when storage is not mounted and nothing was saved.
            mAddRecordImg.setImageBitmap(photo);

        }

    }
}
