/*
 * Drives the daily sign-in screen: on creation it fires five independent network requests (sign
 * state, calendar, task list, shop items, coin balance), whose callbacks fill three RecyclerViews
 * and several labels in whatever order they return. A few fields carry server values between those
 * callbacks and the click handler: the sign-state reply sets isCanSign, serverCoin and lxqdts, the
 * calendar reply sets serverDays, and a shop item click sets the jifen fields. The sign button
 * needs serverDays filled and isCanSign true before goSign posts a sign request, after which
 * balance, sign state and calendar are fetched again. Two panels, the sign calendar and the
 * exchange shop, are swapped by toggling visibilities in onClick.
 */
package com.zenvono.motherapp.sign;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AnsListActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinGetActivity;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.mine.mother.jifen.JiFenAdapter;
import com.zenvono.motherapp.mine.mother.jifen.JiFenDetailsActivity;
import com.zenvono.motherapp.mine.mother.record.RecordActivity;
import com.zenvono.motherapp.module.account.InfoListResponse;
import com.zenvono.motherapp.module.home.AddShopCountListResponse;
import com.zenvono.motherapp.module.jifen.CanBuyBody;
import com.zenvono.motherapp.module.jifen.CanBuyListResponse;
import com.zenvono.motherapp.module.jifen.JiFenBody;
import com.zenvono.motherapp.module.jifen.JiFenListItem;
import com.zenvono.motherapp.module.jifen.JiFenListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.sign.CanSignBody;
import com.zenvono.motherapp.module.sign.CanSignListResponse;
import com.zenvono.motherapp.module.sign.SignBody;
import com.zenvono.motherapp.module.sign.SignDayBody;
import com.zenvono.motherapp.module.sign.SignDayListItem;
import com.zenvono.motherapp.module.sign.SignDayListResponse;
import com.zenvono.motherapp.module.sign.SignListResponse;
import com.zenvono.motherapp.module.task.SignTaskBody;
import com.zenvono.motherapp.module.task.SignTaskListItem;
import com.zenvono.motherapp.module.task.SignTaskListResponse;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import xiaofei.library.datastorage.DataStorageFactory;

//签到
public class SignActivity extends BaseActivity {
    @BindView(R.id.sign_shou)
    LinearLayout mSignShou;//露出底部蓝色半圆
    @BindView(R.id.sign_logo)
    ImageView mSignLogo;//签到猪猪LOGO
    @BindView(R.id.sign_tips)
    TextView mSignTips;//今天签到可获得猪猪币
    @BindView(R.id.sign_btn_start)
    TextView mSignBtnStart;//开始签到按钮


    @BindView(R.id.sign_coin_rv)
    RecyclerView mSignCoinRv;//平台任务列表
    @BindView(R.id.sign_coin_img_change)
    ImageView mSignCoinImgChange;//兑换明细按钮
    @BindView(R.id.sign_coin_shop_view)
    LinearLayout mSignCoinShopView;//兑换中心标题
    @BindView(R.id.sign_coin_shop_view_two)
    View mSignCoinShopViewTwo;//兑换中心商品
    @BindView(R.id.sign_coin_shop_all)
    LinearLayout mSignCoinShopAll;//兑换中心商品外侧
    @BindView(R.id.sign_coin_shop_rv)
    RecyclerView mSignCoinShopRv;//兑换中心列表
    @BindView(R.id.sign_jifen_view_all)
    RelativeLayout mJifenViewAll;//弹窗背景
    @BindView(R.id.sign_jifen_view_all_show)
    LinearLayout mSignJifenViewAllShow;//弹窗
    @BindView(R.id.sign_jifen_btn_cancel)
    Button mSignJifenBtnCancel;//取消
    @BindView(R.id.sign_jifen_btn_ensure)
    Button mSignJifenBtnEnsure;//查看详情按钮


    @BindView(R.id.sign_days_all)
    LinearLayout mSignDaysAll;//外侧
    @BindView(R.id.sign_days_all_two)
    RelativeLayout mSignDaysAllTwo;//外侧
    @BindView(R.id.sign_days_all_view)
    LinearLayout mSignDaysAllView;//点击签到蓝色半圆
    @BindView(R.id.sign_days_rv)
    RecyclerView mSignDaysRv;//签到日历列表
    @BindView(R.id.sign_down_all)
    RelativeLayout mSignDownAll;//下面连续签到按钮外侧
    @BindView(R.id.sign_down_click_all)
    LinearLayout mSignDownClickAll;//点击签到蓝色按钮
    @BindView(R.id.sign_down_click_text)
    TextView mSignDownClickText;//点击签到
    @BindView(R.id.sign_down_coins)
    TextView mSignDownCoins;//猪猪币数量
    @BindView(R.id.sign_down_coins_details)
    TextView mSignDownCoinsDetails;//猪猪币明细
    @BindView(R.id.sign_back)
    ImageView mBack;//返回

    @BindView(R.id.sign_all_yes)
    RelativeLayout mSignAllYes;//签到成功
    @BindView(R.id.sign_yes_tips)
    TextView mSignYesTips;//签到成功提示
    @BindView(R.id.sign_yes_continue)
    TextView mSignYesContinue;//连续签到天数提示
    @BindView(R.id.sign_all_no)
    RelativeLayout mSignAllNo;//还没有签到

    /**
     * Starts true and is overwritten by the sign-state reply in applySignResult and by a
     * successful goSign; it decides whether the start button signs or toasts msgTips, and which
     * sign-state view and bottom label appear when the panels are swapped.
     */
    private boolean isCanSign = true;
    /**
     * Holds the server message from a sign-state reply whose success is false, and is shown as a
     * toast when the start button is pressed while isCanSign is false.
     */
    private String msgTips = "";

    /**
     * Filled from the jrhqjb value of the sign-state reply and sent unchanged as the jinbi value
     * of the sign request.
     */
    private String serverCoin="";//今日可获得猪猪币
    /**
     * Set by loadPage to the first character of the days value of the calendar item whose sfdr is
     * "1"; goSign sends nothing while it is empty and parses it with Integer.parseInt, so it must
     * be a digit.
     */
    private String serverDays="";//签到天数

    /**
     * These three are written together by a shop item click and read by the popup's ensure button
     * and doRefreshBuy; the id must parse as an int.
     */
    private String jifenId="0";//商城商品id
    private String jifenName="";//名称
    private String jifenPrice="";//价格


    /**
     * Set from the sign-state reply and used as the bottom button label when the shop panel is
     * opened while signing is not allowed.
     */
    private String lxqdts="0";//连续签到的天数

    /**
     * All five loaders are asynchronous, so their results arrive in any order; getCoins and the
     * sign-state reply both write mSignDownCoins, and whichever returns last sets the shown
     * balance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        // Opens the "signin" timing event that onDestroy closes with the same event id and label.
        StatService.onEventStart(mBaseActivity, "signin", "签到按钮"); // 引入百度统计
        // Sets the underline flag on the balance-details link's paint; tapping it opens
        // CoinActivity in onClick.
        mSignDownCoinsDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        doRefreshConis();
        doRefresh();
        getSingTask();
        getShop();
        getCoins();
    }

    /**
     * Runs on return from any screen started here, such as task or product detail pages, so
     * balance and task completion are fetched again; sign state and calendar are not reloaded
     * here.
     */
    @Override
    protected void onResume() {
        getCoins();
        getSingTask();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        StatService.onEventEnd(mBaseActivity, "signin", "签到按钮"); // 引入百度统计
        super.onDestroy();
    }

    /**
     * 余额
     */
    private void getCoins() {
        // Loads the stored User under key "User"; its userID is sent here as a string, whereas the
        // body-based requests parse it with Integer.parseInt, so it must be numeric for those.
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        MotherAppApi.INSTANCE.getInfo(user.userID, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                InfoListResponse response= (InfoListResponse) result;

                // A null or empty jinbi shows 0; otherwise the value is parsed as a float and
                // truncated toward zero, so "57.8" shows 57.
                if(response.data.jinbi!=null&&!response.data.jinbi.equals("")) {

                int userCoin = (int) Float.valueOf(response.data.jinbi).floatValue();
                    mSignDownCoins.setText(String.valueOf(userCoin));
                }else{
                        mSignDownCoins.setText("0");
                    }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Network and server errors are only logged, so the balance label keeps its
                // previous text.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * 签到判断
     */
    private void doRefreshConis2() {
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        CanSignBody body=new CanSignBody();
        body.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.getCanSign(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                CanSignListResponse response= (CanSignListResponse) result;
                mSignAllNo.setVisibility(View.VISIBLE);
                mSignAllYes.setVisibility(View.GONE);

                isCanSign = true;
                serverCoin = response.data.jrhqjb;
                mSignTips.setText("今天签到可获得猪猪币+" + response.data.jrhqjb);
                mSignYesTips.setText("签到成功，猪猪币+" + response.data.jrhqjb);
                mSignYesContinue.setText("连续签到" + response.data.lxqdts + "天，明天签到+" + response.data.mrhqjb);
                mSignDownClickText.setText("连续签到" + response.data.lxqdts + "天");
                if(response.data.totalprice!=null&&!response.data.totalprice.equals("")) {

                    int userCoin = (int) Float.valueOf(response.data.totalprice).floatValue();
                    mSignDownCoins.setText(String.valueOf(userCoin));
                }else{
                        mSignDownCoins.setText("0");
                    }

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                isCanSign = false;
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                mSignAllNo.setVisibility(View.VISIBLE);
                mSignAllYes.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                isCanSign = false;
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                msgTips = failedMsg;
                mSignAllNo.setVisibility(View.VISIBLE);
                mSignAllYes.setVisibility(View.GONE);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }
    /**
     * 签到判断
     */
    private void doRefreshConis() {
        // Unlike the other loaders, this one calls the user/IsQiandao endpoint directly with
        // OkHttp and parses the JSON by hand; the userid goes into the query string as stored.
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        String msgAddress=com.cynolia.comm.base.ConfigManager.getInstance().getBaseUrl() + "user/IsQiandao?userid=" + user.userID;

        // A new client is built on each call; enqueue runs the request off the main thread and
        // invokes the callback on an OkHttp worker thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(msgAddress).get().build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On I/O failure only the stack trace is printed, so isCanSign and the labels keep
                // their earlier values.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the worker thread; it can be consumed only once, so it
                // is captured as a string before being handed on.
                String jsonString = response.body().string();

                // Views must not be touched from this worker thread, so the string goes through
                // SignDataTask, whose onPostExecute runs on the UI thread.
                new SignDataTask().execute(new String[]{jsonString});
            }
        });
    }

    /**
     * Raw AsyncTask used only as a hop to the UI thread: doInBackground returns the first argument
     * unchanged and onPostExecute applies it to the views.
     */
    class SignDataTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The Object[] received is the String[] built in doRefreshConis, so the cast holds for
            // that caller.
            return firstString((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            applySignResult((String)o);
        }

        protected String firstString(String... args)
        {
            return args[0];
        }
        protected void applySignResult(String jsonString)
        {
            try{
                // Parses the envelope's success, msg and data fields, then parses data again as a
                // nested JSON object; getString returns the text form, so a boolean false compares
                // equal to "false".
                JSONObject obj=new JSONObject(jsonString);
                String success=obj.getString("success");
                String msg=obj.getString("msg");
                String data=obj.getString("data");

                JSONObject datas=new JSONObject(data);
                // A success of "false" means signing is not allowed now, so the signed view shows
                // and msg is kept for the toast; any other value shows the not-signed view and
                // allows signing.
                if(success.equals("false")){
                    isCanSign = false;

                    msgTips = msg;
                    mSignAllYes.setVisibility(View.VISIBLE);
                    mSignAllNo.setVisibility(View.GONE);
                }else{
                    mSignAllNo.setVisibility(View.VISIBLE);
                    mSignAllYes.setVisibility(View.GONE);

                    isCanSign = true;
                }

                // Worked example: jrhqjb "5", lxqdts "3" and mrhqjb "6" give the tips 今天签到可获得猪猪币+5
                // and 签到成功，猪猪币+5, the streak line 连续签到3天，明天签到+6 and the button label 连续签到3天.
                serverCoin=datas.getString("jrhqjb");
                mSignTips.setText("今天签到可获得猪猪币+" + datas.getString("jrhqjb"));
                mSignYesTips.setText("签到成功，猪猪币+" + datas.getString("jrhqjb"));
                mSignYesContinue.setText("连续签到" + datas.getString("lxqdts") + "天，明天签到+" + datas.getString("mrhqjb"));
                lxqdts=datas.getString("lxqdts");
                mSignDownClickText.setText("连续签到" + lxqdts + "天");
                // totalprice is truncated like the balance in getCoins, so "120.9" shows 120, and
                // it overwrites whatever getCoins wrote.
                if(datas.getString("totalprice")!=null&&!datas.getString("totalprice").equals("")) {

                    int userCoin = (int) Float.valueOf(datas.getString("totalprice")).floatValue();
                    mSignDownCoins.setText(String.valueOf(userCoin));
                }else{
                        mSignDownCoins.setText("0");
                    }
            }catch (Exception e){
                // Any missing key or parse error stops processing at that point and is logged;
                // views and fields set before it keep their new values.
                Log.e("OkHttp", "applySignResult error", e);
            }

        }

    }

    /**
     * 签到区
     */
    private void doRefresh() {
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        SignDayBody body=new SignDayBody();
        body.setUserid(Integer.parseInt(user.userID));

        // Posts the user id as an int and hands the returned day list to loadPage; errors are only
        // logged, leaving the calendar and serverDays as they were.
        MotherAppApi.INSTANCE.getSignDays(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                SignDayListResponse response= (SignDayListResponse) result;
                loadPage(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * 签到
     * @param list
     */
    private void loadPage(ArrayList<SignDayListItem> list) {
        // If several items have sfdr "1" the last one wins; if none does, serverDays keeps its
        // prior value, so on a first load goSign sends nothing. Only the first character of days
        // is kept, so "5天" gives "5".
        for(int i=0;i<list.size();i++){//取 sfdr 为 1 的那一项的天数
            if(list.get(i).sfdr.equals("1")){
                serverDays=list.get(i).days.substring(0,1);
            }
        }

        // A new adapter replaces the old one on each load; the day click listener is empty, so
        // tapping a day does nothing.
        final SignAdapter adapter = new SignAdapter(mBaseActivity, list);
        adapter.setOnDayClickListener(new SignAdapter.OnDayClickListener() {
            @Override
            public void onDayClick(int i) {
            }
        });
        mSignDaysRv.setAdapter(adapter);
        // Seven columns, so a list of 14 days fills two rows.
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 7);

        mSignDaysRv.setLayoutManager(manager);
    }

    /**
     * 平台任务区
     */
    private void getSingTask() {
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        SignTaskBody body=new SignTaskBody();
        // This body takes the user id as the stored string, unlike the other bodies, which take it
        // parsed to an int.
        body.setUserid(user.userID);

        MotherAppApi.INSTANCE.signTask(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                SignTaskListResponse response= (SignTaskListResponse) result;
                loadPageTask(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Among the loaders started from onCreate, only this one shows a server failure to
                // the user; the others only log it.
                ToastUtils.show(mBaseActivity,failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }


    /**
     * rv
     */

    private void loadPageTask(final ArrayList<SignTaskListItem> items) {
        // items is captured final so the click listener indexes the same list the adapter shows.
        final SignTaskAdapter adapter = new SignTaskAdapter(mBaseActivity, items);
        adapter.setOnTaskClickListener(new SignTaskAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(int i) {
                // Tasks named exactly 咨询评价 or 公开问题 ignore taps; the others open a screen only
                // while sfwc is "0".
                if(items.get(i).taskname.equals("咨询评价")||items.get(i).taskname.equals("公开问题")){

                }else{
                    if(items.get(i).sfwc.equals("0")) {
                        // Checks run in this order on substrings of the name, so a name containing
                        // both 文章 and 视频 opens the article list, and a name matching none does
                        // nothing; both list entries share AnsListActivity and differ only in the
                        // title extra.
                        if (items.get(i).taskname.contains("文章")) {
                            Intent intent = new Intent(mBaseActivity, AnsListActivity.class);
                            intent.putExtra("title", "文章分类");
                            startActivity(intent);
                        } else if (items.get(i).taskname.contains("视频")) {
                            Intent intent = new Intent(mBaseActivity, AnsListActivity.class);
                            intent.putExtra("title", "视频分类");
                            startActivity(intent);
                        } else if (items.get(i).taskname.contains("成长记录")) {
                            Intent intent = new Intent(mBaseActivity, RecordActivity.class);
                            startActivity(intent);
                        } else if (items.get(i).taskname.contains("反馈问题")) {
                            Intent intent = new Intent(mBaseActivity, FeedbackActivity.class);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        mSignCoinRv.setAdapter(adapter);
        // Horizontal, so the tasks scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
        mSignCoinRv.setLayoutManager(manager);
    }

    /**
     * 兑换区
     */
    private void getShop() {
        JiFenBody body=new JiFenBody();
        // Asks for page 1 with a limit of 4; no further pages are requested anywhere on this
        // screen.
        body.setLimit(4);
        body.setPage(1);

        MotherAppApi.INSTANCE.getJiFen(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                JiFenListResponse response= (JiFenListResponse) result;
                loadPageShop(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Errors in this loader are only logged, so the shop list stays as it was.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * rv
     */

    private void loadPageShop(final ArrayList<JiFenListItem> items) {
        final JiFenAdapter adapter = new JiFenAdapter(mBaseActivity, items);
        adapter.setOnItemClickListener(new JiFenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Each tap counts one shoppingnum event, and addShopCount reports the same tap to
                // the server.
                StatService.onEvent(mBaseActivity, "shoppingnum", "商城商品总点击数（不固定）", 1);

                // The chosen item's id, name and price are stored before the popup opens, because
                // the ensure button later reads these fields, not the list.
                jifenId=items.get(i).ids;
                jifenName=items.get(i).pname;
                jifenPrice=items.get(i).xprice;
                // ids must be a numeric string, or parseInt throws before the popup is shown.
                addShopCount(Integer.parseInt(items.get(i).ids));

                mJifenViewAll.setVisibility(View.VISIBLE);
            }
        });
        mSignCoinShopRv.setAdapter(adapter);
        // Vertical list, unlike the task row above.
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mSignCoinShopRv.setLayoutManager(manager);
    }

    /**
     * Fire-and-forget: the response is cast but not used and errors are only logged, so a failed
     * count never affects the popup.
     */
    private void addShopCount(int idsp) {
        MotherAppApi.INSTANCE.addShopCount(idsp, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                AddShopCountListResponse response= (AddShopCountListResponse) result;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * 签到
     */
    private void goSign() {
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // Returns without any request while serverDays is empty, which holds until a calendar load
        // has found an item with sfdr "1"; the button gives no feedback in that case.
        if (serverDays.equals("")) {
            return;
        }
        SignBody body=new SignBody();
        // days, jinbi and userid all come from earlier replies and the stored user, so the values
        // sent are whatever those loads last set.
        body.setDays(Integer.parseInt(serverDays));
        body.setJinbi(serverCoin);
        body.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.signIn(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                SignListResponse response= (SignListResponse) result;
                ToastUtils.show(mBaseActivity,response.msg);

                // On success signing is blocked locally, and the calendar panel is forced open
                // with the signed view, whichever panel was showing.
                isCanSign = false;
                mSignDownAll.setVisibility(View.GONE);
                mSignCoinShopView.setVisibility(View.GONE);
                mSignCoinShopAll.setVisibility(View.GONE);
                mSignCoinShopRv.setVisibility(View.GONE);
                mSignDaysAll.setVisibility(View.VISIBLE);
                mSignDaysAllTwo.setVisibility(View.VISIBLE);
                mSignDaysAllView.setVisibility(View.VISIBLE);
                mSignAllYes.setVisibility(View.VISIBLE);
                mSignAllNo.setVisibility(View.GONE);

                // Balance, sign state and calendar are then fetched again; when the sign-state
                // reply arrives it sets isCanSign to the server's answer.
                getCoins();
                doRefreshConis();
                doRefresh();

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                // On failure the server message is toasted and the not-signed view shown;
                // isCanSign stays as it was, so the button can be pressed again.
                ToastUtils.show(mBaseActivity,failedMsg);

                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                mSignAllYes.setVisibility(View.GONE);
                mSignAllNo.setVisibility(View.VISIBLE);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    @OnClick({R.id.sign_back,
                R.id.sign_coin_img_change,//兑换明细
                R.id.sign_btn_start,//开始签到或已尝试签到
                R.id.sign_down_coins_details,//猪猪币详情
                R.id.sign_shou,//隐藏签到日期显示兑换区
                R.id.sign_down_click_all,//隐藏兑换区显示签到日期
                R.id.sign_jifen_view_all_show,//显示弹窗
                R.id.sign_jifen_view_all,//隐藏弹窗
                R.id.sign_jifen_btn_cancel,//弹窗取消
                R.id.sign_jifen_btn_ensure,//弹窗查看兑换详情
    })
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.sign_back:
                finish();
                break;
            case R.id.sign_coin_img_change://兑换明细
                startActivity(new Intent(mBaseActivity, CoinGetActivity.class));
                break;
            // When signing is not allowed, the stored server message is toasted instead of sending
            // a request.
            case R.id.sign_btn_start://点击签到
                if (isCanSign) {//可以签到
                    goSign();
                }else{
                    ToastUtils.show(mBaseActivity,msgTips);
                }
                break;
            case R.id.sign_down_coins_details://猪猪币详情
                // The balance is passed as the label's text, which is the truncated integer last
                // written by getCoins or the sign-state reply, with pageShow "0" alongside.
                String coins = mSignDownCoins.getText().toString();
                Intent intent = new Intent(mBaseActivity, CoinActivity.class);
                intent.putExtra("coin", coins);
                intent.putExtra("pageShow", "0");
                startActivity(intent);
                break;
            // Opens the shop panel and hides the calendar and both sign-state views; the bottom
            // button shows the streak when signing is not allowed, otherwise a sign-in prompt.
            case R.id.sign_shou://显示兑换区
                mSignDownAll.setVisibility(View.VISIBLE);
                mSignCoinShopView.setVisibility(View.VISIBLE);
                mSignCoinShopAll.setVisibility(View.VISIBLE);
                mSignCoinShopRv.setVisibility(View.VISIBLE);
                mSignDaysAll.setVisibility(View.GONE);
                mSignDaysAllTwo.setVisibility(View.GONE);
                mSignDaysAllView.setVisibility(View.GONE);
                mSignAllNo.setVisibility(View.GONE);
                mSignAllYes.setVisibility(View.GONE);
                if(!isCanSign){
                    mSignDownClickText.setText("连续签到" + lxqdts + "天");
                }else{
                    mSignDownClickText.setText("点击签到赚金币");
                }
                break;
            // Reverse of the case above; which sign-state view to show is rebuilt from isCanSign,
            // because the shop case hid both.
            case R.id.sign_down_click_all://显示签到日期
                mSignDownAll.setVisibility(View.GONE);
                mSignCoinShopView.setVisibility(View.GONE);
                mSignCoinShopAll.setVisibility(View.GONE);
                mSignCoinShopRv.setVisibility(View.GONE);
                mSignDaysAll.setVisibility(View.VISIBLE);
                mSignDaysAllTwo.setVisibility(View.VISIBLE);
                mSignDaysAllView.setVisibility(View.VISIBLE);
                if(!isCanSign){
                    mSignAllYes.setVisibility(View.VISIBLE);
                    mSignAllNo.setVisibility(View.GONE);
                }else{
                    mSignAllNo.setVisibility(View.VISIBLE);
                    mSignAllYes.setVisibility(View.GONE);
                }
                break;
            // Tapping inside the popup keeps it visible, while tapping the background around it
            // hides it.
            case R.id.sign_jifen_view_all_show://显示弹窗
                mJifenViewAll.setVisibility(View.VISIBLE);
                break;
            case R.id.sign_jifen_view_all://隐藏弹窗
                mJifenViewAll.setVisibility(View.GONE);
                break;
            case R.id.sign_jifen_btn_cancel:
                mJifenViewAll.setVisibility(View.GONE);
                break;
            // Closes the popup first, then asks the server whether the stored item can be bought;
            // jifenId must still be numeric, and it is "0" if no item was chosen.
            case R.id.sign_jifen_btn_ensure:
                mJifenViewAll.setVisibility(View.GONE);
                doRefreshBuy(Integer.parseInt(jifenId));
                break;
        }
    }

    // 是否能兑换
    private void doRefreshBuy(final int spId) {
        // spId is final so the callback can put it in the intent; name and price are read from the
        // fields when the reply arrives, so they reflect the item last tapped by then.
        User user= DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        CanBuyBody body=new CanBuyBody();
        body.setSpid(spId);
        body.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.canBuy(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // Any successful reply opens the details screen; the response content is not
                // inspected.
                CanBuyListResponse response= (CanBuyListResponse) result;
                Intent it = new Intent(mBaseActivity, JiFenDetailsActivity.class);
                it.putExtra("id", String.valueOf(spId));
                it.putExtra("name", jifenName);
                it.putExtra("price", jifenPrice);
                startActivity(it);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Network and server errors are both toasted, and no screen opens.
                ToastUtils.show(mBaseActivity,errorMsg);

            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity,failedMsg);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

}
