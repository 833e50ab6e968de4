/*
 * Shows a paged list of JiFenListItem entries, with pull-down refresh and pull-up load-more.
 * Tapping a row opens a confirmation overlay, and confirming checks with the server through canBuy
 * before opening JiFenDetailsActivity. doRefresh fetches page pageIndex of ten items; its callback
 * either builds a new JiFenAdapter through loadPage or appends with addItems, and it rolls
 * pageIndex back when a later page comes back empty or fails. A row tap stores the item's ids,
 * pname and xprice in fields, sends addShopCount and shows mJifenViewAll; the ensure button reads
 * those fields, so a tap is expected before confirming. The record button opens CoinActivity with
 * the intentCoins extra cut to a whole number.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.module.home.AddShopCountListResponse;
import com.zenvono.motherapp.module.jifen.CanBuyBody;
import com.zenvono.motherapp.module.jifen.CanBuyListResponse;
import com.zenvono.motherapp.module.jifen.JiFenBody;
import com.zenvono.motherapp.module.jifen.JiFenListItem;
import com.zenvono.motherapp.module.jifen.JiFenListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class JiFenActivity extends BaseActivity {

    @BindView(R.id.jifen_back)
    ImageView mBack;
    @BindView(R.id.jifen_head_layout)
    LinearLayout mJifenHeadLayout;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.jifen_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * This is the inner RecyclerView hosted by the pull-to-refresh wrapper; the adapter and layout
     * manager go on it, not on the wrapper.
     */
    protected RecyclerView mRecyclerView;
    private JiFenAdapter adapter;
    @BindView(R.id.jifen_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.jifen_btn_cancel)
    Button mJifenBtnCancel;
    @BindView(R.id.jifen_btn_ensure)
    Button mJifenBtnEnsure;
    @BindView(R.id.jifen_view_all_show)
    LinearLayout mJifenViewAllShow;
    @BindView(R.id.jifen_view_all)
    RelativeLayout mJifenViewAll;
    @BindView(R.id.jifen_record)
    RelativeLayout mJifenRecord;

    /**
     * The 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again if that page is empty or fails, so the next pull asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Set by pull-down so that the next successful response replaces the adapter instead of
     * appending to it; every response resets it.
     */
    private boolean isRefresh = false;
    /**
     * Holds the last tapped item's ids, with name and price below it; it stays "0" until a row is
     * tapped.
     */
    private String jifenId = "0";
    private String jifenName = "";
    private String jifenPrice = "";
    private String intentCoins = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen);
        ButterKnife.bind(this);
        // Overwrites the empty default with the "intentCoins" extra from the launching Intent.
        intentCoins = getIntent().getStringExtra("intentCoins");

        // BOTH enables pull-down and pull-up, and both are routed to refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // No adapter has been built yet at this point, so the first page is requested as soon as
        // the view is set up.
        if (adapter == null) {
            doRefresh();
        }

    }

    @OnClick({R.id.jifen_back, R.id.jifen_view_all_show, R.id.jifen_view_all, R.id.jifen_record,
            R.id.jifen_btn_cancel, R.id.jifen_btn_ensure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.jifen_back:
                finish();
                break;
            case R.id.jifen_view_all_show:
                // This view opens the overlay. Tapping the overlay itself, cancel or ensure closes
                // it.
                mJifenViewAll.setVisibility(View.VISIBLE);
                break;
            case R.id.jifen_view_all:
                mJifenViewAll.setVisibility(View.GONE);
                break;
            case R.id.jifen_btn_cancel:
                mJifenViewAll.setVisibility(View.GONE);
                break;
            case R.id.jifen_btn_ensure:
                mJifenViewAll.setVisibility(View.GONE);
                // Parses the ids stored by the last row tap; Integer.parseInt throws
                // NumberFormatException if that string is not a plain integer.
                doRefreshBuy(Integer.parseInt(jifenId));
                break;

            case R.id.jifen_record:
                String data = "0";
                if (!intentCoins.equals("")) {
                    // Example: "125.80" becomes the float 125.8, the cast to int gives 125, and
                    // the extra is "125". The cast truncates instead of rounding.
                    data = String.valueOf((int) Float.valueOf(intentCoins).floatValue());
                }
                Intent intent = new Intent(mBaseActivity, CoinActivity.class);
                intent.putExtra("coin", data);
                intent.putExtra("pageShow", "1");
                startActivity(intent);
                break;
        }
    }

    private void doRefreshBuy(final int sid) {
        // Loads the stored User under the key "User" and parses its userID as an int for the
        // request body.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        CanBuyBody body = new CanBuyBody();
        body.setSpid(sid);
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.canBuy(body, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                CanBuyListResponse response = (CanBuyListResponse) o;
                // On success, opens the details screen with sid and with the name and price stored
                // by the last row tap.
                Intent intent = new Intent(mBaseActivity, JiFenDetailsActivity.class);
                intent.putExtra("id", String.valueOf(sid));
                intent.putExtra("name", jifenName);
                intent.putExtra("price", jifenPrice);
                startActivity(intent);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                // Both error paths log the message and show it as a toast; the overlay was already
                // hidden when ensure was pressed.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                ToastUtils.show(mBaseActivity, errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down starts again from page 1 and sets isRefresh, so the result rebuilds the
            // adapter instead of appending.
            pageIndex = 1;
            isRefresh = true;
            doRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Pull-up asks for the next page; the callbacks lower pageIndex again if that page is
            // empty or fails.
            ++pageIndex;
            doRefresh();
        }
    };

    private void doRefresh() {
        JiFenBody body = new JiFenBody();
        // Each page holds ten items.
        body.setLimit(Integer.parseInt("10"));
        body.setPage(pageIndex);
        MotherAppApi.INSTANCE.getJiFen(body, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                JiFenListResponse response = (JiFenListResponse) o;
                // Stops the pull spinner first, whichever branch runs next.
                refreshComplete();
                // An empty page is detected by its string form "[]". An empty first page switches
                // to the empty state and hides the list; an empty load-more page keeps the rows.
                if (response.data != null && !response.data.toString().equals("[]")) {
                    // Appending needs an existing adapter and a load-more request; a first load or
                    // a pull-down goes through loadPage instead. Example: after page 1 with ten
                    // rows, a pull-up that returns ten more appends them and the list shows 20.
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
                } else if (pageIndex > 1) {
                    // Example: if page 3 returns "[]", pageIndex goes back to 2, and the next
                    // pull-up asks for page 3 again.
                    --pageIndex;
                } else {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                // Reset after every success so that a later pull-up appends.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefresh = false;
                refreshComplete();
                // A network error keeps whatever list is shown on any page; only a load-more page
                // count is rolled back.
                if (pageIndex > 1) {
                    --pageIndex;
                }
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A server failure on page 1 shows the empty state; on a later page the rows stay
                // and the page count goes back by one.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    --pageIndex;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * The wrapper field is set to null when the view bindings are cleared, so a response that
     * arrives after that skips the call.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * The list passed in becomes the adapter's backing list, and addItems later appends to that
     * same object. The click callback reads items by position, so it also finds rows appended
     * after this call.
     */
    private void loadPage(final ArrayList<JiFenListItem> items) {
        adapter = new JiFenAdapter(mBaseActivity, items);
        adapter.setOnItemClickListener(new JiFenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row tap is counted as a "shoppingnum" statistics event before anything else
                // runs.
                StatService.onEvent(mBaseActivity, "shoppingnum", "商城商品总点击数（不固定）", 1);
                // These three fields carry the tapped item to the ensure button in onViewClick.
                jifenId = items.get(position).ids;
                jifenName = items.get(position).pname;
                jifenPrice = items.get(position).xprice;
                // The overlay opens right away, without waiting for the addShopCount response.
                addShopCount(Integer.parseInt(items.get(position).ids));
                mJifenViewAll.setVisibility(View.VISIBLE);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Sends the tapped item's id in a separate request; the callbacks only log errors and change
     * no screen state.
     */
    private void addShopCount(int sid) {
        MotherAppApi.INSTANCE.addShopCount(sid, new HttpCallback() {

            @Override
            public void onSuccess(Object o) {
                AddShopCountListResponse response = (AddShopCountListResponse) o;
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
}
