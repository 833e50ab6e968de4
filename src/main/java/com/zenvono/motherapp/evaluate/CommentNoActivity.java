/*
 * Shows one question's chat history and whether the asker has evaluated it. onCreate reads the
 * question id, both parties' ids and avatar strings from the launching Intent, registers
 * CancelReceiver, asks the server for the question state and requests the message history. The
 * history response arrives on an OkHttp worker thread and its raw body goes to MsgLoadTask, whose
 * onPostExecute parses the "msgs" array, sorts it by "sendtime" and installs an AnsAllAdapter on
 * the RecyclerView. Two things show the evaluated text and the details controls: a server state of
 * "4", or a broadcast with name "1" and pushtype "11". State "3" hides those controls.
 */
package com.zenvono.motherapp.evaluate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.AnsAllAdapter;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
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

public class CommentNoActivity extends BaseActivity {

    /**
     * Created and registered in onCreate and unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private CancelReceiver receiverCancel;

    @BindView(R.id.comment_no_back) ImageView mBack;
    @BindView(R.id.comment_no_ans_rv) RecyclerView mRecyclerView;
    @BindView(R.id.comment_no_ans_text) TextView mCommentNoAnsText;
    @BindView(R.id.comment_no_have_one) LinearLayout mCommentNoHaveOne;
    @BindView(R.id.comment_no_btn_details) Button mCommentNoBtnDetails;

    /**
     * Replaced by the "quesId" extra in onCreate. That value must be a decimal integer, because
     * getTeacherStatus receives Integer.parseInt of it, and an absent or non-numeric extra throws
     * NumberFormatException.
     */
    private String quesId = "0";
    //问题拥有者ID
    private String tiWenTel = "";
    //描述医师ID
    private String huiDaTel = "";

    /**
     * Avatar strings from the Intent, passed unchanged to AnsAllAdapter.
     */
    private String tiwenImg = "";
    private String huidaImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_no);
        ButterKnife.bind(this);
        tiWenTel = getIntent().getStringExtra("tiWenTel");
        huiDaTel = getIntent().getStringExtra("huiDaTel");
        quesId = getIntent().getStringExtra("quesId");
        tiwenImg = getIntent().getStringExtra("tiwenImg");
        huidaImg = getIntent().getStringExtra("huidaImg");

        receiverCancel = new CancelReceiver();
        // Only broadcasts sent with this exact action string reach CancelReceiver.
        registerReceiver(receiverCancel, new IntentFilter("com.zenvono.fragment.change.cancel"));

        // The status and history requests run independently and update different views, so their
        // responses may arrive in either order.
        getTeacherStatus(Integer.parseInt(quesId));   //判断问题状态
        doRefreshNew();
    }

    @Override
    protected void onResume() {
        // Re-queries the state each time the screen returns, so an evaluation made elsewhere shows
        // up; on first launch this follows straight after the call in onCreate.
        getTeacherStatus(Integer.parseInt(quesId));   //判断问题状态
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiverCancel);
        super.onDestroy();
    }

    private void doRefreshNew()
    {
        // Query values are joined into the URL as they are, without encoding.
        String msgHisUrl = com.cynolia.comm.base.ConfigManager.getInstance().getBaseUrl() + "search/GetMsghis_new?questid=" + quesId + "&fromTel=" + tiWenTel + "&totel=" + huiDaTel;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(msgHisUrl)
                .get()
                .build();

        Call callHis = client.newCall(request);
        // enqueue runs the call on OkHttp's thread pool, so neither callback may touch views
        // directly.
        callHis.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the list stays empty and nothing is retried.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String reslutHis = response.body().string();
                // Hands the body to MsgLoadTask so parsing and adapter setup happen in
                // onPostExecute on the main thread.
                new MsgLoadTask().execute(reslutHis);
            }
        });
    }

    /**
     * 按指定字段对JSON数组重新排序
     *
     * @param descending
     *            false-升序 true-降序
     */
    public JSONArray jsonArraySort(JSONArray array, final String sortKey, final boolean descending) {

        // Copies the array's objects into a list and sorts it with Collections.sort, which is
        // stable, so entries with equal keys keep their received order. The result is then copied
        // into a new array, and the input array keeps its order.
        final JSONArray sortArray = new JSONArray();
        List<JSONObject> objs = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i ++) {
            try {
                objs.add(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(objs, new Comparator<Object>() {
            public int compare(Object oa, Object ob) {
                return compareByKey((JSONObject) oa, (JSONObject) ob);
            }

            public int compareByKey(JSONObject oa, JSONObject ob) {
                String valA = new String();
                String valB = new String();
                try {
                    valA = oa.getString(sortKey);
                    valB = ob.getString(sortKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Values compare as strings, not as numbers or times. With descending false, "a"
                // against "b" gives -("b".compareTo("a")) = -1, so "a" comes first; with
                // descending true it gives 1, so "b" comes first. "10" therefore sorts before "9"
                // unless values share a fixed width.
                return descending ?  - valA.compareTo(valB) : -valB.compareTo(valA);
            }
        });
        for(int i = 0; i < array.length(); i ++ ) {
            sortArray.put(objs.get(i));
        }
        return sortArray;

    }

    private void loadPageMsgNew(JSONArray array)
    {
        int count = array.length();

        try{
            // Each load builds a fresh adapter that replaces the earlier one; any exception here
            // is swallowed and leaves the previous list on screen.
            AnsAllAdapter adapter = new AnsAllAdapter(mBaseActivity, array, tiWenTel, huiDaTel,tiwenImg,huidaImg, count);
            adapter.setItemClickListener(new AnsAllAdapter.OnItemClickListener() {
                @Override public void onItemClick(int position) { }
            });
            mRecyclerView.setAdapter(adapter);
            LinearLayoutManager layout = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layout);
        } catch (Exception e){ }
    }

    /**
     * doInBackground only returns its input, so the task serves to run onPostExecute on the main
     * thread.
     */
    class MsgLoadTask extends AsyncTask<String, Object, String> {

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected String doInBackground(String... params) {
            String json = params[0];
            return json;
        }
        @Override
        protected void onPostExecute(String result) {
            JSONObject j;
            try {
                j = new JSONObject(result);
                // getString yields JSON text whether "msgs" holds an array or a string containing
                // one, and the next line parses either form.
                String log = j.getString("msgs");
                JSONArray logArray = new JSONArray(log);
                loadPageMsgNew(jsonArraySort(logArray,"sendtime",false));
            } catch (Exception e) {
                // Any parse failure, such as a missing "msgs" key, leaves the list unfilled.
                Log.e("CommentNoActivity", "onPostExecute: failed to parse message history", e);
            }
        }
    }

    private class CancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Concatenating with "" turns a missing extra into "null", so the equals calls below
            // cannot throw.
            String pushName = ""+intent.getStringExtra("name");
            String pushType = ""+intent.getStringExtra("pushtype");
            // Mirrors the state "4" branch of getTeacherStatus; any other push values are ignored.
            if(pushName.equals("1") && pushType.equals("11")){
                mCommentNoAnsText.setText("咨询聊天已结束，宝妈已评价");
                mCommentNoHaveOne.setVisibility(View.VISIBLE);
                mCommentNoBtnDetails.setVisibility(View.VISIBLE);
            }
        }
    }

    /*判断问题状态*/
    private void getTeacherStatus(int quesId) {
        StatusQuesBody body = new StatusQuesBody();
        body.setQuesid(quesId);
        MotherAppApi.INSTANCE.getStatusQuestion(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                StatusQuesListResponse response = (StatusQuesListResponse) o;
                // A null state, and any state other than "3" or "4", leaves the views as they are.
                if (response.data.state != null) {
                    if (response.data.state.equals("3")) {
                        mCommentNoAnsText.setText("咨询聊天已结束，宝妈未进行评价");
                        mCommentNoHaveOne.setVisibility(View.GONE);
                        mCommentNoBtnDetails.setVisibility(View.GONE);
                    } else if (response.data.state.equals("4")) {
                        mCommentNoAnsText.setText("咨询聊天已结束，宝妈已评价");
                        mCommentNoHaveOne.setVisibility(View.VISIBLE);
                        mCommentNoBtnDetails.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Network and server failures are only logged; the status views keep their current
                // state.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onFailure(String errorType, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }

    @Override
    @OnClick({R.id.comment_no_back, R.id.comment_no_btn_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_no_back:
                this.finish();
                break;
            case R.id.comment_no_btn_details:
                Intent i = new Intent(mBaseActivity, EvaluateDetailsActivity.class);
                // quesId is sent as the string read from the Intent.
                i.putExtra("quesId", quesId);
                startActivity(i);
                break;
        }
    }
}
