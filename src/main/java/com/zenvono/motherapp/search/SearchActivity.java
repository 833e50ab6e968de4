/*
 * Runs a search screen where a keyword is either typed into a text field, or picked from a row of
 * common-search tags loaded from the server. Both paths end in search(), which opens
 * SearchResultActivity with the keyword and the shared clickTag flag. Each path sets clickTag just
 * before that call: "0" for typed input and "1" for a tapped tag. onCreate binds the views before
 * loading the tags or attaching listeners. A statistics event is opened in onCreate and closed in
 * onDestroy under the same ids.
 */
package com.zenvono.motherapp.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.search.SearchTagListItem;
import com.zenvono.motherapp.module.search.SearchTagListResponse;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 气泡搜索页面
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_img_back)

    ImageView mBack;
    @BindView(R.id.search_et_text)
    EditText mSearchEtText;
    @BindView(R.id.search_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.search_search_go)
    TextView mSearchSearchGo;
    @BindView(R.id.search_history_flow)
    FlowLayout mSearchHistoryFlow;


    /**
     * Sent as the "clickTag" extra. Every caller of search() overwrites it first, so a value left
     * over from an earlier tag tap is never sent with a typed search.
     */
    private String clickTag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before doRefresh and the listener setup, because both use bound fields that are
        // null until this call fills them.
        ButterKnife.bind(this);
        // Opens a timed event that onDestroy closes with the identical event id and label. Any
        // change here must be matched there.
        StatService.onEventStart(mBaseActivity, "search", "搜索框点击数");
        doRefresh();

        mSearchEtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, so the system still handles them. The search
                // action is always consumed, even when the input is rejected.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mSearchEtText.getText().toString();
                    // Only an exactly empty string is rejected; input of spaces only is passed to
                    // search() as typed.
                    if (key.equals("")) {
                        ToastUtils.show(mBaseActivity, "请输入育婴师或症状");
                    } else {
                        clickTag = "0";
                        search(key);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy() so the timed event ends while the activity is still
        // valid.
        StatService.onEventEnd(mBaseActivity, "search", "搜索框点击数");
        super.onDestroy();
    }

    /**
     * The generated binding routes clicks on both views here through debouncing listeners.
     */
    @OnClick({R.id.search_img_back, R.id.search_search_go})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_back:
                finish();
                break;
            case R.id.search_search_go:
                String key = mSearchEtText.getText().toString();
                if (key.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入育婴师或症状");
                } else {
                    clickTag = "0";
                    search(key);
                }
                break;
        }
    }


    /**
     * @param key 搜索关键字，进入结果页
     */
    private void search(String key) {
        Intent intent = new Intent(mBaseActivity, SearchResultActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("clickTag", clickTag);
        startActivity(intent);
    }


    /**
     * 请求网络获取常用搜索标签
     */
    private void doRefresh() {
        MotherAppApi.INSTANCE.getSearchTags(new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object response) {
                // The cast assumes the API hands back a SearchTagListResponse. If data is null,
                // nothing is drawn and nothing is logged.
                SearchTagListResponse res = (SearchTagListResponse) response;
                ArrayList<SearchTagListItem> tagList;
                if (res.data != null) {
                    tagList = res.data;
                    loadPage(tagList);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Network and server failures are only logged, so the tag area stays empty with no
                // message to the user.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

        });
    }

    /**
     * @param tagList 装载初始数据
     */
    private void loadPage(ArrayList<SearchTagListItem> tagList) {
        List<String> tags = new ArrayList<>();
        // With an empty list no views are added, so the tag area stays empty.
        int n = tagList.size();
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                tags.add(tagList.get(i).tag);
            }
            for (final String tag : tags) {
                // Passing the parent with attachToRoot false gives the view the parent's layout
                // params without adding it. The view is added once at the end of the loop body.
                final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_text_normal, mSearchHistoryFlow, false);

                textView.setText(tag);
                textView.setSingleLine();
                // Together with single-line mode and END ellipsizing, a long tag is shown on one
                // line, at most 22 ems wide, and cut off with an ellipsis.
                textView.setMaxEms(22);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = textView.getText().toString();
                        clickTag = "1"; //选择常用搜索
                        search(key);
                    }
                });
                // doRefresh runs only from onCreate, so each activity instance adds one batch of
                // tags.
                mSearchHistoryFlow.addView(textView);
            }
        }
    }

}
