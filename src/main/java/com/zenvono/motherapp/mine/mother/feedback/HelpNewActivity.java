/*
 * Help screen with a horizontal tag row above a pull-to-refresh list of help entries for the
 * chosen tag. onCreate starts the tag request through doRefresh, which sends a user type derived
 * from the stored User. loadPage fills the tag row and, after 100 ms, clicks the first tag. Each
 * tag selection resets paging and calls doRefreshDetails, which requests ten entries per page for
 * tagIds and tagName. Pull-down replaces the list, pull-up appends to it, and failed requests step
 * pageIndex back. The back button finishes the screen, and the feedback button opens
 * FeedbackActivity.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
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

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.help.HelpBody;
import com.zenvono.motherapp.module.help.HelpListItem;
import com.zenvono.motherapp.module.help.HelpListResponse;
import com.zenvono.motherapp.module.help.HelpTagBody;
import com.zenvono.motherapp.module.help.HelpTagListItem;
import com.zenvono.motherapp.module.help.HelpTagListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class HelpNewActivity extends BaseActivity {

    @BindView(R.id.help_new_back)
    ImageView mBack;
    @BindView(R.id.help_new_tag_rv)
    RecyclerView mHelpNewTagRv;
    @BindView(R.id.help_new_details_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.help_new_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.help_new_btn_go_feedback)
    Button mHelpNewBtnGoFeedback;
    @BindView(R.id.empty_history_all_help)
    ConstraintLayout mEmptyHistoryAll;

    protected RecyclerView recyclerView;
    private HelpAdapter adapter;
    private int pageIndex = 1;
    private boolean isRefresh = false;
    private boolean isShowContent = false; //是否展开内容
    /**
     * Sent through Integer.parseInt as the helptag and given to the tag adapter as the ids to
     * highlight first. It is replaced by the ids of the tapped tag.
     */
    private String tagIds = "1";
    /**
     * Sent as helptagname alongside the tag ids; replaced by the tapped tag's name.
     */
    private String tagName = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_new);
        ButterKnife.bind(this);

        // Only the tag request starts here; the details list loads once a tag is selected.
        doRefresh();
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        // Preset to a page-1 refresh; onTagSelected sets the same values before each details load.
        pageIndex = 1;
        isRefresh = true;

    }

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // 下拉刷新
            pageIndex = 1;
            isRefresh = true;
            // Reloads page 1 of the current tag.
            doRefreshDetails();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // 上拉加载更多
            pageIndex++;
            doRefreshDetails();
        }
    };

    private void doRefreshDetails() {
        HelpBody input = new HelpBody();
        input.setLimit("10");
        input.setPage(String.valueOf(pageIndex));
        // Tag ids must be numeric strings; "1" becomes 1, and anything else makes parseInt throw
        // NumberFormatException.
        input.setHelptag(Integer.parseInt(tagIds));
        input.setHelptagname(tagName);

        MotherAppApi.INSTANCE.getHelps(input, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                HelpListResponse data = (HelpListResponse) o;
                // Ends the pull indicator whether the response has rows or not.
                refreshComplete();

                // Same empty rule as the fragment: null or "[]" shows the empty view on a refresh
                // or first load; an empty later page keeps the rows already shown.
                if (data.data == null || data.data.toString().equals("[]")) {
                    if (isRefresh || adapter == null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Pull-up with an existing adapter: the new page's rows are appended to the
                    // rows already shown.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(data.data);
                    } else {
                        // A first load, pull-down or tag switch builds a fresh adapter, dropping
                        // the previous tag's rows.
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        loadPageDetails(data.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        loadPageDetails(data.data);
                    }
                }

                // Cleared so that the next pull-up appends.
                isRefresh = false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // On a network anomaly the views stay as they are and only the page number is
                // rolled back.
                isRefresh = false;
                refreshComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A page-1 failure shows the empty view. A later page's failure steps back, so
                // page 2 failing returns to 1.
                if (pageIndex == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void loadPageDetails(ArrayList<HelpListItem> data) {
        adapter = new HelpAdapter(mBaseActivity, data);
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LinearLayout layout = (LinearLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                ImageView img = layout.findViewById(R.id.help_img);
                ImageView imgDown = layout.findViewById(R.id.help_img_down);
                TextView content = layout.findViewById(R.id.help_content);


                isShowContent = content.getVisibility() != View.VISIBLE;
                if (isShowContent) {
                    img.setVisibility(View.GONE);
                    imgDown.setVisibility(View.VISIBLE);
                    content.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.VISIBLE);
                    imgDown.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                }
            }

        });

        recyclerView.setAdapter(adapter);
    }

    private void doRefresh() {

        // Reads the User object stored under the key "User"; it may be absent.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // The user type is 2 unless there is no user, the account is empty, or the stored userType
        // is "0". In those cases it is 1, so a stored userType of "0" sends usertype 1.
        int userType = 2;
        //如果用户没有登录
        if (user == null || user.userAccount.equals("") || user.userType.equals("0")) {
            userType = 1;
        }

        HelpTagBody input = new HelpTagBody();
        input.setType(1);
        input.setUsertype(userType);
        MotherAppApi.INSTANCE.getHelpTags(input, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                HelpTagListResponse data = (HelpTagListResponse) o;
                // Only success fills the tag row; the failure callbacks below just log, leaving
                // the tag row empty and no details loaded.
                loadPage(data.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Builds the tag row from the response. Every tag tap reloads the details for that tag from
     * page 1.
     */
    private void loadPage(ArrayList<HelpTagListItem> tags) {

        // The current tagIds goes in so the matching tag is highlighted on first bind.
        HelpHomeTagAdapter mAdapter = new HelpHomeTagAdapter(mBaseActivity, tags, tagIds);
        mAdapter.setOnTagClickListener(new HelpHomeTagAdapter.OnTagClickListener() {
            @Override
            public void onTagSelected(int position) {
                // Stores the tapped tag, then resets page and refresh state so its details replace
                // the previous tag's list.
                tagIds = tags.get(position).ids;
                tagName = tags.get(position).helptag;
                isShowContent = false;

                pageIndex = 1;
                isRefresh = true;
                doRefreshDetails();
            }
        });

        mHelpNewTagRv.setAdapter(mAdapter);
        // Tags scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
        mHelpNewTagRv.setLayoutManager(linearLayoutManager);

        // Picks the first tag automatically when there is at least one. The 100 ms delay gives row
        // 0 time to be laid out, since findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out; a row still not laid out (the screen closed or went to the
        // background) is not clicked. The click runs onTagSelected, which loads that tag's
        // details.
        if (tags.size() != 0){
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {

                    RecyclerView.ViewHolder first = mHelpNewTagRv.findViewHolderForAdapterPosition(0);
                    if (first != null) {
                        first.itemView.performClick();
                    }

                }
            }, 100);
        }
    }

    /**
     * Handles both the back button and the feedback button; the binding class forwards their
     * clicks here.
     */
    @OnClick({R.id.help_new_back, R.id.help_new_btn_go_feedback})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.help_new_back: {
                finish();
                break;
            }
            case R.id.help_new_btn_go_feedback: {
                startActivity(new Intent(mBaseActivity, FeedbackActivity.class));
                break;
            }

            default: {
                break;
            }
        }
    }


}
