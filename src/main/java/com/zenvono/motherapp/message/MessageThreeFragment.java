/*
 * Shows the stored user's type-3 messages in a pull-to-refresh list; tapping one marks it read and
 * opens its content. Loads start from initData, onResume, pull-down and pull-up. Each load sends
 * the user id with ntype 3 through MotherAppApi.getMessages, and the callback switches between the
 * empty view and the list. The fields page and isRefreshing are shared by the loaders and the
 * callbacks: isRefreshing set means the adapter is rebuilt from the response, and page decides on
 * failure whether the empty view replaces the list. ButterKnife binds the views in onCreateView
 * and nulls them in onDestroyView, so the response callbacks guard against null views.
 */
package com.zenvono.motherapp.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.WebViewActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.message.MessageBody;
import com.zenvono.motherapp.module.message.MessageListItem;
import com.zenvono.motherapp.module.message.MessageListResponse;
import com.zenvono.motherapp.module.message.MessageOneBody;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class MessageThreeFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_three_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_three_result_layout)
    RelativeLayout mResultLayout;
    /**
     * The inner list of pullToRefreshRecyclerView, taken in initData; showMessages sets its
     * adapter.
     */
    protected RecyclerView recyclerView;
    private Unbinder unbinder;
    /**
     * Null until the first non-empty response. It is rebuilt by showMessages on every page-1 load
     * and reused through setItems on other loads.
     */
    private MessageThreeAdapter adapter;
    /**
     * Set back to 1 on each reset and raised by one on each pull-up. In this class it is read only
     * in onFailure, where page 1 decides whether the empty view is shown.
     */
    private int page = 1;
    /**
     * True while a page-1 load is pending, so onSuccess builds a new adapter instead of calling
     * setItems. onSuccess, onNetworkAnomaly and onFailure each clear it.
     */
    private boolean isRefreshing = false;

    /**
     * Each resume resets to page 1 with isRefreshing set, so the reply rebuilds the adapter rather
     * than feeding the old one.
     */
    @Override
    public void onResume() {
        page = 1;
        isRefreshing = true;
        loadMessages();
        super.onResume();
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_message_three, null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls onPullUpToRefresh.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        page = 1;
        isRefreshing = true;
        loadMessages();
    }

    /**
     * This is a field initializer, so the listener exists before initData attaches it. Pull-down
     * restarts at page 1 with isRefreshing set. Pull-up raises page and leaves isRefreshing as it
     * is, normally false, so its reply goes to adapter.setItems.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener =
            new PullToRefreshBase.OnRefreshListener() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase fizXRefreshView) {
                    page = 1;
                    isRefreshing = true;
                    loadMessages();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase fizXRefreshView) {
                    page = page + 1;
                    loadMessages();
                }
            };

    /**
     * Reads the stored User and requests type-3 messages for its id; the reply is handled in the
     * callback below. userID must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException before any request is sent.
     */
    private void loadMessages() {
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                .load(User.class, "User");
        MessageBody messageBody = new MessageBody();
        messageBody.setNtype(3);
        messageBody.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getMessages(messageBody, new HttpCallback() {


            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object entity) {

                MessageListResponse msgSystemListResponse = (MessageListResponse) entity;

                // Ends the pull indicator before anything else. stopRefreshing checks for a null
                // view itself.
                stopRefreshing();
                // The bound views are nulled by unbind() in onDestroyView, and a response can
                // arrive after that.
                if (mResultLayout == null || pullToRefreshRecyclerView == null) {
                    isRefreshing = false;
                    return;
                }

                // An empty ArrayList prints as "[]", so both a missing list and a list of zero
                // items show the empty view and hide the list.
                if (msgSystemListResponse.data == null || msgSystemListResponse.data.toString().equals("[]")) {//无数据
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if (mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Pull-up case: an adapter exists and no page-1 load is pending. Example:
                    // after initData has built the adapter, onPullUpToRefresh sets page to 2 with
                    // isRefreshing false and reaches this branch.
                    if (adapter != null && !isRefreshing) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.setItems(msgSystemListResponse.data);
                    } else {
                        // A page-1 load, or no adapter yet, so showMessages builds a fresh adapter
                        // around this list and sets it on recyclerView.
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        showMessages(msgSystemListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showMessages(msgSystemListResponse.data);
                    }
                }

                // Cleared only after the branch above has read the value the caller set.
                isRefreshing = false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                // A network error only logs and ends the indicator; the views keep what they
                // showed.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                isRefreshing = false;
                stopRefreshing();

            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshing = false;
                stopRefreshing();
                // Only a failure on the first page swaps in the empty view. Example: a failure at
                // page 3 leaves the loaded items on screen.
                if (page == 1) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if (mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * Ends the pull-to-refresh animation, and does nothing once onDestroyView has nulled the view.
     */
    private void stopRefreshing() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }


    /**
     * Builds a new adapter for items and wires item clicks; the listener reads from items, the
     * list this adapter was created with.
     */
    private void showMessages(final ArrayList<MessageListItem> items) {
        adapter = new MessageThreeAdapter(context, items);

        adapter.setOnItemClickListener(new MessageThreeAdapter.MessageThreeClickListener() {
            @Override
            public void onItemClick(int position) {

                //传nid 到标为已读
                String nid = items.get(position).nid;

                // Sends markRead unless state is exactly "1". Example: null, "" and "0" each send
                // it; "1" sends nothing.
                if (items.get(position).state == null || items.get(position).state.equals("")) {

                    markRead(nid);

                } else if (!items.get(position).state.equals("1")) {

                    markRead(nid);
                }

                // msgtype picks the target. Null or empty shows a toast. "1" opens fbcontent as a
                // URL in WebViewActivity. Any other value opens ShowUrlActivity with the title and
                // fbcontent.
                if (items.get(position).msgtype == null || items.get(position).msgtype.equals("")) {

                    ToastUtils.show(context, "暂无活动详细");

                } else if (items.get(position).msgtype.equals("1")) {//网址

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", items.get(position).fbcontent);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);

                } else {//活动
                    Intent intent = new Intent(context, ShowUrlActivity.class);
                    intent.putExtra("title", items.get(position).title);
                    intent.putExtra("content", items.get(position).fbcontent);
                    context.startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view that super returns, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields, so responses arriving later find null views. A second
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * Sends nid and the stored user id to getMessageOne; both must parse as int. It doesn't wait
     * for the result: onSuccess ignores it and errors are only logged, so the list keeps the old
     * state until the next load.
     */
    private void markRead(String nid) {
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                .load(User.class, "User");
        MessageOneBody messageOneBody = new MessageOneBody();
        messageOneBody.setNid(Integer.parseInt(nid));
        messageOneBody.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.getMessageOne(messageOneBody, new HttpCallback() {


            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object entity) {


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


}
