/*
 * Hosts two child activities, HomeTeacherActivity and MineTeacherActivity, as the pages of a
 * two-tab bottom navigation screen. onCreate builds the tab bar and wires the tab and pager
 * listeners. It then starts both children through a LocalActivityManager, hands their decor views
 * to the pager and opens the page named by the "item" extra. The lifecycle callbacks and
 * onActivityResult are passed on to the children through the same manager. On resume and on tab
 * selection it sends one of two broadcasts, chosen by page; MineTeacherActivity answers the second
 * one by rechecking the account.
 */
package com.zenvono.motherapp.main.mainTeacher;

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
import com.zenvono.motherapp.main.MainAdapter;
import com.zenvono.motherapp.main.NoScrollViewPager;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.PreferenceUtil;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.widget.base.BaseActivity;
import com.cynolia.widget.base.WidgetManager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import org.greenrobot.eventbus.EventBus;

public class MainTeacherActivity extends BaseActivity {
    private NavigationController mController;
    /**
     * Created in onCreate in single mode (second argument true), it owns the two child activities;
     * onResume, onPause and onDestroy must keep forwarding to it or the children miss their
     * lifecycle calls.
     */
    private LocalActivityManager mManager;

    @BindView(R.id.main_teacher_tab)
    PageNavigationView mTabLayout;
    @BindView(R.id.main_teacher_pager)
    NoScrollViewPager mViewPager;

    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long mPressedTime = 0;

    /**
     * Page indices shared by the tab bar, the pager and the "item" extra; they only line up
     * because onCreate adds the home tab first and addActivities adds the home page first.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_MINE = 1;

    private String mainTabHome = "首页";
    private String mainTabMine = "我的";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_teacher);
        ButterKnife.bind(this);
        mManager = new LocalActivityManager(this, true);
        mManager.dispatchCreate(savedInstanceState);
        // Alpha 100 of 255 over light grey, so the tab bar is partly transparent.
        mTabLayout.setBackgroundColor(Color.argb(100, 246, 246, 246));
        // newItem takes the unchecked icon before the checked one; the order of addItem calls
        // fixes index 0 as home and 1 as mine.
        mController = mTabLayout.custom()
                .addItem(newItem(R.drawable.shouyecopy, R.drawable.shouye,
                        mainTabHome))
                .addItem(newItem(R.drawable.xihuan, R.drawable.xihuancopy,
                        mainTabMine)).build();
        // setListener uses mController, so it must run after build().
        setListener();
        addActivities();
        // The launching intent must carry "item" as a numeric string, "0" for home or "1" for
        // mine; a missing extra makes Integer.parseInt(null) throw NumberFormatException. This
        // runs after addActivities so the pager already has its adapter.
        mViewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("item")));
        permissionRequest();
    }

    @Override
    protected void onResume() {
        // The broadcast for the visible page goes out before the children are resumed through
        // mManager; MineTeacherActivity, which registers for the second action, then rechecks the
        // account through doFreeze.
        if (mViewPager != null){
            if (mViewPager.getCurrentItem() == 0){
                startBroadCastFreeze();
            }else if (mViewPager.getCurrentItem() == 1){
                startBroadCastFreeze2();
            }
        }
        super.onResume();
        mManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing() tells the manager whether the child activities are being finished along
        // with this host.
        mManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mManager.dispatchDestroy(isFinishing());
    }
    /*
   *  发送广播
   */
    private void startBroadCastFreeze() {
        // Both broadcasts carry name "1", the only value FreezeReceiver in MineTeacherActivity
        // acts on.
        Intent intent = new Intent();
        intent.setAction("com.zenvono.fragment.change.freeze");
        intent.putExtra("name", "1");
        sendBroadcast(intent);
    }
    /*
 *  发送广播
 */
    private void startBroadCastFreeze2() {
        // This is the action MineTeacherActivity registers its receiver for.
        Intent intent = new Intent();
        intent.setAction("com.zenvono.fragment.change.freeze2");
        intent.putExtra("name", "1");
        sendBroadcast(intent);
    }


    /**
     * On API 23 and above, collects each listed permission not yet granted and asks for them in
     * one request with code 123; below API 23 no runtime request is made, since permissions there
     * are granted at install.
     */
    private void permissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断语句，因为android从6.0才加入该功能所以需要判断
            List<String> mPermissionList = new ArrayList<>();      //创建判断后没授权的权限的列表
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_LOGS) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_LOGS);
            }
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WAKE_LOCK);
            }

            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.RECORD_AUDIO);
            }

            // Called whether or not the list is empty.
            ActivityCompat.requestPermissions(mBaseActivity, mPermissionList.toArray(new String[mPermissionList.size()]), 123);
        }
    }


    /**
     * Builds one tab item from the unchecked icon, checked icon and label, with color_161619 for
     * unselected text and mainRed for selected text.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView mainTabItem = new NormalItemView(this);
        mainTabItem.initialize(drawable, checkedDrawable, text);
        mainTabItem.setTextDefaultColor(ContextCompat.getColor(mBaseActivity, R.color.color_161619));
        mainTabItem.setTextCheckedColor(ContextCompat.getColor(mBaseActivity, R.color.mainRed));
        return mainTabItem;
    }


    /**
     * Results arrive at this host activity; they go first to the child currently shown by
     * mManager, if it implements ActivityResultListener, and then to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //获取到当前显示的Activity
        Activity activity = mManager.getCurrentActivity();
        if (activity instanceof ActivityResultListener) {
            ((ActivityResultListener) activity).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void setListener() {
        mController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // index is the tab position and matches PAGE_HOME or PAGE_MINE; any other index
                // does nothing.
                switch (index) {
                    case PAGE_HOME:
                        mViewPager.setCurrentItem(PAGE_HOME);
                        // Moves the pager and re-marks the tab so both agree on the selected page.
                        mController.setSelect(PAGE_HOME);
                        StatService.onEvent(mBaseActivity, "homeAction", "首页按钮", 1);
                        // The broadcast is sent only when a stored User exists and its isLogin
                        // field is the string "true".
                        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                        if (user != null) {
                            if (user.isLogin.equals("true")) {
                                startBroadCastFreeze();
                            }
                        }
                        break;
                    case PAGE_MINE:
                        mViewPager.setCurrentItem(PAGE_MINE);
                        mController.setSelect(PAGE_MINE);
                        User user2 = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                        if (user2 != null) {
                            if (user2.isLogin.equals("true")) {
                                // "EVENT_SETTINGS" makes MineTeacherActivity call doRefresh, and
                                // the freeze2 broadcast makes it run doFreeze, so opening the mine
                                // tab reloads the profile and rechecks whether the account is
                                // still enabled.
                                EventBus.getDefault().post("EVENT_SETTINGS");
                                startBroadCastFreeze2();
                            }
                        }
                        break;

                    default:
                }
            }

            @Override
            public void onRepeat(int index) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the bottom tab in step when the pager changes page other than by a tab tap.
            @Override
            public void onPageSelected(int position) {
                //ViewPager的页面被选中
                mController.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //ViewPager页面滑动状态改变

            }
        });
    }


    /**
     * Starts each child through mManager under its own id and collects its decor view; the page
     * order here must match the tab order and the PAGE_ constants.
     */
    private void addActivities() {

        List<View> mPages = new ArrayList<>();

        // One Intent is reused; only its target class changes between the two starts.
        Intent intent = new Intent();
        intent.setClass(mBaseActivity, HomeTeacherActivity.class);
        mPages.add(getView("activity_home_teacher", intent));

        intent.setClass(mBaseActivity, MineTeacherActivity.class);
        mPages.add(getView("activity_mine_teacher", intent));

            mViewPager.setAdapter(new MainAdapter(mPages));
    }

    /**
     * LocalActivityManager.startActivity returns the child's Window; its decor view holds the
     * whole child UI and becomes one pager page.
     */
    private View getView(String id, Intent intent) {
        return mManager.startActivity(id, intent).getDecorView();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms take the exit branch. For example, a press at 10,000 ms with
        // mPressedTime 0 differs by 10,000, so it shows the toast and stores 10,000; a press at
        // 11,500 differs by 1,500 and exits.
        long mNowTime = System.currentTimeMillis();//获取第一次按键时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            ToastUtils.show(mBaseActivity, getString(R.string.tips_main_exit));
            mPressedTime = mNowTime;
        } else {//退出程序
            // This clears the "isLogin" preference and broadcasts com.zenvono.exit. finish() is
            // not called here.
            PreferenceUtil.putBoolean2(mBaseActivity, "isLogin", false);
            sendBroadcast(new Intent(WidgetManager.ACTION_EXIT));
        }
    }
}
