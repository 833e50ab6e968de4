/*
 * Builds a help screen with one tab per help tag, which it fetches from getHelpTags with type 1,
 * and one DataFragment per tab in a ViewPager. onCreate binds the views and requests the tags.
 * loadPage builds the titles, the fragments and the pager adapter, then links TabLayout and
 * ViewPager. Selecting a tab moves the pager and broadcasts the tab index, and the DataFragment
 * pages then reload with helptag index plus one. Back closes the screen, and the feedback button
 * opens FeedbackActivity.
 */
package com.zenvono.motherapp.mine.mother.feedback.old;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.module.help.HelpTagBody;
import com.zenvono.motherapp.module.help.HelpTagListItem;
import com.zenvono.motherapp.module.help.HelpTagListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

//使用TabLayout+ViewPager实现帮助页面
public class HelpOldActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.help_btn_go_feedback)
    Button mHelpBtnGoFeedback;
    @BindView(R.id.help_back)
    ImageView mBack;
    /**
     * Tab titles in response order; title i belongs to the fragment at index i in fragments.
     */
    private List<String> datas = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * The fragment at index i is created with newInstance(i).
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_old);
        ButterKnife.bind(this);
        doRefresh();
    }

    private void doRefresh() {
        HelpTagBody helpTagBody = new HelpTagBody();
        helpTagBody.setType(1);
        MotherAppApi.INSTANCE.getHelpTags(helpTagBody, new HttpCallback() {

            @Override
            public void onSuccess(Object data) {
                HelpTagListResponse helpTagListResponse = (HelpTagListResponse) data;
                // The tag list goes straight to loadPage; the error callbacks only log, so the
                // screen is left without tabs.
                loadPage(helpTagListResponse.data);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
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

    @Override
    @OnClick({R.id.help_back, R.id.help_btn_go_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_back:
                HelpOldActivity.this.finish();
                break;
            case R.id.help_btn_go_feedback:
                Intent feeddbackIntent = new Intent(mBaseActivity, FeedbackActivity.class);
                startActivity(feeddbackIntent);
                break;
        }
    }

    private void loadPage(ArrayList<HelpTagListItem> data) {

        for (int i = 0; i < data.size(); i++) {
            // Each title is the helptag text of its item.
            datas.add(data.get(i).helptag);
        }
        for (String data1 : datas) {
            tabLayout.addTab(tabLayout.newTab().setText(data1));
        }
        for (int i = 0; i < data.size(); i++) {
            // Each fragment's argument is its tab index, the same index the broadcast sends later.
            fragments.add(DataFragment.newInstance(i));
        }
        //为TabLayout设置滑动监听
        tabLayout.addOnTabSelectedListener(this);
        //为TabLayout设置模式,MODE_SCROLLABLE:标题过多时可滑动的模式;MODE_FIXED:标题均分的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), datas, fragments);
        viewPager.setAdapter(adapter);
        //将ViewPager与TabLayout联系在一起
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //ViewPager滚动跟随TabLayout
        viewPager.setCurrentItem(tab.getPosition());
        // The position is sent as ids: for example, the third tab sends "2", and the receivers set
        // helptag "3".
        int position = tab.getPosition();
        startBroadCast(position);
    }

    private void startBroadCast(int position) {
        Intent intent = new Intent();
        intent.setAction("com.zenvono.fragment.change");
        // "1" is the name value that ChangeReceiver checks before it applies ids.
        intent.putExtra("name", "1");
        intent.putExtra("ids",String.valueOf(position));
        // Global broadcast for this action; every DataFragment page with a registered receiver
        // gets it.
        sendBroadcast(intent);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
