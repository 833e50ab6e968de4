/*
 * Startup screen that either shows a one-time consent panel with three tappable agreement links
 * or, once consent is stored, loads a splash image and moves to a main screen after 2.5 seconds.
 * onCreate first resets four stored selection models, then picks a path with isFirstEnterApp. On
 * the consent path, agreeing in onClick saves the flag and then runs the same doRefresh call and
 * delayed message as the returning-user path. The handler's message sets the analytics channel,
 * reads the stored User and starts MainActivity or MainTeacherActivity before finishing, and
 * onDestroy removes any message still pending.
 */
package com.zenvono.motherapp.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.module.home.WelcomeListResponse;
import com.zenvono.motherapp.module.model.SelectModel;
import com.zenvono.motherapp.module.model.Tag2Model;
import com.zenvono.motherapp.module.model.Tag3Model;
import com.zenvono.motherapp.module.model.TagModel;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.MyUtils;
import com.cynolia.comm.base.SpUtil;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import xiaofei.library.datastorage.DataStorageFactory;

public class WelcomeActivity extends BaseActivity {

    /**
     * Preference key holding the string "true" or "false"; when the key is absent it counts as the
     * first launch, and within this class only the agree button writes "false".
     */
    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";

    @BindView(R.id.welcome_img)
    ImageView mWelcomeImg;
    @BindView(R.id.welcome_all)
    RelativeLayout mWelcomeAll;
    @BindView(R.id.tv_title_yinsi_wl)
    TextView mTvTitleYinsiWl;
    @BindView(R.id.tv_yinsi_wl)
    TextView mTvYinsiWl;
    @BindView(R.id.welcome_all_show)
    RelativeLayout mWelcomeAllShow;
    @BindView(R.id.tv_cancel_wl)
    TextView mTvCancelWl;
    @BindView(R.id.tv_agree_wl)
    TextView mTvAgreeWl;

    /**
     * Main-thread handler used only for the delayed routing step; both places that post to it send
     * what=0 after 2500 ms, and handleMessage ignores the message contents.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //百度统计
            String channelName = MyUtils.getChannelName(mBaseActivity);
            // The channel name is matched against four literal values and passed to StatService as
            // the same string; a null or unmatched name leaves the channel unset.
            if (channelName != null) {
                if (channelName.equals("huawei")) { //华为
                    StatService.setAppChannel(mBaseActivity, "huawei", true);
                } else if (channelName.equals("yingyongbao")) { //应用宝
                    StatService.setAppChannel(mBaseActivity, "yingyongbao", true);
                } else if (channelName.equals("xiaomi")) { //小米
                    StatService.setAppChannel(mBaseActivity, "xiaomi", true);
                } else if (channelName.equals("oppo")) { //oppo
                    StatService.setAppChannel(mBaseActivity, "oppo", true);
                }
            }

            // Loads the User saved under key "User" in storage instance 0; a missing record or an
            // empty userAccount is treated as logged out.
            User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
            if(user != null && !user.userAccount.equals("")){
                // A userType of "0" routes to MainActivity and any other value to
                // MainTeacherActivity; every branch passes item "0" and calls finish, so Back does
                // not return to this screen.
                if(user.userType.equals("0")){ //登录账号是家长
                    Intent intent = new Intent(mBaseActivity, MainActivity.class);
                    intent.putExtra("item", "0");
                    startActivity(intent);
                    finish();
                }else{ //登录账号是老师
                    Intent intent = new Intent(mBaseActivity, MainTeacherActivity.class);
                    intent.putExtra("item", "0");
                    startActivity(intent);
                    finish();
                }
            }else{ //没登录
                Intent intent = new Intent(mBaseActivity, MainActivity.class);
                intent.putExtra("item", "0");
                startActivity(intent);
                finish();
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏代码，标题栏隐藏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both window changes come before setContentView, because requesting a window feature
        // after content is set makes the platform throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //重置本地保存的标签与选择状态
        TagModel tagModel = new TagModel();
        // Each of the four models is stored with name "0" under its class-name key, overwriting
        // whatever an earlier session left, so every launch starts from the same reset values.
        tagModel.name = "0";
        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel, "TagModel");
        Tag2Model tagModel2 = new Tag2Model();
        tagModel2.name = "0";
        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel2, "Tag2Model");
        Tag3Model tagModel3 = new Tag3Model();
        tagModel3.name = "0";
        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel3, "Tag3Model");

        SelectModel selectModel = new SelectModel();
        selectModel.name = "0";
        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectModel, "SelectModel");

        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the annotated fields stay null until this call.
        ButterKnife.bind(this);

        if (isFirstEnterApp()) { //是否第一次进入app
            // This plain text is replaced further down by the same text carrying link spans.
            mTvYinsiWl.setText("尊敬的小母猪用户：\n" +
                    "为了更好地保证您的用户权益和个人信息安全，优化您的用户体验，我们在此提示您关注我们的《用户协议》和《隐私政策》，需要注册成为本APP育婴师的用户可关注《育婴师服务协议》，请您仔细阅读并充分理解相关条款。如您点击同意项，我们将视同您已阅读并同意我们的用户使用协议和隐私政策，育婴师服务协议同上。");
            // 创建一个 SpannableStringBuilder 对象，为协议名称添加点击链接
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Span offsets are computed against this copy, so it must match the appended text
            // exactly; if a bracketed title were missing, indexOf would return -1 and setSpan
            // would throw on the negative start.
            String text = "尊敬的小母猪用户：\n" +
                    "为了更好地保证您的用户权益和个人信息安全，优化您的用户体验，我们在此提示您关注我们的《用户协议》和《隐私政策》，需要注册成为本APP育婴师的用户可关注《育婴师服务协议》，请您仔细阅读并充分理解相关条款。如您点击同意项，我们将视同您已阅读并同意我们的用户使用协议和隐私政策，育婴师服务协议同上。";
            spannableStringBuilder.append(text);
            //第一段
            int yonghuStart = text.indexOf("《用户协议》");
            ClickableSpan yonghu = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Each link opens LoadActivity with a display title and a type code: "1" here,
                    // "0" for the second link and "2" for the third.
                    Intent intent = new Intent(mBaseActivity, LoadActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link styling first; the next two lines then force
                    // the paint's link colour and remove the underline.
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);    //设置超链接颜色
                    ds.setUnderlineText(false);   //超链接文字不显示下划线
                }
            };
            // The span covers the whole bracketed title, brackets included, so the end is the
            // start plus the title's length, for example start + 6 for this one.
            spannableStringBuilder.setSpan(yonghu, yonghuStart, yonghuStart + "《用户协议》".length(), 0);
            //第二段
            int yinsiStart = text.lastIndexOf("《隐私政策》");
            ClickableSpan yinsi = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mBaseActivity, LoadActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);    //设置超链接颜色
                    ds.setUnderlineText(false);   //超链接文字不显示下划线
                }
            };
            spannableStringBuilder.setSpan(yinsi, yinsiStart, yinsiStart + "《隐私政策》".length(), 0);

            //第三段
            int gongzhangStart = text.lastIndexOf("《育婴师服务协议》");
            ClickableSpan gongzhang = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mBaseActivity, LoadActivity.class);
                    intent.putExtra("title", "育婴师服务协议");
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);    //设置超链接颜色
                    ds.setUnderlineText(false);   //超链接文字不显示下划线
                }
            };
            spannableStringBuilder.setSpan(gongzhang, gongzhangStart, gongzhangStart + "《育婴师服务协议》".length(), 0);
            //需要设置 LinkMovementMethod，链接才能响应点击
            mTvYinsiWl.setMovementMethod(LinkMovementMethod.getInstance());
            // Passing SPANNABLE keeps the click spans attached; the LinkMovementMethod set just
            // above is what routes taps to them.
            mTvYinsiWl.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            // Nothing is scheduled on this path, so routing waits until the user taps agree in
            // onClick.
            mWelcomeAll.setVisibility(View.VISIBLE);
        } else { //非第一次进入app
            mWelcomeAll.setVisibility(View.GONE);
            doRefresh();
            // The splash request and the 2500 ms timer run independently: the screen routes after
            // 2.5 s whether or not the image has arrived.
            handler.sendEmptyMessageDelayed(0, 2500);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending routing message; otherwise the handler could still start a main screen
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Fetches the splash image address. A failure is only logged, so the screen keeps its layout
     * image and still routes on the timer.
     */
    private void doRefresh() {
        MotherAppApi.INSTANCE.getWelcome(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the user has already left, and Glide rejects loads
                // for a destroyed activity, so the callback returns early instead.
                if (WelcomeActivity.this.isFinishing() || WelcomeActivity.this.isDestroyed()) {
                    return;
                }
                WelcomeListResponse result = (WelcomeListResponse) data;
                // With null data the image view keeps whatever the layout already shows.
                if (result.data != null) {
                    Glide.with((Activity) mBaseActivity)
                            .load(result.data.androidurl).into(mWelcomeImg);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Log.v("OkHttp","onFailure failedMsg: " + message);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    @OnClick({R.id.welcome_all, R.id.tv_agree_wl, R.id.tv_cancel_wl, R.id.welcome_all_show})
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap that lands on the container itself finishes the screen, just as cancel does.
            case R.id.welcome_all: //点击最外层
                finish();
                break;
            case R.id.welcome_all_show:
                mWelcomeAll.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_wl: //取消
                finish();
                break;
            case R.id.tv_agree_wl: //同意
                // Storing "false" makes isFirstEnterApp return false on later launches, so the
                // panel appears only until this value is written.
                SpUtil.getInstance().put(SP_IS_FIRST_ENTER_APP, "false");
                mWelcomeAll.setVisibility(View.GONE);

                doRefresh();

                handler.sendEmptyMessageDelayed(0, 2500);
                break;
        }
    }

    /**
     * Only the exact string "true" counts as first entry, and an absent key yields the default
     * "true". A fresh install gives "true" and so true; after agreeing, the stored "false" gives
     * false.
     */
    public static boolean isFirstEnterApp() {
        return SpUtil.getInstance().get(SP_IS_FIRST_ENTER_APP, "true").equals("true");
    }
}
