/*
 * Hosts two fragment pages in a ViewPager, with a two-tab header and a sliding underline. onCreate
 * builds the pages and highlights the starting tab. It then measures the screen to size the
 * underline at half its width, and then attaches the page listener that moves the underline and
 * restyles the tabs. A tab is styled by turning both tabs grey at size 12 and then making the
 * chosen one black at size 14, whether the change comes from a swipe or a tap. The back button
 * finishes the activity.
 */
package com.zenvono.motherapp.mine.mother.zhuanfa;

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

public class ZhuanFaActivity extends BaseActivity {

    @BindView(R.id.zhuanfa_back)
    ImageView mBack;
    @BindView(R.id.zhuanfa_text_one)
    TextView mZhuanfaTextOne;
    @BindView(R.id.zhuanfa_text_two)
    TextView mZhuanfaTextTwo;
    @BindView(R.id.zhuanfa_tab_line)
    ImageView mTabLine;
    @BindView(R.id.zhuanfa_view_pager)
    ViewPager mViewPager;

    /**
     * Index of the page shown first. It is only read in initData, so changing it moves both the
     * starting page and the tab that starts highlighted.
     */
    private int page = 0;

    /**
     * Screen width in pixels, set by initWidth and read by onPageScrolled to place the underline;
     * it is 0 until initWidth runs.
     */
    private int screenWidth;
    @BindView(R.id.zhuanfa_linear_all)
    LinearLayout mZhuanfaLinearAll;
    @BindView(R.id.zhuanfa_linear_one)
    LinearLayout mZhuanfaLinearOne;
    @BindView(R.id.zhuanfa_linear_two)
    LinearLayout mZhuanfaLinearTwo;
    @BindView(R.id.zhuanfa_fragment_all)
    LinearLayout mZhuanfaFragmentAll;
    @BindView(R.id.zhuanfa_result_layout)
    LinearLayout mZhuanfaResultLayout;

    /**
     * List order is page order: index 0 belongs to the first tab and index 1 to the second,
     * matching the positions in the switch statements below.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_fa);
        ButterKnife.bind(this);
        /**
         * 初始化数据
         */
        initData();
        /**
         * 获取屏幕宽度，用来判断ImageView绽放
         */
        initWidth();
        // The listener is attached only after screenWidth is set, so every scroll callback places
        // the underline from a real width.
        setListener();
    }

    private void initData() {

        mFragmentList.add(new ZhuanFaVideoOneFragment());
        mFragmentList.add(new ZhuanFaPicTwoFragment());

        PagerSlideAdapter adapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // No listener exists yet, so no onPageSelected reaches this activity here, and the switch
        // below styles the starting tab by hand.
        mViewPager.setCurrentItem(page);
        switch (page) {
            case 0:
                mZhuanfaTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mZhuanfaTextOne.setTextSize(14);
                break;
            case 1:
                mZhuanfaTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mZhuanfaTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // The underline moves half as far as the page. With a 1080 px screen, half-way
                // from page 0 (offset 540 px) the margin is 270, and fully on page 1 (position 1,
                // offset 0) it is 540, which equals the underline's own width.
                lp.leftMargin = positionOffsetPixels / 2 + screenWidth / 2 * position;
                mTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs go back to grey at size 12 first, so only the newly selected tab ends
                // up black at size 14.
                resetTextView();
                switch (position) {
                    case 0:

                        mZhuanfaTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                        mZhuanfaTextOne.setTextSize(14);
                        break;
                    case 1:

                        mZhuanfaTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                        mZhuanfaTextTwo.setTextSize(14);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 重置颜色
     */
    private void resetTextView() {
        mZhuanfaTextOne.setTextSize(12);
        mZhuanfaTextTwo.setTextSize(12);

        mZhuanfaTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_9B9B9B));
        mZhuanfaTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.color_9B9B9B));

    }

    /**
     * 设置滑动条的宽度为屏幕的1/2(根据Tab的个数而定)
     */
    private void initWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  // 屏幕宽度（像素）

        // The cast requires the underline's parent to be a LinearLayout; onPageScrolled makes the
        // same cast when it sets the left margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        lp.width = screenWidth / 2;
        mTabLine.setLayoutParams(lp);
    }

    @OnClick({R.id.zhuanfa_back, R.id.zhuanfa_linear_one,
            R.id.zhuanfa_linear_two})
    public void onLinearClick(View view) {
        switch (view.getId()) {

            case R.id.zhuanfa_back:
                finish();
                break;


            case R.id.zhuanfa_linear_one:
                mViewPager.setCurrentItem(0);
                // The tab is styled here directly as well as in onPageSelected, because ViewPager
                // reports no selection when the tapped tab's page is already current.
                resetTextView();
                mZhuanfaTextOne.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mZhuanfaTextOne.setTextSize(14);
                break;

            case R.id.zhuanfa_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mZhuanfaTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity,R.color.black));
                mZhuanfaTextTwo.setTextSize(14);
                break;
        }
    }
}
