/*
 * Settings screen whose rows open other screens, clear the cache or log the user out. onCreate
 * reads the type extra: the duty row appears only for mother, and the fuwu row only for other
 * values. Type also decides where logout goes afterwards. Logout overwrites the stored User as
 * logged out, asks ChatSession to delete the user's alias and posts EVENT_EXIT on EventBus. For
 * teacher it also sends work state 0 to the server. Cache clearing runs on a worker thread and
 * reports back through the main-thread handler, which closes the progress dialog.
 */
package com.zenvono.motherapp.mine;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.account.EditPhoneActivity;
import com.zenvono.motherapp.account.EditPswActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.AboutActivity;
import com.zenvono.motherapp.common.AnnounceActivity;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.WorkStatusBody;
import com.zenvono.motherapp.utils.CacheUtils;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.set_back)
    ImageView mBack;
    @BindView(R.id.set_about)
    LinearLayout mSetAbout;
    @BindView(R.id.set_btn_exit)
    Button mSetBtnExit;
    @BindView(R.id.set_clear)
    LinearLayout mSetClear;
    @BindView(R.id.set_edit_psw)
    LinearLayout mSetEditPsw;
    @BindView(R.id.set_edit_phone)
    LinearLayout mSetEditPhone;
    @BindView(R.id.set_announce)
    LinearLayout mSetAnnounce;
    @BindView(R.id.set_yinsi)
    LinearLayout mSetYinsi;
    @BindView(R.id.set_duty)
    LinearLayout mSetDuty;
    @BindView(R.id.set_duty_view)
    View mSetDutyView;
    @BindView(R.id.set_yinsi_view)
    View mSetYinsiView;
    @BindView(R.id.set_fuwu)
    LinearLayout mSetFuwu;
    @BindView(R.id.set_fuwu_view)
    View mSetFuwuView;
    @BindView(R.id.set_comment)
    LinearLayout mSetComment;

    /**
     * Filled from the type intent extra. onCreate and logout call equals on it, so the extra must
     * be present.
     */
    private String type = "";

    /**
     * Created again for each cache clear and dismissed by the handler when ClearCacheTask reports
     * back.
     */
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        // mother and other values differ only in which agreement rows are visible; the privacy row
        // shows in both cases.
        if (type.equals("mother")) {
            mSetDuty.setVisibility(View.VISIBLE);
            mSetDutyView.setVisibility(View.VISIBLE);
            mSetYinsi.setVisibility(View.VISIBLE);
            mSetYinsiView.setVisibility(View.VISIBLE);
            mSetFuwu.setVisibility(View.GONE);
            mSetFuwuView.setVisibility(View.GONE);
        } else {
            mSetDuty.setVisibility(View.GONE);
            mSetDutyView.setVisibility(View.GONE);
            mSetYinsi.setVisibility(View.VISIBLE);
            mSetYinsiView.setVisibility(View.VISIBLE);
            mSetFuwu.setVisibility(View.VISIBLE);
            mSetFuwuView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Each case matches one settings row by id; default ignores any other view.
        switch (view.getId()) {
            case R.id.set_back://返回
                finish();
                break;
            case R.id.set_about://关于我们
                startActivity(new Intent(mBaseActivity, AboutActivity.class));
                break;
            case R.id.set_btn_exit://退出
                // Built fresh on each tap; the confirm listener captures this dialog so it can
                // dismiss it before logging out.
                SweetAlertDialog dialog = new SweetAlertDialog(mBaseActivity, 3)
                        .setConfirmText("确定")
                        .setCancelText("取消");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dialog.dismiss();
                        //退出登录
                        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                        if (type.equals("teacher")) {
                            postWorkStatus(user.userID);
                        }
                        // The shared sequence is increased before each alias request, so each call
                        // gets a new number.
                        ChatSession.sequence++;
                        ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
                        aliasRequest.type = ChatSession.ACTION_DELETE;
                        aliasRequest.alias = user.userID;
                        aliasRequest.userId = user.userID;
                        ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, aliasRequest);
                        // A fresh User with an empty account and isLogin false replaces the stored
                        // record under the same key, instead of the record being removed.
                        User loggedOutUser = new User();
                        loggedOutUser.userAccount = "";
                        loggedOutUser.isLogin = "false";
                        DataStorageFactory.getInstance(getApplicationContext(), 0).storeOrUpdate(loggedOutUser, "User");
                        ToastUtils.show(mBaseActivity, "退出成功");
                        // Screens subscribed on EventBus learn of the logout through this string
                        // event.
                        EventBus.getDefault().post("EVENT_EXIT");
                        //判断跳转到哪里
                        if (type.equals("mother")) {
                            finish();
                        } else {
                            Intent intent = new Intent(mBaseActivity, MainActivity.class);
                            intent.putExtra("item", "2");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dialog.setTitleText("确定要退出吗?");
                dialog.show();

                break;
            case R.id.set_clear://清空缓存
                // Not cancelable, so the dialog stays until the handler gets a message.
                pDialog = new SweetAlertDialog(this, 5);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText("清除中");
                pDialog.setCancelable(false);
                pDialog.show();
                // The clearing and size check run off the main thread; results come back only
                // through handler.
                new Thread(new ClearCacheTask()).start();
                break;
            case R.id.set_edit_psw://修改密码
                Intent intent1 = new Intent(mBaseActivity, EditPswActivity.class);
                intent1.putExtra("title", "修改密码");
                startActivity(intent1);
                break;
            case R.id.set_edit_phone://换绑手机号
                startActivity(new Intent(mBaseActivity, EditPhoneActivity.class));
                break;
            case R.id.set_announce://公告
                startActivity(new Intent(mBaseActivity, AnnounceActivity.class));
                break;
            case R.id.set_duty://用户协议
                Intent intent2 = new Intent(mBaseActivity, LoadActivity.class);
                intent2.putExtra("title", "用户协议");
                // LoadActivity gets a title and a type code for each agreement: 1 here, 0 for
                // privacy, 2 for service.
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.set_yinsi://隐私协议
                Intent intent3 = new Intent(mBaseActivity, LoadActivity.class);
                intent3.putExtra("title", "隐私协议");
                intent3.putExtra("type", "0");
                startActivity(intent3);
                break;
            case R.id.set_fuwu://服务协议
                Intent intent4 = new Intent(mBaseActivity, LoadActivity.class);
                intent4.putExtra("title", "服务协议");
                intent4.putExtra("type", "2");
                startActivity(intent4);
                break;
            case R.id.set_comment://给我评论
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Tries a market link tied to one store app package first. If no app resolves
                    // it, a web page for the same package name is tried. resolveActivity keeps
                    // either intent from starting when nothing can handle it, and if neither
                    // resolves, the tap does nothing.
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    intent.setPackage("com.tencent.android.qqdownloader");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName()));
                        if (webIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(webIntent);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the thread that created the activity, so the dialog and the toast are handled on the
     * main thread. what 0 means the measured size reads as zero and shows a toast; 1 only closes
     * the dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pDialog.dismiss();
            if (msg.what == 0) {
                ToastUtils.show(mBaseActivity, "清除完成");
            }
        }
    };

    class ClearCacheTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheUtils.clearCache(mBaseActivity);
                // The task waits five seconds after clearing before it measures, so the progress
                // dialog stays up at least that long.
                Thread.sleep(5000);
                // Success is judged only by the size string starting with 0: such a string sends
                // message 0, and any other sends 1.
                if (CacheUtils.getCacheSize(mBaseActivity).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Sends work state 0 for the given user, whose id must parse as an integer. Every callback
     * only logs, and logout doesn't wait for the result.
     */
    private void postWorkStatus(String userID) {
        WorkStatusBody mBody = new WorkStatusBody();
        mBody.setUserid(Integer.parseInt(userID));
        mBody.setWorkstate("0");
        MotherAppApi.INSTANCE.editWorkStatus(mBody, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: "+errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: "+failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
