/*
 * Shows a four-tab help screen: a ViewPager holds four help fragments, a row of four tab labels
 * marks the current page, and an underline image slides under the labels as the pager scrolls.
 * onCreate binds the views, builds the pager and styles the starting tab, then sizes the underline
 * to a quarter of the screen width, and only then attaches the page listener, so scroll callbacks
 * see a measured screenWidth. The selected tab is styled in two places, the page-change listener
 * and the tab click handler, each by resetting all four labels and enlarging one. A button opens
 * FeedbackActivity.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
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

public class HelpActivity extends BaseActivity {

    @BindView(R.id.help_back)
    ImageView mBack;
    @BindView(R.id.help_linear_one)
    LinearLayout mHelpLinearOne;
    @BindView(R.id.help_text_one)
    TextView mHelpTextOne;
    @BindView(R.id.help_text_two)
    TextView mHelpTextTwo;
    @BindView(R.id.help_linear_two)
    LinearLayout mHelpLinearTwo;
    @BindView(R.id.help_text_three)
    TextView mHelpTextThree;
    @BindView(R.id.help_linear_three)
    LinearLayout mHelpLinearThree;
    @BindView(R.id.help_text_four)
    TextView mHelpTextFour;
    @BindView(R.id.help_linear_four)
    LinearLayout mHelpLinearFour;
    @BindView(R.id.help_fragment_all)
    LinearLayout mHelpFragmentAll;
    @BindView(R.id.help_tab_line)
    ImageView mTabLine;
    @BindView(R.id.help_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.help_btn_go_feedback)
    Button mHelpBtnGoFeedback;

    /**
     * Display width in pixels, set in initWidth(). It stays 0 until then, which is why the scroll
     * listener is attached afterwards.
     */
    private int screenWidth;
    /**
     * Index of the page shown first. initData() both moves the pager there and highlights the
     * matching label.
     */
    private int page = 0;
    /**
     * Fragment order here is tab order: indexes 0 to 3 match the four labels and the positions
     * handled in the switches.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come before initData() and initWidth(), which read the bound fields
        // directly.
        ButterKnife.bind(this);
        initData();
        initWidth();
        setListener();
    }

    private void initData() {
        mFragmentList.add(new HelpOneFragment());
        mFragmentList.add(new HelpTwoFragment());
        mFragmentList.add(new HelpThreeFragment());
        mFragmentList.add(new HelpFourFragment());
        PagerSlideAdapter pagerSlideAdapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerSlideAdapter);
        // No page listener is attached yet, so the starting label is styled by the switch below
        // rather than by onPageSelected.
        mViewPager.setCurrentItem(page);
        switch (page) {
            case 0:
                mHelpTextOne.setTextSize(14);
                mHelpTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case 1:
                mHelpTextTwo.setTextSize(14);
                mHelpTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case 2:
                mHelpTextThree.setTextSize(14);
                mHelpTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case 3:
                mHelpTextFour.setTextSize(14);
                mHelpTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            default:
                break;
        }
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires the tab line's parent to be a LinearLayout, as initWidth()
                // also assumes.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // Moves the underline by a quarter of the scrolled distance, since four tabs share
                // one screen width. With screenWidth 1080, position 1 and positionOffsetPixels
                // 540, the margin is 270 + 135 = 405 pixels. Integer division truncates each term.
                lp.leftMargin = screenWidth / 4 * position + positionOffsetPixels / 4;
                mTabLine.setLayoutParams(lp);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // All four labels are first set back to size 12 in grey, so only the newly
                // selected one ends up highlighted.
                resetTextView();
                switch (position) {
                    case 0:
                        // Selected style is size 14 in color_E9A9BA, the same style initData() and
                        // onLinearClick apply.
                        mHelpTextOne.setTextSize(14);
                        mHelpTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                        break;
                    case 1:
                        mHelpTextTwo.setTextSize(14);
                        mHelpTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                        break;
                    case 2:
                        mHelpTextThree.setTextSize(14);
                        mHelpTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                        break;
                    case 3:
                        mHelpTextFour.setTextSize(14);
                        mHelpTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 把所有标签文字置为未选中样式
     */
    private void resetTextView() {
        mHelpTextOne.setTextSize(12);
        mHelpTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_999999));
        mHelpTextTwo.setTextSize(12);
        mHelpTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_999999));
        mHelpTextThree.setTextSize(12);
        mHelpTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_999999));
        mHelpTextFour.setTextSize(12);
        mHelpTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_999999));
    }

    private void initWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;// 获取分辨率宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine
                .getLayoutParams();
        // The underline is one quarter of the screen wide, matching four equal tabs; for 1080
        // pixels that is 270.
        lp.width = screenWidth / 4;
        mTabLine.setLayoutParams(lp);
    }

    /**
     * 各种点击
     */
    @OnClick({R.id.help_back, R.id.help_linear_one, R.id.help_linear_two, R.id.help_linear_three,
            R.id.help_linear_four, R.id.help_btn_go_feedback})
    public void onLinearClick(View view) {
        // Each tab click moves the pager and styles its label directly. If the pager then reports
        // a page change, onPageSelected applies the same styling again, so the result is the same
        // either way.
        switch (view.getId()) {
            case R.id.help_back:
                finish();
                break;
            case R.id.help_linear_one:
                // Setting the item also drives onPageScrolled, so the underline slides to this tab
                // as well.
                mViewPager.setCurrentItem(0);
                resetTextView();
                mHelpTextOne.setTextSize(14);
                mHelpTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case R.id.help_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mHelpTextTwo.setTextSize(14);
                mHelpTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case R.id.help_linear_three:
                mViewPager.setCurrentItem(2);
                resetTextView();
                mHelpTextThree.setTextSize(14);
                mHelpTextThree.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case R.id.help_linear_four:
                mViewPager.setCurrentItem(3);
                resetTextView();
                mHelpTextFour.setTextSize(14);
                mHelpTextFour.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
                break;
            case R.id.help_btn_go_feedback:
                // The help screen is not finished here, so it stays below the feedback screen and
                // returns when that one closes.
                startActivity(new Intent(mBaseActivity, FeedbackActivity.class));
                break;
        }
    }
}
