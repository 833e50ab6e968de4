/*
 * Sends user feedback in a fixed order: load help tags, let the user pick a tag and up to three
 * pictures, upload the chosen pictures one at a time, then post the feedback with the returned
 * file names. The three picture slots share one PhotoPicker; imageSlot records which slot the next
 * picked photo fills. uploadFrom calls itself from each upload's success callback, so uploads
 * never overlap and the collected names keep slot order. The loading dialog shown on submit is
 * dismissed when any upload fails or when the final request ends.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.help.FeedbackBody;
import com.zenvono.motherapp.module.help.FeedbackListResponse;
import com.zenvono.motherapp.module.help.HelpTagBody;
import com.zenvono.motherapp.module.help.HelpTagListItem;
import com.zenvono.motherapp.module.help.HelpTagListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.utils.PhotoPicker;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Sends feedback: a help topic chosen from the tags, the text, up to three pictures and a phone
 * number. The pictures are uploaded one after another before the feedback itself is sent.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_back)
    ImageView mBack;
    @BindView(R.id.feedback_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_et_content)
    EditText mFeedbackEtContent;
    @BindView(R.id.feedback_img)
    ImageView mFeedbackImg;
    @BindView(R.id.feedback_img_two)
    ImageView mFeedbackImgTwo;
    @BindView(R.id.feedback_img_three)
    ImageView mFeedbackImgThree;
    @BindView(R.id.feedback_et_phone)
    EditText mFeedbackEtPhone;
    @BindView(R.id.feedback_kefu)
    TextView mFeedbackKefu;
    @BindView(R.id.feedback_btn_start)
    Button mFeedbackBtnStart;

    /**
     * Indexes 0 to 2 line up with imagePaths and with the slots passed by onClick.
     */
    private ImageView[] images;
    /**
     * Local files of the chosen pictures, by slot; null where none was chosen.
     */
    private final String[] imagePaths = new String[3];
    /**
     * Set by pickImage just before the picker opens, so onPhoto writes into the slot that was
     * tapped. A second pick for the same slot replaces the earlier path.
     */
    private int imageSlot;
    private PhotoPicker photoPicker;
    private ArrayList<HelpTagListItem> tags;
    /**
     * Stays -1 until a tag is tapped; send uses it as an index into tags, so submit refuses to go
     * on while it is negative.
     */
    private int tagPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        images = new ImageView[]{mFeedbackImg, mFeedbackImgTwo, mFeedbackImgThree};
        photoPicker = new PhotoPicker(this, new PhotoPicker.Listener() {
            @Override
            public void onPhoto(String path) {
                // Stores the path for upload and shows the picture in the same slot.
                imagePaths[imageSlot] = path;
                Glide.with(mBaseActivity).load(new File(path)).into(images[imageSlot]);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
        loadTags();
    }

    /**
     * Mothers and visitors get the help topics of user type 1, teachers those of type 2.
     */
    private void loadTags() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        HelpTagBody body = new HelpTagBody();
        body.setType(1);
        // For example, a stored user with an account and userType "1" gets 2; a missing user, an
        // empty account or userType "0" gets 1.
        body.setUsertype(user == null || user.userAccount == null || user.userAccount.equals("") || "0".equals(user.userType) ? 1 : 2);
        MotherAppApi.INSTANCE.getHelpTags(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                HelpTagListResponse response = (HelpTagListResponse) o;
                // A null list becomes an empty one, so the adapter always gets a list. With no
                // tags, tagPosition stays -1 and submitting stays blocked.
                tags = response.data == null ? new ArrayList<HelpTagListItem>() : response.data;
                HelpTagAdapter adapter = new HelpTagAdapter(mBaseActivity, tags, "");
                adapter.setOnTagClickListener(new HelpTagAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        tagPosition = position;
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Load failures are only logged. No adapter is set, so no tag can be chosen and
                // submit keeps showing the tag prompt.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_img:
                pickImage(0, view);
                break;
            case R.id.feedback_img_two:
                pickImage(1, view);
                break;
            case R.id.feedback_img_three:
                pickImage(2, view);
                break;
            case R.id.feedback_kefu:
                startActivity(new Intent(mBaseActivity, KeFuActivity.class));
                break;
            case R.id.feedback_btn_start:
                if (tagPosition < 0) {
                    ToastUtils.show(mBaseActivity, "请选择问题类型");
                } else if (mFeedbackEtContent.getText().toString().trim().equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入反馈内容");
                } else {
                    LoadingDialog.getInstance().show(mBaseActivity, "提交中");
                    // Starts the upload chain at slot 0 with no names collected yet.
                    uploadFrom(0, new ArrayList<String>());
                }
                break;
        }
    }

    private void pickImage(int slot, View anchor) {
        imageSlot = slot;
        photoPicker.show(anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the chosen pictures from slot on, collecting the server's names, then sends the
     * feedback.
     */
    private void uploadFrom(int slot, final ArrayList<String> names) {
        // Skips empty slots. For example, with pictures only in slots 1 and 2, slot 0 is skipped
        // and slot 1 uploads. Then next is 2, slot 2 uploads, next becomes 3, and send gets both
        // names. With no pictures, send runs right away with an empty list.
        while (slot < imagePaths.length && imagePaths[slot] == null) {
            slot++;
        }
        if (slot == imagePaths.length) {
            send(names);
            return;
        }
        // Copied into a final so the callback can continue with the following slot.
        final int next = slot + 1;
        MotherAppApi.INSTANCE.uploadFile(imagePaths[slot], new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                PicFileListResponse response = (PicFileListResponse) o;
                names.add(response.data.get(0).original_name);
                // Continuing from the callback keeps the uploads one after another.
                uploadFrom(next, names);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // A failed upload ends the chain; the feedback is not sent, and names already
                // collected are dropped.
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

    private void send(ArrayList<String> imageNames) {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // tagPosition is a position in the tags list given to the adapter.
        HelpTagListItem tag = tags.get(tagPosition);
        FeedbackBody body = new FeedbackBody();
        // The tag's ids text is parsed as the numeric help id.
        body.setHelpid(Integer.parseInt(tag.ids));
        body.setHelptag(tag.helptag);
        // The content is sent as typed; the trim is used only in the emptiness check in onClick.
        body.setFkcontent(mFeedbackEtContent.getText().toString());
        body.setFkimgs(imageNames);
        body.setLxdh(mFeedbackEtPhone.getText().toString());
        // userid is set only when a stored user has a non-empty id; otherwise the field is left
        // unset.
        if (user != null && user.userID != null && !user.userID.equals("")) {
            body.setUserid(Integer.parseInt(user.userID));
        }
        ArrayList<FeedbackBody> list = new ArrayList<>();
        list.add(body);
        MotherAppApi.INSTANCE.submitFeedbacks(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.getInstance().dismiss();
                // Shows the server's message, then closes the screen.
                ToastUtils.show(mBaseActivity, ((FeedbackListResponse) o).msg);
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
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
