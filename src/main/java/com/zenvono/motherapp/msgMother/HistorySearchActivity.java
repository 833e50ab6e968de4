/*
 * Searches the user's message history by keyword and shows the matches as a paged list of ten per
 * request. Submitting a keyword, from the keyboard's search action or the go button, resets to
 * page 1 and calls doRefresh, which sends the keyword with the page number. Pull gestures reload
 * or extend the same query. The callback uses pageIndex and isRefresh as the plain history list
 * does: an empty or failed later page rolls pageIndex back, a reload replaces the adapter, and a
 * pull-up appends. Leaving the screen posts a DeleteEvent so HistoryActivity reloads its first
 * page.
 */
package com.zenvono.motherapp.msgMother;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.event.DeleteEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.msg.MsgHistoryBody;
import com.zenvono.motherapp.module.msg.MsgHistoryListItem;
import com.zenvono.motherapp.module.msg.MsgHistoryListResponse;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

public class HistorySearchActivity extends BaseActivity {

    @BindView(R.id.history_search_back)
    ImageView mBack;
    @BindView(R.id.history_search_et_text)
    EditText mHistorySearchEtText;
    @BindView(R.id.history_search_go)
    TextView mHistorySearchGo;
    @BindView(R.id.empty_history_search_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.history_search_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;
    @BindView(R.id.history_search_result_layout)
    RelativeLayout mResultLayout;

    private MsgHistoryAdapter adapter;
    /**
     * 1-based page of the current search. It is reset to 1 for every new keyword.
     */
    private int pageIndex = 1;
    /**
     * Marks a new search or a pull-down reload, so that its response replaces the shown results
     * instead of adding to them.
     */
    private boolean isRefresh = false;
    /**
     * Last submitted keyword. Every page request sends it, so pull gestures keep searching for it
     * even after the text box has changed.
     */
    private String keywordMy = "";

    // Pulling down reloads the first page, pulling up loads the next one
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            // If this later page is empty or fails, the callback steps pageIndex back, so the next
            // pull-up retries the same page.
            pageIndex++;
            doRefresh();
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_search);
        ButterKnife.bind(this);
        mHistorySearchEtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mHistorySearchEtText.getText().toString();
                    // An empty box only shows a toast prompt. keywordMy, the page and the shown
                    // list stay as they were.
                    if (keyword.equals("")) {
                        ToastUtils.show(mBaseActivity,"请输入关键字搜索历史");
                    } else {
                        keywordMy = keyword;
                        pageIndex = 1;
                        isRefresh = true;
                        doRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // keywordMy is "" on a new instance, so the screen opens on the empty view and sends
        // nothing until a keyword is submitted.
        if (adapter == null && !keywordMy.equals("")) {
            doRefresh();
        } else {
            mEmptyHistoryAll.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the back icon both post a DeleteEvent before finishing, which
        // makes HistoryActivity.onDeleteEvent reload page 1.
        EventBus.getDefault().post(new DeleteEvent("123"));
        finish();
    }

    @Override
    @OnClick({R.id.history_search_back, R.id.history_search_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_search_back:
                EventBus.getDefault().post(new DeleteEvent("123"));
                finish();
                break;
            case R.id.history_search_go:
                String keyword = mHistorySearchEtText.getText().toString();
                if (keyword.equals("")) {
                    ToastUtils.show(mBaseActivity,"请输入关键字搜索历史");
                } else {
                    keywordMy = keyword;
                    pageIndex = 1;
                    isRefresh = true;
                    doRefresh();
                }
                break;
            default:
                break;
        }
    }

    private void doRefresh() {
        // Needs a User stored under the key "User" whose userID parses as an int; otherwise
        // Integer.parseInt throws.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        ArrayList<MsgHistoryBody> list = new ArrayList<>();
        MsgHistoryBody body = new MsgHistoryBody();
        body.setLimit("10");
        body.setPage(String.valueOf(pageIndex));
        body.setSeachastr(keywordMy);
        body.setUserid(Integer.parseInt(user.userID));
        list.add(body);

        MotherAppApi.INSTANCE.getMsgHistory(list, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                MsgHistoryListResponse response = (MsgHistoryListResponse) o;
                refreshComplete();
                // Null data or "[]" counts as empty. An empty pull-up page keeps the shown results.
                if (response.data == null || response.data.toString().equals("[]")) {
                    // Example: a pull-up moved pageIndex from 1 to 2 and page 2 is empty. It
                    // returns to 1 and the current results stay visible.
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A new keyword sets isRefresh, so the previous keyword's results are replaced
                    // rather than appended to. Only a pull-up on an existing list adds rows.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPage(response.data);
                    }
                }
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network error leaves the results and the empty view as they are. Only a later
                // page is rolled back.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                isRefresh = false;
                refreshComplete();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failure on page 1 hides any earlier results behind the empty view. On a later
                // page the rows stay and the page is rolled back.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers geadersAll) {
            }
        });
    }

    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }


    /**
     * Replaces any current adapter and its rows. Single mode lets only one swipe row be open at a
     * time.
     */
    private void loadPage(ArrayList<MsgHistoryListItem> msgHistoryList) {
        adapter = new MsgHistoryAdapter(mBaseActivity, msgHistoryList, this);
        adapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(onScrollListener);
    }

}
