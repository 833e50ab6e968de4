/*
 * Shows two pages in a ViewPager under a pair of tab headers, with an underline image that slides
 * beneath the active header. onCreate binds the views. initData then builds the two fragments and
 * highlights the starting header, initWidth measures the screen and sizes the underline, and
 * setListener keeps the underline and headers in step with swipes. Header taps and page changes
 * both restyle through resetTextView, which greys both headers before the active one is made black
 * and larger. screenWidth is written by initWidth and read by the scroll callback, so it is set
 * before any swipe can arrive.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.fragment.PagerSlideAdapter;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QuesActivity extends BaseActivity {
    @BindView(R.id.ques_back)
    ImageView mBack;// 返回
    @BindView(R.id.ques_linear_all)
    LinearLayout mQuuesLinearAll;// 上方布局
    @BindView(R.id.ques_text_one)
    TextView mQuuesTextOne;// 左边栏名称
    @BindView(R.id.ques_linear_one)
    LinearLayout mQuuesLinearOne;// 左边栏
    @BindView(R.id.ques_text_two)
    TextView mQuuesTextTwo;// 右边栏名称
    @BindView(R.id.ques_linear_two)
    LinearLayout mQuuesLinearTwo;// 右边栏
    @BindView(R.id.ques_fragment_all)
    LinearLayout mQuuesFragmentAll;// 中部fragment
    @BindView(R.id.ques_tab_line)
    ImageView mTabLine;// 底部跟踪条
    @BindView(R.id.post_search_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ques_result_layout)
    LinearLayout mQuesResultLayout;

    /**
     * Display width in pixels; zero until initWidth runs, which onCreate does before the scroll
     * listener is attached.
     */
    private int screenWidth;// 屏幕宽度
    /**
     * Starting page index, read once by initData; 0 or 1 also picks the header to highlight, while
     * any other value highlights none.
     */
    private int page = 0;
    /**
     * List order sets the page index: QuesOneFragment is page 0 under header one, QuesTwoFragment
     * is page 1 under header two.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques);
        ButterKnife.bind(this);

        // initData styles the starting header itself because its setCurrentItem runs before
        // setListener registers the page-change callback, so onPageSelected is not fired for the
        // first page.
        initData();
        initWidth();
        setListener();
    }

    private void initData() {
        mFragmentList.add(new QuesOneFragment());
        mFragmentList.add(new QuesTwoFragment());
        PagerSlideAdapter adapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(page);
        switch (page) {
            case 0:
                mQuuesTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mQuuesTextOne.setTextSize(14);
                break;
            case 1:
                mQuuesTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mQuuesTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {// 页面滑动时调用
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // The underline moves half as far as the page because it steps by half a screen
                // per page. With screenWidth 1080 and the pager as wide as the screen: halfway
                // from position 0 (positionOffsetPixels 540) gives 0 + 270 = 270, and settled on
                // position 1 gives 540 + 0 = 540.
                params.leftMargin = screenWidth / 2 * position + positionOffsetPixels / 2;
                mTabLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {// 当新的页面被选中时调用
                // Both headers are cleared first so only the selected one ends up black at size
                // 14; positions other than 0 and 1 leave both grey.
                resetTextView();
                switch (position) {
                    case 0:
                        mQuuesTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mQuuesTextOne.setTextSize(14);
                        break;
                    case 1:
                        mQuuesTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mQuuesTextTwo.setTextSize(14);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {// 当滑动状态改变时调用
            }
        });
    }

    /**
     * 设置指针布局中TextView字体大小颜色
     */
    private void resetTextView() {
        // Sizes are in sp because setTextSize takes a single float; 12 is the unselected size, and
        // callers then set the active header to 14.
        mQuuesTextOne.setTextSize(12);
        mQuuesTextTwo.setTextSize(12);
        mQuuesTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));
        mQuuesTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));
    }

    /**
     * 初始化指针长度
     */
    private void initWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // widthPixels is the full display width, and both the underline width and the offsets in
        // onPageScrolled derive from it.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // Half the width lets the underline cover one of the two header slots; for example, 1080
        // gives 540.
        lps.width = screenWidth / 2;
        mTabLine.setLayoutParams(lps);
    }

    @OnClick(value = {R.id.ques_back, R.id.ques_linear_one, R.id.ques_linear_two})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.ques_back:// 返回
                finish();
                break;
            case R.id.ques_linear_one:
                // When the page actually changes, onPageSelected restyles the headers as well. The
                // explicit styling here also covers a tap on the header of the page already shown,
                // where no selection callback fires.
                mViewPager.setCurrentItem(0);
                resetTextView();
                mQuuesTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mQuuesTextOne.setTextSize(14);
                break;
            case R.id.ques_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mQuuesTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mQuuesTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }
}
