/*
 * Views are found and wired by hand, with this activity as their click listener. PhotoPicker's
 * callback sets imagePath and previews the file, and the confirm button will not go on while
 * imagePath is null. A photo shown only from the "imgUri" extra therefore has to be picked again
 * before it can be confirmed. After the upload, the first returned entry's name and the file's Uri
 * string are posted together and the screen closes.
 */
package com.zenvono.motherapp.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.event.ImgEvent;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.utils.PhotoPicker;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

/**
 * The registering teacher's own photo. The chosen picture is uploaded, and its server name and
 * local Uri go back to RegisterTeacherActivity as an ImgEvent. The extra "imgUri" shows the photo
 * chosen before, if any.
 */
public class UserImgActivity extends BaseActivity {

    private ImageView mPhoto;
    /**
     * Null until a photo is picked on this screen; the image loaded from the extra does not set
     * it.
     */
    private String imagePath;
    private PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_img);
        mPhoto = findViewById(R.id.user_img_photo);
        mPhoto.setOnClickListener(this);
        findViewById(R.id.user_img_back).setOnClickListener(this);
        findViewById(R.id.user_img_btn_start).setOnClickListener(this);
        String imgUri = getIntent().getStringExtra("imgUri");
        if (imgUri != null && !imgUri.equals("")) {
            Glide.with(mBaseActivity).load(Uri.parse(imgUri)).into(mPhoto);
        }
        photoPicker = new PhotoPicker(this, new PhotoPicker.Listener() {
            @Override
            public void onPhoto(String path) {
                imagePath = path;
                Glide.with(mBaseActivity).load(new File(path)).into(mPhoto);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_img_back:
                finish();
                break;
            case R.id.user_img_photo:
                photoPicker.show(view);
                break;
            case R.id.user_img_btn_start:
                if (imagePath == null) {
                    ToastUtils.show(mBaseActivity, "请上传本人证件照");
                } else {
                    // Every result callback of upload dismisses this dialog; onGetHeadersSuccess
                    // does nothing.
                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    upload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onResult(requestCode, resultCode, data);
    }

    private void upload() {
        MotherAppApi.INSTANCE.uploadFile(imagePath, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.getInstance().dismiss();
                String name = ((PicFileListResponse) data).data.get(0).original_name;
                // Uri.fromFile gives a file Uri string, the same form that onCreate parses back
                // from the imgUri extra.
                EventBus.getDefault().post(new ImgEvent(name, Uri.fromFile(new File(imagePath)).toString()));
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                // A failure shows a fixed upload-failed message, while a network anomaly shows the
                // client's own error text.
                ToastUtils.show(mBaseActivity, "图片上传失败");
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
