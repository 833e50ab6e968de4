/*
 * Builds the screen where a user writes a question, attaches up to nine cropped photos, accepts a
 * consultation protocol and sends the question. Tapping a picture slot opens a camera-or-album
 * popup, and the picked or captured image then goes through an external crop step.
 * onActivityResult stores the crop output in the slot chosen by imgCounts and reveals the next
 * slot. On submit, startSubmitPic uploads the filled slots at the same time, and uploadPhoto's
 * callbacks collect the returned names in paramsStr. Once the first selectImage names are all
 * present, submit builds the request. It then either saves the question locally and opens
 * TeacherMoreAskActivity, or posts it and opens an IM chat that carries the text and the local
 * pictures.
 */
package com.zenvono.motherapp.ask;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.ask.AddAskBody;
import com.zenvono.motherapp.module.ask.AddAskImgBody;
import com.zenvono.motherapp.module.ask.AddAskListResponse;
import com.zenvono.motherapp.module.ask.AskImg;
import com.zenvono.motherapp.module.ask.AskImgBody;
import com.zenvono.motherapp.module.ask.AskWait;
import com.zenvono.motherapp.module.ask.NumberListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.zenvono.motherapp.teacher.TeacherMoreAskActivity;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Much of the state lives in parallel per-slot fields (a URI, a finish flag and an uploaded name
 * for each of nine slots). They are kept in step by onClick, onActivityResult, startSubmitPic and
 * uploadPhoto, so a change to the number of slots has to touch every one of these places.
 */
public class AskActivity extends BaseActivity {

    @BindView(R.id.ask_open_rl_all)
    RelativeLayout mAskOpenRlAll;

    @BindView(R.id.ask_back)
    ImageView mBack;

    @BindView(R.id.ask_title)
    TextView mAskTitle;

    @BindView(R.id.ask_et_content)
    EditText mAskEtContent;

    @BindView(R.id.ask_img)
    ImageView mAskImg;

    @BindView(R.id.ask_img_two)
    ImageView mAskImgTwo;

    @BindView(R.id.ask_img_three)
    ImageView mAskImgThree;

    @BindView(R.id.ask_img_four)
    ImageView mAskImgFour;

    @BindView(R.id.ask_img_five)
    ImageView mAskImgFive;

    @BindView(R.id.ask_img_six)
    ImageView mAskImgSix;

    @BindView(R.id.ask_img_seven)
    ImageView mAskImgSeven;

    @BindView(R.id.ask_img_eight)
    ImageView mAskImgEight;

    @BindView(R.id.ask_img_nine)
    ImageView mAskImgNine;

    @BindView(R.id.ask_protocol_rl_all)
    RelativeLayout mAskProtocolRlAll;

    @BindView(R.id.ask_btn_start)
    Button mAskBtnStart;

    @BindView(R.id.ask_et_counter)
    TextView mAskEtCounter;

    @BindView(R.id.ask_img_select)
    ImageView mAskImgSelect;

    @BindView(R.id.ask_img_select_ok)
    ImageView mAskImgSelectOk;

    @BindView(R.id.ask_img_select_view)
    ImageView mAskImgSelectView;

    @BindView(R.id.ask_img_select_view_ok)
    ImageView mAskImgSelectViewOk;

    @BindView(R.id.ask_protocol)
    TextView mAskProtocol;

    @BindView(R.id.ask_protocol_btn)
    Button mAskProtocolBtn;

    @BindView(R.id.ask_open_btn)
    Button mAskOpenBtn;

    @BindView(R.id.ask_people)
    TextView mAskPeople;

    @BindView(R.id.ask_linear_two)
    LinearLayout mAskLinearTwo;

    @BindView(R.id.ask_linear_three)
    LinearLayout mAskLinearThree;

    @BindView(R.id.ask_tips_one)
    TextView mAskTipsOne;

    @BindView(R.id.ask_tips_two)
    LinearLayout mAskTipsTwo;

    @BindView(R.id.ask_tips_three)
    LinearLayout mAskTipsThree;

    @BindView(R.id.ask_tips_four)
    LinearLayout mAskTipsFour;

    @BindView(R.id.ask_switch)
    SwitchCompat mSwitch;

    /**
     * A new popup is built on each chooseCaptureOrPic call and stays open while a permission
     * request is pending, because onRequestPermissionsResult dismisses it through this field
     * afterwards.
     */
    private ImagePopupWindow mPhotoPopupWindow;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The gallery
     * pick and the camera capture both lead on to the big crop, and only the big crop's result
     * fills a picture slot.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Result code of startSmallPhotoZoom. Its result is written to disk by setPicToView and does
     * not touch any slot.
     */
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    /**
     * The camera writes its full-size photo to this fixed file in the external storage root, and
     * each capture overwrites it. onActivityResult rebuilds the same path to find the photo.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";

    /**
     * mImageUri carries the output file of the latest crop from startBigPhotoZoom to
     * onActivityResult. mImageUri1..9 hold one copy per slot, and null means the slot is empty.
     * Their encoded paths are used both for uploading and for the IM image messages.
     */
    private Uri mImageUri,mImageUri1,mImageUri2,mImageUri3,mImageUri4,mImageUri5,mImageUri6,
            mImageUri7,mImageUri8,mImageUri9;

    /**
     * Zero-based index of the slot that the next crop result fills. It starts at 0, so the first
     * crop fills slot 1. For example, tapping the third slot after two finished slots sets it to
     * 2, and the crop then lands in mImageUri3.
     */
    private int imgCounts = 0;
    /**
     * Set when a slot receives a cropped picture. onClick requires all earlier flags before a
     * later slot changes imgCounts, which makes slots fill in order.
     */
    private boolean imgFinish1 = false;
    private boolean imgFinish2 = false;
    private boolean imgFinish3 = false;
    private boolean imgFinish4 = false;
    private boolean imgFinish5 = false;
    private boolean imgFinish6 = false;
    private boolean imgFinish7 = false;
    private boolean imgFinish8 = false;
    private boolean imgFinish9 = false;

    /**
     * One uploaded file name per slot, where index 0 belongs to slot 1. An empty string means that
     * slot has no upload result yet, and uploadPhoto's completeness check relies on exactly that.
     */
    private String[] paramsStr = new String[]{"", "", "", "", "", "", "", "", ""};

    /**
     * Number of the highest slot filled by a crop, from 0 to 9. It bounds both the completeness
     * check in uploadPhoto and the final successImage value.
     */
    private int selectImage = 0;
    /**
     * This is the number of uploaded slots sent with the question. It is -1 before submitting and 0
     * when submitting without images.
     */
    private int successImage = -1;

    /**
     * Protocol agreement flag, switched by the two checkbox icons. While it is false, the start
     * button only shows a toast.
     */
    private boolean isRead = false;

    /**
     * Sent as ispub with the question: 1 while the switch is on, 0 otherwise.
     */
    private int isPublic = 0;

    /**
     * Feeds the counter text and the limit toast. Nothing in this class shortens the typed text to
     * this length.
     */
    private int word_MAX_LENGTH = 300;

    /**
     * Taken from the "title" extra. Besides being shown as the header, submit compares it with the
     * literal "快速提问" to choose between saving the question locally and posting it.
     */
    private String title = "";
    /**
     * Taken from the "teacherId" extra. Unless it equals "快速提问", submit parses it as the expert's
     * numeric id, and it also serves as the IM account the chat is opened with.
     */
    private String teacherId = "";
    /**
     * Starts at "2" and is placed inside the IM session string. getTeacherStatus replaces it only
     * when its reply arrives.
     */
    private String workState = "2";

    /**
     * Builds the screen with nine placeholder slots, of which only the first is visible, starts
     * the timed stat event and loads the people counter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, because the @BindView lookups need the
        // inflated layout.
        setContentView(R.layout.activity_ask);
        ButterKnife.bind(this);

        // Opens the timed "homeask" event that onDestroy closes with the same id and label.
        StatService.onEventStart(mBaseActivity, "homeask", "快速提问按钮");

        // The header, the quick-ask branch in submit and the expert id all depend on these two
        // extras.
        title = getIntent().getStringExtra("title");
        teacherId = getIntent().getStringExtra("teacherId");

        mAskTitle.setText(title);

        // Both listeners are attached before any user input can reach the fields.
        limitInputWord();

        listenSwitch();

        // Every slot shows the add-picture drawable until onActivityResult replaces it with
        // setImageURI on the cropped file.
        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImg);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgTwo);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgThree);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgFour);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgFive);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgSix);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgSeven);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgEight);

        Glide.with(mBaseActivity)
                .load(R.drawable.tianjiatupian)
                .into(mAskImgNine);

        // Later slots and tip rows stay as the layout defines them until crop results reveal them
        // one by one.
        mAskImg.setVisibility(View.VISIBLE);
        mAskTipsOne.setVisibility(View.VISIBLE);

        // Fills the people counter asynchronously, so the screen does not wait for it.
        doRefresh();
    }

    @Override
    protected void onDestroy() {
        // Closes the stat event opened in onCreate before the base class tears the activity down.
        StatService.onEventEnd(mBaseActivity, "homeask", "快速提问按钮");
        super.onDestroy();
    }

    /**
     * 限制输入字数
     */
    private void limitInputWord(){
        // Updates the "typed/limit" counter on every change. For example, 12 characters give
        // "12/300".
        mAskEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = mAskEtContent.getText().toString().length();
                mAskEtCounter.setText(number + "/" + word_MAX_LENGTH);

                // The toast fires only when the length equals the limit exactly, so pasting past
                // it shows no toast.
                if (number == word_MAX_LENGTH){
                    ToastUtils.show(mBaseActivity, "字数达到上限");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 监听switch
     */
    private void listenSwitch(){
        // Turning the switch on opens the sharing-agreement overlay and marks the question public.
        // Turning it off only clears the flag, and the overlay is closed by its own click cases in
        // onClick.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // 是否同意共享协议
                    mAskOpenRlAll.setVisibility(View.VISIBLE);
                    // The value is read in submit when the request body is built, so the last
                    // switch position before sending wins.
                    isPublic = 1;
                }else{
                    isPublic = 0;
                }
            }
        });
    }

    /**
     * 数据刷新
     */
    private void doRefresh(){

        // Shows the server's totalprice value in mAskPeople, or "0" when the reply has no data or
        // no totalprice.
        MotherAppApi.INSTANCE.getNumbers(new HttpCallback() {
            @Override
            public void onSuccess(Object tag) {
                // The cast assumes getNumbers delivers a NumberListResponse to onSuccess.
                NumberListResponse numberListResponse = (NumberListResponse) tag;

                if (numberListResponse.data!=null) {
                    if (numberListResponse.data.totalprice != null) {

                        mAskPeople.setText(numberListResponse.data.totalprice);
                    } else {
                        mAskPeople.setText("0");
                    }
                }else {
                    mAskPeople.setText("0");
                }
            }

            @Override
            public void onNetworkAnomaly(final String errorMsg) {
                // Network errors and HTTP failures are only logged, and the label keeps its layout
                // text.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(final String httpCode, final String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * A single handler serves the back button, every picture slot, the start button, the agreement
     * checkboxes and the two overlays.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ask_back:
                finish();
                break;
            case R.id.ask_protocol:
                mAskProtocolRlAll.setVisibility(View.VISIBLE);
                break;
            // The first slot opens the chooser without changing imgCounts, so the crop fills
            // whichever slot imgCounts last named. That is slot 1 until another slot's case
            // changes it.
            case R.id.ask_img:
                chooseCaptureOrPic();
                break;
            // imgCounts moves to 1 only when slot 1 is done, but the chooser opens either way.
            // Without the check passing, imgCounts keeps its previous value.
            case R.id.ask_img_two:
                if(imgFinish1){

                    imgCounts = 1;

                }
                chooseCaptureOrPic();
                break;
            // Slots three, four, six, seven and nine open the chooser only when every earlier slot
            // is done. Otherwise the tap does nothing.
            case R.id.ask_img_three:
                if(imgFinish1 && imgFinish2){

                    imgCounts = 2;
                    chooseCaptureOrPic();
                }
                break;
            case R.id.ask_img_four:
                if(imgFinish1 && imgFinish2 && imgFinish3){

                    imgCounts = 3;
                    chooseCaptureOrPic();
                }
                break;
            // Like the second slot, slots five and eight open the chooser even when the check
            // fails, and imgCounts then stays unchanged.
            case R.id.ask_img_five:
                if(imgFinish1 && imgFinish2 && imgFinish3 && imgFinish4){

                    imgCounts = 4;
                }
                chooseCaptureOrPic();
                break;
            case R.id.ask_img_six:
                if(imgFinish1 && imgFinish2 && imgFinish3 && imgFinish4 && imgFinish5){

                    imgCounts = 5;
                    chooseCaptureOrPic();
                }
                break;
            case R.id.ask_img_seven:
                if(imgFinish1 && imgFinish2 && imgFinish3 && imgFinish4 && imgFinish5 && imgFinish6){

                    imgCounts = 6;
                    chooseCaptureOrPic();
                }
                break;
            case R.id.ask_img_eight:
                if(imgFinish1 && imgFinish2 && imgFinish3 && imgFinish4 && imgFinish5 && imgFinish6 && imgFinish7){

                    imgCounts = 7;
                }
                chooseCaptureOrPic();
                break;
            case R.id.ask_img_nine:
                if(imgFinish1 && imgFinish2 && imgFinish3 && imgFinish4 && imgFinish5 && imgFinish6 && imgFinish7 && imgFinish8){

                    imgCounts = 8;
                    chooseCaptureOrPic();
                }
                break;
            // Sends only with non-empty text and the protocol accepted. Text made only of spaces
            // or line breaks passes the equals("") check.
            case R.id.ask_btn_start:

                if(mAskEtContent.getText().toString().equals("")){
                    ToastUtils.show(mBaseActivity, "请详细描述您遇到的问题");
                }else{
                    if(!isRead){
                        ToastUtils.show(mBaseActivity, "请先同意咨询协议");
                    }else{
                        startSubmitPic();
                    }
                }
                break;
            case R.id.ask_img_select:
                // 同意咨询协议
                isRead = true;

                // Checking swaps both pairs of icons to their ticked versions. The unticking case
                // below does the reverse.
                mAskImgSelect.setVisibility(View.GONE);
                mAskImgSelectOk.setVisibility(View.VISIBLE);
                mAskImgSelectView.setVisibility(View.GONE);
                mAskImgSelectViewOk.setVisibility(View.VISIBLE);
                break;
            case R.id.ask_img_select_ok:
                // 取消同意咨询协议
                isRead = false;

                mAskImgSelect.setVisibility(View.VISIBLE);
                mAskImgSelectOk.setVisibility(View.GONE);
                mAskImgSelectView.setVisibility(View.VISIBLE);
                mAskImgSelectViewOk.setVisibility(View.GONE);
                break;
            // Tapping the sharing overlay or its button hides it without changing isPublic, which
            // only the switch sets.
            case R.id.ask_open_rl_all:

                mAskOpenRlAll.setVisibility(View.GONE);

                break;
            case R.id.ask_open_btn:

                mAskOpenRlAll.setVisibility(View.GONE);

                break;

            // The protocol overlay opened by ask_protocol closes the same way, by tapping its
            // background or its button.
            case R.id.ask_protocol_rl_all:
                mAskProtocolRlAll.setVisibility(View.GONE);

                break;
            case R.id.ask_protocol_btn:
                mAskProtocolRlAll.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Starts one upload per filled slot, each tagged with its slot number. The uploads run at the
     * same time, and uploadPhoto decides when submit runs. For example, with slots 1 to 3 filled,
     * three uploads start and submit runs once all three names have arrived.
     */
    private void startSubmitPic(){
        // The dialog stays up until the first upload reply or until submit's own dismiss.
        LoadingDialog.getInstance().show(mBaseActivity, "处理中");

        // An empty first slot sends the question without images: successImage 0 makes submit
        // attach one empty image entry and one empty path.
        if(mImageUri1 != null){
            imgFinish1 = true;
            uploadPhoto(mImageUri1.getEncodedPath(), "1");
        }else{
            successImage = 0;
            submit();
        }
        // Flags are set again here for each slot that holds a URI, which matches what
        // onActivityResult already set.
        if(mImageUri2 != null){
            imgFinish2 = true;
            uploadPhoto(mImageUri2.getEncodedPath(), "2");
        }
        if(mImageUri3 != null) {
            imgFinish3 = true;
            uploadPhoto(mImageUri3.getEncodedPath(), "3");
        }
        if(mImageUri4 != null) {
            imgFinish4 = true;
            uploadPhoto(mImageUri4.getEncodedPath(), "4");
        }
        if(mImageUri5 != null) {
            imgFinish5 = true;
            uploadPhoto(mImageUri5.getEncodedPath(), "5");
        }
        if(mImageUri6 != null) {
            imgFinish6 = true;
            uploadPhoto(mImageUri6.getEncodedPath(), "6");
        }
        if(mImageUri7 != null) {
            imgFinish7 = true;
            uploadPhoto(mImageUri7.getEncodedPath(), "7");
        }
        if(mImageUri8 != null) {
            imgFinish8 = true;
            uploadPhoto(mImageUri8.getEncodedPath(), "8");
        }
        if(mImageUri9 != null) {
            imgFinish9 = true;
            uploadPhoto(mImageUri9.getEncodedPath(), "9");
        }
    }

    /**
     * Uploads one local file and records the server's original_name for its slot, then runs submit
     * once every filled slot has its name.
     */
    private void uploadPhoto(final String path, final String index){

        MotherAppApi.INSTANCE.uploadFile(path, new HttpCallback() {
            @Override
            public void onSuccess(Object tag) {
                // The dialog is dismissed on the first reply of any kind, even while other uploads
                // are still running.
                LoadingDialog.getInstance().dismiss();

                // Only the first item of data is read, since a single file is sent per call.
                PicFileListResponse picFileListResponse = (PicFileListResponse) tag;
                // The slot tag maps to an array index one lower. For example, "4" writes
                // paramsStr[3] and sets successImage to 4.
                if(index.equals("1")){
                    paramsStr[0] = picFileListResponse.data.get(0).original_name;
                    successImage = 1;
                }else if(index.equals("2")){
                    paramsStr[1] = picFileListResponse.data.get(0).original_name;
                    successImage = 2;
                }else if(index.equals("3")){
                    paramsStr[2] = picFileListResponse.data.get(0).original_name;
                    successImage = 3;
                }else if(index.equals("4")){
                    paramsStr[3] = picFileListResponse.data.get(0).original_name;
                    successImage = 4;
                }else if(index.equals("5")){
                    paramsStr[4] = picFileListResponse.data.get(0).original_name;
                    successImage = 5;
                }else if(index.equals("6")){
                    paramsStr[5] = picFileListResponse.data.get(0).original_name;
                    successImage = 6;
                }else if(index.equals("7")){
                    paramsStr[6] = picFileListResponse.data.get(0).original_name;
                    successImage = 7;
                }else if(index.equals("8")){
                    paramsStr[7] = picFileListResponse.data.get(0).original_name;
                    successImage = 8;
                }else if(index.equals("9")){
                    paramsStr[8] = picFileListResponse.data.get(0).original_name;
                    successImage = 9;
                }

                // Submission is triggered by the upload callback that completes the file names
                // of slots 1..selectImage, whatever order the concurrent uploads report in.
                if(!java.util.Arrays.asList(paramsStr).subList(0, selectImage).contains("")){
                    // Using selectImage rather than the slot of this reply makes submit include
                    // every filled slot. For example, with selectImage 3 and replies arriving as
                    // 2, 3, 1, only the reply for 1 finds no empty name in the first three
                    // entries, so successImage becomes 3 and submit runs once.
                    successImage = selectImage;
                    submit();
                }

            }

            // A slot whose upload fails keeps its empty name, so the completeness check in the
            // other callbacks stays false and this round never reaches submit.
            @Override
            public void onNetworkAnomaly(final String errorMsg) {
                LoadingDialog.getInstance().dismiss();

                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            // The server message is shown to the user, and the same empty-name rule keeps the
            // question from being sent.
            @Override
            public void onFailure(final String httpCode, final String failedMsg) {
                LoadingDialog.getInstance().dismiss();

                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Turns the typed text, the uploaded names and the slot paths into one AddAskBody. It then
     * either saves the body for TeacherMoreAskActivity or posts it through addAsks.
     */
    private void submit(){
        String str = mAskEtContent.getText().toString();
        // Carriage returns and line feeds are removed, so "a\nb" becomes "ab". The cleaned text is
        // the question, the intent extra and the IM text message.
        String matchStr = str.replaceAll("\r|\n", "");

        // The User stored under key "User" supplies twuserid, and its userID must be numeric for
        // parseInt.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        // bodyOne is an empty image entry used only when successImage is 0. bodyTwo..bodyTen map
        // paramsStr[0..8], with the same name in imgslar and imgsmall.
        ArrayList<AddAskImgBody> bodyList = new ArrayList<>();
        AddAskImgBody bodyOne = new AddAskImgBody();

        bodyOne.setImgslar("");
        bodyOne.setImgsmall("");

        AddAskImgBody bodyTwo = new AddAskImgBody();

        bodyTwo.setImgslar(paramsStr[0]);
        bodyTwo.setImgsmall(paramsStr[0]);

        AddAskImgBody bodyThree = new AddAskImgBody();

        bodyThree.setImgslar(paramsStr[1]);
        bodyThree.setImgsmall(paramsStr[1]);

        AddAskImgBody bodyFour = new AddAskImgBody();

        bodyFour.setImgslar(paramsStr[2]);
        bodyFour.setImgsmall(paramsStr[2]);

        AddAskImgBody bodyFive = new AddAskImgBody();

        bodyFive.setImgslar(paramsStr[3]);
        bodyFive.setImgsmall(paramsStr[3]);

        AddAskImgBody bodySix = new AddAskImgBody();

        bodySix.setImgslar(paramsStr[4]);
        bodySix.setImgsmall(paramsStr[4]);

        AddAskImgBody bodySeven = new AddAskImgBody();

        bodySeven.setImgslar(paramsStr[5]);
        bodySeven.setImgsmall(paramsStr[5]);

        AddAskImgBody bodyEight = new AddAskImgBody();

        bodyEight.setImgslar(paramsStr[6]);
        bodyEight.setImgsmall(paramsStr[6]);

        AddAskImgBody bodyNine = new AddAskImgBody();

        bodyNine.setImgslar(paramsStr[7]);
        bodyNine.setImgsmall(paramsStr[7]);

        AddAskImgBody bodyTen = new AddAskImgBody();

        bodyTen.setImgslar(paramsStr[8]);
        bodyTen.setImgsmall(paramsStr[8]);

        // A parallel list of local file paths. body0 is the empty entry for the no-image case, and
        // body1..body9 come from the slot URIs, with "" for empty slots.
        ArrayList<AskImgBody> askImgBodyList = new ArrayList<>();
        AskImgBody body0 = new AskImgBody();
        body0.setPath("");
        AskImgBody body1 = new AskImgBody();
        if(mImageUri1 != null){
            body1.setPath(mImageUri1.getEncodedPath());
        }else{
            body1.setPath("");
        }
        AskImgBody body2 = new AskImgBody();
        if(mImageUri2 != null){
            body2.setPath(mImageUri2.getEncodedPath());
        }else{
            body2.setPath("");
        }
        AskImgBody body3 = new AskImgBody();
        if(mImageUri3 != null){
            body3.setPath(mImageUri3.getEncodedPath());
        }else{
            body3.setPath("");
        }
        AskImgBody body4 = new AskImgBody();
        if(mImageUri4 != null){
            body4.setPath(mImageUri4.getEncodedPath());
        }else{
            body4.setPath("");
        }
        AskImgBody body5 = new AskImgBody();
        if(mImageUri5 != null){
            body5.setPath(mImageUri5.getEncodedPath());
        }else{
            body5.setPath("");
        }
        AskImgBody body6 = new AskImgBody();
        if(mImageUri6 != null){
            body6.setPath(mImageUri6.getEncodedPath());
        }else{
            body6.setPath("");
        }
        AskImgBody body7 = new AskImgBody();
        if(mImageUri7 != null){
            body7.setPath(mImageUri7.getEncodedPath());
        }else{
            body7.setPath("");
        }
        AskImgBody body8 = new AskImgBody();
        if(mImageUri8 != null){
            body8.setPath(mImageUri8.getEncodedPath());
        }else{
            body8.setPath("");
        }
        AskImgBody body9 = new AskImgBody();
        if(mImageUri9 != null){
            body9.setPath(mImageUri9.getEncodedPath());
        }else{
            body9.setPath("");
        }

        // successImage n adds the first n image entries and the first n paths, in slot order. For
        // example, 2 adds bodyTwo, bodyThree, body1 and body2. Any value outside 0..9 leaves both
        // lists empty.
        if(successImage == 0){
            bodyList.add(bodyOne);
            askImgBodyList.add(body0);
        }else if(successImage == 1){
            bodyList.add(bodyTwo);
            askImgBodyList.add(body1);
        }else if(successImage == 2){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
        }else if(successImage == 3){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
        }else if(successImage == 4){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
        }else if(successImage == 5){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            bodyList.add(bodySix);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
            askImgBodyList.add(body5);
        }else if(successImage == 6){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            bodyList.add(bodySix);
            bodyList.add(bodySeven);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
            askImgBodyList.add(body5);
            askImgBodyList.add(body6);
        }else if(successImage == 7){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            bodyList.add(bodySix);
            bodyList.add(bodySeven);
            bodyList.add(bodyEight);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
            askImgBodyList.add(body5);
            askImgBodyList.add(body6);
            askImgBodyList.add(body7);
        }else if(successImage == 8){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            bodyList.add(bodySix);
            bodyList.add(bodySeven);
            bodyList.add(bodyEight);
            bodyList.add(bodyNine);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
            askImgBodyList.add(body5);
            askImgBodyList.add(body6);
            askImgBodyList.add(body7);
            askImgBodyList.add(body8);
        }else if(successImage == 9){
            bodyList.add(bodyTwo);
            bodyList.add(bodyThree);
            bodyList.add(bodyFour);
            bodyList.add(bodyFive);
            bodyList.add(bodySix);
            bodyList.add(bodySeven);
            bodyList.add(bodyEight);
            bodyList.add(bodyNine);
            bodyList.add(bodyTen);
            askImgBodyList.add(body1);
            askImgBodyList.add(body2);
            askImgBodyList.add(body3);
            askImgBodyList.add(body4);
            askImgBodyList.add(body5);
            askImgBodyList.add(body6);
            askImgBodyList.add(body7);
            askImgBodyList.add(body8);
            askImgBodyList.add(body9);
        }

        // The local paths are stored under "AskImg" and replace the previous entry. After a
        // successful post, the IM step reads them back to send the pictures.
        AskImg askImg = new AskImg();
        askImg.bodyMyImg = askImgBodyList;

        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(askImg, "AskImg");

        // The request carries a list, but this screen always puts exactly one question in it.
        ArrayList<AddAskBody> bodies = new ArrayList<>();
        AddAskBody addAskBody = new AddAskBody();
        // When teacherId equals the literal, no expert id is set. Any other value must parse as an
        // int, or parseInt throws NumberFormatException.
        if(!teacherId.equals("快速提问")){
            addAskBody.setZjuserid(Integer.parseInt(teacherId));
        }
        // ids is 0 and the asker is the stored user.
        addAskBody.setIds(0);
        addAskBody.setIspub(isPublic);
        addAskBody.setQuestion(matchStr);
        addAskBody.setLimgs(bodyList);
        addAskBody.setTwuserid(Integer.parseInt(user.userID));
        bodies.add(addAskBody);

        // The quick-ask title skips the network: the question is saved under "AskWait" and
        // TeacherMoreAskActivity is opened. Everything else goes through addAsks.
        if(title.equals("快速提问")){
            LoadingDialog.getInstance().dismiss();

            AskWait askWait = new AskWait();
            askWait.bodyMy = bodies;

            DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(askWait, "AskWait");

            // With CLEAR_TOP, an existing TeacherMoreAskActivity in the task is brought forward
            // and the activities above it are closed. The text goes along as the "content" extra.
            Intent intent = new Intent(mBaseActivity, TeacherMoreAskActivity.class);
            intent.putExtra("content", matchStr);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //注意本行的FLAG设置
            startActivity(intent);
            finish();
        }else{
            // After a successful post, the reply's question id drives the status query and the IM
            // chat. If the post fails, the screen stays open and the user can send again.
            MotherAppApi.INSTANCE.addAsks(bodies, new HttpCallback() {
                @Override
                public void onSuccess(Object tag) {

                    // Counts one question for the "questionnum" statistic.
                    StatService.onEvent(mBaseActivity, "questionnum", "咨询量", 1);

                    // After a successful post, the "com.zenvono.fragment.change.msgnew" broadcast
                    // is sent with name "1".
                    Intent mintent = new Intent(); //创建Intent对象
                    mintent.setAction("com.zenvono.fragment.change.msgnew");
                    mintent.putExtra("name", "1");
                    sendBroadcast(mintent);     //发送广播

                    // The dialog is closed here because no upload callback closes it when there
                    // are no images.
                    LoadingDialog.getInstance().dismiss();

                    // data holds the new question's id as a string. parseInt then requires it to
                    // be numeric.
                    AddAskListResponse response = (AddAskListResponse) tag;

                    ToastUtils.show(mBaseActivity, response.msg);

                    final String questionId = response.data;

                    // Runs asynchronously, so the session string below is built with the workState
                    // held at that moment.
                    getTeacherStatus(Integer.parseInt(questionId));

                    // The user is reloaded inside the callback, and the IM account is set on both
                    // the kit and its implementation before a session is opened.
                    final User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    NimUIKitImpl.setAccount(user.userID);
                    NimUIKit.setAccount(user.userID);

                    // When RECORD_AUDIO is not granted, the permission is requested and the screen
                    // closes, so the posted question is not posted again. The session is not
                    // opened and no messages are sent; the question's chat opens from its list.
                    if (ContextCompat.checkSelfPermission(mBaseActivity,
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        ActivityCompat.requestPermissions(mBaseActivity,
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                301);
                        finish();
                    } else {

                        // The chat partner and the message recipient are the expert account given
                        // by teacherId. The session id joins teacherId twice, the question id, the
                        // user id, workState and userType with "#", for example
                        // "12#12#345#67#2#1".
                        String sendQues = teacherId;

                        // 调用IM进行问题沟通
                        NimUIKit.startP2PSession(mBaseActivity, sendQues + "#" + teacherId + "#" + questionId + "#" + user.userID + "#" + workState + "#" + user.userType, null);


                        // Each message carries questionID as a remote extension, so the receiving
                        // side can link it to the question.
                        IMMessage textMessage = MessageBuilder.createTextMessage(sendQues, SessionTypeEnum.P2P, matchStr);
                        Map<String, Object> contentTxt = new HashMap<>();
                        contentTxt.put("questionID", questionId);
                        textMessage.setRemoteExtension(contentTxt);

                        // 调用sdk发送文本消息
                        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);


                        // Reads back the paths stored earlier in this method. Every non-empty path
                        // is sent as one image message, named after its file.
                        AskImg askImg = DataStorageFactory.getInstance(getApplicationContext(), 0).load(AskImg.class, "AskImg");
                        if(askImg != null){
                            ArrayList<AskImgBody> myImgList = askImg.bodyMyImg;
                            for (int i = 0; i < myImgList.size(); i++) {

                                if(!myImgList.get(i).getPath().equals("")){
                                    File pic = new File(myImgList.get(i).getPath());

                                    IMMessage messageFile = MessageBuilder.createImageMessage(sendQues, SessionTypeEnum.P2P, pic, pic.getName());
                                    Map<String, Object> contentFile = new HashMap<>();
                                    contentFile.put("questionID", questionId);
                                    messageFile.setRemoteExtension(contentFile);

                                    // 调用sdk发送图片消息
                                    NIMClient.getService(MsgService.class).sendMessage(messageFile, false);
                                }
                            }
                        }

                    // Closes the screen after the chat opens and the messages are queued.
                    finish();
                    }
                }

                // A network error only dismisses the dialog and logs it, leaving the user with no
                // toast. The failure case below also shows the server message.
                @Override
                public void onNetworkAnomaly(final String errorMsg) {
                    LoadingDialog.getInstance().dismiss();

                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(final String httpCode, final String failedMsg) {
                    LoadingDialog.getInstance().dismiss();

                    ToastUtils.show(mBaseActivity, failedMsg);
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                }

                @Override
                public void onGetHeadersSuccess(Headers headers) {
                }
            });
        }
    }

    /**
     * Queries the state of the newly posted question and copies data.workstate into workState.
     */
    private void getTeacherStatus(int questionID){

        StatusQuesBody statusQuesBody = new StatusQuesBody();
        statusQuesBody.setQuesid(questionID);

        MotherAppApi.INSTANCE.getStatusQuestion(statusQuesBody, new HttpCallback() {
            @Override
            public void onSuccess(Object tag) {

                StatusQuesListResponse response = (StatusQuesListResponse) tag;
                // Only a successful reply changes workState. Errors leave the default or the
                // earlier value.
                workState = response.data.workstate;
            }

            @Override
            public void onNetworkAnomaly(final String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(final String httpCode, final String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Shows the camera-or-album popup. Each choice either goes ahead when its permissions are
     * granted, or asks for them and leaves the rest to onRequestPermissionsResult.
     */
    private void chooseCaptureOrPic() {
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    // The camera needs both CAMERA and storage permission, because imageCapture
                    // writes the photo to external storage. Request code 300 continues the flow
                    // after the dialog.
                    case R.id.paizhao:
                        // 权限判断
                        if (ContextCompat.checkSelfPermission(mBaseActivity,
                                Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mBaseActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        } else {
                            // Permission is not granted
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    300);
                        }
                        break;
                    // The album needs only storage permission. Request code 200 continues the
                    // flow.
                    case R.id.xiangce:
                        if (ContextCompat.checkSelfPermission(mBaseActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Permission is not granted
                            ActivityCompat.requestPermissions(mBaseActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    200);
                        } else {
                            mPhotoPopupWindow.dismiss();

                            intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // The resolveActivity check keeps startActivityForResult from throwing
                            // when no app can pick images. A toast is shown instead.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The layout is inflated only to provide a view for showAtLocation. The popup sits at the
        // bottom centre with no offset.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_ask, null);
        mPhotoPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled pick, capture or crop leaves every
     * slot as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A pick that returns no intent throws NullPointerException at getData. The
                // exception is caught and printed, and no crop starts.
                case REQUEST_IMAGE_GET:
                    try {
                        Uri originalUri = data.getData();
                        startBigPhotoZoom(originalUri);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                // The camera wrote to the fixed file, so it is passed to the File overload, which
                // turns it into a media content URI for the crop app.
                case REQUEST_IMAGE_CAPTURE:
                    File temp =
                            new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startBigPhotoZoom(temp);
                    break;
                // Only startSmallPhotoZoom leads here. A missing intent skips the save.
                case REQUEST_SMALL_IMAGE_CUTTING:
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                // The crop already wrote its output to mImageUri. imgCounts picks the slot that
                // receives it, selectImage becomes that slot's number, and the next slot and tip
                // row appear. For example, imgCounts 2 fills slot 3, sets selectImage to 3, shows
                // the second row and the fourth slot, and swaps the second tip for the third.
                case REQUEST_BIG_IMAGE_CUTTING:
                    switch (imgCounts) {
                        case 0:
                            imgFinish1 = true;
                            mImageUri1 = mImageUri;
                            mAskImg.setImageURI(mImageUri);
                            selectImage = 1;
                            mAskImgTwo.setVisibility(View.VISIBLE);
                            mAskTipsOne.setVisibility(View.GONE);
                            mAskTipsTwo.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            imgFinish2 = true;
                            mImageUri2 = mImageUri;
                            mAskImgTwo.setImageURI(mImageUri);
                            selectImage = 2;
                            mAskImgThree.setVisibility(View.VISIBLE);
                            mAskTipsTwo.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            imgFinish3 = true;
                            mImageUri3 = mImageUri;
                            mAskImgThree.setImageURI(mImageUri);
                            selectImage = 3;
                            mAskLinearTwo.setVisibility(View.VISIBLE);
                            mAskTipsTwo.setVisibility(View.GONE);
                            mAskTipsThree.setVisibility(View.VISIBLE);
                            mAskImgFour.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            imgFinish4 = true;
                            mImageUri4 = mImageUri;
                            mAskImgFour.setImageURI(mImageUri);
                            selectImage = 4;
                            mAskImgFive.setVisibility(View.VISIBLE);
                            mAskTipsThree.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            imgFinish5 = true;
                            mImageUri5 = mImageUri;
                            mAskImgFive.setImageURI(mImageUri);
                            selectImage = 5;
                            mAskImgSix.setVisibility(View.VISIBLE);
                            mAskTipsThree.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            imgFinish6 = true;
                            mImageUri6 = mImageUri;
                            mAskImgSix.setImageURI(mImageUri);
                            selectImage = 6;
                            mAskLinearThree.setVisibility(View.VISIBLE);
                            mAskTipsThree.setVisibility(View.GONE);
                            mAskTipsFour.setVisibility(View.VISIBLE);
                            mAskImgSeven.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            imgFinish7 = true;
                            mImageUri7 = mImageUri;
                            mAskImgSeven.setImageURI(mImageUri);
                            selectImage = 7;
                            mAskImgEight.setVisibility(View.VISIBLE);
                            mAskTipsFour.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            imgFinish8 = true;
                            mImageUri8 = mImageUri;
                            mAskImgEight.setImageURI(mImageUri);
                            selectImage = 8;
                            mAskImgNine.setVisibility(View.VISIBLE);
                            mAskTipsFour.setVisibility(View.VISIBLE);
                            break;
                        // The ninth slot is the last one, so nothing more is revealed.
                        case 8:
                            imgFinish9 = true;
                            mImageUri9 = mImageUri;
                            mAskImgNine.setImageURI(mImageUri);
                            selectImage = 9;
                            mAskTipsFour.setVisibility(View.VISIBLE);
                            break;

                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Continues the album (200) and camera (300) flows once the permission dialog closes. Other
     * codes, such as the audio request made after posting, fall through to default.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 200:
                // A granted result repeats the same image pick that chooseCaptureOrPic starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // A denial only closes the popup, and the user can tap the slot again.
                    mPhotoPopupWindow.dismiss();

                }
                break;
            case 300:
                // Code 300 is the camera request. CAMERA and storage must both be granted before
                // imageCapture runs.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    imageCapture();
                } else {
                    mPhotoPopupWindow.dismiss();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the camera to write its photo to IMAGE_FILE_NAME in external storage and waits for
     * REQUEST_IMAGE_CAPTURE.
     */
    @SuppressLint("NewApi")
    private void imageCapture() {
        File temp = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent;
        Uri imageUri;
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri =
                    FileProvider.getUriForFile(this, "com.zenvono.motherapp.fileProvider", temp);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(temp);
        }
        // With EXTRA_OUTPUT set, the camera saves the full image to the file instead of returning
        // a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Asks a crop app for a square 300 by 300 crop. return-data true makes the bitmap come back in
     * the result's "data" extra, which setPicToView then reads.
     */
    public void startSmallPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * Crops the captured photo file to 6:5 and writes the output to a new file whose URI is kept
     * in mImageUri for onActivityResult.
     */
    public void startBigPhotoZoom(File file) {
        Uri photoUri = null;
        // When external storage is not mounted, photoUri stays null and mImageUri keeps its
        // previous value.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            File file2 = new File(path + "/bigIcon");
            if (!file2.exists()) {
                if (!file2.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            // File names use the current time in milliseconds, so each crop writes a new file and
            // earlier slots keep their own files.
            photoUri = Uri.fromFile(new File(file2, System.currentTimeMillis() + ".jpg"));

            mImageUri = photoUri;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop app gets a media content URI rather than the raw file. getImageContentUri can
        // also return null when the file does not exist.
        intent.setDataAndType(getImageContentUri(mBaseActivity, file), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        // With return-data false, the crop result is read from the EXTRA_OUTPUT file as JPEG
        // instead of a bitmap in the intent. The size is 600 by 500, which keeps the 6:5 ratio.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Same crop as the File overload, used for gallery picks whose URI the picker already
     * supplied.
     */
    public void startBigPhotoZoom(Uri imgUri) {
        Uri photoUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            File file2 = new File(path + "/bigIcon");
            if (!file2.exists()) {
                if (!file2.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            photoUri = Uri.fromFile(new File(file2, System.currentTimeMillis() + ".jpg"));

            mImageUri = photoUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The picker's URI is handed to the crop app as it is, with a read grant.
        intent.setDataAndType(imgUri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * Turns a file path into a MediaStore image URI: it reuses an existing row whose DATA column
     * equals the absolute path, or inserts a new row for an existing file.
     */
    public Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // The cursor is closed on both branches before returning.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // A missing file cannot be registered, so null is returned and the crop intent then
            // has no data URI.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Writes the small crop's bitmap as a quality-100 JPEG to a new time-named file in the
     * smallIcon folder. The file is not stored in any field or slot.
     */
    private void setPicToView(Intent picData) {
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            // The bitmap comes from the "data" extra that return-data true asked for in
            // startSmallPhotoZoom.
            Bitmap photo = bundle.getParcelable("data");
            // Nothing is saved when external storage is not mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath();
                File file2 = new File(path + "/smallIcon");
                if (!file2.exists()) {
                    if (!file2.mkdirs()) {
                        Log.e("TAG", "文件夹创建失败");
                    } else {
                        Log.e("TAG", "文件夹创建成功");
                    }
                }
                File file = new File(file2, System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // Closing the stream on the normal path and again in finally is harmless,
                    // because a second close of a FileOutputStream has no effect.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
