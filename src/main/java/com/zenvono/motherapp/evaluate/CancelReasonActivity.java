/*
 * Shows why a question was cancelled, together with its message history. onCreate copies the
 * question id, both phone numbers and both avatar images from the launching Intent and starts two
 * separate requests. doRefresh gets the cancel reasons, and loadPage fills the reason text and a
 * row of tag chips. doRefreshNew fetches the history, which CancelReasonMsgLoadTask parses on the
 * UI thread, sorts by sendtime and shows through loadPageMsgNew. Each request writes only its own
 * views, so they may finish in either order.
 */
package com.zenvono.motherapp.evaluate;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.AnsAllAdapter;
import com.zenvono.motherapp.module.evaluate.CancelReasonBody;
import com.zenvono.motherapp.module.evaluate.CancelReasonContent;
import com.zenvono.motherapp.module.evaluate.CancelReasonListResponse;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListItem;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListResponse;
import com.zenvono.motherapp.view.FlowLayout;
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

public class CancelReasonActivity extends BaseActivity {

    @BindView(R.id.cancel_reason_back)
    ImageView  mBack;

    @BindView(R.id.cancel_reason_content)
    TextView   mCancelReasonContent;

    @BindView(R.id.cancel_reason_flow)
    FlowLayout mFlowLayout;

     /**
      * Holds the comma-separated cancel tags from the last response, or "无" when there are none.
      */
     private String tags="";

    @BindView(R.id.cancel_reason_ans_rv)
    RecyclerView mCancelReasonAnsRv;

    /**
     * onCreate overwrites each of these from the Intent, and getStringExtra returns null for any
     * extra that is missing.
     */
    private String    quesId="";
    private String     tiWenTel="";
    private String     huiDaTel="";
    private String     tiwenImg="";
    private String     huidaImg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        ButterKnife.bind(this);
          tiWenTel = getIntent().getStringExtra("tiWenTel");
          huiDaTel= getIntent().getStringExtra("huiDaTel");
          quesId=getIntent().getStringExtra("quesId");
        tiwenImg=getIntent().getStringExtra("tiwenImg");
        huidaImg=getIntent().getStringExtra("huidaImg");
          // doRefresh parses quesId as an integer, so a missing or non-numeric id throws here,
          // before doRefreshNew is reached.
          doRefresh();
          doRefreshNew();
    }

    /**
     * Queues a GET for the history of quesId between the two numbers. OkHttp calls back off the
     * main thread, so the body goes to CancelReasonMsgLoadTask, whose onPostExecute runs on the UI
     * thread. A failed request is only logged.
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
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result=response.body().string();
                new CancelReasonMsgLoadTask().execute(result);
            }
        });
    }

    /**
     * Returns a new array of the same objects ordered by the string under key, and leaves the
     * input unchanged. The comparison is lexicographic, so in ascending order "10" comes before
     * "9", and sendtime values sort by time only when they share one fixed-width format.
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
             * doInBackground returns its first argument as is, which moves the response body to
             * onPostExecute on the UI thread.
             */
            class CancelReasonMsgLoadTask extends AsyncTask<String, Object,String> {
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

            protected String pickInput(String... inputs){
                return inputs[0];
            }
            /**
             * Parses the "msgs" field as text into an array, so it accepts either a nested array
             * or a string containing one. It then shows the messages sorted ascending by sendtime.
             * Any error is logged and leaves the list unchanged.
             */
            protected void loadMessages(String result) {
                try {
                    JSONObject resJ=new  JSONObject(result);
                    String msgs= resJ.getString("msgs");
                    JSONArray ja=new JSONArray(msgs);
                    loadPageMsgNew(jsonArraySort(ja,"sendtime",false));
                } catch (Exception e) {
                    Log.e("OkHttp","loadMessages failed: "+e.getMessage(),e);
                }
            }
        }

        /**
         * Installs a new AnsAllAdapter over the sorted messages, with their count as the last
         * argument, plus a vertical layout manager. Item clicks do nothing, and exceptions are
         * swallowed.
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
                mCancelReasonAnsRv.setAdapter(ansAllAdapter);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
                mCancelReasonAnsRv.setLayoutManager(linearLayoutManager);
            } catch (Exception e) {

            }
        }

    /**
     * Only the back image is bound to this handler, and a tap on it closes the screen.
     */
    @Override
    @OnClick({R.id.cancel_reason_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_reason_back:
                finish();
                break;
        }
    }

    /**
     * Requests the cancel reasons for quesId. Integer.parseInt throws NumberFormatException before
     * the request if quesId is null or not numeric. Failures and network anomalies are only
     * logged, so the reason views keep their layout defaults.
     */
    private void doRefresh() {
        CancelReasonBody cancelReasonBody=new  CancelReasonBody();
        cancelReasonBody.setQuesid(Integer.parseInt(quesId));
         MotherAppApi.INSTANCE.getCancelReasons(cancelReasonBody, new HttpCallback() {
             @Override
             public void onSuccess(Object data) {
                 CancelReasonListResponse cancelReasonListResponse=(CancelReasonListResponse) data;
                 loadPage(cancelReasonListResponse.data);
             }

             @Override
             public void onNetworkAnomaly(String failedMsg) {
                 Log.v("OkHttp","onNetworkAnomaly errorMsg: "+failedMsg);
             }

             @Override
             public void onFailure(String errorCode, String failedMsg) {
                 Log.v("OkHttp","onFailure failedMsg: "+failedMsg);
             }

             @Override
             public void onGetHeadersSuccess(Headers headers) {
             }
         });
    }

    /**
     * Shows the reason text and one chip per tag, using "无" when the reason or tag string is null
     * or empty. For example, canceltag "a,b" gives the chips "    a    " and "    b    ", while an
     * empty value gives a single chip, "无". Chips are appended after any the flow layout already
     * holds.
     */
    private void loadPage(CancelReasonContent data) {
        if(data.cancelyx==null||data.cancelyx.equals("")){
            mCancelReasonContent.setText("无");
        }else {
            mCancelReasonContent.setText(data.cancelyx);
        }
        if(data.canceltag==null||data.canceltag.equals("")){
            tags="无";
        }else {
            tags= data.canceltag;
        }
        try {
            // String.split drops trailing empty pieces, so "a,b," yields two tags, while "a,,b"
            // still yields an empty middle chip.
            String[] split = tags.split(",");
            JSONArray jsonArray = new JSONArray(split);

            // This list shadows the tags field, so from here on tags means the padded display
            // strings.
            final List<String> tags = new ArrayList<>();
            int length = jsonArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    tags.add("    " + jsonArray.get(i).toString() + "    ");
                }
                for (String text : tags) {
                    // Each chip is inflated with the flow layout as parent only for its layout
                    // params, then added explicitly. It shows a single line of at most 22 ems and
                    // ends in an ellipsis when the text is longer.
                    final TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_text_normal_cancel, mFlowLayout, false);
                    tv.setText(text);
                    tv.setSingleLine();
                    tv.setMaxEms(22);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    mFlowLayout.addView(tv);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Fetches evaluation tags for the argument "1" and passes the response's data list to
     * loadPageTag, which leaves the screen unchanged. Failures are only logged.
     */
    private void getTag() {
        MotherAppApi.INSTANCE.getEvaluateTags("1", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                 EvaluateTagListResponse response=(EvaluateTagListResponse) data;
                 loadPageTag(response.data);
            }

            @Override
            public void onNetworkAnomaly(String failedMsg) {
                Log.v("OkHttp","onNetworkAnomaly errorMsg: "+failedMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp","onFailure failedMsg: "+failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void loadPageTag(ArrayList<EvaluateTagListItem> data) {

    }
}
