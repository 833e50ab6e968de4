/*
 * Shows the stored user's type-2 messages in a pull-to-refresh list. Tapping one marks it read,
 * looks up the status of its question id, then opens either a NIM P2P chat or one of four evaluate
 * screens. Page-1 loads come from initData, onResume, pull-down and a broadcast caught by
 * RefreshReceiver; pull-up raises page. Loading, view switching and the page and isRefreshing
 * fields work as in MessageThreeFragment, with ntype 2 in the request. The receiver is registered
 * on the host activity in createView and unregistered in onDestroyView just before ButterKnife
 * nulls the bound views.
 */
package com.zenvono.motherapp.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.evaluate.AgainActivity;
import com.zenvono.motherapp.evaluate.CancelReasonActivity;
import com.zenvono.motherapp.evaluate.CommentNoActivity;
import com.zenvono.motherapp.evaluate.CommentPreActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.message.MessageBody;
import com.zenvono.motherapp.module.message.MessageListItem;
import com.zenvono.motherapp.module.message.MessageListResponse;
import com.zenvono.motherapp.module.message.MessageOneBody;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusQuesBody;
import com.zenvono.motherapp.module.status.StatusQuesListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

public class MessageTwoFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_two_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_two_result_layout)
    RelativeLayout mResultLayout;
    /**
     * The inner list of pullToRefreshRecyclerView, taken in initData; showMessages sets its
     * adapter.
     */
    protected RecyclerView recyclerView;
    private Unbinder unbinder;
    /**
     * Null until the first non-empty response. It is rebuilt by showMessages on page-1 loads and
     * reused through setItems otherwise.
     */
    private MessageTwoAdapter adapter;
    private int page = 1;
    /**
     * True while a page-1 load is pending, so onSuccess rebuilds the adapter. onSuccess,
     * onNetworkAnomaly and onFailure each clear it.
     */
    private boolean isRefreshing = false;
    /**
     * A new instance is created and registered each time createView runs; onDestroyView
     * unregisters the instance held here.
     */
    private RefreshReceiver refreshReceiver;

    /**
     * Each resume resets to page 1 with isRefreshing set, so the reply rebuilds the adapter.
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
        // Registered on the host activity for action "com.zenvono.fragment.enchange".
        // RefreshReceiver reloads page 1 when the broadcast carries name "1".
        refreshReceiver = new RefreshReceiver();
        // getActivity() must be attached when createView runs, and onDestroyView unregisters this
        // same field from the same activity.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("com.zenvono.fragment.enchange"));

        return View.inflate(context, R.layout.fragment_message_two, null);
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
     * Pull-down restarts at page 1 with isRefreshing set. Pull-up raises page and leaves
     * isRefreshing unchanged, so its reply goes to adapter.setItems when an adapter exists.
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
     * Reads the stored User and requests type-2 messages for its id. userID must parse as an int,
     * or NumberFormatException is thrown before the request.
     */
    private void loadMessages() {
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                .load(User.class, "User");
        MessageBody messageBody = new MessageBody();
        messageBody.setNtype(2);
        messageBody.setUserid(Integer.parseInt(user.userID));

        MotherAppApi.INSTANCE.getMessages(messageBody, new HttpCallback() {

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object entity) {

                MessageListResponse msgSystemListResponse = (MessageListResponse) entity;

                stopRefreshing();

                // Stops once onDestroyView has nulled the bound views, still clearing isRefreshing
                // for the next load.
                if (mResultLayout == null) {
                    isRefreshing = false;
                    return;
                }

                // An empty ArrayList prints as "[]", so a missing list and an empty one both show
                // the empty view.
                if (msgSystemListResponse.data == null || msgSystemListResponse.data.toString().equals("[]")) {//无数据
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    // Pull-up case. Example: with an adapter built, onPullUpToRefresh sets page to
                    // 2 with isRefreshing false and the reply lands here.
                    if (adapter != null && !isRefreshing) {
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.setItems(msgSystemListResponse.data);
                    } else {
                        // A page-1 load or no adapter yet, so showMessages builds a new adapter on
                        // recyclerView.
                        if (mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        mResultLayout.setVisibility(View.VISIBLE);
                        showMessages(msgSystemListResponse.data);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        showMessages(msgSystemListResponse.data);
                    }
                }

                isRefreshing = false;

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                // A network error only logs and ends the indicator; the list stays as it was.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                isRefreshing = false;
                stopRefreshing();

            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshing = false;
                stopRefreshing();
                // Only a failed first page shows the empty view. Example: a failure at page 2
                // keeps page 1's items visible.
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
     * Ends the pull animation, and does nothing after the view has been unbound.
     */
    private void stopRefreshing() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter for items. Each click marks the item read if needed, then starts the
     * status lookup. The listener reads from items, the list this adapter was created with.
     */
    private void showMessages(final ArrayList<MessageListItem> items) {
        adapter = new MessageTwoAdapter(context, items);

        adapter.setOnItemClickListener(new MessageTwoAdapter.MessageTwoClickListener() {
            @Override
            public void onItemClick(int position) {

                //传nid 到标为已读
                String nid = items.get(position).nid;
                String cilckid = items.get(position).cilckid;


                // Sends markRead unless state is exactly "1". Example: null, "" and "0" each send
                // it; "1" does not.
                if (items.get(position).state == null || items.get(position).state.equals("")) {

                    markRead(nid);

                } else if (!items.get(position).state.equals("1")) {

                    markRead(nid);
                }


                User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                        .load(User.class, "User");

                // hudaImg always takes zjtel. myImg takes zjtel for userType "0" and twztel
                // otherwise, so for userType "0" both hold the same value. userType must be
                // non-null, or equals throws NullPointerException.
                String hudaImg = items.get(position).zjtel;

                String myImg;
                if (user.userType.equals("0")) {
                    myImg = items.get(position).zjtel;
                } else {
                    myImg = items.get(position).twztel;
                }
                // cilckid becomes the question id that startChat looks up and the third field of
                // the chat session id.
                startChat(myImg, hudaImg, cilckid);

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the question for cilckid, which must parse as an int, then picks the next screen
     * from its state and the stored user's userType. quesListResponse.data is dereferenced without
     * a check, so the reply must carry it.
     */
    private void startChat(final String myImg, final String hudaImg, final String cilckid) {

        StatusQuesBody statusQuesBody = new StatusQuesBody();
        statusQuesBody.setQuesid(Integer.parseInt(cilckid));

        MotherAppApi.INSTANCE.getStatusQuestion(statusQuesBody, new HttpCallback() {

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object entity) {

                StatusQuesListResponse quesListResponse = (StatusQuesListResponse) entity;

                // Defaults to "2" and takes workstate when the server sends one; it becomes the
                // fifth field of the session id.
                String yysstate = "2";

                if (quesListResponse.data.workstate != null) {
                    yysstate = quesListResponse.data.workstate;
                }

                // With a null state the tap opens nothing.
                if (quesListResponse.data.state != null) {

                    Log.v("JIGUANG-Example", "state: " + quesListResponse.data.state);

                    User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0)
                            .load(User.class, "User");

                    // State "2" opens CancelReasonActivity for any user type. "3" chats for
                    // userType "0" and opens CommentNoActivity otherwise. "4" opens AgainActivity
                    // for userType "0" and CommentPreActivity otherwise. Any other state chats for
                    // every user type.
                    if (quesListResponse.data.state.equals("2")) {

                        Intent intent = new Intent(context, CancelReasonActivity.class);

                        // Each evaluate screen gets the same five extras: tiWenTel from userid,
                        // huiDaTel from yysid, quesId, tiwenImg from uimage and huidaImg from
                        // yysuimage.
                        intent.putExtra("tiWenTel", quesListResponse.data.userid);
                        intent.putExtra("huiDaTel", quesListResponse.data.yysid);
                        intent.putExtra("quesId", quesListResponse.data.quesid);
                        intent.putExtra("tiwenImg", quesListResponse.data.uimage);
                        intent.putExtra("huidaImg", quesListResponse.data.yysuimage);
                        startActivity(intent);

                    } else if (quesListResponse.data.state.equals("3")) {

                        if (user.userType.equals("0")) {

                            // The account is set on both NimUIKitImpl and NimUIKit before any
                            // session is started.
                            NimUIKitImpl.setAccount(user.userID);
                            NimUIKit.setAccount(user.userID);

                            // Without RECORD_AUDIO this only requests it with code 300 and opens
                            // no chat. A later tap, once the permission is granted, reaches
                            // startP2PSession.
                            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.RECORD_AUDIO},
                                        300);

                            } else {

                                // The session id joins six values with "#": myImg, hudaImg,
                                // cilckid, userID, yysstate, userType. Example: "m", "h", "12",
                                // "34", "2", "0" give "m#h#12#34#2#0".
                                NimUIKit.startP2PSession(context, myImg + "#" + hudaImg + "#" + cilckid + "#" + user.userID + "#" + yysstate + "#" + user.userType, null);
                            }

                        } else {
                            Intent intent = new Intent(context, CommentNoActivity.class);
                            intent.putExtra("tiWenTel", quesListResponse.data.userid);
                            intent.putExtra("huiDaTel", quesListResponse.data.yysid);
                            intent.putExtra("quesId", quesListResponse.data.quesid);
                            intent.putExtra("tiwenImg", quesListResponse.data.uimage);
                            intent.putExtra("huidaImg", quesListResponse.data.yysuimage);
                            startActivity(intent);
                        }

                    } else if (quesListResponse.data.state.equals("4")) {

                        if (user.userType.equals("0")) {

                            Intent intent = new Intent(context, AgainActivity.class);
                            intent.putExtra("tiWenTel", quesListResponse.data.userid);
                            intent.putExtra("huiDaTel", quesListResponse.data.yysid);
                            intent.putExtra("quesId", quesListResponse.data.quesid);
                            intent.putExtra("tiwenImg", quesListResponse.data.uimage);
                            intent.putExtra("huidaImg", quesListResponse.data.yysuimage);
                            // Only AgainActivity also gets teacherId, which is yysid again.
                            intent.putExtra("teacherId", quesListResponse.data.yysid);
                            context.startActivity(intent);

                        } else {
                            Intent intent = new Intent(context, CommentPreActivity.class);
                            intent.putExtra("tiWenTel", quesListResponse.data.userid);
                            intent.putExtra("huiDaTel", quesListResponse.data.yysid);
                            intent.putExtra("quesId", quesListResponse.data.quesid);
                            intent.putExtra("tiwenImg", quesListResponse.data.uimage);
                            intent.putExtra("huidaImg", quesListResponse.data.yysuimage);
                            startActivity(intent);
                        }
                    } else {

                        // Same account setup, permission gate and session id as the userType "0"
                        // path of state "3".
                        NimUIKitImpl.setAccount(user.userID);
                        NimUIKit.setAccount(user.userID);

                        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.RECORD_AUDIO},
                                    300);

                        } else {

                            NimUIKit.startP2PSession(context, myImg + "#" + hudaImg + "#" + cilckid + "#" + user.userID + "#" + yysstate + "#" + user.userType, null);
                        }
                    }
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {

                // Lookup errors are only logged, so the tap has no further effect beyond markRead.
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });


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
        // Runs before unbind. unregisterReceiver throws IllegalArgumentException for a receiver
        // that isn't registered, so this relies on createView having registered the current
        // instance.
        getActivity().unregisterReceiver(refreshReceiver);
        unbinder.unbind();
    }

    /**
     * Sends nid and the stored user id to getMessageOne; both must parse as int. The result is
     * ignored and errors are only logged, so the shown state changes only on the next load.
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


    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Prefixing "" turns a missing extra into the text "null", so equals never runs on
            // null. Example: no extra gives "null" and no reload.
            String name = "" + intent.getStringExtra("name");
            if (name.equals("1")) {

                page = 1;
                isRefreshing = true;
                loadMessages();

            }

        }
    }


}
