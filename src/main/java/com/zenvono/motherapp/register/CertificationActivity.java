/*
 * onCreate reads the extras, shows any grade and picture already held, and starts loadGrades,
 * which fills the number picker with the server's labels. The grade panel opens only once that
 * list is non-empty; a tap while it is empty retries the load instead. On the start button, a
 * photo picked on this screen is uploaded first and its server name is passed to submit, while a
 * held URL that contains "file/" is reused without uploading. submit then branches on edit, so the
 * same screen serves both registration and later editing.
 */
package com.zenvono.motherapp.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.EditZhiBody;
import com.zenvono.motherapp.module.account.EditZhiListResponse;
import com.zenvono.motherapp.module.event.ZhengJiangEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.module.teacher.GradeTagListResponse;
import com.zenvono.motherapp.utils.PhotoPicker;
import com.zenvono.motherapp.view.QNumberPicker;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * A teacher's qualification: a grade picked from the server's list and a certificate picture.
 * Extras: "edit" "no" while registering, where the result goes to RegisterTeacherActivity as a
 * ZhengJiangEvent; "yes" when editing, where it is sent with editQualification. "zizhidengji" and
 * "zizhiimgs" hold the current grade and certificate URL.
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.certification_back)
    ImageView mBack;
    @BindView(R.id.certification_grade_all)
    LinearLayout mCertificationGradeAll;
    @BindView(R.id.certification_grade_text)
    TextView mCertificationGradeText;
    @BindView(R.id.certification_img_add)
    LinearLayout mCertificationImgAdd;
    @BindView(R.id.certification_img_default)
    ImageView mCertificationImgDefault;
    @BindView(R.id.certification_img)
    ImageView mCertificationImg;
    @BindView(R.id.certification_btn_start)
    Button mCertificationBtnStart;
    @BindView(R.id.certification_view_grade)
    RelativeLayout mCertificationViewGrade;
    @BindView(R.id.number_picker_grade)
    QNumberPicker mNumberPicker;
    @BindView(R.id.certification_btn_grade)
    Button mCertificationBtnGrade;

    /**
     * Any value other than "no" sends submit down the editQualification path.
     */
    private String edit = "no";
    /**
     * An empty value means no grade is chosen yet; the start button refuses to go on until the
     * extra or the picker has set one.
     */
    private String grade = "";
    /**
     * The current certificate URL; the server knows it by the name after "file/".
     */
    private String zizhiimgs = "";
    /**
     * The local file of a photo picked on this screen; it stays null until PhotoPicker reports
     * one, and once set it wins over zizhiimgs on submit.
     */
    private String imagePath;
    /**
     * It starts empty, so the grade panel stays shut until loadGrades succeeds; the picker's value
     * is used as an index into it.
     */
    private String[] grades = {};
    private PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        // Each extra is read only when present, so a missing one keeps the field's default.
        if (getIntent().getStringExtra("edit") != null) {
            edit = getIntent().getStringExtra("edit");
        }
        if (getIntent().getStringExtra("zizhidengji") != null) {
            grade = getIntent().getStringExtra("zizhidengji");
        }
        if (getIntent().getStringExtra("zizhiimgs") != null) {
            zizhiimgs = getIntent().getStringExtra("zizhiimgs");
        }
        mCertificationGradeText.setText(grade);
        // The picture is loaded and made visible only for a non-empty URL; otherwise its
        // visibility is left as it is.
        if (!zizhiimgs.equals("")) {
            Glide.with(mBaseActivity).load(zizhiimgs).into(mCertificationImg);
            mCertificationImg.setVisibility(View.VISIBLE);
        }
        if (edit.equals("no")) {
            ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");
        }
        // The callback both records the path for uploading and previews the file, so the next
        // start uploads this photo instead of reusing zizhiimgs.
        photoPicker = new PhotoPicker(this, new PhotoPicker.Listener() {
            @Override
            public void onPhoto(String path) {
                imagePath = path;
                Glide.with(mBaseActivity).load(new File(path)).into(mCertificationImg);
                mCertificationImg.setVisibility(View.VISIBLE);
            }
        });
        loadGrades();
    }

    /**
     * This method fetches the grade labels and sets the picker to indices 0..n-1, with the labels
     * as displayed values, preselecting the label equal to the current grade. For example, labels
     * [A, B, C] with grade "B" give a range of 0-2 and a value of 1; with no match the value stays
     * at 0. A null or empty list returns early and leaves grades as it was.
     */
    private void loadGrades() {
        MotherAppApi.INSTANCE.getGradeTags(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                GradeTagListResponse response = (GradeTagListResponse) o;
                if (response.data == null || response.data.isEmpty()) {
                    return;
                }
                grades = new String[response.data.size()];
                int current = 0;
                for (int i = 0; i < grades.length; i++) {
                    grades[i] = response.data.get(i).val;
                    if (grades[i].equals(grade)) {
                        current = i;
                    }
                }
                // The range is set before the labels so that the label count covers max - min + 1
                // values, as NumberPicker requires.
                mNumberPicker.setMinValue(0);
                mNumberPicker.setMaxValue(grades.length - 1);
                mNumberPicker.setDisplayedValues(grades);
                mNumberPicker.setValue(current);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            // On either error the labels stay as they were, so a later tap on the grade row
            // reloads them.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certification_back:
                finish();
                break;
            // With no labels yet, a tap reloads the list instead of opening an empty panel.
            case R.id.certification_grade_all:
                if (grades.length > 0) {
                    mCertificationViewGrade.setVisibility(View.VISIBLE);
                } else {
                    loadGrades();
                }
                break;
            // A tap on the panel itself closes it and keeps the previous grade.
            case R.id.certification_view_grade:
                mCertificationViewGrade.setVisibility(View.GONE);
                break;
            case R.id.certification_btn_grade:
                // The picker's value indexes grades directly, because loadGrades set its range to
                // 0..length-1.
                grade = grades[mNumberPicker.getValue()];
                mCertificationGradeText.setText(grade);
                mCertificationViewGrade.setVisibility(View.GONE);
                break;
            case R.id.certification_img_add:
            // Both the empty add area and the shown image reopen the picker, so a chosen photo can
            // be replaced.
            case R.id.certification_img:
                photoPicker.show(view);
                break;
            case R.id.certification_btn_start:
                // The checks run in order: grade first, then a newly picked photo, then a held
                // server URL. Only the upload case shows the loading dialog, and uploadPhoto's
                // callbacks dismiss it.
                if (grade.equals("")) {
                    ToastUtils.show(mBaseActivity, "请选择资质等级");
                } else if (imagePath != null) {
                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(imagePath);
                } else if (zizhiimgs.contains("file/")) {
                    // For example, a URL ending in "file/abc.jpg" sends "abc.jpg"; split keeps
                    // only the text between the first and any second "file/".
                    submit(zizhiimgs.split("file/")[1]);
                } else {
                    ToastUtils.show(mBaseActivity, "请上传资质证书");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on to PhotoPicker, whose listener from onCreate receives the chosen
        // path.
        photoPicker.onResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the local file and passes the original_name of the first returned entry to submit;
     * each result callback dismisses the dialog that the start button showed.
     */
    private void uploadPhoto(String path) {
        MotherAppApi.INSTANCE.uploadFile(path, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.getInstance().dismiss();
                // Only the first entry of data is used, as the certificate's name.
                submit(((PicFileListResponse) data).data.get(0).original_name);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                LoadingDialog.getInstance().dismiss();
                ToastUtils.show(mBaseActivity, "图片上传失败");
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * imageName is the certificate's name on the server.
     */
    private void submit(String imageName) {
        // On the registration path nothing is sent from here: the name and the current grade
        // travel in the event, and the screen closes.
        if (edit.equals("no")) {
            EventBus.getDefault().post(new ZhengJiangEvent(imageName, grade));
            finish();
            return;
        }
        // The stored User's userID is parsed as an int, and the body takes the current grade
        // field, so the picker's latest choice is what gets sent.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        EditZhiBody body = new EditZhiBody();
        body.setUserid(Integer.parseInt(user.userID));
        body.setZizhidengji(grade);
        body.setZizhiimgs(imageName);
        MotherAppApi.INSTANCE.editQualification(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The screen closes only on success; on either error it stays open with a toast,
                // so the user can press start again.
                ToastUtils.show(mBaseActivity, ((EditZhiListResponse) data).msg);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
