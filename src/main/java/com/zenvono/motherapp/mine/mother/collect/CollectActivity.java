/*
 * Shows a two-page swipeable screen with VideoOneFragment first and PicTwoFragment second, a tab
 * row above it and an indicator line under the tabs. onCreate binds the views, fills the pager,
 * measures the screen width to size the indicator, and then attaches the page listener. While the
 * user swipes, the listener slides the indicator, and when a page is selected it restyles the tab
 * labels. Tapping a tab switches pages directly. The selected label is black at size 14 and the
 * other is grey at size 12.
 */
package com.zenvono.motherapp.mine.mother.collect;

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
import com.zenvono.motherapp.mine.PicTwoFragment;
import com.zenvono.motherapp.mine.VideoOneFragment;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.collect_back)
    ImageView mBack;
    @BindView(R.id.collect_linear_all)
    LinearLayout mCollectLinearAll;
    @BindView(R.id.collect_text_one)
    TextView mCollectTextOne;
    @BindView(R.id.collect_linear_one)
    LinearLayout mCollectLinearOne;
    @BindView(R.id.collect_text_two)
    TextView mCollectTextTwo;
    @BindView(R.id.collect_linear_two)
    LinearLayout mCollectLinearTwo;
    @BindView(R.id.collect_fragment_all)
    LinearLayout mCollectFragmentAll;
    @BindView(R.id.collect_tab_line)
    ImageView mTabLine;
    @BindView(R.id.collect_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.collect_result_layout)
    LinearLayout mCollectResultLayout;
    /**
     * Full display width in pixels, set by initWidth. The indicator's width and offset are derived
     * from it, so it must be set before any scroll callback reads it.
     */
    private int screenWidth;
    /**
     * Index of the first page shown. It is read only in initData, where it picks the starting item
     * and which label starts highlighted.
     */
    private int page = 0;
    /**
     * Pager pages in tab order: index 0 matches the first label and index 1 the second.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);

        // Order matters: setListener runs last so screenWidth is already measured when
        // onPageScrolled first fires, and the initial setCurrentItem in initData happens before
        // any listener exists.
        initData();
        initWidth();
        setListener();
    }

    private void initData() {
        mFragmentList.add(new VideoOneFragment());
        mFragmentList.add(new PicTwoFragment());
        PagerSlideAdapter pagerSlideAdapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerSlideAdapter);
        mViewPager.setCurrentItem(page);

        // The page listener is not attached yet, so onPageSelected will not style the starting
        // tab; this switch does it by hand.
        switch (page) {
            case 0:
                mCollectTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCollectTextOne.setTextSize(14);
                break;
            case 1:
                mCollectTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCollectTextTwo.setTextSize(14);
                break;
        }
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast assumes the indicator's parent is a LinearLayout; any other parent
                // would throw ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // The indicator moves half as far as the pages because each tab is half the screen
                // wide. With screenWidth 1080, position 0 with 540 pixels scrolled gives 0 + 270 =
                // 270, and position 1 at rest gives 540, the start of the second tab.
                lp.leftMargin = (screenWidth / 2 * position + positionOffsetPixels / 2);
                mTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are reset to grey first so that only the newly selected page's label
                // ends up highlighted.
                resetTextView();
                switch (position) {
                    case 0:
                        mCollectTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mCollectTextOne.setTextSize(14);
                        break;
                    case 1:
                        mCollectTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                        mCollectTextTwo.setTextSize(14);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Applies the unselected style to both labels; callers then highlight one of them.
     */
    private void resetTextView() {
        // setTextSize(float) takes scaled pixels, so the sizes 12 and 14 follow the user's font
        // scale.
        mCollectTextOne.setTextSize(12);
        mCollectTextTwo.setTextSize(12);
        mCollectTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));
        mCollectTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_9B9B9B));

    }

    private void initWidth() {
        //获取当前的分辨率
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;// 手机屏幕的宽度

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // The indicator covers one of two tabs, so it is half the screen wide; a 1080-pixel screen
        // gives 540.
        lp.width = screenWidth / 2;
        mTabLine.setLayoutParams(lp);
    }

    @OnClick({R.id.collect_back, R.id.collect_linear_one, R.id.collect_linear_two})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.collect_linear_one:
                // The label is restyled here as well as in onPageSelected, so the labels match
                // even when the tapped page is already current.
                mViewPager.setCurrentItem(0);
                resetTextView();
                mCollectTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCollectTextOne.setTextSize(14);

                break;
            case R.id.collect_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mCollectTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCollectTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }
}
