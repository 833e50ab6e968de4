/*
 * Shows a mother two tabs: her consultations with caregivers ("msg") and the caregivers she
 * follows ("msgTwo"), each in its own pull-to-refresh list. For the first tab, getMsgNow fetches
 * the question list from MotherAppApi.getStatus and stores it in mListItemMy. requestMessages then
 * queries the NIM recent contacts, merges them into a new list, sets the unread banner text and
 * hands the list to loadPage. The second tab pages through followed caregivers via
 * submitAttentions and loadPageTwo, and its follow and unfollow actions reload page one. Broadcast
 * receivers and onResume reload the first tab only while location is "msg", and doFreeze logs the
 * user out when the server reports the account as disabled.
 */
package com.zenvono.motherapp.main.mainMother;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.evaluate.EvaluateActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.attention.AttentionBody;
import com.zenvono.motherapp.module.attention.AttentionListItem;
import com.zenvono.motherapp.module.attention.AttentionListResponse;
import com.zenvono.motherapp.module.attention.GoAttentionBody;
import com.zenvono.motherapp.module.attention.GoAttentionListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.status.StatusBody;
import com.zenvono.motherapp.module.status.StatusListItem;
import com.zenvono.motherapp.module.status.StatusListResponse;
import com.zenvono.motherapp.module.teacher.GoWarnBody;
import com.zenvono.motherapp.msgMother.HistoryActivity;
import com.zenvono.motherapp.msgMother.MsgNowAdapter;
import com.zenvono.motherapp.msgMother.MsgTeacherAdapter;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.utils.MyUtils;
import com.cynolia.comm.base.utils.ClickUtils;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 消息
 */
public class MsgActivity extends BaseActivity {

    /**
     * Tab one list; onCreate sets its mode to BOTH, so a pull-down runs
     * refreshListener.onPullDownToRefresh and a pull-up runs onPullUpToRefresh.
     */
    @BindView(R.id.pull_to_refresh_recyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Inner RecyclerView of pullToRefreshRecyclerView; loadPage replaces its adapter on every full
     * reload.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Null until loadPage first runs; getMsgNow hands new data to it in place only when it exists
     * and isRefresh is false, otherwise a new adapter is built.
     */
    private MsgNowAdapter adapter;
    @BindView(R.id.pull_to_refresh_recyclerView_two)
    PullToRefreshRecyclerView pullToRefreshRecyclerViewTwo;
    protected RecyclerView mRecyclerViewTwo;
    /**
     * Built by loadPageTwo; later pages are appended to it through addItems while isRefreshTwo is
     * false.
     */
    private MsgTeacherAdapter adapterTwo;
    /**
     * Empty-state layout for tab one, shown when getMsgNow gets no items or fails while pageIndex
     * is 1.
     */
    @BindView(R.id.activity_msg_relat_one)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.activity_msg_relat_one_two)
    ConstraintLayout mEmptyHistoryAllTwo;
    @BindView(R.id.empty_history_msg_btn)
    Button mEmptyHistoryMsgBtn;
    /**
     * Unread banner: made visible during the requestMessages merge, hidden on an empty tab one
     * result and whenever getMsgTeacher runs; a click on it opens HistoryActivity.
     */
    @BindView(R.id.msg_history_all)
    RelativeLayout mMsgNotReadAll;
    @BindView(R.id.msg_not_read_text)
    TextView mMsgNotReadText;
    @BindView(R.id.msg_history_recyclerView)
    RelativeLayout mResultLayout;
    @BindView(R.id.msg_history_recyclerView_two)
    RelativeLayout mResultLayoutTwo;
    @BindView(R.id.msg_text_one)
    TextView mMsgTextOne;
    @BindView(R.id.msg_text_two)
    TextView mMsgTextTwo;
    /**
     * Tab one page number: a pull-down resets it to 1 and a pull-up increments it. getMsgNow reads
     * it only in onFailure, to decide whether to show the empty state.
     */
    private int pageIndex = 1;
    /**
     * True when the next getMsgNow response should rebuild the list instead of updating the
     * adapter; each getMsgNow callback sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Tab two page number, sent as page in the AttentionBody. It is decremented again when a page
     * beyond the first comes back empty or fails, so the next pull-up asks for the same page.
     */
    private int pageIndexTwo = 1;
    /**
     * True when the next getMsgTeacher response should replace the adapter rather than append to
     * it; each getMsgTeacher callback clears it.
     */
    private boolean isRefreshTwo = false;
    /**
     * 当前标签页（"msg" 为我的咨询，"msgTwo" 为我关注的育婴师）
     */
    private String location = "msg";
    /**
     * The four receivers are registered in onCreate and unregistered in onDestroy; each acts only
     * when the intent's "name" extra is "1".
     */
    private MsgNewReceiver receiver;
    private ChatComingReceiver receiverChatComing;
    private NotifiReceiver receiverNotifi;
    private FreezeReceiver receiverFreeze;
    /**
     * Holds the last list returned by queryRecentContacts and is passed to every MsgNowAdapter; a
     * failed query leaves it unchanged.
     */
    private List<RecentContact> loadedRecents; //对话列表
    private UserInfoObserver userInfoObserver; // 用户信息变更监听
    /**
     * Registered with true in onCreate; onDestroy passes the same instance with false to remove
     * it.
     */
    private Observer<List<RecentContact>> messageObserver; // 最近联系人监听
    /**
     * Server question list from the last rebuilding getMsgNow response. requestMessages builds a
     * new list from it and only reads it.
     */
    private ArrayList<StatusListItem> mListItemMy;

    /**
     * Tab one pull listener. A pull-down resets pageIndex and sets isRefresh so the response
     * rebuilds the list. A pull-up only increments pageIndex, so the response may update the
     * existing adapter. Nothing is requested while logged out.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex = 1;
            isRefresh = true;
            if (isLogin()) {
                getMsgNow();
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            pageIndex++;
            if (isLogin()) {
                getMsgNow();
            }
        }
    };

    /**
     * Tab two counterpart. A pull-up asks for page pageIndexTwo + 1 and the response is appended;
     * a pull-down restarts from page 1 and replaces the list.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListenerTwo = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndexTwo = 1;
            isRefreshTwo = true;
            if (isLogin()) {
                getMsgTeacher();
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            pageIndexTwo++;
            if (isLogin()) {
                getMsgTeacher();
            }
        }
    };
    /**
     * Static, so every instance of the activity shares one Handler; requestMessages posts its
     * contact query through it.
     */
    private static final Handler handler = new Handler();

    /**
     * Binds the views and starts the "mychat" statistics event that onDestroy ends. Then it wires
     * both lists with vertical layouts, shows tab one and loads it if logged in. It also registers
     * the four broadcast receivers and the two NIM observers that onDestroy releases, and finally
     * checks whether the account is frozen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        StatService.onEventStart(mBaseActivity, "mychat", "我的咨询");

        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        pullToRefreshRecyclerViewTwo.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerViewTwo.setOnRefreshListener(refreshListenerTwo);
        mRecyclerViewTwo = pullToRefreshRecyclerViewTwo.getRefreshableView();
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));

        // Tab one is the initial tab, matching location's initial value "msg".
        mResultLayout.setVisibility(View.VISIBLE);
        mResultLayoutTwo.setVisibility(View.GONE);

        if (adapter == null) {
            if (isLogin()) {
                getMsgNow();
            }
        }

        receiver = new MsgNewReceiver();
        // Action strings must match those used by the broadcasting code; each registration is
        // paired with an unregisterReceiver call in onDestroy.
        registerReceiver(receiver, new IntentFilter("com.zenvono.fragment.change.msgnew"));
        receiverNotifi = new NotifiReceiver();
        registerReceiver(receiverNotifi, new IntentFilter("com.zenvono.fragment.change.notifi"));
        receiverChatComing = new ChatComingReceiver();
        registerReceiver(receiverChatComing, new IntentFilter("com.zenvono.fragment.change.chatcoming"));
        // 接收冻结账户的广播
        receiverFreeze = new FreezeReceiver();
        registerReceiver(receiverFreeze, new IntentFilter("com.zenvono.fragment.change.freezeuser2"));

        // 监听最近联系人消息
        messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
            }
        };
        // true registers the recent-contact observer; onDestroy passes false with the same
        // instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);

        // 添加用户信息变更监听
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                }
            };
        }

        // true registers the user-info observer; the false call in onDestroy removes it.
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);

        // Runs once at start; FreezeReceiver repeats the check when a freeze broadcast arrives.
        doFreeze();
    }


    /**
     * Undoes onCreate's registrations before the base class tears down: it ends the statistics
     * event, unregisters all four receivers and removes both NIM observers.
     */
    @Override
    protected void onDestroy() {
        StatService.onEventEnd(mBaseActivity, "mychat", "我的咨询");
        unregisterReceiver(receiver);
        unregisterReceiver(receiverNotifi);
        unregisterReceiver(receiverChatComing);
        unregisterReceiver(receiverFreeze);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        super.onDestroy();
    }

    /**
     * Returns the shared static Handler.
     */
    protected final Handler getHandler() {
        return handler;
    }


    /**
     * Queries NIM recent contacts after 250 ms if delayLoad is true, else at once, and rebuilds
     * tab one from mListItemMy. On a non-200 code, a null result or an empty contact list,
     * mListItemMy is shown as it is. Otherwise each server item goes into listItemsTemp, some as
     * fresh copies, and the banner text is set. Every path resets pageIndex to 1 and sets
     * isRefresh before loadPage. getMsgNow is the only caller and passes false.
     */
    private void requestMessages(boolean delayLoad) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                            @Override
                            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                // On failure loadedRecents is not updated, so loadPage gives the
                                // adapter the previous contact list, or null if no query has
                                // succeeded yet.
                                if (code != 200 || recents == null) {
                                    pageIndex = 1;
                                    isRefresh = true;
                                    loadPage(mListItemMy);
                                    return;
                                }

                                loadedRecents = recents;
                                if (loadedRecents.size() == 0) {
                                    pageIndex = 1;
                                    isRefresh = true;
                                    loadPage(mListItemMy);
                                } else if (mListItemMy != null){
                                    ArrayList<StatusListItem> listItemsTemp = null;
                                    int recentsMsgLen;
                                    // recentsMsgLen is the smaller of the two sizes, so the banner
                                    // scan below never reads past either list. For example, 5
                                    // server items and 3 contacts give 3, and 2 server items and 4
                                    // contacts give 2.
                                    if (mListItemMy.size() > loadedRecents.size() || mListItemMy.size() == loadedRecents.size()) {
                                        recentsMsgLen = loadedRecents.size();
                                    } else {
                                        recentsMsgLen = mListItemMy.size();
                                    }
                                    // Each branch yields mListItemMy.size(), so the outer loop
                                    // visits every server item exactly once, in order.
                                    int lenth;
                                    if (mListItemMy.size() > loadedRecents.size() || mListItemMy.size() == loadedRecents.size()) {
                                        lenth = mListItemMy.size();
                                    } else if(loadedRecents.size() == 1) {
                                        lenth = mListItemMy.size();
                                    } else {
                                        lenth = mListItemMy.size();
                                    }
                                    listItemsTemp = new ArrayList<>();
                                    // For each server item the banner is recomputed, and then the
                                    // item, or a copy of it, is added to listItemsTemp at the same
                                    // position.
                                    for(int i = 0; i < lenth; i++) {
                                        mMsgNotReadAll.setVisibility(View.VISIBLE);
                                        // 找到第一条有未读消息的联系人
                                        for(int j = 0; j < recentsMsgLen; j++) {
                                            // A contact with no unread messages sets the no-reply
                                            // text, but the scan goes on. The first contact with
                                            // unread messages sets the reply text and breaks, so
                                            // that text wins whenever any of the first
                                            // recentsMsgLen contacts has unread messages.
                                            if (loadedRecents.get(j).getUnreadCount() == 0) {
                                                mMsgNotReadText.setText("暂无回复");
                                            } else {
                                                if (mListItemMy != null) {
                                                    // Name fallback order: the caregiver nickname of
                                                    // server item i, then the nickname of the first
                                                    // server item whose yysid equals the contact id,
                                                    // then the contact's fromNick when it is non-null
                                                    // and MyUtils.isNumber rejects it.
                                                    String yuName = mListItemMy.get(i).yysunickname;
                                                    for (StatusListItem item : mListItemMy) {
                                                        if (loadedRecents.get(j).getContactId().equals(item.yysid)) {
                                                            yuName = item.yysunickname;
                                                            break;
                                                        }
                                                    }
                                                    if (loadedRecents.get(j).getFromNick() != null && !MyUtils.isNumber(loadedRecents.get(j).getFromNick())) {
                                                        yuName = loadedRecents.get(j).getFromNick();
                                                    }
                                                    mMsgNotReadText.setText(yuName + "回复了您的问答，请尽快查看！");
                                                }
                                                break;
                                            }
                                        }
                                        // Items in states "3" and "4" keep their own question
                                        // text. The item is copied field by field when its
                                        // caregiver is the most recent contact (index 0) and added
                                        // as it is otherwise, so the same values appear either
                                        // way.
                                        if (mListItemMy.get(i).state.equals("3") || mListItemMy.get(i).state.equals("4")) {
                                            if (mListItemMy.get(i).yysid.equals(loadedRecents.get(0).getContactId())) {
                                                StatusListItem listItem2 = new StatusListItem();
                                                listItem2.setQuestion(mListItemMy.get(i).question);
                                                listItem2.setCreatetime(mListItemMy.get(i).createtime);
                                                listItem2.setQuesid(mListItemMy.get(i).quesid);
                                                listItem2.setState(mListItemMy.get(i).state);
                                                listItem2.setTelphone(mListItemMy.get(i).telphone);
                                                listItem2.setUimage(mListItemMy.get(i).uimage);
                                                listItem2.setUnickname(mListItemMy.get(i).unickname);
                                                listItem2.setUserid(mListItemMy.get(i).userid);
                                                listItem2.setWorkstate(mListItemMy.get(i).workstate);
                                                listItem2.setYysid(mListItemMy.get(i).yysid);
                                                listItem2.setYysuimage(mListItemMy.get(i).yysuimage);
                                                listItem2.setYysunickname(mListItemMy.get(i).yysunickname);
                                                listItem2.setPjhfsc(mListItemMy.get(i).pjhfsc);
                                                listItem2.setIswarn(mListItemMy.get(i).iswarn);
                                                listItemsTemp.add(listItem2);
                                            } else {
                                                listItemsTemp.add(mListItemMy.get(i));
                                            }
                                        } else if (i < loadedRecents.size() && mListItemMy.get(i).yysid.equals(loadedRecents.get(i).getContactId())) {
                                            // For items in other states whose caregiver matches
                                            // the recent contact at the same index (if there is
                                            // one: a question may have no chat yet), the question
                                            // text is replaced by that contact's latest message
                                            // content. The other fields are copied from the server
                                            // item.
                                            StatusListItem listItem2 = new StatusListItem();

                                            if (!mListItemMy.get(i).state.equals("3") && !mListItemMy.get(i).state.equals("4")) {
                                                listItem2.setQuestion(loadedRecents.get(i).getContent());
                                            } else {
                                                listItem2.setQuestion(mListItemMy.get(i).question);
                                            }
                                            listItem2.setCreatetime(mListItemMy.get(i).createtime);
                                            listItem2.setQuesid(mListItemMy.get(i).quesid);
                                            listItem2.setState(mListItemMy.get(i).state);
                                            listItem2.setTelphone(mListItemMy.get(i).telphone);
                                            listItem2.setUimage(mListItemMy.get(i).uimage);
                                            listItem2.setUnickname(mListItemMy.get(i).unickname);
                                            listItem2.setUserid(mListItemMy.get(i).userid);
                                            listItem2.setWorkstate(mListItemMy.get(i).workstate);
                                            listItem2.setYysid(mListItemMy.get(i).yysid);
                                            listItem2.setYysuimage(mListItemMy.get(i).yysuimage);
                                            listItem2.setYysunickname(mListItemMy.get(i).yysunickname);
                                            listItem2.setPjhfsc(mListItemMy.get(i).pjhfsc);
                                            listItem2.setIswarn(mListItemMy.get(i).iswarn);
                                            listItemsTemp.add(listItem2);
                                        } else {
                                            listItemsTemp.add(mListItemMy.get(i));
                                        }
                                    }
                                    // getMsgNow already cleared isRefresh before this asynchronous
                                    // callback ran, so isRefresh is still true after this
                                    // loadPage.
                                    pageIndex = 1;
                                    isRefresh = true;
                                    loadPage(listItemsTemp);
                                }
                            }
                        });
            }
        }, delayLoad ? 250 : 0);
    }


    /**
     * Reloads tab one from page 1 each time the activity comes to the foreground, but only while
     * that tab is showing; tab two keeps its current list.
     */
    @Override
    protected void onResume() {
        if (isLogin() && location.equals("msg")) {
            pageIndex = 1;
            isRefresh = true;
            getMsgNow();
        }
        super.onResume();
    }

    /**
     * 冻结账户广播
     */
    private class FreezeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");

            // Appending "" turns a missing extra into "null", so a missing extra does not throw
            // and only an explicit "1" triggers doFreeze.
            if ((name + "").equals("1")) {
                doFreeze();
            }

        }

    }

    /**
     * 检查账户是否被冻结，冻结则退出登录
     */
    private void doFreeze() {
        // The check runs only when a User with a non-empty account is stored; the server's enable
        // field then decides.
        User userFreeze = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        if (userFreeze != null && !userFreeze.userAccount.equals("")) {
            MotherAppApi.INSTANCE.getUserInfo(userFreeze.userID, new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    UserInfoListResponse response = (UserInfoListResponse) data;
                    String enable = response.data.enable;
                    // A null enable is ignored, so a response without the field leaves the user
                    // signed in; network and server failures are only logged.
                    if (enable != null && !enable.equals("1")) {
                        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                        // The sequence is incremented before the request is built, so this alias
                        // deletion gets its own number; the alias removed is the user's id.
                        ChatSession.sequence++;
                        ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
                        aliasRequest.type = ChatSession.ACTION_DELETE;
                        aliasRequest.userId = user.userID;
                        aliasRequest.alias = user.userID;
                        ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, aliasRequest);

                        // Overwrites the stored "User" with an empty account and isLogin "false",
                        // which makes isLogin() return false for every later check.
                        IDataStorage storage = DataStorageFactory.getInstance(getApplicationContext(), 0);
                        User loggedOutUser = new User();
                        loggedOutUser.userAccount = ("");
                        loggedOutUser.isLogin = ("false");
                        storage.storeOrUpdate(loggedOutUser, "User");

                        // EVENT_EXIT reaches EventBus subscribers before LoginActivity opens with
                        // FLAG_ACTIVITY_CLEAR_TOP and this activity finishes.
                        EventBus.getDefault().post("EVENT_EXIT");
                        Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(String errorMsg, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }

                @Override
                public void onGetHeadersSuccess(Headers headers) {
                }
            });
        }
    }

    /**
     * 最新消息
     */
    private class MsgNewReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");
            if ((name + "").equals("1")) {
                // The reload is skipped while tab two is showing; switching back through
                // msg_text_one, or onResume, reloads tab one anyway.
                if (isLogin() && location.equals("msg")) {
                    pageIndex = 1;
                    isRefresh = true;
                    getMsgNow();
                }

            }

        }

    }

    /**
     * 通知广播
     */
    private class NotifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");
            if ((name + "").equals("1")) {
                // Same rule as MsgNewReceiver: tab one reloads from page 1 only when the user is
                // logged in and that tab is showing.
                if (isLogin() && location.equals("msg")) {
                    pageIndex = 1;
                    isRefresh = true;
                    getMsgNow();
                }
            }
        }
    }

    /**
     * 新聊天消息广播
     */
    private class ChatComingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");

            if ((name + "").equals("1")) {
                // A chat-arrival broadcast reloads tab one from page 1, so the banner and the
                // latest message text reflect the new chat.
                if (isLogin() && location.equals("msg")) {
                    pageIndex = 1;
                    isRefresh = true;
                    getMsgNow();
                    pageIndex = 1;
                    isRefresh = true;
                    getMsgNow();
                    pageIndex = 1;
                    isRefresh = true;
                    getMsgNow();
                }
            }

        }

    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The view id picks the action: the quick-question button, the unread banner, or one of
        // the two tab headers.
        switch (view.getId()) {
            case R.id.empty_history_msg_btn:
                //快速提问
                Intent teacherIntent = new Intent(mBaseActivity, AskActivity.class);
                teacherIntent.putExtra("title", "快速提问");
                teacherIntent.putExtra("teacherId", "快速提问");
                startActivity(teacherIntent);
                break;
            case R.id.msg_history_all:
                //问答记录
                Intent intent = new Intent(mBaseActivity, HistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.msg_text_one:
                // Both empty layouts are hidden first; the response to getMsgNow then decides
                // whether the list or the empty state appears.
                mEmptyHistoryAll.setVisibility(View.GONE);
                mEmptyHistoryAllTwo.setVisibility(View.GONE);
                mMsgTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.white));
                mMsgTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mMsgTextOne.setBackgroundResource(R.drawable.shape_msg_one_select);
                mMsgTextTwo.setBackgroundResource(R.drawable.shape_msg_two);
                mResultLayout.setVisibility(View.VISIBLE);
                mResultLayoutTwo.setVisibility(View.GONE);
                //我的咨询
                location = "msg";
                pageIndex = 1;
                isRefresh = true;
                getMsgNow();
                break;
            case R.id.msg_text_two:
                mEmptyHistoryAll.setVisibility(View.GONE);
                mEmptyHistoryAllTwo.setVisibility(View.GONE);
                mMsgTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                mMsgTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.white));
                mMsgTextOne.setBackgroundResource(R.drawable.shape_msg_one);
                mMsgTextTwo.setBackgroundResource(R.drawable.shape_msg_two_select);
                mResultLayout.setVisibility(View.GONE);
                mResultLayoutTwo.setVisibility(View.VISIBLE);
                //我关注的育婴师
                location = "msgTwo";
                // Tab two always restarts from page 1 and builds a new adapter.
                pageIndexTwo = 1;
                isRefreshTwo = true;
                getMsgTeacher();
                break;
            default:
                break;
        }
    }

    /**
     * 是否已登录
     *
     * @return 已登录时为 true
     */
    public boolean isLogin() {
        // Reads the stored "User" from storage instance 0 on every call, so a logout written by
        // doFreeze takes effect at once.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        return user != null && !user.userAccount.equals("");
    }


    /**
     * 最近回复
     */
    private void getMsgNow() {
        // Expects a stored User with a numeric userID; Integer.parseInt throws on null or
        // non-numeric text. The request always asks for progress 0 and type 1 for this user.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        StatusBody statusBody = new StatusBody();
        statusBody.setProgress(0);
        statusBody.setType(1);
        statusBody.setUserid(Integer.parseInt(user.userID));
        MotherAppApi.INSTANCE.getStatus(statusBody, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                StatusListResponse response = (StatusListResponse) data;
                refreshComplete();

                // An empty result is detected by the list's string form "[]". The empty layout
                // then replaces tab one's list and the banner is hidden.
                if (response.data == null || response.data.toString().equals("[]")) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mEmptyHistoryAllTwo.setVisibility(View.GONE);
                    mMsgNotReadAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    // The update path keeps the existing adapter and passes it the new data. The
                    // rebuild path stores the list in mListItemMy and leaves display to
                    // requestMessages, which loads it after merging recent contacts.
                    if (adapter != null && !isRefresh) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mEmptyHistoryAllTwo.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        adapter.updateItems(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mEmptyHistoryAllTwo.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        mListItemMy = response.data;
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        requestMessages(false);
                    }
                }
                // This runs before requestMessages' posted callback, which sets isRefresh again.
                isRefresh = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                // A network anomaly leaves the current list and views as they are; only the
                // spinner stops.
                isRefresh = false;
                refreshComplete();
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefresh = false;
                refreshComplete();
                // A failed first page shows the empty state; a failure on a later page keeps what
                // is shown.
                if (pageIndex == 1){
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mEmptyHistoryAllTwo.setVisibility(View.GONE);
                    mMsgNotReadAll.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 我关注的育婴师
     */
    private void getMsgTeacher() {
        // The banner belongs to tab one, so it is hidden whenever tab two loads.
        mMsgNotReadAll.setVisibility(View.GONE);
        User userA = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        AttentionBody attentionBody = new AttentionBody();
        // 10 items per page; the request sends a one-element list holding this AttentionBody.
        attentionBody.setLimit(Integer.parseInt("10"));
        attentionBody.setPage(pageIndexTwo);
        attentionBody.setUserid(Integer.parseInt(userA.userID));
        ArrayList<AttentionBody> list = new ArrayList<>();
        list.add(attentionBody);
        MotherAppApi.INSTANCE.submitAttentions(list, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                AttentionListResponse response = (AttentionListResponse) data;
                refreshCompleteTwo();
                // Example: pages 1 and 2 are full, and a pull-up asks for page 3, which has no
                // data. pageIndexTwo goes back to 2, so the next pull-up asks for page 3 again. An
                // empty page 1 shows tab two's empty layout instead.
                if (response.data == null || response.data.toString().equals("[]")) {
                    if (pageIndexTwo == 1) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mEmptyHistoryAllTwo.setVisibility(View.VISIBLE);
                        mResultLayoutTwo.setVisibility(View.GONE);
                        pullToRefreshRecyclerViewTwo.setVisibility(View.GONE);
                    } else {
                        pageIndexTwo--;
                    }
                } else {
                    // Appending needs an existing adapter and a pull-up, where isRefreshTwo is
                    // false; any other response builds a new adapter from this page alone.
                    if (adapterTwo != null && !isRefreshTwo) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mEmptyHistoryAllTwo.setVisibility(View.GONE);
                        mResultLayoutTwo.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerViewTwo.setVisibility(View.VISIBLE);
                        adapterTwo.addItems(response.data);
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mEmptyHistoryAllTwo.setVisibility(View.GONE);
                        mResultLayoutTwo.setVisibility(View.VISIBLE);
                        loadPageTwo(response.data);
                        pullToRefreshRecyclerViewTwo.setVisibility(View.VISIBLE);
                        loadPageTwo(response.data);
                    }
                }
                isRefreshTwo = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isRefreshTwo = false;
                refreshCompleteTwo();
                // Undoes the pull-up increment so the failed page is asked for again; page 1 stays
                // at 1.
                if (pageIndexTwo > 1) {
                    pageIndexTwo--;
                }
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshTwo = false;
                refreshCompleteTwo();
                // A failed page 1 shows tab two's empty layout; a failure on a later page rolls
                // pageIndexTwo back by one.
                if (pageIndexTwo == 1){
                    mEmptyHistoryAll.setVisibility(View.GONE);
                    mEmptyHistoryAllTwo.setVisibility(View.VISIBLE);
                    mResultLayoutTwo.setVisibility(View.GONE);
                    pullToRefreshRecyclerViewTwo.setVisibility(View.GONE);
                } else {
                    pageIndexTwo--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Stops tab one's pull spinner; the null check guards against the bound view field being null.
     */
    private void refreshComplete() {
        if (pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Tab two counterpart of refreshComplete.
     */
    private void refreshCompleteTwo() {
        if (pullToRefreshRecyclerViewTwo != null) {
            pullToRefreshRecyclerViewTwo.onRefreshComplete();
        }
    }

    /**
     * 加载最近回复页面
     */
    private void loadPage(ArrayList<StatusListItem> items) {
        // A new adapter is built on every call, over items and the current loadedRecents. The
        // listener below indexes into this same items list, so positions refer to the merged list.
        adapter = new MsgNowAdapter(mBaseActivity, items, loadedRecents);
        adapter.setListener(new MsgNowAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                // The NIM UI kit account is set to the current user before any session is opened.
                NimUIKitImpl.setAccount(user.userID);
                NimUIKit.setAccount(user.userID);
                // Chat needs RECORD_AUDIO. Without it the permission is requested with code 300
                // and no chat opens, so the user must tap again after granting.
                int checkSelfPermission = ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.RECORD_AUDIO);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mBaseActivity,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            300);
                } else {
                    String yysid = items.get(position).yysid;
                    String userid = items.get(position).yysid;
                    String quesid = items.get(position).quesid;
                    String workstate = items.get(position).workstate == null ? "2" : items.get(position).workstate;
                    // The account string joins userid, yysid, quesid, own userID, workstate ("2"
                    // when null) and userType with '#'. Example: yysid "12", quesid "40", own id
                    // "5", null workstate and userType "1" give "12#12#40#5#2#1".
                    String account = userid + "#" + yysid + "#" + quesid + "#" + user.userID + "#" + workstate + "#" + user.userType;
                    NimUIKit.startP2PSession(mBaseActivity, account, null);
                }
            }

            @Override
            public void onReminderClick(int position) {
                // isFastDoubleClick drops rapid repeat taps, so a quick burst of taps sends one
                // reminder.
                if (!ClickUtils.INSTANCE.isFastDoubleClick()) {
                    String quesid = items.get(position).quesid;
                    String yysid = items.get(position).yysid;
                    goWarn(quesid, yysid);
                }
            }

            @Override
            public void onRatingClick(int position) {
                // Opens EvaluateActivity for this item's question and caregiver.
                Intent intent = new Intent(mBaseActivity, EvaluateActivity.class);
                intent.putExtra("quesId", items.get(position).quesid);
                intent.putExtra("teacherId", items.get(position).yysid);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载我关注的育婴师页面
     */
    private void loadPageTwo(ArrayList<AttentionListItem> items) {
        // Built from the first page of a refresh; the listener indexes items, and later pages
        // reach the adapter through addItems.
        adapterTwo = new MsgTeacherAdapter(mBaseActivity, items);
        adapterTwo.setItemActionListener(new MsgTeacherAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent2 = new Intent(mBaseActivity, DetailsTeacherActivity.class);
                intent2.putExtra("id", items.get(position).userid);
                intent2.putExtra("type", "0");
                intent2.putExtra("content", "");
                startActivity(intent2);
            }

            @Override
            public void onGoAttentionClick(int position) {
                // Both follow actions pass the item's userid as the caregiver id and, on success,
                // reload tab two from page 1.
                goAttention(items.get(position).userid);
            }

            @Override
            public void onAttentionClick(int position) {
                cancelAttention(items.get(position).userid);
            }
        });
        mRecyclerViewTwo.setAdapter(adapterTwo);
    }

    /**
     * 关注育婴师
     */
    private void goAttention(String yysid) {
        // Both ids are parsed as ints, so a non-numeric userID or yysid throws
        // NumberFormatException before any request is sent.
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GoAttentionBody body = new GoAttentionBody();
        body.setUserid(Integer.parseInt(user.userID));
        body.setYysid(Integer.parseInt(yysid));
        MotherAppApi.INSTANCE.goAttention(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                GoAttentionListResponse response = (GoAttentionListResponse) data;
                // Shows the server's message, then reloads tab two from page 1 if still logged in;
                // a network anomaly is only logged.
                ToastUtils.show(mBaseActivity, response.msg);

                if (isLogin()) {
                    pageIndexTwo = 1;
                    isRefreshTwo = true;
                    getMsgTeacher();
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 取消关注育婴师
     */
    private void cancelAttention(String yysid) {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GoAttentionBody body = new GoAttentionBody();
        body.setUserid(Integer.parseInt(user.userID));
        body.setYysid(Integer.parseInt(yysid));
        // Same body and flow as goAttention, but sent to cancelAttention; a failure shows
        // failedMsg as a toast.
        MotherAppApi.INSTANCE.cancelAttention(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                GoAttentionListResponse response = (GoAttentionListResponse) data;
                ToastUtils.show(mBaseActivity, response.msg);
                if (isLogin()) {
                    pageIndexTwo = 1;
                    isRefreshTwo = true;
                    getMsgTeacher();
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * 提醒育婴师
     */
    private void goWarn(String quesid, String yysid) {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        GoWarnBody body = new GoWarnBody();
        // Question, user and caregiver ids are parsed as ints, so any non-numeric one throws
        // before the request is sent.
        body.setQuesid(Integer.parseInt(quesid));
        body.setUserid(Integer.parseInt(user.userID));
        body.setYysid(Integer.parseInt(yysid));
        MotherAppApi.INSTANCE.goWarn(body, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success and server failure both show a toast and reload tab one from page 1; a
                // network anomaly is only logged.
                ToastUtils.show(mBaseActivity, "已经提醒该育婴师了，请耐心等待");
                pageIndex = 1;
                isRefresh = true;
                getMsgNow();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, "该育婴师已下线。");
                pageIndex = 1;
                isRefresh = true;
                getMsgNow();
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }


}
