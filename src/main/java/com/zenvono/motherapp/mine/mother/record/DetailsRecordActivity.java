/*
 * Shows one growth record whose id comes from the launching Intent. onCreate binds the views,
 * requests the record from MotherAppApi, and writes the launcher share bitmap to a new file under
 * app storage whose path becomes the share image. The request callback fills in the date and
 * content text, then hands the image list to loadPage, which picks an adapter and layout from the
 * image count. The share button opens a SharePopupWindow whose choices open editing, delete the
 * record on the server, or share a link through ShareSDK to WeChat, WeChat Moments, Weibo or QQ.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.record.DeleteRecordBody;
import com.zenvono.motherapp.module.record.DeleteRecordListResponse;
import com.zenvono.motherapp.module.record.RecordInfoBody;
import com.zenvono.motherapp.module.record.RecordInfoImgListItem;
import com.zenvono.motherapp.module.record.RecordInfoListResponse;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.SharePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import xiaofei.library.datastorage.DataStorageFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.Headers;

public class DetailsRecordActivity extends BaseActivity {
    @BindView(R.id.details_record_back)
    ImageView mBack;
    @BindView(R.id.details_record_share_all)
    LinearLayout mDetailsRecordShareAll;
    @BindView(R.id.details_record_date)
    TextView mDetailsRecordDate;
    @BindView(R.id.details_record_content)
    TextView mDetailsRecordContent;
    @BindView(R.id.details_record_rv)
    RecyclerView mDetailsRecordRv;

    /**
     * Record id taken from the Intent extra "id". doRefresh parses it to an int, while edit,
     * delete and the share links use the string as it is.
     */
    private String id = "";
    /**
     * Created anew on every share-button click. Its listener dismisses it before acting on the
     * choice.
     */
    private SharePopupWindow mSharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_record);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the empty default. The
        // value must be a decimal integer string, because Integer.parseInt in doRefresh throws
        // NumberFormatException for null or non-numeric input.
        id = intent.getStringExtra("id");

        // The request is asynchronous, so the date, content and images appear only once its
        // onSuccess callback runs.
        doRefresh();

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);
        // The directory name is the current time in milliseconds, so it normally does not exist
        // yet and the block below runs. If it did exist, defaultImgPath would keep its empty
        // default.
        String dirPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + System.currentTimeMillis();
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
            //将要保存图片的路径
            defaultImgPath = dirPath + "/" + System.currentTimeMillis() + ".jpg";
            File defaultImgFd = new File(defaultImgPath);
            try {
                defaultImgFd.createNewFile();
                FileOutputStream fos = new FileOutputStream(defaultImgFd);
                // Android ignores the quality argument for the lossless PNG format, so the value 5
                // does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 5, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void doRefresh() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        RecordInfoBody body = new RecordInfoBody();
        // The info request takes the id as an int, unlike deleteRecord, which sends the string.
        body.setIds(Integer.parseInt(id));
        MotherAppApi.INSTANCE.getRecordInfo(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                RecordInfoListResponse recordInfoListResponse = (RecordInfoListResponse) data;
                // The date line is weekstr followed directly by riqi, with no separator between
                // them.
                mDetailsRecordDate.setText(recordInfoListResponse.data.weekstr + recordInfoListResponse.data.riqi);
                mDetailsRecordContent.setText(recordInfoListResponse.data.neirong);

                // The list is passed on as received. loadPage reads its size first, so the list
                // must not be null.
                loadPage(recordInfoListResponse.data.growupimgList);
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
     * Receives the clicks that the view binding routes from the back view and the share view.
     */
    @OnClick({R.id.details_record_share_all, R.id.details_record_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_record_back:
                finish();
                break;
            case R.id.details_record_share_all:
                // Loaded from local storage on every share click. It is declared final so the
                // popup listener can read userID when it builds the share link.
                final User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                mSharePopupWindow = new SharePopupWindow(mBaseActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the switch, so it closes for every choice,
                        // including the early returns when a client app is missing.
                        mSharePopupWindow.dismiss();
                        switch (v.getId()) {
                            case R.id.bianji://编辑
                                Intent intent = new Intent(mBaseActivity, EditRecordActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                break;
                            case R.id.shanchu://删除
                                deleteRecord();
                                break;
                            case R.id.weixinghaoyou://微信好友
                                // Each share choice first checks that its client app is installed.
                                // If not, it shows a toast asking the user to install it and
                                // stops.
                                if (!MyUtils.isWeixinAvilible(mBaseActivity)) {
                                    ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                    return;
                                }

                                // The title and text are both shareTitle. The image is the file
                                // written in onCreate, and the link carries the record id and the
                                // user id as query parameters.
                                OnekeyShare oks = new OnekeyShare();
                                oks.setPlatform(Wechat.NAME);
                                oks.setTitle(shareTitle);
                                oks.setText(shareTitle);
                                oks.setImagePath(defaultImgPath);
                                oks.setUrl("http://www.app.example:8080/share/record-detail.html?ids=" + id + "&userid=" + user.userID);
                                // 启动分享GUI
                                oks.show(mBaseActivity);
                                break;
                            case R.id.pengyouquan://朋友圈
                                if (!MyUtils.isWeixinAvilible(mBaseActivity)) {
                                    ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                    return;
                                }
                                OnekeyShare oks2 = new OnekeyShare();
                                oks2.setPlatform(WechatMoments.NAME);
                                oks2.setTitle(shareTitle);
                                oks2.setText(shareTitle);
                                oks2.setImagePath(defaultImgPath);
                                oks2.setUrl("http://www.app.example:8080/share/record-detail.html?ids=" + id + "&userid=" + user.userID);
                                oks2.show(mBaseActivity);
                                break;
                            case R.id.weibo://微博
                                if (!MyUtils.isWeiboIAvilible(mBaseActivity)) {
                                    ToastUtils.show(mBaseActivity, "请先安装微博客户端");
                                    return;
                                }
                                OnekeyShare oks3 = new OnekeyShare();
                                oks3.setPlatform(SinaWeibo.NAME);
                                oks3.setTitle(shareTitle);
                                oks3.setText(shareTitle);

                                oks3.setImagePath(defaultImgPath);
                                oks3.setUrl("http://www.app.example:8080/share/record-detail.html?ids=" + id + "&userid=" + user.userID);

                                oks3.show(mBaseActivity);
                                break;
                            case R.id.qqhaoyou://QQ好友
                                if (!MyUtils.isQQClientAvailable(mBaseActivity)) {
                                    ToastUtils.show(mBaseActivity, "请先安装QQ客户端");
                                    return;
                                }

                                OnekeyShare oks4 = new OnekeyShare();
                                oks4.setPlatform(QQ.NAME);
                                oks4.setTitle(shareTitle);
                                // For QQ the link is passed through setTitleUrl, not setUrl.
                                oks4.setTitleUrl("http://www.app.example:8080/share/record-detail.html?ids=" + id + "&userid=" + user.userID);
                                oks4.setText(shareTitle);
                                oks4.setImagePath(defaultImgPath);

                                oks4.show(mBaseActivity);

                                break;
                        }
                    }
                });
                // 显示窗口 (设置layout在PopupWindow中显示的位置)
                mSharePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Path of the share image written in onCreate. It stays empty if that write block did not run.
     */
    private String defaultImgPath = "";

    /**
     * Used as both the title and the text of every share.
     */
    private String shareTitle = "成长记录";

    private void showShare(String path) {
    }

    /**
     * Chooses the adapter and layout from the image count. One image uses a vertical list, two use
     * a two-column grid and three use a three-column grid. For example, a record with two images
     * gets DetailsRecordTwoAdapter with GridLayoutManager(context, 2), so both images sit in one
     * row. Any other count, including zero, sets neither an adapter nor a layout manager.
     */
    private void loadPage(ArrayList<RecordInfoImgListItem> items) {
        if (items.size() == 1) {
            final DetailsRecordOneAdapter detailsRecordOneAdapter = new DetailsRecordOneAdapter(mBaseActivity, items);
            // Each adapter's holders call the listener on every click, so a listener is set here
            // even though it does nothing.
            detailsRecordOneAdapter.setOnItemListener(new DetailsRecordOneAdapter.OneItemListener() {
                @Override
                public void onItemClick(int pos) {

                }
            });
            mDetailsRecordRv.setAdapter(detailsRecordOneAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mDetailsRecordRv.setLayoutManager(linearLayoutManager);
        } else if (items.size() == 2) {
            DetailsRecordTwoAdapter detailsRecordTwoAdapter = new DetailsRecordTwoAdapter(mBaseActivity, items);
            detailsRecordTwoAdapter.setOnItemClickListener(new DetailsRecordTwoAdapter.DetailsRecordTwoItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                }
            });
            mDetailsRecordRv.setAdapter(detailsRecordTwoAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 2);
            mDetailsRecordRv.setLayoutManager(gridLayoutManager);
        } else if (items.size() == 3) {
            DetailsRecordThreeAdapter detailsRecordThreeAdapter = new DetailsRecordThreeAdapter(mBaseActivity, items);
            detailsRecordThreeAdapter.setOnItemListener(new DetailsRecordThreeAdapter.ThreeItemListener() {
                @Override
                public void onItemClick(int pos) {

                }
            });
            mDetailsRecordRv.setAdapter(detailsRecordThreeAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 3);
            mDetailsRecordRv.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Sends the id string unchanged. On success it shows the server's msg and starts
     * RecordActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing
     * RecordActivity in the task, then finishes this activity.
     */
    private void deleteRecord() {
        DeleteRecordBody body = new DeleteRecordBody();
        body.setIds(id);
        MotherAppApi.INSTANCE.deleteRecords(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                DeleteRecordListResponse deleteRecordListResponse = (DeleteRecordListResponse) data;
                ToastUtils.show(mBaseActivity, deleteRecordListResponse.msg);
                Intent intent = new Intent(mBaseActivity, RecordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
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
                ToastUtils.show(mBaseActivity, failedMsg);
            }
        });
    }
}
