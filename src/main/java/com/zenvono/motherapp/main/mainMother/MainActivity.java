/*
 * Main screen with a bottom tab bar over a non-scrolling ViewPager. The three pages are the decor
 * views of HomeActivity, MsgActivity and MineActivity, hosted by a LocalActivityManager. The
 * manager is created in onCreate and receives the resume, pause and destroy calls, so the embedded
 * activities follow this activity's lifecycle. Tab selection and page changes keep the pager and
 * the tab bar in step. On resume or on a tab switch, the class broadcasts actions that ask the
 * visible page to refresh or to recheck whether the account is frozen. It also requests runtime
 * permissions, forwards activity results to the current child and handles a double back press to
 * exit.
 */
package com.zenvono.motherapp.main.mainMother;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.callback.ActivityResultListener;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.main.MainAdapter;
import com.zenvono.motherapp.main.NoScrollViewPager;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.PreferenceUtil;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.WidgetManager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.datastorage.DataStorageFactory;

public class MainActivity extends BaseActivity {

  /**
   * Time of the last back press that showed the exit hint. It starts at 0, so the first press
   * always shows the hint.
   */
  private long mPressedTime = 0;

  @BindView(R.id.main_tab)
  PageNavigationView mTabLayout;
  @BindView(R.id.main_pager)
  NoScrollViewPager mViewPager;

  private LocalActivityManager mManager;
  private NavigationController mController;

  /**
   * These indices must match the order in which pages are added in addActivities and tabs are
   * added in onCreate.
   */
  public static final int PAGE_HOME = 0;
  public static final int PAGE_MSG = 1;
  public static final int PAGE_MINE = 2;

  private String mainTabHome = "首页";
  private String mainTabMsg = "我的咨询";
  private String mainTabMine = "我的";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    // With true, the manager keeps at most one child resumed at a time. dispatchCreate hands it
    // the saved state for its children.
    mManager = new LocalActivityManager(this, true);
    mManager.dispatchCreate(savedInstanceState);
    // An alpha of 100 out of 255 makes the light grey bar partly see-through.
    mTabLayout.setBackgroundColor(Color.argb(100, 246, 246, 246));
    // Tabs are added in page order: home, messages, mine. Each item takes its unselected drawable
    // first and its selected drawable second.
    mController = mTabLayout.custom()
      .addItem(newItem(R.drawable.shouyecopy, R.drawable.shouye, mainTabHome))
      .addItem(newItem(R.drawable.oval, R.drawable.ovalcopy, mainTabMsg))
      .addItem(newItem(R.drawable.xihuan, R.drawable.xihuancopy, mainTabMine))
      .build();
    setListener();
    addActivities();
    // The launching intent must carry "item" as a decimal page index, for example "1" to open the
    // message page. A missing or non-numeric extra makes parseInt throw.
    mViewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("item")));
    permissionRequest();
  }

  @Override
  protected void onResume() {
    // Which broadcast is sent depends on the visible page. Page 0 gets freezeuser1, which
    // HomeActivity answers with doFreeze; page 1 gets msgnew and freezeuser2; page 2 gets
    // freezeuser3.
    if (mViewPager != null) {
      if (mViewPager.getCurrentItem() == 0) {
        startBroadCastFreezeUser1();
      } else if (mViewPager.getCurrentItem() == 1) {
        startBroadCast();
        startBroadCastFreezeUser2();
      } else if (mViewPager.getCurrentItem() == 2) {
        startBroadCastFreezeUser3();
      }
    }
    super.onResume();
    mManager.dispatchResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mManager.dispatchPause(isFinishing());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mManager.dispatchDestroy(isFinishing());
  }

  /**
   * All four broadcast helpers send an implicit broadcast with the extra name set to "1", which is
   * the value HomeActivity's receivers check before acting.
   */
  private void startBroadCast() {
    Intent intent2 = new Intent();
    intent2.setAction("com.zenvono.fragment.change.msgnew");
    intent2.putExtra("name", "1");
    sendBroadcast(intent2);
  }

  private void startBroadCastFreezeUser1() {
    Intent intent2 = new Intent();
    intent2.setAction("com.zenvono.fragment.change.freezeuser1");
    intent2.putExtra("name", "1");
    sendBroadcast(intent2);
  }

  private void startBroadCastFreezeUser2() {
    Intent intent2 = new Intent();
    intent2.setAction("com.zenvono.fragment.change.freezeuser2");
    intent2.putExtra("name", "1");
    sendBroadcast(intent2);
  }

  private void startBroadCastFreezeUser3() {
    Intent intent2 = new Intent();
    intent2.setAction("com.zenvono.fragment.change.freezeuser3");
    intent2.putExtra("name", "1");
    sendBroadcast(intent2);
  }

  //权限申请
  private void permissionRequest() {
    // Runtime prompts are requested only from API 23 on; on older versions nothing is asked. Only
    // permissions not yet granted are collected, and the request uses code 123. If every
    // permission is already held, the array sent is empty.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      List<String> mPermissionList = new ArrayList<>();

      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.CAMERA);
      }
      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_LOGS)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.READ_LOGS);
      }

      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
      }
      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WAKE_LOCK)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.WAKE_LOCK);
      }
      if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(Manifest.permission.RECORD_AUDIO);
      }

      ActivityCompat.requestPermissions(mBaseActivity, mPermissionList.toArray(new String[mPermissionList.size()]), 123);
    }
  }

  private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
    NormalItemView normalItemView = new NormalItemView(this);
    normalItemView.initialize(drawable, checkedDrawable, text);
    normalItemView.setTextDefaultColor(ContextCompat.getColor(mBaseActivity, R.color.color_161619));
    normalItemView.setTextCheckedColor(ContextCompat.getColor(mBaseActivity, R.color.mainRed));
    return normalItemView;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result goes first to the embedded child currently shown, if it implements
    // ActivityResultListener, and then to the normal handling in super.
    Activity activity = mManager.getCurrentActivity();
    if (activity instanceof ActivityResultListener) {
      ActivityResultListener listener = ((ActivityResultListener) activity);
      listener.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void setListener() {
    mController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
      @Override
      public void onSelected(int index, int old) {
        switch (index) {
          case PAGE_HOME:
            mViewPager.setCurrentItem(PAGE_HOME);
            mController.setSelect(PAGE_HOME);
            // An analytics event for the home tab is recorded before the login check.
            StatService.onEvent(mBaseActivity, "homeAction", "首页按钮", 1);
            //用户判断
            User user = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
            // The freeze check is requested only when the stored User's isLogin is "true"; if
            // there is no stored User, nothing is sent.
            if (user != null && user.isLogin.equals("true")) {
              startBroadCastFreezeUser1();
            }
            break;
          case PAGE_MSG:
            // The message tab needs a stored login. Without one the pager is not moved, the tab
            // highlight goes back to the page shown, and the login chooser opens instead.
            User u = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
            if ((u != null) && u.isLogin.equals("true")) {
              mViewPager.setCurrentItem(PAGE_MSG);
              mController.setSelect(PAGE_MSG);
              startBroadCast();
              startBroadCastFreezeUser2();
            } else {
              mController.setSelect(old);
              Intent intent = new Intent(mBaseActivity, ChooseLoginActivity.class);
              startActivity(intent);
            }
            break;
          case PAGE_MINE:
            // Unlike the message tab, the mine tab opens even when no one is logged in.
            mViewPager.setCurrentItem(PAGE_MINE);
            mController.setSelect(PAGE_MINE);
            //用户判断
            final User user1 = DataStorageFactory.getInstance(getApplicationContext(), MODE_PRIVATE).load(User.class, "User");
            if (user1 != null && user1.isLogin.equals("true")) {
              // Both the "EVENT_SETTINGS" post to EventBus subscribers and the account recheck
              // request happen only for a logged-in user.
              EventBus.getDefault().post("EVENT_SETTINGS");
              startBroadCastFreezeUser3();
            }
            break;
        }

      }

      @Override
      public void onRepeat(int index) {
      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int arg0) {
        // Keeps the tab highlight in step when the pager changes page without a tab tap, for
        // example through setCurrentItem in onCreate.
        mController.setSelect(arg0);
      }
    });
  }

  private void addActivities() {
    // Each child is started under its own id, and the list order sets the page index: home 0, msg
    // 1, mine 2.
    List<View> list = new ArrayList<>();
    Intent intent = new Intent();
    intent.setClass(mBaseActivity, HomeActivity.class);
    list.add(getView("activity_home", intent));

    intent.setClass(mBaseActivity, MsgActivity.class);
    list.add(getView("activity_msg", intent));

    intent.setClass(mBaseActivity, MineActivity.class);
    list.add(getView("activity_mine", intent));
    mViewPager.setAdapter(new MainAdapter(list));
  }

  private View getView(String id, Intent intent) {
    // The child started under this id supplies its window's decor view as the page.
    return mManager.startActivity(id, intent).getDecorView();
  }

  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // Two presses within 2000 ms exit. For example, a press at 10000 ms shows the hint and records
    // 10000. A press at 11500 ms is 1500 ms later and takes the exit branch, while a press at
    // 12500 ms would show the hint again.
    if ((currentTime - mPressedTime) > 2000) {
      ToastUtils.show(mBaseActivity, getString(R.string.tips_main_exit));
      mPressedTime = currentTime;
    } else {
      // Exiting clears the stored login flag and broadcasts "com.zenvono.exit". This activity
      // does not finish itself here.
      PreferenceUtil.putBoolean2(mBaseActivity, "isLogin", false);
      Intent intentLogout = new Intent(WidgetManager.ACTION_EXIT);
      sendBroadcast(intentLogout);
    }
  }
}
