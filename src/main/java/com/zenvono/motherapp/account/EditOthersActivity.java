/*
 * Lets the signed-in user link a WeChat, QQ or Weibo account to their profile through ShareSDK
 * authorization followed by a server bind call. The intent extras "qq", "wx" and "weibo" mark
 * platforms that are already linked, and the matching label is set to "已绑定" (bound). A click on a
 * row with an empty label records the platform in typeLogin and starts authorization. ShareSDK
 * reports back through onComplete, onError and onCancel, which forward a Message to mHandler. On
 * success the handler sends a ThreeBindBody built from the platform's stored profile to bindThree,
 * and its callback reads typeLogin again to choose which label to mark bound.
 */
package com.zenvono.motherapp.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.ThreeBindBody;
import com.zenvono.motherapp.module.account.ThreeListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class EditOthersActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.others_back) ImageView mBack;
    @BindView(R.id.others_text_weixin) TextView mOthersTextWeixin;
    @BindView(R.id.others_linear_weixin) LinearLayout mOthersLinearWeixin;
    @BindView(R.id.others_text_qq) TextView mOthersTextQq;
    @BindView(R.id.others_linear_qq) LinearLayout mOthersLinearQq;
    @BindView(R.id.others_text_weibo) TextView mOthersTextWeibo;
    @BindView(R.id.others_linear_weibo) LinearLayout mOthersLinearWeibo;

    /**
     * Filled from the intent in onCreate, which overwrites these "" initial values; a non-empty
     * value means that platform is already linked.
     */
    private String qq = "";
    private String wx = "";
    private String weibo = "";

    /**
     * Platform code of the pending authorization: 0 WeChat, 1 QQ, 2 Weibo. It is set in onClick
     * before authorizing, sent to the server as the bind platform, and read again when the bind
     * response arrives to pick the label.
     */
    private int typeLogin = 0;

    /**
     * ShareSDK callbacks can run off the main thread, so results come here to touch views and show
     * toasts safely on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1: // 认证登陆成功
                    // The stored User under key "User" supplies userID, the account that the
                    // third-party identity is bound to.
                    User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                    Platform platform = (Platform) msg.obj;
                    // getDb() holds the profile that ShareSDK saved during authorization; the
                    // openid, nickname and icon sent to the server all come from it.
                    String id = platform.getDb().getUserId();
                    String name = platform.getDb().getUserName();
                    String image = platform.getDb().getUserIcon();

                    // bindThree takes a list, but each authorization sends exactly one entry.
                    ArrayList<ThreeBindBody> list = new ArrayList<>();
                    ThreeBindBody threeBindBody = new ThreeBindBody();
                    threeBindBody.setOpenid(id);
                    threeBindBody.setPlatform(typeLogin);
                    threeBindBody.setUimage(image);
                    threeBindBody.setUnickname(name);
                    list.add(threeBindBody);

                    MotherAppApi.INSTANCE.bindThree(list, user.userID, new HttpCallback() {
                        @Override
                        public void onSuccess(Object body) {
                            ThreeListResponse response = (ThreeListResponse) body;
                            ToastUtils.show(mBaseActivity, response.msg);
                            // Any typeLogin other than 0 or 1 falls through to Weibo, so code 2
                            // updates mOthersTextWeibo.
                            if (typeLogin == 0) {
                                mOthersTextWeixin.setText("已绑定");
                            } else if (typeLogin == 1) {
                                mOthersTextQq.setText("已绑定");
                            } else {
                                mOthersTextWeibo.setText("已绑定");
                            }
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }

                        @Override
                        public void onNetworkAnomaly(String errorMsg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        }

                        @Override
                        public void onFailure(String errorResponseCode, String failedMsg) {
                            // On a server failure the labels stay unchanged, so the row can be
                            // tapped again to retry.
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity, failedMsg);
                        }
                    });
                    break;
                case 2: // 认证登陆失败
                    // Failure and cancel only show a toast; typeLogin keeps its value until the
                    // next row click overwrites it.
                    ToastUtils.show(mBaseActivity, "授权登陆失败");
                    break;
                case 3: // 认证登陆取消
                    ToastUtils.show(mBaseActivity, "授权登陆取消");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_others);

        ButterKnife.bind(this);

        // Each extra decides the starting state of its row: for example, wx "abc" shows WeChat as
        // bound, while wx "" leaves the label as the layout set it.
        qq = getIntent().getStringExtra("qq");
        wx = getIntent().getStringExtra("wx");
        weibo = getIntent().getStringExtra("weibo");
        if (!qq.equals("")) {
            mOthersTextQq.setText("已绑定");
        }
        if (!wx.equals("")) {
            mOthersTextWeixin.setText("已绑定");
        }
        if (!weibo.equals("")) {
            mOthersTextWeibo.setText("已绑定");
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.others_back:
                finish();
                break;

            case R.id.others_linear_weixin:
                // An empty label means not yet bound. Any other text, such as the "已绑定" set in
                // onCreate or after a successful bind, only shows a toast.
                if (mOthersTextWeixin.getText().toString().equals("")) {
                    // This must be set before authorizing, because the bind body and the label
                    // choice read it later in the handler.
                    typeLogin = 0;
                    loginByWeixin();
                } else {
                    ToastUtils.show(mBaseActivity, "已绑定");
                }
                break;

            case R.id.others_linear_qq:
                if (mOthersTextQq.getText().toString().equals("")) {
                    typeLogin = 1;
                    loginByQQ();
                } else {
                    ToastUtils.show(mBaseActivity, "已绑定");
                }
                break;

            case R.id.others_linear_weibo:
                if (mOthersTextWeibo.getText().toString().equals("")) {
                    typeLogin = 2;
                    loginByWeibo();
                } else {
                    ToastUtils.show(mBaseActivity, "已绑定");
                }
                break;
        }
    }

    private void loginByWeibo() {
        // Setting this activity as listener is what routes the result into onComplete, onError or
        // onCancel.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 判断微博是否安装
        if (!platform.isClientValid()) {
            // The toast does not stop the flow; authorize is still called on the next line.
            ToastUtils.show(mBaseActivity, "微博未安装,请先安装微博");
        }
        authorize(platform);
    }

    private void loginByWeixin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 判断微信是否安装
        if (!platform.isClientValid()) {
            // As with Weibo, the missing-client toast is followed by an authorization attempt.
            ToastUtils.show(mBaseActivity, "微信未安装,请先安装微信");
        }
        authorize(platform);
    }

    private void loginByQQ() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        platform.SSOSetting(false);
        // 判断QQ是否安装
        if (!platform.isClientValid()) {
            // As with the other platforms, authorization still proceeds after this toast.
            ToastUtils.show(mBaseActivity, "QQ未安装,请先安装QQ");
        }
        authorize(platform);
    }

    // 作用是如果已经授权，则移除授权后再重新授权
    private void authorize(Platform plat) {
        // With a null platform nothing is requested, so no callback and no handler message follow.
        if (plat == null) {
            return;
        }

        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // showUser(null) requests the authorizing user's own profile, which fills the getDb() data
        // the success handler reads.
        plat.showUser(null);
    }

    // 授权成功
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // UI处理需要用到主线程的handler
        Message msg = Message.obtain();
        // Message.obtain reuses a pooled message; the platform travels in obj so the handler can
        // read its profile data.
        msg.what = 1; // 授权成功
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    // 授权失败
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = Message.obtain();
        // obj is set here too, but the handler's failure and cancel cases only show a toast and
        // never read it.
        msg.what = 2; // 授权失败
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    // 授权取消
    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = Message.obtain();
        // The handler maps code 3 to the "授权登陆取消" (authorization cancelled) toast.
        msg.what = 3; // 授权取消
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }
}
