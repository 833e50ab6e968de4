/*
 * Shows two swipeable list pages in a ViewPager under a two-tab header, with an underline that
 * slides as the user drags. onCreate binds the views. initData then builds the two fragments and
 * the pager adapter, and initWidth stores the screen width and sizes the underline from it. Last,
 * setListener hooks page changes. The stored screenWidth is shared by initWidth and the scroll
 * callback, which moves the underline by its left margin. Tab highlighting (black at 14sp for the
 * selected tab, grey at 12sp for the rest via resetTextView) is applied from initData, from page
 * selection and from tab clicks. The back button finishes the activity.
 */
package com.zenvono.motherapp.mine.mother.zan;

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

//我的赞
public class ZanActivity extends BaseActivity {

    @BindView(R.id.zan_back)
    ImageView mBack;
    @BindView(R.id.zan_linear_all)
    LinearLayout mZzanLinearAll;
    @BindView(R.id.zan_text_one)
    TextView mZanTextOne;
    @BindView(R.id.zan_linear_one)
    LinearLayout mZanLinearOne;
    @BindView(R.id.zan_text_two)
    TextView mZanTextTwo;
    @BindView(R.id.zan_linear_two)
    LinearLayout mZanLinearTwo;
    @BindView(R.id.zan_fragment_all)
    LinearLayout mZanFragmentAll;
    @BindView(R.id.zan_tab_line)
    ImageView mTabLine;
    @BindView(R.id.zan_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.zan_result_layout)
    LinearLayout mZanResultLayout;
    /**
     * Initial pager index. Only 0 and 1 map to a highlight in initData, and nothing in this class
     * changes it, so the first tab opens selected.
     */
    private int page = 0;

    /**
     * Display width in pixels, set by initWidth and read on every scroll; it stays 0 until
     * initWidth runs.
     */
    private int screenWidth;


    /**
     * List order is the tab order: index 0 is the first tab and 1 the second, matching the switch
     * cases and the click handler.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zan);
        // Binding has to come before initData and initWidth, because both read the bound views.
        ButterKnife.bind(this);
        initData();
        initWidth();
        setListener();
    }

    private void initData() {
        mFragmentList.add(new ZanVideoOneFragment());
        mFragmentList.add(new ZanPicTwoFragment());

        PagerSlideAdapter slideAdapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(slideAdapter);
        // setCurrentItem does not recolour the tabs here, so the switch below applies the starting
        // highlight directly.
        mViewPager.setCurrentItem(page);
        switch (page) {

            case 0:
                mZanTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mZanTextOne.setTextSize(14.0f);
                break;

            case 1:
                mZanTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mZanTextTwo.setTextSize(14.0f);
                break;
        }
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //1. position：当前页面，及你点击滑动的页面
            //2. offset：当前页面偏移的百分比
            //3. offsetPx：当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lineLp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // （先点击的位置（获取的第一个参数）*底部横线的宽度＋页面滑动的偏移值（即跟着手指滑动而变化））
                lineLp.leftMargin = screenWidth / 2 * position + positionOffsetPixels / 2;
                mTabLine.setLayoutParams(lineLp);

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are cleared first so only the newly selected one ends up black and
                // 14sp; a position other than 0 or 1 would leave both grey.
                resetTextView();
                switch (position) {

                    case 0:
                        mZanTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mZanTextOne.setTextSize(14.0f);
                        break;

                    case 1:
                        mZanTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mZanTextTwo.setTextSize(14.0f);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Puts both tabs back to the unselected look (12sp, grey) before one is re-highlighted.
     */
    private void resetTextView() {
        mZanTextOne.setTextSize(12.0f);
        mZanTextTwo.setTextSize(12.0f);
        mZanTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));
        mZanTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));
    }

    // 获取屏幕宽度并设置滑动的线的宽度
    private void initWidth() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        //设置滑动线的宽度为屏幕的1/2
        LinearLayout.LayoutParams para;
        para = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // With a 1080 px screen the line is 540 px wide, the same as one tab slot, so the margins
        // from onPageScrolled line up with the tabs.
        para.width = screenWidth / 2;
        mTabLine.setLayoutParams(para);
    }

    /**
     * One handler serves both tab containers and the back button. When the tapped tab is already
     * current, no page change is reported, so the reset and highlight here still keep the header
     * consistent.
     */
    @OnClick({R.id.zan_linear_one, R.id.zan_linear_two, R.id.zan_back})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.zan_linear_one:
                mViewPager.setCurrentItem(0);
                resetTextView();
                mZanTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mZanTextOne.setTextSize(14.0f);
                break;
            case R.id.zan_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mZanTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mZanTextTwo.setTextSize(14.0f);
                break;
            case R.id.zan_back:
                finish();
                break;
        }
    }
}
