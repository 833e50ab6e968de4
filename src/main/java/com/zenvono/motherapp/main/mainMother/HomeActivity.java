/*
 * Home page that shows a banner list in a RecyclerView and keeps it up to date. doRefresh fetches
 * the banners and rebuilds the adapter through loadPage. It runs on creation, on every resume, on
 * a swipe, on the EventBus string "EVENT_RED_MOTHER" and on a notify broadcast. doFreeze asks the
 * server for the stored user's record; if the account is reported disabled, it logs the user out
 * and jumps to the login screen. The shared count field decides whether a successful refresh is
 * announced with a toast.
 */
package com.zenvono.motherapp.main.mainMother;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.home.HomeAdapter;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.message2.ChatSession;
import com.zenvono.motherapp.module.home.BannerListItem;
import com.zenvono.motherapp.module.home.BannerListResponse;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity  {
  @BindView(R.id.home_rv)
  RecyclerView mHomeRecyclerView;
  @BindView(R.id.home_swipe_refresh)
  SwipeRefreshLayout mSwipe;
  private int screenWidth;
  /**
   * Counts successful refreshes since the last reset. Resume, the red event and the notify
   * broadcast reset it, but a swipe does not. A toast appears only once count exceeds 1. For
   * example, a resume sets 0 and its successful refresh makes 1 with no toast; a following
   * successful swipe refresh makes 2 and shows the toast.
   */
  private int count = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    mSwipe.setEnabled(true);
    // Both the EventBus registration and the two receiver registrations are undone in onDestroy.
    EventBus.getDefault().register(this);
    receiverNotifi = new NotifiReceiver();
    registerReceiver(receiverNotifi, new IntentFilter("com.zenvono.fragment.change.notifi"));
    receiverFreeze = new FreezeReceiver();
    registerReceiver(receiverFreeze, new IntentFilter("com.zenvono.fragment.change.freezeuser1"));
    setSwipe(); //设置下拉刷新
    doRefresh();
    doFreeze();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(String message) {
    // Only the exact string "EVENT_RED_MOTHER" triggers work; any other posted string is ignored.
    switch (message) {
      case "EVENT_RED_MOTHER":
        count = 0;
        doRefresh();
        break;
    }
  }

  private NotifiReceiver receiverNotifi;
  private FreezeReceiver receiverFreeze;

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    unregisterReceiver(receiverNotifi);
    unregisterReceiver(receiverFreeze);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    // Resetting count first makes the refresh that runs on each return to this page silent on
    // success.
    count = 0;
    doRefresh();
    super.onResume();
  }

  private void setSwipe() {
    mSwipe.setColorSchemeColors(ContextCompat.getColor(mBaseActivity, R.color.blue_btn_bg_color));
    mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        doRefresh();
      }
    });
  }

  public boolean isLogin() {
    User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
    // A stored User with an empty account is treated the same as having no stored User.
    if (user == null || user.userAccount.equals("")) {
      return false;
    } else {
      return true;
    }
  }

  //用户判断
  private void doFreeze() {
    final User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
    if (user != null && !user.userAccount.equals("")) {
      MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {
        @Override
        public void onSuccess(Object object) {
          UserInfoListResponse mMemberInfo = (UserInfoListResponse) object;
          String enable = mMemberInfo.data.enable;
          // A null enable is ignored. Any value other than "1" counts as disabled and runs the
          // logout steps below.
          if (enable != null && !enable.equals("1")) {
            User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
            // The sequence number is incremented before the alias delete request, so each request
            // carries a new value.
            ++ChatSession.sequence;
            ChatSession.AliasRequest aliasRequest = new ChatSession.AliasRequest();
            aliasRequest.type = ChatSession.ACTION_DELETE;
            aliasRequest.userId = user.userID;
            aliasRequest.alias = user.userID;
            ChatSession.getInstance().setAlias(mBaseActivity, ChatSession.sequence, aliasRequest);
            IDataStorage storage = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE);
            // A new User with an empty account and isLogin "false" overwrites the stored one.
            // isLogin() and MainActivity's isLogin "true" checks then both treat the user as
            // logged out.
            User loggedOutUser = new User();
            loggedOutUser.userAccount = "";
            loggedOutUser.isLogin = "false";
            storage.storeOrUpdate(loggedOutUser, "User");
            EventBus.getDefault().post("EVENT_EXIT");
            Intent intent = new Intent(mBaseActivity, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
            // finish closes this page as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
          }
        }

        @Override
        public void onNetworkAnomaly(String s) {
          Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
        }

        @Override
        public void onFailure(String s, String s1) {
          Log.v("OkHttp", "onFailure failedMsg: " + s1);
        }

        @Override
        public void onGetHeadersSuccess(Headers headers) {
        }
      });
    }
  }

  //刷新数据
  private void doRefresh() {
    // The spinner is turned on before the request, and every callback except the headers one turns
    // it off again.
    mSwipe.setRefreshing(true);
    MotherAppApi.INSTANCE.getBanners(new HttpCallback() {
      @Override
      public void onSuccess(Object object) {
        BannerListResponse mBannerListResponse = (BannerListResponse) object;
        loadPage(mBannerListResponse.data);
        mSwipe.setRefreshing(false);
        count += 1;
        if (count > 1)
          ToastUtils.show(mBaseActivity, "刷新成功");
      }

      @Override
      public void onNetworkAnomaly(String s) {
        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
        mSwipe.setRefreshing(false);
      }

      @Override
      public void onFailure(String s, String s1) {
        Log.v("OkHttp", "onFailure failedMsg: " + s1);
        // On a server failure the list is rebuilt with null data. A network anomaly, by contrast,
        // leaves the current adapter in place.
        loadPage(null);
        mSwipe.setRefreshing(false);
      }

      @Override
      public void onGetHeadersSuccess(Headers headers) {
      }
    });

  }

  /**
   * Each call builds a new adapter and a new one-column layout manager. It passes the screen width
   * in pixels, read from the default display.
   */
  private void loadPage(ArrayList<BannerListItem> data) {
    DisplayMetrics dm = new DisplayMetrics();
    getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
    screenWidth = dm.widthPixels;
    HomeAdapter adapter = new HomeAdapter(mBaseActivity, data, getSupportFragmentManager(), screenWidth);
    mHomeRecyclerView.setAdapter(adapter);
    GridLayoutManager manager1 = new GridLayoutManager(mBaseActivity, 1);
    mHomeRecyclerView.setLayoutManager(manager1);
  }

  private class NotifiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String type = intent.getStringExtra("name");
      // Concatenating with "" turns a missing extra into the text "null", so equals never runs on
      // a null reference. Only the value "1" triggers a refresh.
      String news = "" + type;
      if (news.equals("1")) {
        count = 0;
        doRefresh();
      }
    }
  }

  private class FreezeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String type = intent.getStringExtra("name");
      String news = "" + type;
      // MainActivity sends this action with name "1" on resume while the home page is shown, and
      // when a logged-in user picks the home tab.
      if (news.equals("1")) {
        doFreeze();
      }
    }
  }

}
