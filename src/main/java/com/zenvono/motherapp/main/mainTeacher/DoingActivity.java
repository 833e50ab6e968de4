/*
 * In onCreate the screen wires the pull-to-refresh list, whose pulls in either direction both call
 * doRefresh, and registers a receiver that does the same. doRefresh asks the server for the list,
 * then queries the messaging SDK's recent contacts, and builds the adapter only after that query
 * answers, so rows can show their unread state. A new adapter replaces the old one on every load,
 * and tapping a row goes through openChat.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusBody;
import com.zenvono.motherapp.module.status.StatusListItem;
import com.zenvono.motherapp.module.status.StatusListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * The teacher's consultations in progress (GetChatList progress 0 as the answering side), marked
 * with the chat's unread state. A tap opens the chat with the asking mother. The list reloads when
 * a chat message or a cancellation arrives (broadcasts chatcoming2 and cancel2).
 */
public class DoingActivity extends BaseActivity {

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private View mEmpty;
    /**
     * Kept from the last successful contact query; a failed query leaves the previous list, or
     * null before the first success.
     */
    private List<RecentContact> recentContacts;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doing);
        findViewById(R.id.doing_back).setOnClickListener(this);
        mEmpty = findViewById(R.id.doing_empty);
        pullToRefreshRecyclerView = findViewById(R.id.doing_rv);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                doRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The list comes whole, so pulling up reloads it too.
                doRefresh();
            }
        });
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        IntentFilter filter = new IntentFilter("com.zenvono.fragment.change.chatcoming2");
        filter.addAction("com.zenvono.fragment.change.cancel2");
        // Registered in onCreate and unregistered in onDestroy, so the list also reloads on these
        // broadcasts while another screen is in front.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, including right after onCreate.
        doRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which drops the screen from WidgetManager.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void doRefresh() {
        // The stored User must exist and its userID must be numeric, or Integer.parseInt throws
        // NumberFormatException.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        StatusBody body = new StatusBody();
        body.setProgress(0);
        body.setType(0);
        body.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getStatus(body, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // Completes the pull first, so the indicator hides even when the list turns out
                // empty.
                pullToRefreshRecyclerView.onRefreshComplete();
                final ArrayList<StatusListItem> items = ((StatusListResponse) result).data;
                // A null or empty list shows the empty view in place of the list.
                if (items == null || items.isEmpty()) {
                    mEmpty.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                    return;
                }
                mEmpty.setVisibility(View.GONE);
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                // The contact query is asynchronous; the adapter is built only in its callback.
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                            @Override
                            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                if (code == 200 && recents != null) {
                                    recentContacts = recents;
                                }
                                // Runs whatever the query returned, so a failed contact query
                                // still shows the rows, with the contacts of an earlier load or
                                // none.
                                loadPage(items);
                            }
                        });
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // Keeps the rows already shown; only the indicator is reset.
                pullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                pullToRefreshRecyclerView.onRefreshComplete();
                // A failure reported by the server hides the list as if it were empty.
                mEmpty.setVisibility(View.VISIBLE);
                pullToRefreshRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * The reminder limit is the teacher's average reply time, which every row carries.
     */
    private void loadPage(final ArrayList<StatusListItem> items) {
        // items.get(0) cannot fail here, because onSuccess returns early on an empty list.
        DoingAdapter adapter = new DoingAdapter(mBaseActivity, items, items.get(0).pjhfsc, recentContacts);
        adapter.setClickListener(new DoingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same items list the adapter was built with.
                openChat(items.get(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The session account is "mother#me#question#me#workState#userType", as MsgShowActivity opens a
     * teacher's chat.
     */
    private void openChat(StatusListItem item) {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        // Both UI kit entry points get the account before a session starts.
        NimUIKitImpl.setAccount(user.userID);
        NimUIKit.setAccount(user.userID);
        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without audio recording permission, this tap only asks for it and opens no chat.
            ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 300);
            return;
        }
        // A null workstate is sent as "2".
        String workState = item.workstate == null ? "2" : item.workstate;
        // Six fields joined by "#": the asking mother's userid, this user's id, the question id,
        // this user's id again, the work state and the user type. For example, userid 12, own id
        // 34, quesid 56, workstate null and user type 1 give "12#34#56#34#2#1".
        NimUIKit.startP2PSession(mBaseActivity, item.userid + "#" + user.userID + "#" + item.quesid + "#"
                + user.userID + "#" + workState + "#" + user.userType, null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.doing_back) {
            finish();
        }
    }
}
