/*
 * Shows one question's chat history read-only, with a back image and a details button. onCreate
 * reads the question id, the asker's and answerer's ids and avatar strings from the Intent, then
 * requests the history. The response body reaches MsgLoadTask, whose onPostExecute on the main
 * thread parses the "msgs" array, sorts it by "sendtime" and sets an AnsAllAdapter on the
 * RecyclerView. Unlike CommentNoActivity it neither queries the question state nor listens for
 * broadcasts, so the details button's visibility is left to the layout.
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
import com.zenvono.motherapp.details.AnsAllAdapter;
import com.cynolia.widget.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentPreActivity extends BaseActivity {

    @BindView(R.id.comment_pre_back) ImageView mBack;
    @BindView(R.id.comment_pre_ans_rv) RecyclerView mRecyclerView;
    @BindView(R.id.comment_pre_btn_details) Button mCommentPreBtnDetails;

    /**
     * Used in the history URL and passed to EvaluateDetailsActivity as the string it arrived as;
     * it is never parsed as a number here.
     */
    private String quesId = "";
    //问题拥有者ID
    private String tiWenTel = "";
    //描述医师ID
    private String huiDaTel = "";

    private String tiwenImg = "";
    private String huidaImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_pre);
        ButterKnife.bind(this);
        tiWenTel = getIntent().getStringExtra("tiWenTel");
        huiDaTel = getIntent().getStringExtra("huiDaTel");
        quesId = getIntent().getStringExtra("quesId");
        tiwenImg = getIntent().getStringExtra("tiwenImg");
        huidaImg = getIntent().getStringExtra("huidaImg");

        // The only load; the history is not refreshed on resume.
        doRefreshNew();
    }

    private void doRefreshNew()
    {
        // Query values are appended without URL encoding.
        String msgHisUrl = com.cynolia.comm.base.ConfigManager.getInstance().getBaseUrl() + "search/GetMsghis_new?questid=" + quesId + "&fromTel=" + tiWenTel + "&totel=" + huiDaTel;

        OkHttpClient client = new OkHttpClient();
        Request request = new okhttp3.Request.Builder()
                .url(msgHisUrl)
                .get()
                .build();

        Call callHis = client.newCall(request);
        callHis.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, leaving the list empty.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String reslutHis = response.body().string();
                // Moves parsing and adapter setup to the main thread via onPostExecute.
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

        // Stable sort into a new array; the input array keeps its order.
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

                // Strings compare lexicographically. With descending false, "a" against "b" yields
                // -("b".compareTo("a")) = -1, so "a" comes first, and "10" sorts before "9".
                return descending ? -valA.compareTo(valB) : -valB.compareTo(valA);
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
            // Any exception while building or setting the adapter is swallowed, leaving the
            // previous list shown.
            AnsAllAdapter adapter = new AnsAllAdapter(mBaseActivity, array, tiWenTel, huiDaTel,tiwenImg,huidaImg, count);
            adapter.setItemClickListener(new AnsAllAdapter.OnItemClickListener() {
                @Override public void onItemClick(int position) { }
            });
            mRecyclerView.setAdapter(adapter);
            LinearLayoutManager layout = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layout);
        } catch (Exception e){ }
    }

    class MsgLoadTask extends AsyncTask<String, Object, String> {

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected String doInBackground(String... params) {
            // Returns its input unchanged; the task exists so onPostExecute runs on the main
            // thread.
            String json = params[0];
            return json;
        }
        @Override
        protected void onPostExecute(String result) {
            JSONObject j;
            try {
                j = new JSONObject(result);
                // Accepts "msgs" as an array or as a string holding one, since getString yields
                // JSON text for both.
                String log = j.getString("msgs");
                JSONArray logArray = new JSONArray(log);
                loadPageMsgNew(jsonArraySort(logArray,"sendtime",false));
            } catch (Exception e) {
                Log.e("CommentPreActivity", "onPostExecute: failed to parse message history", e);
            }
        }
    }

    @Override
    @OnClick({R.id.comment_pre_back, R.id.comment_pre_btn_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_pre_back:
                this.finish();
                break;
            case R.id.comment_pre_btn_details:
                Intent i = new Intent(mBaseActivity, EvaluateDetailsActivity.class);
                // Hands the details screen the question id as a string.
                i.putExtra("quesId", quesId);
                startActivity(i);
                break;
        }
    }

}
