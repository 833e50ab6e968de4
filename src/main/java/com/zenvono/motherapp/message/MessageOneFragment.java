/*
 * Shows the message list requested with ntype 1 in a pull-to-refresh RecyclerView, switching to an
 * empty-state layout when nothing is returned or the first page fails. initData configures the
 * list and starts a load. loadMessages sends the stored user's id through MotherAppApi, and its
 * callback either builds a new MessageOneAdapter or gives items to the current one. The refresh
 * listener, initData and the callbacks share page and refreshing. Views bound in onCreateView are
 * nulled in onDestroyView, so the callbacks guard against responses that arrive later.
 */
package com.zenvono.motherapp.message;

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
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.message.MessageBody;
import com.zenvono.motherapp.module.message.MessageListItem;
import com.zenvono.motherapp.module.message.MessageListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

import xiaofei.library.datastorage.DataStorageFactory;

public class MessageOneFragment extends BaseFragment {
    /**
     * Set from the pull-to-refresh wrapper in initData; each new adapter is attached here.
     */
    protected RecyclerView recyclerView;

    private Unbinder unbinder;

    /**
     * Reset to 1 by initData and pull-down and increased on each pull-up; onFailure reads it to
     * decide whether to show the empty layout.
     */
    private int page = 1;
    /**
     * Set while an initial or pull-down load is pending so a non-empty success rebuilds the
     * adapter; cleared by the success, network-anomaly and failure callbacks.
     */
    private boolean refreshing = false;

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    @BindView(R.id.fragment_one_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.fragment_one_result_layout)
    RelativeLayout mResultLayout;

    /**
     * Null before the first non-empty response; replaced by showMessages on every refresh.
     */
    private MessageOneAdapter adapter;

    @Override
    public View createView() {
        // The inflated layout must hold the three ids bound in onCreateView, or binding fails.
        View view = View.inflate(context, R.layout.fragment_message_one, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Both pull directions are enabled; they map to the two handlers of refreshListener.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Treating the first load as a refresh makes a non-empty response create the adapter.
        page = 1;
        refreshing = true;
        loadMessages();
    }

    /**
     * Asynchronous: the callback may run after onDestroyView, when the bound views are already
     * null.
     */
    private void loadMessages() {
        // saved login user from local storage
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        // The stored userID must be numeric, since it is parsed to an int for the request.
        MessageBody body = new MessageBody();
        body.setNtype(1);
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getMessages(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                MessageListResponse data = (MessageListResponse) result;

                // Stopped before the view check, so the spinner ends even when the response is
                // dropped.
                completeRefresh();
                // The bound views are nulled by unbind() in onDestroyView, and a response can
                // arrive after that.
                if (mResultLayout == null || pullToRefreshRecyclerView == null) {
                    refreshing = false;
                    return;
                }
                // An empty ArrayList's toString is "[]", so a null or empty list both count as no
                // messages.
                if ((data.data == null) || data.data.toString().equals("[]")) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    // Without a refresh and with an adapter present (a pull-up), the items are
                    // handed to it; otherwise a new adapter is built.
                    if (adapter != null && !refreshing) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.setItems(data.data);
                    } else {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        showMessages(data.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showMessages(data.data);
                    }
                }


                // Reset last so the branch above could still tell a refresh from a pull-up.
                refreshing = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                refreshing = false;
                completeRefresh();
            }

            @Override
            public void onFailure(String errorKind, String errorMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + errorMsg);
                refreshing = false;
                completeRefresh();
                if (page==1) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if (mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }


    /**
     * Pull-down returns to page 1 as a refresh; pull-up increases page and leaves refreshing
     * false, so its success reuses the adapter.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            page = 1;
            refreshing = true;
            loadMessages();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            page++;
            loadMessages();
        }
    };


    /**
     * Null-safe for callbacks that arrive after the wrapper was unbound.
     */
    private void completeRefresh() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter around the items and sets it on recyclerView, replacing any previous
     * one.
     */
    private void showMessages(ArrayList<MessageListItem> messages){
        adapter = new MessageOneAdapter(context, messages);
        adapter.setOnItemClickListener(new MessageOneAdapter.MessageOneClickListener() {
            @Override
            public void onItemClick(int point) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
