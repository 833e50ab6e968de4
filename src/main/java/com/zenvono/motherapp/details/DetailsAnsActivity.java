/*
 * Shows one question's answer thread and the profile of the person whose number arrives as the
 * "huiDaTel" extra, and lets the user follow or unfollow that person or open a consultation.
 * onCreate reads the extras, then starts three independent network calls: a view count through
 * addTimes (logged-in users only), a profile lookup through mtInfoTel, and a message history fetch
 * through doRefreshNew. The message fetch runs on an OkHttp background thread and hands its body
 * to MsgLoadTask, whose onPostExecute parses, sorts and binds the list. The follow label text is
 * the shared state that onClick reads to choose between following and unfollowing.
 */
package com.zenvono.motherapp.details;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.attention.GoAttentionBody;
import com.zenvono.motherapp.module.attention.GoAttentionListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MtInfoListContent;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.zenvono.motherapp.module.teacher.MtInfoTelBody;
import com.zenvono.motherapp.module.times.TimesQuesBody;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import xiaofei.library.datastorage.DataStorageFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsAnsActivity extends BaseActivity {



    @BindView(R.id.details_ans_back)
    ImageView mBack;
    @BindView(R.id.details_ans_img)
    RoundedImageView mDetailsAnsImg;
    @BindView(R.id.details_ans_name)
    TextView mDetailsAnsName;
    @BindView(R.id.details_ans_grade)
    TextView mDetailsAnsGrade;
    @BindView(R.id.details_ans_keshi)
    TextView mDetailsAnsKeshi;
    @BindView(R.id.details_ans_go_attention)
    TextView mDetailsAnsGoAttention;
    @BindView(R.id.details_ans_rv)
    RecyclerView mDetailsAnsRv;
    @BindView(R.id.bottom_btn_zixun)
    Button mBottomBtnZixun;

    @BindView(R.id.details_ans_rv_two)
    RecyclerView mDetailsAnsRvTwo;

    /**
     * Sent as "fromTel" in the history query, handed to the adapter, and parsed as an int for the
     * chat-count call.
     */
    private String tiWenTel = "0";
    /**
     * Sent as "totel" in the history query and as "usertel" in the profile lookup, so it selects
     * whose profile is shown.
     */
    private String huiDaTel = "0";

    /**
     * Stays "0" until the profile response arrives and loadPageInfo copies data.userid here;
     * follow, unfollow and the consult screen all use this value.
     */
    private String teacherId = "0";

    private String quesId = "1";

    /**
     * Both image values go only to the message adapter, paired with the matching number field.
     */
    private String tiwenImg = "";
    private String huidaImg = "";

    /**
     * Extras overwrite the field defaults, so a missing extra leaves the field null rather than
     * "0" or "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_ans);
        ButterKnife.bind(this);

        tiWenTel = getIntent().getStringExtra("tiWenTel");

        huiDaTel = getIntent().getStringExtra("huiDaTel");

        quesId = getIntent().getStringExtra("quesId");

        tiwenImg = getIntent().getStringExtra("tiwenImg");
        huidaImg = getIntent().getStringExtra("huidaImg");

        // addTimes parses quesId and the stored user ID with Integer.parseInt, so both must be
        // numeric strings here.
        if (isLogin()){
            addTimes(quesId,0);
        }

        mtInfoTel();

            // userType "1" hides the follow and consult controls; everyone else, including users
            // who are not logged in, sees them. loadPageInfo applies the same rule again when the
            // profile arrives.
            User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
            if (user != null && !user.userAccount.equals("")){
                if (user.userType.equals("1")){
                    mDetailsAnsGoAttention.setVisibility(View.GONE);
            mBottomBtnZixun.setVisibility(View.GONE);
        }else {
                    mDetailsAnsGoAttention.setVisibility(View.VISIBLE);
            mBottomBtnZixun.setVisibility(View.VISIBLE);
        }
        }else {
            mDetailsAnsGoAttention.setVisibility(View.VISIBLE);
            mBottomBtnZixun.setVisibility(View.VISIBLE);
        }

        doRefreshNew();

    }

    /**
     * Fetches the message history asynchronously; nothing on screen changes until MsgLoadTask
     * posts the parsed list.
     */
    private void doRefreshNew() {

        // The three values are concatenated into the query string exactly as they are, so a null
        // field appears as the text "null".
        String url = com.cynolia.comm.base.ConfigManager.getInstance().getBaseUrl() + "search/GetMsghis_new?questid=" + quesId + "&fromTel=" + tiWenTel + "&totel=" + huiDaTel;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so neither touches views directly; a
        // failure only prints the stack trace and leaves the list empty.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the string is captured here and passed
                // on.
                String responseBody = response.body().string();

                //loading message
                new MsgLoadTask().execute(new String[]{responseBody});
            }
        });
    }

    /**
     * Returns a new array of the same objects ordered by the string value under key. Values
     * compare lexicographically: isUp true gives descending order and false gives ascending, so
     * with false, "a1" comes before "b2". Elements that are not JSON objects are logged and
     * skipped during copying.
     */
    public JSONArray jsonArraySort(JSONArray jsonArr, final String key, final boolean isUp)
    {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<JSONObject>();
        for (int i = 0; i < jsonArr.length(); i++) {
            try {
                jsonValues.add(jsonArr.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Collections.sort(jsonValues, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return compareJson(a,b);
            }
            public int compareJson(JSONObject a, JSONObject b) {
                String valA = new String();
                String valB = new String();
                try {
                    valA = a.getString(key);
                    valB = b.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Negating compareTo reverses the order, and swapping its operands reverses it
                // again. As a result the false branch is plain ascending order.
                if(isUp){
                    return -valA.compareTo(valB);
                }else{
                    return -valB.compareTo(valA);
                }

            }
        });
        // Copies the sorted list into a fresh JSONArray, leaving the input array untouched.
        for (int i = 0; i < jsonArr.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }
        return sortedJsonArray;
    }

    /**
     * 将返回的消息数据交给主线程解析并显示
     */
    class MsgLoadTask extends AsyncTask
    {

        @Override
        protected void onPreExecute()
        {
        }

        /**
         * Does no work off the main thread: it only passes the first string through, so parsing
         * and view binding happen in onPostExecute.
         */
        @Override
        protected Object doInBackground(Object[] arg0)
        {
            return getFirstString((String[]) arg0);
        }

        @Override
        protected void onPostExecute(Object result)
        {
            //下面代码运行在主线程中，统一在此处解析数据
            showMessages((String) result);
        }

        protected String getFirstString(String... params)
        {
            return params[0];
        }

        // 根据JSON数据展示消息列表
        protected void showMessages(String jsonArrayString)
        {
            JSONObject json = null;
            try {
                json = new JSONObject(jsonArrayString);

                // The response must be an object whose "msgs" field holds the message array as a
                // JSON string; any other shape throws and is only logged.
                String msgsJson = json.getString("msgs");

                JSONArray jsonArray = new JSONArray(msgsJson);
                // isUp is false, so messages are listed by ascending "sendtime" string.
                loadPageMsgNew(jsonArraySort(jsonArray, "sendtime", false));

            } catch (Exception ex)
            {
                Log.e("DetailsAnsActivity", "showMessages parse failed", ex);
            }
        }
    }

    /**
     * Performs a blocking GET with 20-second connect and read timeouts, so on Android it must not
     * run on the main thread. It returns the UTF-8 body, or the initial empty result if any
     * exception occurs.
     */
    public String getServiceInfo(String servicePath) {
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(servicePath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(20 * 1000);
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));

            StringBuffer sb = new StringBuffer();
            String str = "";
            // readLine drops line terminators, so a multi-line body comes back joined with no
            // separators.
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }

            return  sb.toString();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }




    /**
     * Replaces the first list's adapter with one built from the sorted messages. Any exception
     * here is swallowed, which leaves the previous list state in place.
     */
    private void loadPageMsgNew(JSONArray ja) {

        int size = ja.length();

        try {
            // The adapter receives both numbers and both images, plus the item count taken before
            // construction.
            AnsAllAdapter adapter = new AnsAllAdapter(mBaseActivity,ja,tiWenTel,huiDaTel,tiwenImg,huidaImg,size);
            adapter.setItemClickListener(new AnsAllAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            mDetailsAnsRv.setAdapter(adapter);
            // The list is vertical and not reversed, so the ascending sendtime order shows oldest
            // at the top.
            LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity,LinearLayoutManager.VERTICAL,false);
            mDetailsAnsRv.setLayoutManager(manager);

        } catch (Exception e) {
        }
    }

    /**
     * Requests the profile for huiDaTel on behalf of the current user; only a successful response
     * updates the header.
     */
    private void mtInfoTel() {

            User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
            MtInfoTelBody mtInfoTelBody = new MtInfoTelBody();
            // A user who is not logged in is sent as "0" so the server still receives a value.
            if (user != null && !user.userAccount.equals("")){
                mtInfoTelBody.setCurusertel(user.userID);
            }else {
                mtInfoTelBody.setCurusertel("0");
            }
            mtInfoTelBody.setUsertel(huiDaTel);
            MotherAppApi.INSTANCE.getMtInfoTel(mtInfoTelBody, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    MtInfoListResponse mtInfoListResponse = (MtInfoListResponse) o;
                    // The success payload is cast to MtInfoListResponse, and its data field feeds
                    // the header and teacherId.
                    loadPageInfo(mtInfoListResponse.data);
                }

                @Override
                public void onNetworkAnomaly(String s) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
                }

                @Override
                public void onFailure(String s, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }

                @Override
                public void onGetHeadersSuccess(Headers headers) {

                }
            });

    }

    /**
     * Fills the profile header and chooses the follow label. onClick later reads that label to
     * decide between following and unfollowing.
     */
    private void loadPageInfo(MtInfoListContent data) {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
        if (user != null && !user.userAccount.equals("")){
            // Same visibility rule as onCreate, re-applied because the response may arrive later.
            if (user.userType.equals("1")){
                mDetailsAnsGoAttention.setVisibility(View.GONE);
                mBottomBtnZixun.setVisibility(View.GONE);
            }else {
                mDetailsAnsGoAttention.setVisibility(View.VISIBLE);
                mBottomBtnZixun.setVisibility(View.VISIBLE);

                // sfgz "0" or null shows the follow label; any other value shows the cancel-follow
                // label, whose "取消" text makes the next click unfollow.
                if (data.sfgz != null){
                    if (data.sfgz.equals("0")){
                        mDetailsAnsGoAttention.setText("    关注    ");
                    }else {
                        mDetailsAnsGoAttention.setText("    取消关注    ");
                    }
                }else {
                    mDetailsAnsGoAttention.setText("    关注    ");
                }

            }
        }else {
            mDetailsAnsGoAttention.setVisibility(View.VISIBLE);
            mBottomBtnZixun.setVisibility(View.VISIBLE);

            if (data.sfgz != null){
                if (data.sfgz.equals("0")){
                    mDetailsAnsGoAttention.setText("    关注    ");
                }else {
                    mDetailsAnsGoAttention.setText("    取消关注    ");
                }
            }else {
                mDetailsAnsGoAttention.setText("    关注    ");
            }

        }

        // Must be set before any follow, unfollow or consult action uses it.
        teacherId = data.userid;

        Glide.with(mBaseActivity).load(data.uimage).into(mDetailsAnsImg);
        mDetailsAnsName.setText(data.realname);
        // Four spaces pad each side of the grade text.
        mDetailsAnsGrade.setText("    " + data.zizhidengji + "    ");
        if (data.keshi != null){
            // Text longer than 12 characters is cut to its first 12 characters plus "...". For
            // example, 15 characters become 12 plus "...", while exactly 12 characters are shown
            // unchanged.
            if (data.keshi.length() >12){
                mDetailsAnsKeshi.setText(data.keshi.substring(0,12) + "...");
            }else {
                mDetailsAnsKeshi.setText(data.keshi);
            }
        }

    }

    /**
     * Reports a view of question quesId with the given type; onCreate passes 0. It loads the
     * stored user without a null check, so it relies on callers checking isLogin first. A
     * successful response is ignored.
     */
    private void addTimes(String quesId,int isId) {

        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
        TimesQuesBody timesQuesBody = new TimesQuesBody();
        timesQuesBody.setArticleids(Integer.parseInt(quesId));
        timesQuesBody.setType(isId);
        timesQuesBody.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getTimesQuestion(timesQuesBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String s, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Follows the person with id yysId. On success it shows the server message and switches the
     * label to cancel-follow, so the next click unfollows. On failure the label is kept and the
     * failure message is shown.
     */
    private void goAttention(String yysId) {

        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
        GoAttentionBody goAttentionBody = new GoAttentionBody();
        goAttentionBody.setUserid(Integer.parseInt(user.userID));
        goAttentionBody.setYysid(Integer.parseInt(yysId));
        MotherAppApi.INSTANCE.goAttention(goAttentionBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                GoAttentionListResponse goAttentionListResponse = (GoAttentionListResponse) o;
                ToastUtils.show(mBaseActivity,goAttentionListResponse.msg);
                mDetailsAnsGoAttention.setText("    取消关注    ");
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String s, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity,failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
    /**
     * The reverse of goAttention: it sends the same body to the cancel endpoint and, on success,
     * restores the follow label.
     */
    private void cancelAttention(String yysId) {

        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
        GoAttentionBody goAttentionBody = new GoAttentionBody();
        goAttentionBody.setUserid(Integer.parseInt(user.userID));
        goAttentionBody.setYysid(Integer.parseInt(yysId));
        MotherAppApi.INSTANCE.cancelAttention(goAttentionBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                GoAttentionListResponse goAttentionListResponse = (GoAttentionListResponse) o;
                ToastUtils.show(mBaseActivity,goAttentionListResponse.msg);
                mDetailsAnsGoAttention.setText("    关注    ");
            }

            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
            }

            @Override
            public void onFailure(String s, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity,failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * ButterKnife routes the back, follow and consult views here. Follow and consult both require
     * login; otherwise they open the login chooser.
     */
    @OnClick({R.id.details_ans_back, R.id.details_ans_go_attention,R.id.bottom_btn_zixun})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.details_ans_back:
                finish();
                break;
            case R.id.details_ans_go_attention:
                // The action depends on the current label text rather than stored state: text
                // containing "取消" unfollows, anything else follows.
                if (isLogin()){
                    //关注 未关注跳登录页面
                    if (mDetailsAnsGoAttention.getText().toString().contains("取消")){
                        cancelAttention(teacherId);
                    }else {
                        goAttention(teacherId);
                    }
                }else {
                    Intent intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.bottom_btn_zixun:
                if (isLogin()){

                    // Both numbers must parse as ints. The consult screen opens only after this
                    // call succeeds; a failure shows the server's message instead.
                    MotherAppApi.INSTANCE.getChatCount(Integer.parseInt(tiWenTel), Integer.parseInt(huiDaTel), new HttpCallback() {
                        @Override
                        public void onSuccess(Object o) {

                            // Passes teacherId and a fixed title to AskActivity.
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
                        public void onFailure(String s, String failedMsg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                            ToastUtils.show(mBaseActivity,failedMsg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });
            }else {
                    Intent intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**判断是否登录了
     */
    public boolean isLogin(){
        // Logged in means a stored User exists and its account is non-empty.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class,"User");
        if (user != null && !user.userAccount.equals("")){
            return true;
        }
        return false;

    }
}
