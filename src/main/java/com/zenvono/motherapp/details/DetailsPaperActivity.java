/*
 * Shows one paper's detail screen and keeps its counters and toggle state in step with the server.
 * onCreate records a view through addTimes with type 0, loads the details through doRefresh
 * (called again in every onResume), and loads a horizontal recommendation list. loadPage fills the
 * header, counters, the isZan/isCollect flags, the HTML body and the banner. It also sets
 * teacherId and shareTitle, which the click handlers read later, so taps made before the first
 * response use the defaults "0" and "详情". Login-gated taps call addTimes or cancelTimes with types
 * 1 and 2, and sharing records type 3.
 */
package com.zenvono.motherapp.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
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
import android.view.ViewOutlineProvider;
import android.widget.Button;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.common.WebViewActivity;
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
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.view.ShareThreePopupWindow;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

import org.xml.sax.XMLReader;

/**
 * Every login check in this class goes through isLogin, which re-reads the stored "User" object on
 * each call, so a login made on another screen takes effect on the next tap or refresh without
 * restarting this screen.
 */
public class DetailsPaperActivity extends BaseActivity {

    @BindView(R.id.details_paper_back)
    ImageView mBack;
    @BindView(R.id.details_paper_collct_all)
    LinearLayout mDetailsPaperCollctAll;
    @BindView(R.id.details_paper_btn_ask)
    Button mDetailsPaperBtnAsk;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.details_paper_details_time)
    TextView mDetailsPaperDetailsTime;
    @BindView(R.id.details_paper_name)
    TextView mDetailsPaperName;
    @BindView(R.id.details_paper_grade)
    TextView mDetailsPaperGrade;
    @BindView(R.id.details_paper_see)
    TextView mDetailsPaperSee;
    @BindView(R.id.details_paper_zan_img)
    ImageView mDetailsPaperZanImg;
    @BindView(R.id.details_paper_zan)
    TextView mDetailsPaperZan;
    @BindView(R.id.details_paper_star_img)
    ImageView mDetailsPaperStarImg;
    @BindView(R.id.details_paper_star)
    TextView mDetailsPaperStar;
    @BindView(R.id.details_paper_zhuanfa_img)
    ImageView mDetailsPaperZhuanfaImg;
    @BindView(R.id.details_paper_zhuanfa)
    TextView mDetailsPaperZhuanfa;
    @BindView(R.id.details_paper_details_title)
    TextView mDetailsPaperDetailsTitle;
    @BindView(R.id.details_paper_details_text)
    TextView mDetailsPaperDetailsText;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.details_paper_intro)
    TextView mDetailsPaperIntro;
    @BindView(R.id.details_paper_img)
    RoundedImageView mDetailsPaperImg;
    @BindView(R.id.details_paper_zan_all)
    LinearLayout mDetailsPaperZanAll;
    @BindView(R.id.details_paper_zhuanfa_all)
    LinearLayout mDetailsPaperZhuanfaAll;

    /**
     * Taken from the "id" extra and passed through Integer.parseInt by addTimes, cancelTimes and
     * doRefresh, so it must be a decimal integer string; a missing extra gives null, which
     * parseInt rejects with NumberFormatException.
     */
    private String intentId = ""; //试卷id
    /**
     * Created again on each tap of the share row; the listener dismisses it through this field
     * before acting on the chosen target.
     */
    private ShareThreePopupWindow mSharePopupWindow;
    /**
     * Mirrors the server: loadPage sets it from sfdz, and only the success callbacks of
     * addTimes/cancelTimes with type 1 flip it, so a tap whose request fails leaves it unchanged;
     * it picks whether the next tap adds or cancels.
     */
    private boolean isZan = false; //是否点赞
    /**
     * Same rule as isZan but for type 2: set from sfsc in loadPage and flipped only when the
     * server accepts an add or cancel.
     */
    private boolean isCollect = false; //是否收藏
    /**
     * Stays "0" until loadPage copies content.userid; both the consult request and the teacher
     * screen receive whatever value it holds at tap time.
     */
    private String teacherId = "0";// 老师id
    /**
     * Replaced by content.title in loadPage and used as both the title and the text of every
     * share.
     */
    private String shareTitle = "详情";
    /**
     * Shown by loadPage only when the body contains "img", and dismissed by setTextFromHtml either
     * on its early return or after the image pass finishes.
     */
    private LoadingDialog customDialog; //加载loading条
    /**
     * Stays empty until onCreate writes the share icon to disk; every share target passes it as
     * the image path.
     */
    private String defaultImgPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_paper);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        intentId = intent.getStringExtra("id");

        customDialog = new LoadingDialog(this, R.style.CustomDialog);

        // Type 0 records a view; addTimes changes no UI for type 0 and skips the failure toast, so
        // this call has no visible effect.
        addTimes(intentId, 0);
        // onResume follows onCreate in the activity lifecycle, so on first open the details are
        // requested twice, once here and once from onResume.
        doRefresh();
        getRecommend();

        //裁剪圆角
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Radius 30 in pixels; the outline takes effect only together with
                // setClipToOutline below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        mBanner.setClipToOutline(true);

        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // The ask button is hidden only for a logged-in user whose userType is "1"; guests and
        // every other user type see it.
        if (user != null && !user.userAccount.equals("")) {
            if (user.userType.equals("1")) {
                mDetailsPaperBtnAsk.setVisibility(View.GONE);
            } else {
                mDetailsPaperBtnAsk.setVisibility(View.VISIBLE);
            }
        } else {
            mDetailsPaperBtnAsk.setVisibility(View.VISIBLE);
        }

        // Writes the launcher share icon into a new directory named by the current time in
        // milliseconds, so each creation of this screen gets its own file for the share dialog.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_share);
        String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + System.currentTimeMillis();
        File file = new File(path);
        // A directory named by the current millisecond normally does not exist yet, so this block
        // runs on nearly every creation; if it is skipped, defaultImgPath stays empty.
        if (!file.exists()) {//判断文件是否存在
            file.mkdirs();
            // The path is assigned before the write, so if the write throws, shares still point at
            // this path, which may hold an empty file.
            defaultImgPath = path + "/" + System.currentTimeMillis() + ".jpg";
            File f = new File(defaultImgPath);//建立一个空文件
            try {
                f.createNewFile();
                FileOutputStream fOut = new FileOutputStream(f);//给空文件写入bitmap
                // PNG is lossless, so the quality argument 5 does not change the bytes written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 5, fOut);
                fOut.flush();
                fOut.close();//关闭流
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        // Reloads details on every return to the screen, so counters and flags pick up changes
        // made elsewhere; after returning from the login screen the request also carries the new
        // userid, so the flags reflect that user.
        doRefresh();
        super.onResume();

    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_paper_back://返回
                finish();
                break;
            case R.id.details_paper_btn_ask://立即咨询
                // Consulting needs a login; guests are sent to ChooseLoginActivity instead.
                if (isLogin()) {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    // Both ids go through Integer.parseInt, so a teacherId still at its default
                    // "0" sends teacher id 0 if tapped before details load.
                    int fromUserId = Integer.parseInt(user.userID);
                    MotherAppApi.INSTANCE.getChatCount(fromUserId, Integer.parseInt(teacherId), new HttpCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            Intent intent = new Intent(mBaseActivity, AskActivity.class);
                            intent.putExtra("title", "立即咨询");
                            intent.putExtra("teacherId", teacherId);
                            startActivity(intent);
                        }

                        @Override
                        public void onNetworkAnomaly(String s) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
                        }

                        @Override
                        public void onFailure(String errorCode, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_paper_zan_all://点赞
                if (isLogin()) {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    // Only userType "0" can toggle; for other logged-in users the tap does
                    // nothing.
                    if (user.userType.equals("0")) {
                        // The flag is flipped only in the request's success callback, so while a
                        // request is pending another tap sends the same direction again.
                        if (isZan == false) {
                            addTimes(intentId, 1);
                        } else {
                            cancelTimes(intentId, 1);
                        }
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_paper_collct_all://收藏
                if (isLogin()) {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    // Same rule as the zan row, with type 2 and the isCollect flag.
                    if (user.userType.equals("0")) {
                        if (isCollect == false) {
                            addTimes(intentId, 2);
                        } else {
                            cancelTimes(intentId, 2);
                        }
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            case R.id.details_paper_zhuanfa_all://转发
                if (isLogin()) {
                    User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

                    // Only userType "0" gets the share popup; other logged-in users see nothing on
                    // tap.
                    if (user.userType.equals("0")) {
                        mSharePopupWindow = new ShareThreePopupWindow(mBaseActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup closes on any tap inside it, including taps that hit
                                // none of the four targets.
                                mSharePopupWindow.dismiss();
                                switch (v.getId()) {
                                    case R.id.pengyouquan_three://朋友圈
                                        // Each target first checks that its client app is
                                        // installed; if it is not, a toast appears and no share or
                                        // count request is made.
                                        if (MyUtils.isWeixinAvilible(mBaseActivity)) {
                                            // Type 3 is recorded before the share dialog opens,
                                            // and addTimes updates no UI for type 3, so the
                                            // zhuanfa count and icon change only after the next
                                            // doRefresh.
                                            addTimes(intentId, 3);
                                            OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(WechatMoments.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            // The shared link carries the paper id and the sharing
                                            // user's id as the ids and userid query parameters.
                                            oks.setUrl("http://www.app-share.example:8080/share/detail.html?ids=" + intentId + "&userid=" + user.userID);
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                        }
                                        break;
                                    case R.id.weixinghaoyou_three://微信好友
                                        if (MyUtils.isWeixinAvilible(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(Wechat.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.setUrl("http://www.app-share.example:8080/share/detail.html?ids=" + intentId + "&userid=" + user.userID);
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微信客户端");
                                        }
                                        break;
                                    case R.id.qqhaoyou_three://qq好友
                                        if (MyUtils.isQQClientAvailable(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(QQ.NAME);
                                            oks.setTitle(shareTitle);
                                            // This target passes the link through setTitleUrl and
                                            // never calls setUrl, unlike the other three.
                                            oks.setTitleUrl("http://www.app-share.example:8080/share/detail.html?ids=" + intentId + "&userid=" + user.userID);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装QQ客户端");
                                        }
                                        break;
                                    case R.id.weibo_three://微博
                                        if (MyUtils.isWeiboIAvilible(mBaseActivity)) {
                                            addTimes(intentId, 3);
                                            OnekeyShare oks = new OnekeyShare();
                                            oks.setPlatform(SinaWeibo.NAME);
                                            oks.setTitle(shareTitle);
                                            oks.setText(shareTitle);
                                            oks.setImagePath(defaultImgPath);
                                            oks.setUrl("http://www.app-share.example:8080/share/detail.html?ids=" + intentId + "&userid=" + user.userID);
                                            oks.show(mBaseActivity);
                                        } else {
                                            ToastUtils.show(mBaseActivity, "请先安装微博客户端");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // The popup is placed at the bottom centre of the window that holds the
                        // tapped view.
                        mSharePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, ChooseLoginActivity.class));
                }
                break;
            // Opening the teacher screen needs no login; it passes the current teacherId, type "0"
            // and empty content.
            case R.id.details_paper_img://老师详情
                Intent intent = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                intent.putExtra("id", teacherId);
                intent.putExtra("type", "0");
                intent.putExtra("content", "");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Sends operationtype 0 with the given type: 0 for a view, 1 and 2 from the toggle rows, 3
     * from sharing; only types 1 and 2 change the screen when the request succeeds.
     */
    private void addTimes(String id, final int type) {
        // The user is loaded before the login check but read only inside it, so a missing user is
        // never dereferenced here.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        TimesBody timesBody = new TimesBody();
        timesBody.setArticleids(Integer.parseInt(id));
        timesBody.setOperationtype(0);
        timesBody.setType(type);
        if (isLogin()) {
            // Guests send no userid, so views recorded before login carry only the paper id.
            timesBody.setUserid(Integer.parseInt(user.userID));
        }

        MotherAppApi.INSTANCE.getTimes(timesBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TimesListResponse response = (TimesListResponse) data;
                if (type == 1) {
                    isZan = true;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.dianzanshu2).into(mDetailsPaperZanImg);
                    // The new count comes from the displayed text, not the server: "12" becomes
                    // "13". This relies on the text being a plain integer as loadPage left it.
                    int zan = Integer.parseInt(mDetailsPaperZan.getText().toString());
                    mDetailsPaperZan.setText(String.valueOf(zan + 1));
                    ToastUtils.show(mBaseActivity, response.msg);
                } else if (type == 2) {
                    isCollect = true;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.shoucangshu2).into(mDetailsPaperStarImg);
                    int collect = Integer.parseInt(mDetailsPaperStar.getText().toString());
                    mDetailsPaperStar.setText(String.valueOf(collect + 1));
                    ToastUtils.show(mBaseActivity, response.msg);
                }
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Failures of the silent view request (type 0) are only logged; every other type
                // also shows the server message.
                if (type != 0) {
                    ToastUtils.show(mBaseActivity, failedMsg);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Mirrors addTimes for undoing types 1 and 2, but uses getTimesCount and leaves operationtype
     * unset; it is called only from the two toggle rows.
     */
    private void cancelTimes(String id, final int type) {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        TimesBody timesBody = new TimesBody();
        timesBody.setArticleids(Integer.parseInt(id));
        timesBody.setType(type);
        if (isLogin()) {
            timesBody.setUserid(Integer.parseInt(user.userID));
        }


        MotherAppApi.INSTANCE.getTimesCount(timesBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                TimesListResponse response = (TimesListResponse) data;
                if (type == 1) {
                    isZan = false;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsPaperZanImg);
                    // The displayed count drops by one, e.g. "13" becomes "12"; like the
                    // increment, it parses the current text.
                    int zan = Integer.parseInt(mDetailsPaperZan.getText().toString());
                    mDetailsPaperZan.setText(String.valueOf(zan - 1));
                    ToastUtils.show(mBaseActivity, response.msg);
                } else if (type == 2) {
                    isCollect = false;
                    Glide.with((Activity) mBaseActivity).load(R.drawable.shoucang).into(mDetailsPaperStarImg);
                    int collect = Integer.parseInt(mDetailsPaperStar.getText().toString());
                    mDetailsPaperStar.setText(String.valueOf(collect - 1));
                    ToastUtils.show(mBaseActivity, response.msg);
                }
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Unlike addTimes, every failure here is shown, since this is only called from a
                // user tap.
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Guests are sent userid 0, so the flags in the response describe no particular user and
     * loadPage shows the unset icons when they come back null or "0".
     */
    private void doRefresh() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        DetailsPaperBody detailsPaperBody = new DetailsPaperBody();
        detailsPaperBody.setIds(Integer.parseInt(intentId));
        if (isLogin()) {
            detailsPaperBody.setUserid(Integer.parseInt(user.userID));
        } else {
            detailsPaperBody.setUserid(0);
        }
        MotherAppApi.INSTANCE.getPaperDetails(detailsPaperBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                DetailsPaperListResponse response = (DetailsPaperListResponse) data;
                // response.data is passed straight to loadPage, which reads content.userid first,
                // so a success carrying no data would fail there.
                loadPage(response.data);
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }


    /**
     * Type 0 is the only recommendation type this screen asks for; the result replaces the list's
     * adapter on each call, though only onCreate calls it.
     */
    private void getRecommend() {
        RecommendBody recommendBody = new RecommendBody();
        recommendBody.setType(0);
        MotherAppApi.INSTANCE.getRecommend(recommendBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                RecommendResponse response = (RecommendResponse) data;
                loadPageRecommend(response.data);
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void loadPageRecommend(final ArrayList<RecommendListItem> recommendlistitems) {
        // The list passed in is also captured by the click listener, so a clicked position always
        // indexes the same list the adapter shows.
        PaperDetailsAdapter adapter = new PaperDetailsAdapter(mBaseActivity, recommendlistitems);
        adapter.setItemClickListener(new PaperDetailsAdapter.PaperItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tapped recommendation opens a new instance of this same activity on top of the
                // current one, with the item's ids as its "id" extra.
                Intent intent = new Intent(mBaseActivity, DetailsPaperActivity.class);
                intent.putExtra("id", recommendlistitems.get(position).ids);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The layout manager is set after the adapter; the list scrolls horizontally and is not
        // reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadPage(final DetailsPaperContent content) {

        // Copied first so the consult and teacher-screen taps use the loaded author from here on.
        teacherId = content.userid;

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.morentouxiang_2);
        options.error(R.drawable.morentouxiang_2);
        // The same default image serves as placeholder and as error image, so a missing or failing
        // uimage still shows a head image.
        Glide.with(mBaseActivity).load(content.uimage).apply(options).into(mDetailsPaperImg);
        mDetailsPaperName.setText(content.unickname);
        // Four spaces on each side pad the text inside the view.
        mDetailsPaperGrade.setText("    " + content.zizhidengji + "    ");

        // Later shares use this title; it is not reset if a later refresh returns a null title.
        shareTitle = content.title;

        mDetailsPaperDetailsTitle.setText(content.title);
        mDetailsPaperDetailsTime.setText(content.pubtime);
        mDetailsPaperSee.setText(content.look);
        mDetailsPaperZan.setText(content.dz);
        mDetailsPaperStar.setText(content.sc);
        mDetailsPaperZhuanfa.setText(content.fx);

        // A null or "0" value means unset; any other string counts as set, which chooses both the
        // icon and the isZan flag the toggle row reads.
        if (content.sfdz != null) {
            if (content.sfdz.equals("0")) {
                isZan = false;
                Glide.with(mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsPaperZanImg);
            } else {
                isZan = true;
                Glide.with(mBaseActivity).load(R.drawable.dianzanshu2).into(mDetailsPaperZanImg);
            }
        } else {
            isZan = false;
            Glide.with(mBaseActivity).load(R.drawable.dianzanshu).into(mDetailsPaperZanImg);
        }

        // Same null/"0" rule as the block above, driving the isCollect flag and the star icon.
        if (content.sfsc != null) {
            if (content.sfsc.equals("0")) {
                isCollect = false;
                Glide.with(mBaseActivity).load(R.drawable.shoucang).into(mDetailsPaperStarImg);
            } else {
                isCollect = true;
                Glide.with(mBaseActivity).load(R.drawable.shoucangshu2).into(mDetailsPaperStarImg);
            }
        } else {
            isCollect = false;
            Glide.with(mBaseActivity).load(R.drawable.shoucang).into(mDetailsPaperStarImg);
        }

        // Only the icon follows sffx; no flag is kept because the share row has no undo.
        if (content.sffx != null) {
            if (content.sffx.equals("0")) {
                Glide.with(mBaseActivity).load(R.drawable.zhuanfa_2).into(mDetailsPaperZhuanfaImg);
            } else {
                Glide.with(mBaseActivity).load(R.drawable.zhuanfared).into(mDetailsPaperZhuanfaImg);
            }
        } else {
            Glide.with(mBaseActivity).load(R.drawable.zhuanfa_2).into(mDetailsPaperZhuanfaImg);
        }

        // The dialog is shown only when the body contains the substring "img" anywhere, even in
        // plain text; setTextFromHtml dismisses it whether or not images are fetched.
        if (content.contents != null) {
            if (content.contents.contains("img")) {
                customDialog.show();
            }
            setTextFromHtml(mBaseActivity, mDetailsPaperDetailsText, content.contents);
        }

        if (content.keshi != null) {
            // Text longer than 12 characters is cut to its first 12 plus "...", so a 15-character
            // value shows 12 characters and the dots; 12 or fewer show unchanged.
            if (content.keshi.length() > 12) {
                mDetailsPaperIntro.setText(content.keshi.substring(0, 12) + "...");
            } else {
                mDetailsPaperIntro.setText(content.keshi);
            }
        }

        // The two string checks drop a list that prints as "" or "[]", so the banner shows only
        // when at least one item is present and is hidden otherwise.
        if (content.bannerModelList != null && !content.bannerModelList.toString().equals("") &&
                !content.bannerModelList.toString().equals("[]")) {
            //填充Banner
            mBanner.setVisibility(View.VISIBLE);
            List<String> path = new ArrayList<>();
            // Image addresses are collected in list order, so banner page n shows item n-1, which
            // the click handler below relies on.
            for (int i = 0; i < content.bannerModelList.size(); i++) {
                path.add(content.bannerModelList.get(i).pic);
            }
            mBanner.setImages(path);
            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setBannerStyle(com.youth.banner.BannerConfig.CIRCLE_INDICATOR);
            mBanner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position starts at 1
                    if (content.bannerModelList.get(position - 1).url != null &&
                            !content.bannerModelList.get(position - 1).url.equals("")) {
                        Intent intent = new Intent(mBaseActivity, WebViewActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", content.bannerModelList.get(position - 1).url);
                        // WebViewActivity receives an empty title and type "2" along with the
                        // item's url.
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        ToastUtils.show(mBaseActivity, "暂无H5页面");
                    }
                }
            });
            // start() runs after images, loader, style and click listener are set, so the banner
            // starts with this configuration.
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }


    }

    /**
     * Glide loads whatever object the banner passes as the path; here those are the pic strings
     * collected in loadPage.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Logged in means a "User" object is stored and its userAccount is not the empty string.
     */
    public boolean isLogin() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");

        if (user != null && !user.userAccount.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 获取网络图片，出错时返回null
     */
    private static Drawable getImageFromNetwork(String imageUrl) {
        // Blocks the calling thread for the whole download, so it must never run on the UI thread;
        // it keeps no state between calls.
        Drawable drawable = null;
        HttpURLConnection connection = null;
        InputStream is = null;

        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();
            // The stream is decoded into a Drawable; createFromStream returns null for data it
            // cannot decode, which callers see the same way as a failed download.
            drawable = Drawable.createFromStream(is, null);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL, connection error or read error, ends in a null
            // return instead of an exception.
            drawable = null;
        } finally {
            // The stream and connection are released on every path, success or failure, since both
            // are closed in finally.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return drawable;
    }

    /**
     * <br>Description: 设置图片自适应展示
     * <br>Fuction Name:setTextFromHtml
     */
    public void setTextFromHtml(final Activity activity,
                                final TextView textView, final String content) {
        // Empty content or a null activity or view returns early, but still dismisses the loading
        // dialog so a dialog shown by loadPage does not stay up.
        if (TextUtils.isEmpty(content) || activity == null || textView == null) {
            customDialog.dismiss();
            return;
        }
        synchronized (DetailsPaperActivity.class) {
            // LinkMovementMethod makes clickable spans in the text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A first pass without an image getter puts the text on screen at once, while the
            // images are fetched in the background.
            textView.setText(Html.fromHtml(content));

            // A new thread is started on every call, so each doRefresh starts another full image
            // pass.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // getImageFromNetwork blocks on network I/O. This is safe here only
                            // because Html.fromHtml runs on the worker thread. The result is kept
                            // in a local variable, so each image source gets its own drawable.
                            Drawable drawable = getImageFromNetwork(source);
                            if (drawable != null) {
                                int width = drawable.getIntrinsicWidth();
                                int height = drawable.getIntrinsicHeight();
                                // Portrait example: a 300x600 image gives scale 400/600, so bounds
                                // 200x400.
                                if (width < height && height > 0) {
                                    // portrait: scale to a height of 400
                                    float scale = 400.0f / height;
                                    width = (int) (width * scale);
                                    // Landscape example: 2000x1000 gives scale 0.5, so bounds
                                    // 1000x500; 500x250 gives scale 2, so smaller images are
                                    // enlarged to 1000 wide. A square image matches neither branch
                                    // and keeps its intrinsic size.
                                    height = (int) (scale * height);
                                } else if (width > height && width > 0) {
                                    // landscape: scale to a width of 1000
                                    float scale = 1000.0f / width;
                                    width = (int) (width * scale);
                                    height = (int) (scale * height);
                                }
                                drawable.setBounds(0, 0, width, height);
                            } else if (drawable == null) {
                                return null;
                            }
                            return drawable;
                        }
                    };

                    // The second pass calls imgGetter for each image source in turn, so the total
                    // wait is the sum of all downloads.
                    final CharSequence text = Html.fromHtml(content, imgGetter,
                            new ImageTagHandler(activity));

                    // Views may only be touched on the UI thread, so the finished text is posted
                    // there; the dialog is dismissed only after the text with images is set.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(text);
                            customDialog.dismiss();
                        }
                    });

                }
            }).start();
        }
    }


    /**
     * <br>ClassName:ImageTagHandler
     * <br>Description:实现图片点击事件
     */
    private class ImageTagHandler implements Html.TagHandler {
        /**
         * Holds the application context rather than the activity passed in.
         */
        Context context;

        public ImageTagHandler(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            // The tag name is compared in lower case, so IMG and img are handled alike; other tags
            // are left untouched.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                // Looks only at the last character of the output and takes the first ImageSpan
                // found there as the image whose source is read.
                ImageSpan[] images = output.getSpans(len - 1, len,
                        ImageSpan.class);
                String imgURL = images[0].getSource();
                // The click span covers the same single character as the image span, so it carries
                // that image's source URL.
                output.setSpan(new ImageClickSpan(context, imgURL), len - 1, len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * <br>ClassName:ImageClickSpan
         * <br>Description:点击图片事件监听类
         */
        private class ImageClickSpan extends ClickableSpan {
            /**
             * The source URL of the image this span covers, as read by handleTag.
             */
            private String url;
            private Context context;

            public ImageClickSpan(Context context, String url) {
                this.context = context;
                this.url = url;
            }

            @Override
            public void onClick(View widget) {
            }

        }
    }

}
