/*
 * Shows search results for a keyword taken from the starting Intent, on four fragment pages in a
 * ViewPager, with four tab labels above it and a line image that slides under the active tab.
 * onCreate binds the views with ButterKnife and fills the search box and a tag label from the
 * Intent. It then builds the pages, sizes the tab line to a quarter of the screen width and starts
 * tracking page scrolls. Tab taps, page swipes and a registered broadcast receiver each move to a
 * page, set its label to size 15 and, through resetTextView, set the others to 12. The Go button
 * sends a broadcast when the box is not empty.
 */
package com.zenvono.motherapp.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.fragment.PagerSlideAdapter;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.search_result_img_back)
    ImageView mBack;
    @BindView(R.id.search_result_et_text)
    EditText mSearchResultEtText;
    @BindView(R.id.search_result_et_clear)
    ImageView mSearchResultEtClear;
    @BindView(R.id.search_result_go)
    TextView mSearchResultGo;
    @BindView(R.id.search_result_linear_all)
    LinearLayout mSearchResultLinearAll;
    @BindView(R.id.search_result_view)
    LinearLayout mSearchResultView;
    @BindView(R.id.search_text_one)
    TextView mSearchTextOne;
    @BindView(R.id.search_linear_one)
    LinearLayout mSearchLinearOne;
    @BindView(R.id.search_text_two)
    TextView mSearchTextTwo;
    @BindView(R.id.search_linear_two)
    LinearLayout mSearchLinearTwo;
    @BindView(R.id.search_text_three)
    TextView mSearchTextThree;
    @BindView(R.id.search_linear_three)
    LinearLayout mSearchLinearThree;
    @BindView(R.id.search_text_four)
    TextView mSearchTextFour;
    @BindView(R.id.search_linear_four)
    LinearLayout mSearchLinearFour;
    @BindView(R.id.search_fragment_all)
    LinearLayout mSearchFragmentAll;
    @BindView(R.id.search_tab_line)
    ImageView mTabLine;
    @BindView(R.id.search_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_text_click_tag)
    TextView mSearchTextClickTag;
    /**
     * Read from the "key" extra; a missing extra gives null, which setText shows as an empty box.
     */
    private String keyword;
    /**
     * Screen width in pixels, set by initWidth and used by the scroll listener to place the tab
     * line.
     */
    private int screenWidth;
    /**
     * Start page for the pager and its enlarged label; nothing in this class changes it from 0.
     */
    private int page=0;
    /**
     * The order of this list fixes the page indices used across the class: SearchAllFragment 0,
     * SearchTeacherFragment 1, SearchAnsFragment 2, SearchPicFragment 3.
     */
    private List<BaseFragment> mFragmentList=new ArrayList<BaseFragment>();
    private String clickTag="0";
    private TabChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Must follow setContentView, since it looks views up in the inflated layout, and must
        // come before any call below that touches the bound fields.
        ButterKnife.bind(this);
        keyword=getIntent().getStringExtra("key");
        clickTag=getIntent().getStringExtra("clickTag");
        mSearchResultEtText.setText(keyword);
        mSearchTextClickTag.setText(clickTag);
        // initWidth sets screenWidth before setListener adds the scroll listener, so the first
        // onPageScrolled never sees width 0.
        listenWord();
        initData();
        initWidth();
        setListener();
        // Other screens switch the tab by sending "com.zenvono.fragment.change.search".
        // startBroadCast sends a different action, so this activity does not react to its own
        // search.
        receiver=new TabChangeReceiver();
        registerReceiver(receiver,new IntentFilter("com.zenvono.fragment.change.search"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so the receiver no longer calls into
        // this activity after it is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initData(){
        mFragmentList.add(new SearchAllFragment());
        mFragmentList.add(new SearchTeacherFragment());
        mFragmentList.add(new SearchAnsFragment());
        mFragmentList.add(new SearchPicFragment());
        // The list goes to the adapter in this order, which makes its indices the page positions.
        PagerSlideAdapter pagerSlideAdapter=new PagerSlideAdapter(getSupportFragmentManager(),mFragmentList);
        mViewPager.setAdapter(pagerSlideAdapter);
        mViewPager.setCurrentItem(page);
        // Only the start page's label is enlarged here; the other labels keep their size from the
        // layout until resetTextView first runs.
        switch (page){
            case 0:
                mSearchTextOne.setTextSize(15);
                break;
            case 1:
                mSearchTextTwo.setTextSize(15);
                break;
            case 2:
                mSearchTextThree.setTextSize(15);
                break;
            case 3:
                mSearchTextFour.setTextSize(15);
                break;
        }
    }

    private void setListener(){

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //设置mTabLine在上面左右移动的过程
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // Each tab is a quarter of the width, and the line moves a quarter of the drag.
                // With width 1080, position 1 and 540 px of offset: 1080/4*1 = 270, plus 540/4 =
                // 135, gives a left margin of 405. The integer division truncates, so 1081 gives
                // 270 as well.
                params.leftMargin = screenWidth/4*position+positionOffsetPixels/4;
                mTabLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // All labels drop to 12 first, so only the newly selected label ends at 15.
                resetTextView();
                switch (position) {
                    case 0:
                        mSearchTextOne.setTextSize(15);
                        break;
                    case 1:
                        mSearchTextTwo.setTextSize(15);
                        break;
                    case 2:
                        mSearchTextThree.setTextSize(15);
                        break;
                    case 3:
                        mSearchTextFour.setTextSize(15);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void resetTextView() {
        mSearchTextOne.setTextSize(12);
        mSearchTextTwo.setTextSize(12);
        mSearchTextThree.setTextSize(12);
        mSearchTextFour.setTextSize(12);
    }

    private void initWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // widthPixels is the width of the default display, not of this view. The cast below
        // assumes that mTabLine sits inside a LinearLayout.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // One quarter per tab: 1080 px gives a 270 px line.
        lp.width = screenWidth / 4;
        mTabLine.setLayoutParams(lp);
    }


    /**
     * The back id is also bound to onViewClicked, so a back tap runs this method and then that
     * one, and each calls finish. Each tab case sets the label itself, so it is right even when
     * the pager reports no page change, as when the current tab is tapped.
     */
    @OnClick({R.id.search_result_img_back, R.id.search_linear_one, R.id.search_linear_two, R.id.search_linear_three, R.id.search_linear_four})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.search_result_img_back:
                SearchResultActivity.this.finish();
                break;
            case R.id.search_linear_one:
                mViewPager.setCurrentItem(0);
                resetTextView();
                mSearchTextOne.setTextSize(15);
                break;
            case R.id.search_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mSearchTextTwo.setTextSize(15);
                break;
            case R.id.search_linear_three:
                mViewPager.setCurrentItem(2);
                resetTextView();
                mSearchTextThree.setTextSize(15);
                break;
            case R.id.search_linear_four:
                mViewPager.setCurrentItem(3);
                resetTextView();
                mSearchTextFour.setTextSize(15);
                break;
        }
    }

    //监听输入
    private void listenWord() {
        mSearchResultEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //输入文本时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text. The clear button's
                // setText("") also passes through here and hides it.
                if (mSearchResultEtText.getText().toString().length() == 0) {
                    mSearchResultEtClear.setVisibility(View.GONE);
                } else {
                    mSearchResultEtClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.search_result_img_back, R.id.search_result_et_clear, R.id.search_result_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_et_clear:
                mSearchResultEtText.setText("");
                break;
            case R.id.search_result_img_back:
                SearchResultActivity.this.finish();
                break;
            case R.id.search_result_go:
                // The test compares with "" exactly, so a box holding only spaces still sends the
                // broadcast.
                if (mSearchResultEtText.getText().toString().equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入育婴师或症状");
                } else {
                    startBroadCast();
                }
                break;
        }
    }

    //发送搜索广播
    private void startBroadCast(){
        // The broadcast carries only the fixed extra name "1" under the result action, not the
        // typed text.
        Intent intent=new Intent();
        intent.setAction("com.zenvono.fragment.change.result");
        intent.putExtra("name","1");
        sendBroadcast(intent);
    }

    //内部类接收广播设置
    private class TabChangeReceiver extends BroadcastReceiver {

        //重写方法
        @Override
        public void onReceive(Context context, Intent intent) {
            // Prefixing "" turns a missing extra into the string "null", so equals cannot throw.
            // Names other than the three below leave the page unchanged, and no name selects page
            // 0.
            String name = "" + intent.getStringExtra("name");
            // Each match mirrors a tab tap: "teacher" goes to page 1, "ans" to 2 and "pic" to 3.
            if (name.equals("teacher")) {
                mViewPager.setCurrentItem(1);
                resetTextView();
                mSearchTextTwo.setTextSize(15);
            }
            if (name.equals("ans")) {
                mViewPager.setCurrentItem(2);
                resetTextView();
                mSearchTextThree.setTextSize(15);

            }
            if (name.equals("pic")) {
                mViewPager.setCurrentItem(3);
                resetTextView();
                mSearchTextFour.setTextSize(15);
            }
        }
    }
}
