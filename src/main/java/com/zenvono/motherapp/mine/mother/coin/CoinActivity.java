/*
 * Shows a coin count passed in the launching Intent above a two-tab pager of CoinOneFragment and
 * CoinTwoFragment, with an underline image that slides under the active tab. onCreate reads the
 * extras, then initData builds the pager and styles the starting tab, initWidth stores screenWidth
 * and sizes the underline to half of it, and setListener moves the underline and resizes tab
 * labels as pages change. Tab clicks, the back icon and the get-coins link all go through
 * onLinearClick. The selected tab label uses size 14 and the other uses 12.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Intent;
import android.graphics.Paint;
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

public class CoinActivity extends BaseActivity {

    /**
     * Both values are overwritten from the Intent in onCreate; pageShow is parsed with
     * Integer.parseInt, so it has to be a decimal integer string.
     */
    private String coin = "", pageShow = "0";
    /**
     * Index of the page shown first. The adapter holds only indexes 0 and 1, and any other value
     * gets no tab styling in initData.
     */
    private int page = 0;
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.coin_back)
    ImageView mBack;
    @BindView(R.id.coin_number)
    TextView mCoinNumber;
    @BindView(R.id.coin_get)
    TextView mCoinGet;
    @BindView(R.id.coin_linear_all)
    LinearLayout mCoinLinearAll;
    @BindView(R.id.coin_text_one)
    TextView mCoinTextOne;
    @BindView(R.id.coin_linear_one)
    LinearLayout mCoinLinearOne;
    @BindView(R.id.coin_text_two)
    TextView mCoinTextTwo;
    @BindView(R.id.coin_linear_two)
    LinearLayout mCoinLinearTwo;
    @BindView(R.id.coin_tab_line)
    ImageView mTabLine;
    @BindView(R.id.coin_view_pager)
    ViewPager mViewPager;

    /**
     * Display width in pixels, set by initWidth and read by onPageScrolled to place the underline;
     * it is 0 until initWidth runs.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);
        ButterKnife.bind(this);

        // setFlags replaces the paint flags with the underline flag alone.
        mCoinGet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        coin = getIntent().getStringExtra("coin");
        pageShow = getIntent().getStringExtra("pageShow");
        // Integer.parseInt throws NumberFormatException when the extra is absent or not numeric.
        page = Integer.parseInt(pageShow);

        mCoinNumber.setText(coin);

        initData();
        initWidth();
        setListener();
    }

    /**
     * The fragments are added in tab order, so pager index 0 matches the first label and index 1
     * the second. Only the starting tab gets the black colour as well as size 14; later tab
     * changes adjust size only.
     */
    private void initData() {

        mFragmentList.add(new CoinOneFragment());
        mFragmentList.add(new CoinTwoFragment());
        PagerSlideAdapter adapter = new PagerSlideAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(page);

        switch (page) {
            case 0:
                mCoinTextOne.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCoinTextOne.setTextSize(14);
                break;
            case 1:
                mCoinTextTwo.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.black));
                mCoinTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the underline and the label sizes in step with the pager, whether the page changes by
     * swipe or by setCurrentItem.
     */
    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LinearLayout.LayoutParams linearParams =
                        (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // Each tab is half the screen wide, so the underline moves half as far as the
                // page. With screenWidth 1080, position 0 and a 540-pixel drag offset, the margin
                // is 0 + 270; at rest on page 1 it is 540 + 0.
                linearParams.leftMargin = (screenWidth / 2) * i + i1 / 2;
                mTabLine.setLayoutParams(linearParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels drop to 12 first, so only the newly selected one ends at 14.
                resetTextView();
                switch (position) {
                    case 0:
                        mCoinTextOne.setTextSize(14);
                        break;
                    case 1:
                        mCoinTextTwo.setTextSize(14);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Puts both tab labels back to the unselected size of 12.
     */
    private void resetTextView() {
        mCoinTextOne.setTextSize(12);
        mCoinTextTwo.setTextSize(12);
    }

    /**
     * Reads the display width and makes the underline exactly one tab wide, which is half the
     * screen.
     */
    private void initWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        linearParams.width = screenWidth / 2;
        mTabLine.setLayoutParams(linearParams);
    }

    /**
     * Tab clicks switch the pager and set the label sizes here directly. coin_get opens
     * CoinGetActivity, and coin_back closes this screen.
     */
    @OnClick({R.id.coin_back, R.id.coin_get, R.id.coin_linear_one, R.id.coin_linear_two})
    public void onLinearClick(View view) {
        switch (view.getId()) {
            case R.id.coin_get:
                startActivity(new Intent(mBaseActivity, CoinGetActivity.class));
                break;
            case R.id.coin_back:
                finish();
                break;
            case R.id.coin_linear_one:
                mViewPager.setCurrentItem(0);
                resetTextView();
                mCoinTextOne.setTextSize(14);
                break;
            case R.id.coin_linear_two:
                mViewPager.setCurrentItem(1);
                resetTextView();
                mCoinTextTwo.setTextSize(14);
                break;
            default:
                break;
        }
    }

}
