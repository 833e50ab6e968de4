/*
 * Shows the message history of one question between the asking and the answering phone number, and
 * lets the user start a new consultation. onCreate copies the question id, both numbers, both
 * avatar images and the teacher id from the launching Intent, then doRefreshNew fetches the
 * history over HTTP. AgainMsgLoadTask carries the body to the UI thread, where it is parsed,
 * sorted by sendtime with jsonArraySort and shown through loadPageMsgNew. The bottom button calls
 * getChatCount with both numbers and, on success, opens AskActivity with the teacher id and closes
 * this screen.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.details.AnsAllAdapter;
import com.zenvono.motherapp.module.home.GetChatCountListResponse;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.io.IOException;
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

public class AgainActivity extends BaseActivity{

    @BindView(R.id.cancel_reason_back_again)
    ImageView mBack;

    @BindView(R.id.bottom_btn_zixun_again)
    Button mBottomBtnZixunAgain;

    /**
     * onCreate overwrites each of these and teacherId from the Intent. getStringExtra returns null
     * for a missing extra, so a default does not survive an Intent that omits its extra.
     */
    private String     quesId="";
    private String     tiWenTel="0";
    private String     huiDaTel="0";
    private String     tiwenImg="";
    private String     huidaImg="";

    private  String teacherId="0";//老师Id

    @BindView(R.id.again_ans_rv)
    RecyclerView mRecyclerView;// 回复列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again);
        ButterKnife.bind(this);
        tiWenTel = getIntent().getStringExtra("tiWenTel");
        huiDaTel= getIntent().getStringExtra("huiDaTel");
        quesId=getIntent().getStringExtra("quesId");
        tiwenImg=getIntent().getStringExtra("tiwenImg");
        huidaImg=getIntent().getStringExtra("huidaImg");
        teacherId=getIntent().getStringExtra("teacherId");
        doRefreshNew();
    }

    /**
     * Builds the history URL from the configured base URL plus questid, fromTel and totel, and
     * queues a GET on a new OkHttpClient. OkHttp runs both callbacks off the main thread, so the
     * body is handed to AgainMsgLoadTask, whose onPostExecute runs on the UI thread.
     */
    private void doRefreshNew(){
        //请求URL
        String url=com.cynolia.comm.base.ConfigManager.getInstance().getBaseUrl() + "search/GetMsghis_new?questid="+quesId+"&fromTel="+tiWenTel+"&totel="+huiDaTel;
        //创建一个okhttpClient对象
        OkHttpClient client=new OkHttpClient();
        //创建Request请求
        Request request=new Request.Builder()
                .url(url)
                .get()
                .build();
        //创建一个Call
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged, so the list stays empty and the user sees no
                // message.
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, and it can be read only once per response.
                String result=response.body().string();
                new  AgainMsgLoadTask().execute(result);
            }
        });
    }

    /**
     * Returns a new array of the same objects ordered by the string under key, and leaves the
     * input array unchanged. Strings compare character by character, so in ascending order "10"
     * comes before "9". Times therefore sort correctly only when they share one fixed-width
     * format.
     */
    public JSONArray jsonArraySort(final JSONArray jsonArray, final String key, final boolean order) {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonObjList = new ArrayList<JSONObject>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonObjList.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Collections.sort is stable, so objects with equal keys keep their original relative
        // order.
        Collections.sort(jsonObjList, new Comparator<JSONObject>() {

            private final String sortKey = key;

            public int compare(JSONObject a, JSONObject b) {
                String valA = new String();
                String valB = new String();

                try {
                    valA = a.getString(sortKey);
                    valB = b.getString(sortKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // descending when order is true, ascending otherwise
                if(order) {
                    return -valA.compareTo(valB);
                }
                else{
                    return -valB.compareTo(valA);
                }
            }
        });

        for (int i = 0; i < jsonArray.length(); i++) {
            sortedJsonArray.put(jsonObjList.get(i));
        }
        return sortedJsonArray;
    }

    /**
     * Moves the response body to the UI thread. doInBackground returns its first argument
     * unchanged, and onPostExecute parses it and shows it.
     */
    class AgainMsgLoadTask extends AsyncTask<String, Object,String> {
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected String doInBackground(String... risks) {
            String result=pickInput(risks);
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            loadMessages(result);
        }

        /**
         * Needs at least one argument; execute() with none throws ArrayIndexOutOfBoundsException
         * in the background step.
         */
        protected String pickInput(String... inputs){
            return inputs[0];
        }
        /**
         * Reads the "msgs" field as text and parses it again as an array, so it works whether the
         * field holds a nested array or a string containing one. The messages are shown sorted
         * ascending by sendtime. Any parse error is logged and leaves the list as it was.
         */
        protected void loadMessages(String result) {
            try {
                JSONObject resJ=new  JSONObject(result);
                String msgs= resJ.getString("msgs");
                JSONArray ja=new JSONArray(msgs);
                loadPageMsgNew(jsonArraySort(ja,"sendtime",false));
            } catch (Exception e) {
                Log.e("AgainActivity", "loadMessages failed to parse response", e);

            }
        }
    }

    /**
     * Replaces the list's adapter with a new AnsAllAdapter over the sorted messages and passes
     * their count as the last argument. It then attaches a vertical LinearLayoutManager. Item
     * clicks do nothing, and any exception while building the list is swallowed.
     */
    private void loadPageMsgNew(JSONArray ja) {
        int panduan=ja.length();
        try {
            AnsAllAdapter ansAllAdapter=new AnsAllAdapter(mBaseActivity,ja,tiWenTel,huiDaTel,tiwenImg,huidaImg,panduan);
            ansAllAdapter.setItemClickListener(new AnsAllAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            mRecyclerView.setAdapter(ansAllAdapter);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {

        }
    }

    @Override
    @OnClick({R.id.cancel_reason_back_again,R.id.bottom_btn_zixun_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_reason_back_again:
                finish();
                break;
            case R.id.bottom_btn_zixun_again:
                // Integer.parseInt throws NumberFormatException before any request is sent if
                // either number is null or not numeric. On success AskActivity opens with the
                // title "立即咨询" and the teacher id, and this screen finishes so Back does not
                // return to it. On failure the server message appears as a toast, while a network
                // anomaly is only logged.
                MotherAppApi.INSTANCE.getChatCount(Integer.parseInt(tiWenTel), Integer.parseInt(huiDaTel), new HttpCallback(){
                    @Override
                    public void onSuccess(Object data) {
                        GetChatCountListResponse chats=(GetChatCountListResponse) data;
                        Intent intent= new Intent(mBaseActivity,AskActivity.class);
                        intent.putExtra("title","立即咨询");
                        intent.putExtra("teacherId",teacherId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String failedMsg) {
                        Log.v("OkHttp","onNetworkAnomaly errorMsg: "+failedMsg);
                    }

                    @Override
                    public void onFailure(String errorCode, String failedMsg) {
                        Log.v("OkHttp","onFailure failedMsg: "+failedMsg);
                        ToastUtils.showToast(mBaseActivity,failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {
                    }
                });
                break;
        }
    }
}
