/*
 * Shows the user's babies as a horizontal list and lets the user edit the selected baby's name,
 * birthday, ycq date, history text and photo. onCreate records today's date and calls doRefresh,
 * which loads the stored User, fetches its info, and either hides every detail row or passes
 * babyList to loadPage. Selecting a row copies that baby's ids into tagIds, the shared state that
 * every update request and edit screen reads. Date edits go straight to updateBirth or updateYcq,
 * while name and history edits open other activities with the ids and the current text. The photo
 * path runs chooseCaptureOrPic, then a permission check, the camera or gallery, a 600x600 crop
 * into bigIcon, uploadPhoto and finally submitImg. Each successful update relaunches this activity
 * so doRefresh loads the list again.
 */
package com.zenvono.motherapp.mine.mother.baby;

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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.InfoListItem;
import com.zenvono.motherapp.module.account.InfoListResponse;
import com.zenvono.motherapp.module.baby.BabyUpdateBody;
import com.zenvono.motherapp.module.baby.BabyUpdateListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.pic.PicFileListResponse;
import com.zenvono.motherapp.utils.DateAfterListener;
import com.zenvono.motherapp.utils.DateAfterDialog;
import com.zenvono.motherapp.utils.DateLaterListener;
import com.zenvono.motherapp.utils.DateLaterDialog;
import com.zenvono.motherapp.view.ImagePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * 宝宝
 */

public class BabyActivity extends BaseActivity {

    @BindView(R.id.baby_back)
    ImageView mBack;

    /**
     * Detail rows for the selected baby; onItemClick in loadPage fills and shows them, and
     * doRefresh hides them all when the list is empty.
     */
    @BindView(R.id.baby_text_name)
    TextView mBabyTextName;
    @BindView(R.id.baby_text_sex)
    TextView mBabyTextSex;
    @BindView(R.id.baby_text_birth)
    TextView mBabyTextBirth;
    @BindView(R.id.baby_text_ycq)
    TextView mBabyTextYcq;
    @BindView(R.id.baby_text_history)
    TextView mBabyTextHistory;

    /**
     * Most rows have a companion view (the ...View fields), and the code sets a row's visibility
     * together with its companion so no lone divider or container stays on screen.
     */
    @BindView(R.id.baby_linear_name)
    LinearLayout mBabyLinearName;
    @BindView(R.id.baby_linear_name_view)
    View mBabyLinearNameView;
    @BindView(R.id.baby_linear_sex)
    LinearLayout mBabyLinearSex;
    @BindView(R.id.baby_linear_sex_view)
    View mBabyLinearSexView;
    @BindView(R.id.baby_linear_birth)
    LinearLayout mBabyLinearBirth;
    @BindView(R.id.baby_linear_birth_view)
    LinearLayout mBabyLinearBirthView;
    @BindView(R.id.baby_linear_ycq)
    LinearLayout mBabyLinearYcq;
    @BindView(R.id.baby_linear_history)
    LinearLayout mBabyLinearHistory;
    /**
     * mBabyLinearHistoryText and mBabyLinearHistoryTextAll are alternatives: the first shows when
     * the baby has no guominshi value, the second, together with mBabyTextHistoryView, when it has
     * one.
     */
    @BindView(R.id.baby_linear_history_text)
    TextView mBabyLinearHistoryText;
    @BindView(R.id.baby_linear_history_text_all)
    LinearLayout mBabyLinearHistoryTextAll;

    @BindView(R.id.baby_add)
    ImageView mBabyAdd;

    /**
     * Wrapper of the horizontal baby list; doRefresh makes it and the RecyclerView visible for a
     * non-empty babyList and hides both otherwise.
     */
    @BindView(R.id.baby_rv_view)
    LinearLayout mBabyRvView;
    @BindView(R.id.baby_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.baby_text_history_view)
    View mBabyTextHistoryView;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they are
     * separate from the permission request codes 200 and 300 used with requestPermissions.
     */
    private static final int REQUEST_IMAGE_GET = 0;//相册
    private static final int REQUEST_IMAGE_CAPTURE = 1;//相机
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;//小裁剪
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;//大裁剪

    /**
     * Camera output file at the root of external storage; imageCapture hands this path to the
     * camera and onActivityResult rebuilds the same path, so both must use this constant.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";
    private Uri mImageUri;//照片的Url

    /**
     * Replaced on every chooseCaptureOrPic call; onRequestPermissionsResult dismisses it for codes
     * 200 and 300, so it must already exist when those results arrive.
     */
    private ImagePopupWindow mPhotoPopupWindow;//拍照上传窗口

    /**
     * Today's date, captured once in onCreate with a 1-based month; it is the starting point of
     * the ycq picker.
     */
    private int year;// 当前年
    private int month;// 当前月
    private int day;// 当前日

    /**
     * Picker for the birthday, opened at oldDateArray, which holds the fixed date 1985-1-1.
     */
    private final DateAfterDialog dateUtil = new DateAfterDialog();
    private int[] oldDateArray = {1985, 1, 1};
    /**
     * Last birthday picked, as {year, month, day}, copied from the picker's array.
     */
    public int[] checkDateStart = {0, 0, 0};

    /**
     * Zero-padded month and day strings and the joined ycq date, rebuilt on every ycq pick.
     */
    private String newMonth;
    private String newDay;
    private String newDate;

    /**
     * Picker for the ycq date, opened at today's date.
     */
    private final DateLaterDialog dateUtil2 = new DateLaterDialog();
    /**
     * Last ycq date picked, as {year, month, day}.
     */
    public int[] checkDate = {0, 0, 0};

    /**
     * ids string of the selected baby, empty until a row is selected; updateBirth, updateYcq and
     * submitImg parse it with Integer.parseInt, which throws NumberFormatException on an empty
     * string, and the name and history screens receive it as the ids extra.
     */
    private String tagIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the @BindView fields resolve against
        // the inflated layout, and before doRefresh, whose callback changes those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby);
        ButterKnife.bind(this);

        final Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: March is 2, giving 2 + 1 = 3.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DATE);

        // doRefresh runs only here, so a saved change shows up only after the activity is
        // relaunched, which each successful update does.
        doRefresh();

    }

    @Override
    @OnClick({R.id.baby_back, R.id.baby_linear_name, R.id.baby_linear_birth, R.id.baby_linear_ycq, R.id.baby_linear_history, R.id.baby_add})
    public void onClick(View view) {
        // Handles only the views listed in @OnClick; the sex row and the list rows are not among
        // them, so sex cannot be edited from this screen.
        switch (view.getId()) {
            case R.id.baby_back:
                // Any EventBus subscriber taking a String receives "EVENT_SETTINGS" before this
                // screen closes; onBackPressed posts the same event.
                EventBus.getDefault().post("EVENT_SETTINGS");

                finish();
                break;
            case R.id.baby_add:
                startActivity(new Intent(mBaseActivity, AddBabyActivity.class));
                // This instance finishes right after AddBabyActivity opens, so it is no longer on
                // the back stack.
                finish();
                break;
            case R.id.baby_linear_name:
                Intent nameIntent = new Intent(mBaseActivity, UpdateNameActivity.class);
                // Passes the selected baby's ids and the name now shown; with no selection yet,
                // ids is the empty string.
                nameIntent.putExtra("ids", tagIds);
                nameIntent.putExtra("name", mBabyTextName.getText().toString());
                startActivity(nameIntent);
                break;
            case R.id.baby_linear_birth:
                // The birthday picker always opens at the field oldDateArray, 1985-1-1, not at the
                // baby's stored birthday.
                dateUtil.show(mBaseActivity, oldDateArray, new DateAfterListener() {
                    @Override
                    public void onSelected(int[] dates) {
                        // Copies the picked {year, month, day} into the field; dates must hold at
                        // least three entries.
                        for (int i = 0; i < 3; i++) {
                            checkDateStart[i] = dates[i];
                        }
                        // Month and day are joined without padding: {2020, 3, 5} gives "2020-3-5",
                        // unlike the ycq branch below.
                        String date = dates[0] + "-" + dates[1] + "-" + dates[2];

                        updateBirth(date);
                    }
                });
                break;
            case R.id.baby_linear_ycq:
                // This local array shadows the field oldDateArray, so the ycq picker opens at
                // today's date from onCreate instead of 1985-1-1.
                int[] oldDateArray = {year, month, day};
                dateUtil2.show(BabyActivity.this, oldDateArray, new DateLaterListener() {

                    @Override
                    public void onSelected(int[] dates) {

                        for (int i = 0; i < 3; i++) {
                            checkDate[i] = dates[i];
                        }
                        // Values 1 to 9 get a leading zero: {2021, 3, 7} becomes "2021-03-07",
                        // while {2021, 11, 25} stays "2021-11-25"; a 0 would stay "0".
                        if (dates[1] > 0 && dates[1] < 10) {
                            newMonth = "0" + dates[1];
                        } else {
                            newMonth = String.valueOf(dates[1]);
                        }

                        if (dates[2] > 0 && dates[2] < 10) {
                            newDay = "0" + dates[2];
                        } else {
                            newDay = String.valueOf(dates[2]);
                        }

                        newDate = dates[0] + "-" + newMonth + "-" + newDay;

                        updateYcq(newDate);
                    }
                });
                break;
            case R.id.baby_linear_history:
                // The history text passed on is whatever the detail row now shows; onItemClick
                // sets it to "" when guominshi is null.
                String history = mBabyTextHistory.getText().toString();
                Intent historyIntent = new Intent(mBaseActivity, UpdateMingActivity.class);
                historyIntent.putExtra("ids", tagIds);
                historyIntent.putExtra("history", history);
                startActivity(historyIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back button, posting the same event and finishing, without calling
        // super.onBackPressed.
        EventBus.getDefault().post("EVENT_SETTINGS");

        finish();
    }

    private void updateBirth(String birth) {
        // Sends a one-element update list holding only the selected baby's ids and the new
        // birthday; tagIds must already hold a numeric id, or parseInt throws before any request
        // is made.
        ArrayList<BabyUpdateBody> list = new ArrayList<>();
        BabyUpdateBody bean = new BabyUpdateBody();
        bean.setIds(Integer.parseInt(tagIds));
        bean.setBirthday(birth);
        list.add(bean);
        // On success the server's msg is shown, BabyActivity is relaunched with
        // FLAG_ACTIVITY_CLEAR_TOP and this instance finishes, so onCreate runs doRefresh again;
        // network and server failures only dismiss the loading dialog and log.
        MotherAppApi.INSTANCE.updateBabies(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();

                BabyUpdateListResponse mBabyUpdateResponse = (BabyUpdateListResponse) o;
                ToastUtils.show(mBaseActivity, mBabyUpdateResponse.msg);

                //开启新Activity并设置标签
                Intent intent = new Intent(mBaseActivity, BabyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    private void updateYcq(String ycq) {
        // Same request and callbacks as updateBirth, except that the body carries the padded ycq
        // string built in onClick, for example "2021-03-07".
        ArrayList<BabyUpdateBody> list = new ArrayList<>();
        BabyUpdateBody bean = new BabyUpdateBody();
        bean.setIds(Integer.parseInt(tagIds));
        bean.setYcq(ycq);
        list.add(bean);
        MotherAppApi.INSTANCE.updateBabies(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();

                BabyUpdateListResponse mBabyUpdateResponse = (BabyUpdateListResponse) o;
                ToastUtils.show(mBaseActivity, mBabyUpdateResponse.msg);

                //开启新Activity并设置标签
                Intent intent = new Intent(mBaseActivity, BabyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * getInfo
     */
    private void doRefresh() {

        // Reads the User saved under the key "User" in storage 0; the next line reads user.userID,
        // so a stored User must exist before this screen opens.
        final User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        MotherAppApi.INSTANCE.getInfo(user.userID, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                InfoListResponse mInfoListResponse = (InfoListResponse) o;

                // An empty ArrayList prints as "[]", so that comparison catches a list with no
                // babies; null is tested first so toString is never called on null.
                if (mInfoListResponse.data.babyList == null || mInfoListResponse.data.babyList.toString().equals("") || mInfoListResponse.data.babyList.toString().equals("[]")) {

                    // With no babies, every detail row and its companions, the history views, the
                    // list and the ycq row are hidden.
                    mBabyLinearName.setVisibility(View.GONE);
                    mBabyLinearNameView.setVisibility(View.GONE);

                    mBabyLinearSex.setVisibility(View.GONE);
                    mBabyLinearSexView.setVisibility(View.GONE);

                    mBabyLinearBirth.setVisibility(View.GONE);
                    mBabyLinearBirthView.setVisibility(View.GONE);

                    mBabyLinearHistory.setVisibility(View.GONE);
                    mBabyLinearHistoryText.setVisibility(View.GONE);
                    mBabyLinearHistoryTextAll.setVisibility(View.GONE);
                    mBabyTextHistoryView.setVisibility(View.GONE);

                    mRecyclerView.setVisibility(View.GONE);
                    mBabyRvView.setVisibility(View.GONE);

                    mBabyLinearYcq.setVisibility(View.GONE);
                } else {

                    // Only the list is shown here; the detail rows keep their layout state until
                    // loadPage's delayed click selects row 0.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mBabyRvView.setVisibility(View.VISIBLE);
                    loadPage(mInfoListResponse.data.babyList);
                }

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                // Failures are only logged; the views keep the visibility the layout gave them.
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

    /**
     * Binds babyList to a horizontal list and wires the two row callbacks: onItemClick selects a
     * baby and redraws the detail rows, and onPlusClick selects a baby and starts the photo flow.
     * The adapter receives tagIds as it is at this moment, which is "" on a freshly created
     * screen.
     */
    private void loadPage(final ArrayList<InfoListItem> infoList) {

        final BabyListRvAdapter mRecyclerViewAdapter = new BabyListRvAdapter(mBaseActivity, infoList, tagIds);

        mRecyclerViewAdapter.setOnAddItemListener(new BabyListRvAdapter.OnAddItemListener() {
            @Override
            public void onItemClick(int position) {

                // The selection is stored before the rows are drawn, so any edit opened afterwards
                // targets this row's baby.
                tagIds = infoList.get(position).ids;

                // type picks the layout: "0" and "1" show the name, sex, birth and history rows
                // with the matching sex label and hide ycq; any other non-null value shows only
                // the ycq row; null is handled like "0".
                if (infoList.get(position).type != null) {
                    if (infoList.get(position).type.equals("0")) {
                        mBabyTextSex.setText("男");

                        mBabyLinearName.setVisibility(View.VISIBLE);
                        mBabyLinearNameView.setVisibility(View.VISIBLE);

                        mBabyLinearSex.setVisibility(View.VISIBLE);
                        mBabyLinearSexView.setVisibility(View.VISIBLE);

                        mBabyLinearBirth.setVisibility(View.VISIBLE);
                        mBabyLinearBirthView.setVisibility(View.VISIBLE);

                        mBabyLinearYcq.setVisibility(View.GONE);

                        mBabyLinearHistory.setVisibility(View.VISIBLE);

                        mBabyTextName.setText(infoList.get(position).babyname);
                        mBabyTextBirth.setText(infoList.get(position).birthday);
                        // A non-null guominshi shows the full history row with its text; null
                        // shows the other history row and clears the text, so the value of a
                        // previously selected baby does not remain.
                        if (infoList.get(position).guominshi != null) {
                            mBabyLinearHistoryText.setVisibility(View.GONE);
                            mBabyLinearHistoryTextAll.setVisibility(View.VISIBLE);
                            mBabyTextHistoryView.setVisibility(View.VISIBLE);
                            mBabyTextHistory.setText(infoList.get(position).guominshi);
                        } else {
                            mBabyLinearHistoryText.setVisibility(View.VISIBLE);
                            mBabyLinearHistoryTextAll.setVisibility(View.GONE);
                            mBabyTextHistoryView.setVisibility(View.GONE);
                            mBabyTextHistory.setText("");
                        }
                    } else if (infoList.get(position).type.equals("1")) {
                        mBabyTextSex.setText("女");

                        mBabyLinearName.setVisibility(View.VISIBLE);
                        mBabyLinearNameView.setVisibility(View.VISIBLE);

                        mBabyLinearSex.setVisibility(View.VISIBLE);
                        mBabyLinearSexView.setVisibility(View.VISIBLE);

                        mBabyLinearBirth.setVisibility(View.VISIBLE);
                        mBabyLinearBirthView.setVisibility(View.VISIBLE);

                        mBabyLinearYcq.setVisibility(View.GONE);

                        mBabyLinearHistory.setVisibility(View.VISIBLE);

                        mBabyTextName.setText(infoList.get(position).babyname);
                        mBabyTextBirth.setText(infoList.get(position).birthday);

                        if (infoList.get(position).guominshi != null) {
                            mBabyLinearHistoryText.setVisibility(View.GONE);
                            mBabyLinearHistoryTextAll.setVisibility(View.VISIBLE);
                            mBabyTextHistoryView.setVisibility(View.VISIBLE);
                            mBabyTextHistory.setText(infoList.get(position).guominshi);
                        } else {
                            mBabyLinearHistoryText.setVisibility(View.VISIBLE);
                            mBabyLinearHistoryTextAll.setVisibility(View.GONE);
                            mBabyTextHistoryView.setVisibility(View.GONE);
                            mBabyTextHistory.setText("");
                        }
                    } else {
                        // For any other type value, the name, sex, birth and history views are
                        // hidden and only the ycq row is shown.
                        mBabyLinearName.setVisibility(View.GONE);
                        mBabyLinearNameView.setVisibility(View.GONE);

                        mBabyLinearSex.setVisibility(View.GONE);
                        mBabyLinearSexView.setVisibility(View.GONE);

                        mBabyLinearBirth.setVisibility(View.GONE);
                        mBabyLinearBirthView.setVisibility(View.GONE);

                        mBabyLinearHistory.setVisibility(View.GONE);
                        mBabyLinearHistoryText.setVisibility(View.GONE);
                        mBabyLinearHistoryTextAll.setVisibility(View.GONE);
                        mBabyTextHistoryView.setVisibility(View.GONE);

                        mBabyLinearYcq.setVisibility(View.VISIBLE);

                        // A null ycq leaves mBabyTextYcq unchanged, so it can still hold the text
                        // of a previously selected row.
                        if (infoList.get(position).ycq != null) {
                            mBabyTextYcq.setText(infoList.get(position).ycq);
                        }
                    }
                } else {
                    // A baby with no type is shown exactly like type "0", including the same sex
                    // label.
                    mBabyTextSex.setText("男");

                    mBabyLinearName.setVisibility(View.VISIBLE);
                    mBabyLinearNameView.setVisibility(View.VISIBLE);

                    mBabyLinearSex.setVisibility(View.VISIBLE);
                    mBabyLinearSexView.setVisibility(View.VISIBLE);

                    mBabyLinearBirth.setVisibility(View.VISIBLE);
                    mBabyLinearBirthView.setVisibility(View.VISIBLE);

                    mBabyLinearYcq.setVisibility(View.GONE);

                    mBabyLinearHistory.setVisibility(View.VISIBLE);

                    mBabyTextName.setText(infoList.get(position).babyname);
                    mBabyTextBirth.setText(infoList.get(position).birthday);

                    if (infoList.get(position).guominshi != null) {
                        mBabyLinearHistoryText.setVisibility(View.GONE);
                        mBabyLinearHistoryTextAll.setVisibility(View.VISIBLE);
                        mBabyTextHistoryView.setVisibility(View.VISIBLE);
                        mBabyTextHistory.setText(infoList.get(position).guominshi);
                    } else {
                        mBabyLinearHistoryText.setVisibility(View.VISIBLE);
                        mBabyLinearHistoryTextAll.setVisibility(View.GONE);
                        mBabyTextHistoryView.setVisibility(View.GONE);
                        mBabyTextHistory.setText("");
                    }
                }

            }

            @Override
            public void onPlusClick(int position) {
                // The chosen photo is later saved for the baby in tagIds: the row's own baby.
                tagIds = infoList.get(position).ids;
                chooseCaptureOrPic();

            }
        });
        // The adapter and layout manager must both be set before the delayed click below can find
        // row 0.
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Horizontal and not reversed, so row 0 sits at the start edge.
        LinearLayoutManager pilesLayout = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(pilesLayout);

        // Defers the click by 100 ms so the RecyclerView has laid out row 0; before layout,
        // findViewHolderForAdapterPosition(0) returns null, and a row still not laid out is not
        // clicked. The click runs onItemClick(0), which sets tagIds and fills the detail rows.
        if (infoList.size() != 0) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置默认选中第一项
                    RecyclerView.ViewHolder first = mRecyclerView.findViewHolderForAdapterPosition(0);
                    if (first != null) {
                        first.itemView.performClick();
                    }
                }
            }, 100);
        }
    }

    private void chooseCaptureOrPic() {
        // Shows a bottom popup with two choices. Each choice goes on at once when its permissions
        // are already granted; otherwise it requests them and onRequestPermissionsResult continues
        // under the same code, 300 for the camera and 200 for the gallery. The popup stays open
        // while a request is pending.
        mPhotoPopupWindow = new ImagePopupWindow(mBaseActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.paizhao:
                        //检查相机和存储权限
                        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        } else {
                            //当无权限时申请权限
                            ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        }
                        break;
                    case R.id.xiangce:
                        //检查存储权限
                        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mPhotoPopupWindow.dismiss();
                            //启动相册 获取相册返回的Uri
                            final Intent intent = new Intent("android.intent.action.PICK");
                            intent.setType("image/*");
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, REQUEST_IMAGE_GET);
                            } else {
                                Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //当无权限时申请权限
                            ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        }
                        break;
                }
            }
        });

        //显示窗口
        View rootview = LayoutInflater.from(mBaseActivity).inflate(R.layout.activity_baby, null);
        mPhotoPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /*
     * 权限结果回调接口
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the choice that chooseCaptureOrPic had to pause: 200 continues the gallery pick
        // and 300 the camera, while a denial only closes the popup. Other codes fall through
        // without action, and super is not called.
        switch (requestCode) {
            case 200:
                //当权限回调成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPhotoPopupWindow.dismiss();
                    //启动相册 获取相册返回的Uri
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(mBaseActivity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 300:
                //当权限回调成功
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
     * 调用摄像头拍照
     */
    private void imageCapture() {
        // 激活相机

        File imageFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        // 拍照后照片存储路径   putExtra跟随intent传入图片路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.zenvono.motherapp.fileProvider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    // Rebuilds the path imageCapture gave the camera; the camera wrote the photo
                    // there, so data is not read in this branch.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);

                    startBigPhotoZoom(temp);
                    break;

                case REQUEST_SMALL_IMAGE_CUTTING:
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;

                case REQUEST_BIG_IMAGE_CUTTING:
                    // The dialog shown here stays up through uploadPhoto and submitImg, whose
                    // callbacks dismiss it.
                    LoadingDialog.getInstance().show(mBaseActivity, "处理中");
                    uploadPhoto(mImageUri.getEncodedPath());
                    break;
                case REQUEST_IMAGE_GET:
                    Uri uri = null;
                    try {
                        // A null data intent makes getData throw, which is caught and printed, so
                        // the pick ends without a crop.
                        uri = data.getData();
                        startBigPhotoZoom(uri);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void uploadPhoto(String compressPath) {

        // Uploads the cropped file and passes the first returned entry's original_name to
        // submitImg; the loading dialog is dismissed on every outcome here and again in submitImg.
        MotherAppApi.INSTANCE.uploadFile(compressPath, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();

                PicFileListResponse mPicFileListResponse = (PicFileListResponse) o;

                // Only the first entry of data is used; an empty list would make get(0) throw
                // inside this callback.
                submitImg(mPicFileListResponse.data.get(0).original_name);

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

    private void submitImg(String file) {
        // Saves the uploaded file name as the face of the baby in tagIds, using the same
        // one-element update list as updateBirth; on success it shows the server message and
        // relaunches this activity so the list reloads.
        ArrayList<BabyUpdateBody> list = new ArrayList<>();
        BabyUpdateBody bean = new BabyUpdateBody();
        bean.setIds(Integer.parseInt(tagIds));
        bean.setFace(file);
        list.add(bean);
        MotherAppApi.INSTANCE.updateBabies(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();

                BabyUpdateListResponse mBabyUpdateResponse = (BabyUpdateListResponse) o;
                ToastUtils.show(mBaseActivity, mBabyUpdateResponse.msg);

                //开启新Activity并设置标签
                Intent intent = new Intent(mBaseActivity, BabyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                //关闭对话框
                LoadingDialog.getInstance().dismiss();

                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                //关闭对话框
                LoadingDialog.getInstance().dismiss();
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * 裁剪图片方法实现   直接返回小图片  不需要压缩
     *
     * @param uri uri路径
     */

    public void startSmallPhotoZoom(Uri uri) {
        // Asks a crop app for a 300x300 square with return-data true, so the bitmap comes back in
        // the result's extras under "data"; the result arrives as REQUEST_SMALL_IMAGE_CUTTING and
        // goes to setPicToView.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        //设置裁剪
        intent.putExtra("crop", "true");

        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        //返回数据
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * 裁剪图片方法实现  返回大图片 需要压缩
     *
     * @param file file文件
     */
    public void startBigPhotoZoom(File file) {

        // outPutUri stays null when external storage is not mounted; then EXTRA_OUTPUT is null and
        // mImageUri keeps its previous value.
        Uri outPutUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory().getPath();
            // Creates bigIcon under the external storage root if it is absent; a mkdirs failure is
            // only logged, and the destination is still built inside that directory.
            File dir = new File(dirPath + "/bigIcon");
            if (!dir.exists()) {
                boolean mkBoolean = dir.mkdirs();
                if (!mkBoolean) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            // Naming the file after System.currentTimeMillis() gives each crop its own file, so
            // earlier crops are not overwritten.
            Uri destinationUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
            mImageUri = destinationUri;
            outPutUri = destinationUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop app receives a content Uri, so the camera file is looked up or inserted in
        // MediaStore first; getImageContentUri returns null if the file does not exist.
        intent.setDataAndType(getImageContentUri(mBaseActivity, file), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置裁剪
        intent.putExtra("crop", "true");

        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);

        //返回数据
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * 裁剪图片方法实现  返回大图片 需要压缩
     *
     * @param uri uri
     */
    public void startBigPhotoZoom(Uri uri) {

        // Same as the File overload, except that the gallery Uri goes straight to the crop app
        // without a MediaStore lookup.
        Uri outPutUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory().getPath();
            File dir = new File(dirPath + "/bigIcon");
            if (!dir.exists()) {
                boolean mkBoolean = dir.mkdirs();
                if (!mkBoolean) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            Uri destinationUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
            mImageUri = destinationUri;
            outPutUri = destinationUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置裁剪
        intent.putExtra("crop", "true");

        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);

        //返回数据
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }

    /**
     * 返回图片文件对应的 content 类型 Uri,媒体库中没有时先插入
     *
     * @param context context
     * @param imgFile imgFile
     * @return Uri
     */
    public Uri getImageContentUri(Context context, File imgFile) {
        String filePath = imgFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, an existing file is registered by inserting a row that holds
            // only its path, and insert returns the new row's Uri; a missing file yields null.
            if (imgFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }

    }

    /**
     * 将裁剪后的图片保存到 smallIcon 目录
     *
     * @param picData 返回的图片
     */
    private void setPicToView(Intent picData) {
        // The small crop returns its bitmap in the "data" extra; if the result has no extras,
        // nothing is written.
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");

            // The JPEG is written only when external storage is mounted, into smallIcon under a
            // millisecond-named file; quality 100 is the highest that compress accepts.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dirPath = Environment.getExternalStorageDirectory().getPath();

                File dir = new File(dirPath + "/smallIcon");
                if (!dir.exists()) {
                    boolean mkBoolean = dir.mkdirs();
                    if (!mkBoolean) {
                        Log.e("TAG", "文件夹创建失败");
                    } else {
                        Log.e("TAG", "文件夹创建成功");
                    }
                }

                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                	e.printStackTrace();
				} finally {
                    // Closing again in finally covers the case where compress or flush throws
                    // before the close inside try; calling close on an already closed
                    // FileOutputStream has no effect.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
