/*
 * Shows one video's details screen, loaded from the id passed as the "id" intent extra, with an
 * embedded player, author info, counters, rich-text description and a horizontal list of
 * recommended videos. onCreate binds the views, records a view (type 0) through addTimes, then
 * requests the details with doRefresh and the recommendations with getRecommend. Both are
 * asynchronous, and their callbacks fill the screen through loadPage and loadPageRecommend. Like
 * and collect state lives in isZan and isCollect: loadPage sets them from the server, and addTimes
 * or cancelTimes flip them on success. The like, collect, share and ask buttons all read the
 * stored User and send guests to ChooseLoginActivity first.
 */
package com.zenvono.motherapp.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.details.DetailsPaperBody;
import com.zenvono.motherapp.module.details.DetailsPaperContent;
import com.zenvono.motherapp.module.details.DetailsPaperListResponse;
import com.zenvono.motherapp.module.details.RecommendBody;
import com.zenvono.motherapp.module.details.RecommendListItem;
import com.zenvono.motherapp.module.details.RecommendResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.times.TimesBody;
import com.zenvono.motherapp.module.times.TimesListResponse;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.zenvono.motherapp.view.ShareThreePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Headers;

import org.xml.sax.XMLReader;

/**
 * 视频详情
 */
public class DetailsVideoActivity extends BaseActivity {

    /**
     * Every view below is injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.details_video_back) ImageView mBack;                                             //返回键
    @BindView(R.id.details_video_banner) Banner mDetailsVideoBanner;                                //轮播图
    @BindView(R.id.details_video_img) RoundedImageView mDetailsVideoImg;                            //头像
    @BindView(R.id.details_video_name) TextView mDetailsVideoName;                                  //昵称
    @BindView(R.id.details_video_grade) TextView mDetailsVideoGrade;                                //等级
    @BindView(R.id.details_video_btn_ask) Button mDetailsVideoBtnAsk;                               //立即提问按钮
    @BindView(R.id.details_video_details_title) TextView mDetailsVideoDetailsTitle;                 //标题
    @BindView(R.id.details_video_details_time) TextView mDetailsVideoDetailsTime;                   //时间
    @BindView(R.id.details_video_details_see) TextView mDetailsVideoSee;                            //浏览量
    @BindView(R.id.details_video_details_zan) TextView mDetailsVideoZan;                            //点赞量
    @BindView(R.id.details_video_details_star) TextView mDetailsVideoStar;                          //收藏量
    @BindView(R.id.details_video_details_zhuanfa) TextView mDetailsVideoZhuanfa;                    //转发量
    @BindView(R.id.details_video_details_text) TextView mDetailsVideoDetailsText;                   //详情文本
    @BindView(R.id.details_video_intro) TextView mDetailsVideoIntro;                                //简介
    @BindView(R.id.details_video_zan_all) LinearLayout mDetailsVideoZanAll;                         //点赞
    @BindView(R.id.details_video_star_all) LinearLayout mDetailsVideoStarAll;                       //收藏
    @BindView(R.id.details_video_zhuanfa_all) LinearLayout mDetailsVideoZhuanfaAll;                 //转发
    @BindView(R.id.details_video_zan_img) ImageView mDetailsVideoZanImg;                            //点赞按钮
    @BindView(R.id.details_video_star_img) ImageView mDetailsVideoStarImg;                          //收藏按钮
    @BindView(R.id.details_video_zhuanfa_img) ImageView mDetailsVideoZhuanfaImg;                    //转发按钮
    @BindView(R.id.details_video_rv) RecyclerView mRecyclerView;                                    //推荐视频列表
    @BindView(R.id.item_video_img) ImageView mItemVideoImg;                                         //图片
    @BindView(R.id.item_video_play_img) ImageView mItemVideoPlayImg;                                //播放按钮
    @BindView(R.id.item_video_play_linear) LinearLayout mItemVideoPlayLinear;                       //播放按钮点击区域
    @BindView(R.id.item_video_rl) RelativeLayout mItemVideoRl;                                      //播放按钮点击区域
    @BindView(R.id.item_video_player) JCVideoPlayerStandard mJcVideoPlayerStandard;                 //播放控件

    /**
     * Parsed with Integer.parseInt by doRefresh, addTimes and cancelTimes, so a missing or
     * non-numeric extra makes those calls throw.
     */
    private String intentId="";                                                                     //获取传递过来的id
    /**
     * Mirrors the server's like state for the current user. loadPage sets it from sfdz, and it
     * decides whether a tap calls addTimes or cancelTimes.
     */
    private boolean isZan = false;                                                                  //是否点赞
    private boolean isCollect = false;                                                              //是否收藏
    private LoadingDialog customDialog;
    /**
     * Stays "0" until loadPage copies content.userid into it, so the ask button parses "0" if
     * tapped before the details arrive.
     */
    private String teacherId="0";                                                                   //老师id
    private ShareThreePopupWindow mSharePopupWindow;                                                //分享弹出框
    /**
     * loadPage replaces this with the video title; until then the share dialog uses this default
     * as both title and text.
     */
    private String shareTitle="详情";                                                                //分享标题
    /**
     * Filled only when onCreate writes the launcher-share icon to disk. Until then every share
     * target is given the empty path.
     */
    private String defaultImgPath="";                                                               //分享后显示的图片默认替代

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_video);
        ButterKnife.bind(this);
        // Read before the network calls below, because each of them needs this id.
        intentId = getIntent().getStringExtra("id");
        //自定义dialog，加载中
        customDialog = new LoadingDialog(this, R.style.CustomDialog);
        //浏览记录
        addTimes(intentId,0);
        //加载视频详情
        doRefresh();
        //推荐列表
        getRecommend();
        //记录登录信息,判断是否显示立即提问按钮
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // The ask button is hidden only for a logged-in user whose userType is "1". Every other
        // logged-in user and every guest sees it.
        if (user != null && !user.userAccount.equals("")) {
            if (user.userType.equals("1")) {
                mDetailsVideoBtnAsk.setVisibility(View.GONE);
            } else {
                mDetailsVideoBtnAsk.setVisibility(View.VISIBLE);
            }
        }else {
            mDetailsVideoBtnAsk.setVisibility(View.VISIBLE);
        }
        // The launcher-share icon is copied into a private file so the share SDK can be given a
        // file path through setImagePath.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
        R.mipmap.ic_launcher_share);
        // The directory name is the current time in milliseconds, so each onCreate normally gets a
        // fresh directory. The exists check then passes and a new copy of the icon is written.
        String filePath = getApplicationContext().getFilesDir().getAbsolutePath()+"/" + System.currentTimeMillis();
        //创建文件对象
        File file_path = new File(filePath);
        if (!file_path.exists()) {
            file_path.mkdirs();
            // A second timestamp names the file, giving a path like
            // <filesDir>/<millis>/<millis>.jpg. The data written to it is PNG even though the
            // extension is .jpg.
            defaultImgPath = filePath + "/" + System.currentTimeMillis() + ".jpg";
            File file_img = new File(defaultImgPath);
            //创建文件
            try {
                file_img.createNewFile();
                //写入文件
                FileOutputStream fos = new FileOutputStream(file_img);
                // For PNG, Android ignores the quality argument because the format is lossless, so
                // the 5 does not lower the image quality.
                icon.compress(Bitmap.CompressFormat.PNG,5,fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        //刷新视频详情
        doRefresh();
        // doRefresh reads the login state each time it runs. Coming back from ChooseLoginActivity
        // therefore reloads the details with the new user id and the correct like and collect
        // flags. On first launch it runs right after the request made in onCreate.
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground, so audio
        // does not continue in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, for example to leave full screen, the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.details_video_back, R.id.details_video_btn_ask, R.id.details_video_star_all,
            R.id.details_video_zan_all, R.id.details_video_zhuanfa_all})
    public void onClick(View view) {
        // Back, ask, like, collect and share are all routed here by ButterKnife's @OnClick. Every
        // case except back checks isLogin first.
        switch (view.getId()) {
            case R.id.details_video_back:
                //返回键
                finish();
                break;
            case R.id.details_video_btn_ask:
                //立即提问按钮
                if (isLogin()) {
                    //登录了
                    int userId = Integer.parseInt(xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User").userID);
                    // teacherId comes from loadPage. Before the details load it is the default
                    // "0", which parses cleanly.
                    int teacher = Integer.parseInt(teacherId);
                    // The chat-count response is only used as a gate. On success AskActivity
                    // opens, on a failure code the server message is shown as a toast, and on a
                    // network anomaly the error is only logged.
                    MotherAppApi.INSTANCE.getChatCount(userId, teacher, new HttpCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // AskActivity receives the teacher id as a String extra together with
                            // a fixed title.
                            Intent intent = new Intent(mBaseActivity, AskActivity.class);
                            intent.putExtra("title","立即咨询");
                            intent.putExtra("teacherId",teacherId);
                            startActivity(intent);
                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg){
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: "+errorMsg);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            Log.v("OkHttp", "onFailure failedMsg: "+msg);
                            ToastUtils.show(mBaseActivity ,msg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                        }
                    });
                } else {
                    //没登陆
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_video_zan_all:
                //点赞按钮,type=1
                if (isLogin()) {
                    //登录了
                    if (xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User").userType.equals("0")) {
                        //如果是用户身份
                        if (!isZan) {
                            // Only users whose userType is "0" can toggle a like; other logged-in
                            // types fall through and nothing happens. The flag is flipped only
                            // inside the network callbacks, so a tap made before the response
                            // arrives sends the same request again.
                            addTimes(intentId, 1);
                        } else {
                            cancelTimes(intentId, 1);
                        }
                    }
                } else {
                    //没登陆
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_video_star_all:
                //收藏按钮
                if (isLogin()) {
                    //登录了
                    if (xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User").userType.equals("0")) {
                        //如果是用户身份
                        if (!isCollect) {
                            // Same toggle as the like button, but with type 2 and the isCollect
                            // flag.
                            addTimes(intentId, 2);
                        } else {
                            cancelTimes(intentId, 2);
                        }
                    }
                } else {
                    //没登陆
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_video_zhuanfa_all:
                //转发按钮
                if (isLogin()) {
                    //登录了
                    final User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    // Only userType "0" gets the share popup. Other logged-in types see no
                    // reaction to the tap.
                    if (user.userType.equals("0")) {
                        //如果是用户身份
                        mSharePopupWindow = new ShareThreePopupWindow(mBaseActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed first, so it closes even when the chosen
                                // app is not installed and only a toast is shown.
                                mSharePopupWindow.dismiss();
                                switch (v.getId()) {
                                    case R.id.pengyouquan_three:
                                        //朋友圈
                                        if (MyUtils.isWeixinAvilible(mBaseActivity)) {
                                            // A forward (type 3) is recorded as soon as the target
                                            // app is found, before the user finishes or cancels
                                            // the share. addTimes changes nothing on screen for
                                            // type 3.
                                            addTimes(intentId, 3);
                                            final OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(WechatMoments.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            // The shared link carries the video id and the sharing
                                            // user's id as query parameters. The same link is
                                            // built in the next two cases.
                                            oks.setUrl("http://share.example:8080/share/video-detail.html?ids=" + intentId + "&userid=" + user.userID + "");
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                        }
                                        break;
                                    case R.id.weixinghaoyou_three:
                                        //微信好友
                                        if (MyUtils.isWeixinAvilible(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            final OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(Wechat.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.setUrl("http://share.example:8080/share/video-detail.html?ids=" + intentId + "&userid=" + user.userID + "");
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                        }
                                        break;
                                    case R.id.weibo_three:
                                        //微博
                                        if (MyUtils.isWeiboIAvilible(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            final OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(SinaWeibo.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.setUrl("http://share.example:8080/share/video-detail.html?ids=" + intentId + "&userid=" + user.userID + "");
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微博客户端");
                                        }
                                        break;
                                    case R.id.qqhaoyou_three:
                                        //QQ好友
                                        if (MyUtils.isQQClientAvailable(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            final OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(QQ.NAME);
                                            oks.setTitle(shareTitle);
                                            // This target takes the link through setTitleUrl
                                            // instead of setUrl. Otherwise it is configured like
                                            // the other three.
                                            oks.setTitleUrl("http://share.example:8080/share/video-detail.html?ids=" + intentId + "&userid=" + user.userID + "");
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装QQ客户端");
                                        }
                                        break;
                                }
                            }
                        });
                        //显示窗口
                        mSharePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    //没登陆
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
        }
    }

    /**
     * 添加浏览，点赞，收藏，转发
     * type:1点赞，2收藏，3转发，0浏览量
     */
    private void addTimes(String ids, final int type) {
        // The User is loaded unconditionally, but its userID is only read after isLogin confirms a
        // stored account. Guests send no user id.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        TimesBody body = new TimesBody();
        body.setArticleids(Integer.parseInt(ids));
        // Operation type 1 is set only here. cancelTimes leaves it unset and instead calls a
        // different endpoint.
        body.setOperationtype(1);
        body.setType(type);
        if (isLogin()) {
            body.setUserid(Integer.parseInt(user.userID));
        }
        // Type picks what the success callback updates. Types 1 and 2 flip their flag, swap the
        // icon to the highlighted drawable and add one to the counter. Types 0 and 3 leave the
        // screen untouched.
        MotherAppApi.INSTANCE.getTimes(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                TimesListResponse data = (TimesListResponse) o;
                if (type == 1) {
                    isZan = true;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.dianzanshu2).into(mDetailsVideoZanImg);
                    // The counter is incremented on screen instead of being refetched. For
                    // example, shown text "12" becomes "13". Because parseInt reads the TextView,
                    // the text set by loadPage must be a plain integer.
                    int i = Integer.parseInt(mDetailsVideoZan.getText().toString());
                    mDetailsVideoZan.setText(String.valueOf(i + 1));
                    ToastUtils.show(mBaseActivity, data.msg);
                } else if (type == 2) {
                    isCollect = true;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.shoucangshu2).into(mDetailsVideoStarImg);
                    int i = Integer.parseInt(mDetailsVideoStar.getText().toString());
                    mDetailsVideoStar.setText(String.valueOf(i + 1));
                    ToastUtils.show(mBaseActivity, data.msg);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
                // Type 0 is the silent view record made on open, so its failures are only logged
                // and not shown as a toast.
                if (type!=0) {
                    ToastUtils.show(mBaseActivity, msg);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 取消点赞，收藏
     * type:1点赞，2收藏
     */
    private void cancelTimes(String ids, final int type) {
        // Mirror of addTimes for undoing a like (type 1) or collect (type 2), sent to
        // getTimesCount without an operation type.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        TimesBody body = new TimesBody();
        body.setArticleids(Integer.parseInt(ids));
        body.setType(type);
        if (isLogin()) {
            body.setUserid(Integer.parseInt(user.userID));
        }
        // On success the flag is cleared, the icon reverts to its plain drawable and the counter
        // drops by one, e.g. "13" becomes "12". Failures always show a toast because this is only
        // called from a button tap.
        MotherAppApi.INSTANCE.getTimesCount(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                TimesListResponse data = (TimesListResponse) o;
                if (type == 1) {
                    isZan = false;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsVideoZanImg);
                    int i = Integer.parseInt(mDetailsVideoZan.getText().toString());
                    mDetailsVideoZan.setText(String.valueOf(i - 1));
                    ToastUtils.show(mBaseActivity, data.msg);
                } else if (type == 2) {
                    isCollect = false;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.shoucang).into(mDetailsVideoStarImg);
                    int i = Integer.parseInt(mDetailsVideoStar.getText().toString());
                    mDetailsVideoStar.setText(String.valueOf(i - 1));
                    ToastUtils.show(mBaseActivity, data.msg);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
                ToastUtils.show(mBaseActivity, msg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 获取视频详情
     */
    private void doRefresh() {
        // Sends the video id with the current user id, or 0 for a guest, so the server can fill in
        // this user's like and collect flags.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        DetailsPaperBody body = new DetailsPaperBody();
        body.setIds(Integer.parseInt(intentId));
        if (isLogin()){
            body.setUserid(Integer.parseInt(user.userID));
        }else {
            body.setUserid(0);
        }

        MotherAppApi.INSTANCE.getPaperDetails(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                DetailsPaperListResponse data = (DetailsPaperListResponse) o;
                // The whole page is rebuilt from the response, so repeated calls from onResume
                // reset the flags and counters to the server's values.
                loadPage(data.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
                ToastUtils.show(mBaseActivity, msg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 加载视频详情
     **/
    private void loadPage(final DetailsPaperContent content) {
        //老师id
        teacherId = content.userid;
        //视频头像
        final RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder and error image, so the avatar never stays blank
        // while loading or after a failed load.
        options.placeholder(R.drawable.morentouxiang_2);
        options.error(R.drawable.morentouxiang_2);
        Glide.with(mBaseActivity).load(content.uimage).apply(options).into(mDetailsVideoImg);
        //视频昵称
        mDetailsVideoName.setText(content.unickname);
        //标签
        if (content.zizhidengji != null ) {
            // Four spaces pad each side of the grade text to widen its background. A null grade
            // leaves the previous text unchanged.
            mDetailsVideoGrade.setText("    " + content.zizhidengji + "    ");
        }
        //分享标题
        shareTitle = content.title;
        //视频标题
        mDetailsVideoDetailsTitle.setText(content.title);
        //视频时间
        mDetailsVideoDetailsTime.setText(content.pubtime);
        //视频浏览次数
        mDetailsVideoSee.setText(content.look);
        //视频点赞次数
        mDetailsVideoZan.setText(content.dz);
        //视频收藏次数
        mDetailsVideoStar.setText(content.sc);
        //视频转发次数
        mDetailsVideoZhuanfa.setText(content.fx);
        //设置视频播放
        RequestOptions optionsVideo = new RequestOptions();
        // The video cover is centre-cropped into the player's thumbnail. When no cover URL exists,
        // a plain colour resource is loaded instead so the thumbnail is not left empty.
        optionsVideo.centerCrop();
        if (content.videocover != null) {
            Glide.with(mBaseActivity).load(content.videocover).apply(optionsVideo).into(mJcVideoPlayerStandard.thumbImageView);
        } else {
            Glide.with(mBaseActivity).load(R.color.color_F4F4F4).apply(optionsVideo).into(mJcVideoPlayerStandard.thumbImageView);
        }
        if (content.videourl != null) {
            // The player is set up only when a URL exists. Without one it shows the thumbnail but
            // has nothing to play.
            mJcVideoPlayerStandard.setUp(content.videourl, 0, "");
        }
        //点赞
        if (content.sfdz != null) {
            // Only the exact string "0" means not liked. Any other non-null value counts as liked,
            // and null is treated as "0".
            if (content.sfdz.equals("0")) {
                isZan = false;
                Glide.with(mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsVideoZanImg);
            } else {
                isZan = true;
                Glide.with(mBaseActivity).load(R.drawable.dianzanshu2).into(mDetailsVideoZanImg);
            }
        } else {
            isZan = false;
            Glide.with(mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsVideoZanImg);
        }
        //收藏
        if (content.sfsc != null) {
            if (content.sfsc.equals("0")) {
                isCollect = false;
                Glide.with(mBaseActivity).load(R.drawable.shoucang).into(mDetailsVideoStarImg);
            } else {
                isCollect = true;
                Glide.with(mBaseActivity).load(R.drawable.shoucangshu2).into(mDetailsVideoStarImg);
            }
        } else {
            isCollect = false;
            Glide.with(mBaseActivity).load(R.drawable.shoucang).into(mDetailsVideoStarImg);
        }
        //转发
        if (content.sffx != null) {
            // The share icon is only highlighted here; no flag is kept because sharing is not a
            // toggle.
            if (content.sffx.equals("0")) {
                Glide.with(mBaseActivity).load(R.drawable.zhuanfa_2).into(mDetailsVideoZhuanfaImg);
            } else {
                Glide.with(mBaseActivity).load(R.drawable.zhuanfared).into(mDetailsVideoZhuanfaImg);
            }
        } else {
            Glide.with(mBaseActivity).load(R.drawable.zhuanfa_2).into(mDetailsVideoZhuanfaImg);
        }
        //加载富文本
        if (content.contents != null) {
            // The loading dialog is shown only when the HTML mentions "img", since only then does
            // setTextFromHtml have images to download. The background thread dismisses it once the
            // rich text is ready.
            if (content.contents.contains("img")) {
                customDialog.show();
            }
            // Passes the dialog-owning activity, so setTextFromHtml can post the finished text
            // back to the main thread.
            setTextFromHtml(mBaseActivity, mDetailsVideoDetailsText, content.contents);
        }
        //简介
        if (content.keshi != null) {
            // The intro is cut to 12 characters plus an ellipsis. For example, a 15-character
            // keshi shows its first 12 characters followed by "...".
            if(content.keshi.length()>12){
                mDetailsVideoIntro.setText(content.keshi.substring(0,12)+"...");
            }else {
                mDetailsVideoIntro.setText(content.keshi);
            }
        }
    }

    /**
     * 推荐视频列表显示
     */
    private void getRecommend() {
        // Type 1 is the only parameter sent; the recommendation list does not depend on the
        // current video or user.
        RecommendBody body = new RecommendBody();
        body.setType(1);
        MotherAppApi.INSTANCE.getRecommend(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                RecommendResponse data = (RecommendResponse) o;
                loadPageRecommend(data.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.v("OkHttp", "onFailure failedMsg: " + msg);
                ToastUtils.show(mBaseActivity, msg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 更新推荐列表
     **/
    private void loadPageRecommend(final ArrayList<RecommendListItem> items) {
        // A new adapter is built for each response. The click listener captures items, so
        // positions map straight into that list.
        VideoDetailsAdapter adapter = new VideoDetailsAdapter(mBaseActivity, items);
        //recyclerView点击
        adapter.setItemClickListener(new VideoDetailsAdapter.VideoItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens another instance of this activity for the tapped recommendation on top of
                // the current one, instead of reloading this screen.
                Intent intent = new Intent(mBaseActivity, DetailsVideoActivity.class);
                intent.putExtra("id", items.get(position).ids);
                startActivity(intent);
            }
        });
        //设置adapter
        mRecyclerView.setAdapter(adapter);
        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
        // The horizontal LinearLayoutManager makes the recommendations scroll sideways as a single
        // row.
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 判断是否登录，登陆了返回true，没登录返回false
     **/
    public boolean isLogin() {
        // A user counts as logged in only when a stored User exists and its userAccount is not
        // empty. Every button handler and request body relies on this check.
        boolean isLogin;
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (user == null || user.userAccount.equals("")) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    //获取网落图片资源
    private static Drawable getImageFromNetwork(String url) {
        // This fetch blocks, so it must run off the main thread; only the image getter inside
        // setTextFromHtml's worker thread calls it.
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // Drawable.createFromStream decodes the whole response body into a Drawable. It
            // returns null when the bytes cannot be decoded.
            Drawable drawable = Drawable.createFromStream(is, null);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            // Any connection or decoding exception becomes a null Drawable, which the image getter
            // passes on as a missing image.
            return null;
        } finally {
            // The stream and the connection are released in finally, so they are closed on both
            // the success and the exception path.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    //加载富文本
    public void setTextFromHtml(final Activity activity, final TextView textView, final String text) {
        // Each early return also dismisses the loading dialog, because loadPage may already have
        // shown it before this call.
        if (TextUtils.isEmpty(text)) {
            customDialog.dismiss();
            return;
        }
        if (activity == null) {
            customDialog.dismiss();
            return;
        }
        if (textView == null) {
            customDialog.dismiss();
            return;
        }
        // Without images, the HTML is rendered at once so the text appears immediately. The lock
        // covers only this setup and starting the thread; the image download and second parse run
        // after the block has exited.
        synchronized (DetailsVideoActivity.class) {
            // 使TextView可点击
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // 显示html文本内容
            textView.setText(Html.fromHtml(text));
            // 开线程异步从html文本中下载图片，主线程中运行不能访问网络
            new Thread(new Runnable() {
                // The second parse runs here because the image getter downloads each picture
                // synchronously while Html.fromHtml walks the markup.
                @Override
                public void run() {
                    //下载并获取uri路径中的图片
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        // Images are scaled so their longer side fits a fixed size. Portrait
                        // images get height 400: 300x600 gives a ratio of 400/600, so the result
                        // is 200x400. Landscape images get width 1000: 2000x1000 gives 0.5, so the
                        // result is 1000x500. Square images keep their own size, and so do images
                        // whose size is zero or unknown.
                        @Override
                        public Drawable getDrawable(String source) {
                            //获取图片对象
                            Drawable drawable = getImageFromNetwork(source);
                            //设置图片宽度
                            if (drawable != null) {
                                //获取图片原始宽度
                                int width = drawable.getIntrinsicWidth();
                                //获取图片原始高度
                                int height = drawable.getIntrinsicHeight();
                                //根据图片宽度判断，那边短
                                if (width < height && height > 0) {
                                    //高度
                                    int newH = 400;
                                    //高度比例缩放
                                    float ability = (float) newH / (float) height;
                                    //缩放后的宽度
                                    int newW = (int)(width * ability);
                                    //缩放后的高度
                                    newH = (int)(height * ability);
                                    // Html needs explicit bounds on the Drawable; without
                                    // setBounds the image would take up no space in the TextView.
                                    drawable.setBounds(0, 0, newW, newH);
                                } else if (width > height && width > 0) {
                                    //宽度
                                    int newW = 1000;
                                    //宽度比例缩放
                                    float ability = (float) newW / (float) width;
                                    //缩放后的宽度
                                    newW = (int)(width * ability);
                                    //缩放后的高度
                                    int newH = (int)(height * ability);
                                    drawable.setBounds(0, 0, newW, newH);
                                } else {
                                    //保持原来大小
                                    drawable.setBounds(0, 0, width, height);
                                }
                            } else if (drawable == null) {
                                //没图片
                                return null;
                            }
                            // A null return lets Html substitute its own placeholder for that
                            // image instead of failing the whole parse.
                            return drawable;
                        }
                    };
                    // ImageTagHandler是继承Html.TagHandler的类
                    final CharSequence charSequence = Html.fromHtml(text, imgGetter, new ImageTagHandler(activity));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the image-free text shown earlier with the version that
                            // holds the downloaded pictures, then closes the dialog opened in
                            // loadPage.
                            textView.setText(charSequence);
                            customDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    //handleTag可以扩展用于处理其他自定义标签
    private class ImageTagHandler implements Html.TagHandler {

        /**
         * Holds the application context rather than the activity, so the handler and its spans do
         * not keep the activity itself alive.
         */
        private Context context;

        //通过构造器把上下文传递进来
        public ImageTagHandler(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // The tag is lowercased with the default locale before the comparison, so every case
            // variant of img is accepted.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                final int len = output.length();
                //ImageSpan是在 android.text.style包下的
                final ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                final String imgURL = images[0].getSource();
                final ImageClickSpan span = new ImageClickSpan(context, imgURL);
                // The clickable span covers the same single character as the image, giving the
                // picture a click target that carries its source URL.
                output.setSpan(span, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //可点击的图片
        private class ImageClickSpan extends ClickableSpan {
            /**
             * Each span keeps the image's network address and a context, so a click on the picture
             * can tell which image was tapped.
             */
            private Context context;
            private String source;   //此处传的是网路地址

            //通过构造器，把上下文和地址传递进来
            public ImageClickSpan(Context context, String source) {
                this.context = context;
                this.source = source;
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }

}
