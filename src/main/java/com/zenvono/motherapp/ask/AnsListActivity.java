/*
 * Shows a two-level category browser whose title, taken from the "title" intent extra, also
 * decides which statistics event is started in onCreate and ended in onDestroy. The first request
 * fills the side list with top-level entries. Choosing a side entry marks it in mChoose and
 * requests that entry's second-level data, which then replaces the adapter of the detail list.
 * Typing text and pressing the keyboard search action or the go button opens the search result
 * screen with that text; empty text only shows a toast.
 */
package com.zenvono.motherapp.ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zenvono.motherapp.module.ans.AnsOneBody;
import com.zenvono.motherapp.module.ans.AnsOneListItem;
import com.zenvono.motherapp.module.ans.AnsOneMoreBody;
import com.zenvono.motherapp.module.ans.AnsOneMoreResponse;
import com.zenvono.motherapp.module.ans.AnsOneResponse;
import com.zenvono.motherapp.module.ans.AnsOneTwoListItem;
import com.zenvono.motherapp.search.SearchResultActivity;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class AnsListActivity extends BaseActivity {

    @BindView(R.id.classify_ans_back)
    ImageView mBack;
    @BindView(R.id.classify_ans_search_et_text)
    EditText mClassifyAnsSearchEtText;
    @BindView(R.id.classify_ans_search_rl)
    RelativeLayout mClassifyAnsSearchRl;
    @BindView(R.id.classify_ans_search_go)
    TextView mClassifyAnsSearchGo;
    @BindView(R.id.classify_ans_rv_side)
    RecyclerView mClassifyAnsRvSide;
    @BindView(R.id.classify_ans_rv_detail)
    RecyclerView mClassifyAnsRvDetail;
    @BindView(R.id.classify_ans_category_layout)
    LinearLayout mClassifyAnsCategoryLayout;
    @BindView(R.id.classify_title_text)
    TextView mClassifyTitleText;

    /**
     * One flag per side-list entry, 1 for the selected entry and 0 for the rest. The side adapter
     * receives this same list, so selection changes are made in place and followed by
     * notifyDataSetChanged. Example: with three entries and the second one tapped, the list
     * becomes [0,1,0].
     */
    private List<Integer> mChoose = new ArrayList<>();
    private CategorySideAdapter mSideAdapter;
    /**
     * Replaced in onCreate by the intent extra. It is then used for the header text, passed to the
     * detail adapter and compared again in onDestroy.
     */
    private String title = "文章分类";
    /**
     * Sent to the search screen under "clickTag". Both search paths set it to "0" just before
     * calling search.
     */
    private String clickTag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ans_list);
        ButterKnife.bind(this);
        // Only the two exact titles compared below start a statistics event; any other title is
        // shown without one.
        title = getIntent().getStringExtra("title");
        mClassifyTitleText.setText(title);
        if(title.equals("文章分类")){
            // Started here and ended in onDestroy with the same event id, so the two comparisons
            // must stay in step.
            StatService.onEventStart(mBaseActivity, "homehotessayclass", "首页热门文章分类界面");
        }else if(title.equals("视频分类")){
            StatService.onEventStart(mBaseActivity, "homehotvideoclass", "首页热门视频分类界面");
        }
        //设备软键盘“搜索”响应事件
        mClassifyAnsSearchEtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true); returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mClassifyAnsSearchEtText.getText().toString();
                    // Only an exactly empty string is rejected, so text made of spaces is still
                    // searched.
                    if(text.equals("")){
                        ToastUtils.show(mBaseActivity, "请输入育婴师或症状");
                    }else{
                        clickTag = "0";
                        search(text);
                    }
                    return true;
                }
                return false;
            }
        });

        // Starts the load chain: its success callback builds the side list, which in turn requests
        // the detail list.
        getMenuOneData();
    }

    @Override
    protected void onDestroy() {
        // Same title test as in onCreate, so the ended event matches the one that was started.
        if(title.equals("文章分类")){
            StatService.onEventEnd(mBaseActivity, "homehotessayclass", "首页热门文章分类界面");
        }else if(title.equals("视频分类")){
            StatService.onEventEnd(mBaseActivity, "homehotvideoclass", "首页热门视频分类界面");
        }
        super.onDestroy();
    }

    /**
     * Requests the top-level menu with type 0 and hands the returned list to loadMenuOne. Network
     * and server failures are only logged, so both lists stay empty.
     */
    private void getMenuOneData(){
        AnsOneBody body = new AnsOneBody();
        body.setType(0);
        MotherAppApi.INSTANCE.getAnswerOne(body, new HttpCallback() {

            @Override
            public void onSuccess(Object object) {
                AnsOneResponse response = (AnsOneResponse) object;
                loadMenuOne(response.data);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

        });
    }

    /**
     * Resets the selection flags so that the first entry is selected, loads that entry's details,
     * then installs the side adapter. Example: three entries give mChoose = [1,0,0] and a detail
     * request for entry 0.
     */
    private void loadMenuOne(final ArrayList<AnsOneListItem> data){

        mChoose.clear();
        for (int i = 0; i < data.size(); i++) {
            if(i == 0){
                mChoose.add(1);
            }else{
                mChoose.add(0);
            }
        }

        // Loads the default selection's details right away, without waiting for a tap on the side
        // list.
        getMenuTwoData(data.get(0).ids, 0);
        //侧栏
        mSideAdapter = new CategorySideAdapter(mBaseActivity, data, mChoose);
        mSideAdapter.setClickListener(new CategorySideAdapter.OnSideClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag before setting the tapped one, so exactly one entry is marked
                // selected.
                for (int i = 0; i < mChoose.size(); i++) {
                    mChoose.set(i, 0);
                }
                mChoose.set(position, 1);
                mSideAdapter.notifyDataSetChanged();

                // Passes the side-list position along, because the detail callback uses it to pick
                // an element of the response.
                getMenuTwoData(data.get(position).ids, position);
            }
        });
        mClassifyAnsRvSide.setAdapter(mSideAdapter);
        mClassifyAnsRvSide.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Sends a one-element request list holding the entry's ids parsed as an int and an empty like
     * string. position is the side-list index of the entry that was chosen.
     */
    private void getMenuTwoData(String id,final int position){
        ArrayList<AnsOneMoreBody> list = new ArrayList<>();
        AnsOneMoreBody body = new AnsOneMoreBody();
        body.setIds(Integer.parseInt(id));
        body.setLikestr("");
        list.add(body);
        MotherAppApi.INSTANCE.getAnswerMore(list, new HttpCallback() {

            @Override
            public void onSuccess(Object object) {
                AnsOneMoreResponse response = (AnsOneMoreResponse) object;
                // Details are loaded only when data is present and both the element at index 0 and
                // the element at the side-list position have a tag list.
                if(response.data != null && response.data.get(0).articletaglist != null
                        && response.data.get(position).articletaglist != null) {
                    loadMenuTwoThree(response.data.get(position).articletaglist);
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
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

        });
    }

    /**
     * Builds a fresh detail adapter on each call, so the selected entry's items replace the
     * previous ones. Item clicks are handed to an empty listener and do nothing here.
     */
    private void loadMenuTwoThree(ArrayList<AnsOneTwoListItem> data){
        CategoryDetailAdapter adapter = new CategoryDetailAdapter(mBaseActivity, data, title);
        adapter.setClickListener(new CategoryDetailAdapter.OnDetailClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mClassifyAnsRvDetail.setAdapter(adapter);
        mClassifyAnsRvDetail.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Passes the search text as "key" and the current clickTag to the result screen.
     */
    private void search(String s){
        Intent intent = new Intent(mBaseActivity, SearchResultActivity.class);
        intent.putExtra("key", s);
        intent.putExtra("clickTag", clickTag);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.classify_ans_back, R.id.classify_ans_search_go})
    public void onClick(View view) {
        // The back icon closes the screen. The go button applies the same empty-text check as the
        // keyboard search action.
        switch (view.getId()) {
            case R.id.classify_ans_back:
                finish();
                break;
            case R.id.classify_ans_search_go:
                String text = mClassifyAnsSearchEtText.getText().toString();
                if(text.equals("")){
                    ToastUtils.show(mBaseActivity, "请输入育婴师或症状");
                }else{
                    clickTag = "0";
                    search(text);
                }
                break;
        }
    }
}
