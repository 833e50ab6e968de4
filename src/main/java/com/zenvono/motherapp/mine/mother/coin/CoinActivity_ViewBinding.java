/*
 * Connects CoinActivity's annotated fields to the views inside source and routes clicks on four of
 * them to onLinearClick. The constructor looks up each id, checks its type, and keeps the
 * clickable views so unbind can later detach their listeners. unbind clears the target's fields
 * and the listeners, and it may run only once per binding.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CoinActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared.
     */
    private CoinActivity target;

    /**
     * These four references are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View viewCoinBack;
    private View viewCoinGet;
    private View viewCoinLinearOne;
    private View viewCoinLinearTwo;

    public CoinActivity_ViewBinding(final CoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.coin_back, "field 'mBack' and method 'onLinearClick'");
        // castView checks that the found view is an ImageView before it is stored in the activity.
        target.mBack = Utils.castView(view, R.id.coin_back, "field 'mBack'", ImageView.class);
        viewCoinBack = view;
        // The debouncing listener drops a repeat click that arrives before the first has been
        // handled, then forwards to onLinearClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLinearClick(clickedView);
            }
        });
        // Views with no click binding are found and type-checked in one call.
        target.mCoinNumber = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'mCoinNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coin_get, "field 'mCoinGet' and method 'onLinearClick'");
        target.mCoinGet = Utils.castView(view, R.id.coin_get, "field 'mCoinGet'", TextView.class);
        viewCoinGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLinearClick(clickedView);
            }
        });
        // mCoinLinearAll is bound but has no click handler.
        target.mCoinLinearAll = Utils.findRequiredViewAsType(source, R.id.coin_linear_all, "field 'mCoinLinearAll'", LinearLayout.class);
        target.mCoinTextOne = Utils.findRequiredViewAsType(source, R.id.coin_text_one, "field 'mCoinTextOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coin_linear_one, "field 'mCoinLinearOne' and method 'onLinearClick'");
        target.mCoinLinearOne = Utils.castView(view, R.id.coin_linear_one, "field 'mCoinLinearOne'", LinearLayout.class);
        viewCoinLinearOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLinearClick(clickedView);
            }
        });
        target.mCoinTextTwo = Utils.findRequiredViewAsType(source, R.id.coin_text_two, "field 'mCoinTextTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coin_linear_two, "field 'mCoinLinearTwo' and method 'onLinearClick'");
        target.mCoinLinearTwo = Utils.castView(view, R.id.coin_linear_two, "field 'mCoinLinearTwo'", LinearLayout.class);
        viewCoinLinearTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLinearClick(clickedView);
            }
        });
        target.mTabLine = Utils.findRequiredViewAsType(source, R.id.coin_tab_line, "field 'mTabLine'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.coin_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is copied and cleared first, so a second unbind finds null and throws.
        CoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mCoinNumber = null;
        target.mCoinGet = null;
        target.mCoinLinearAll = null;
        target.mCoinTextOne = null;
        target.mCoinLinearOne = null;
        target.mCoinTextTwo = null;
        target.mCoinLinearTwo = null;
        target.mTabLine = null;
        target.mViewPager = null;

        // Removing the listeners stops these views from calling back into the activity.
        viewCoinBack.setOnClickListener(null);
        viewCoinBack = null;
        viewCoinGet.setOnClickListener(null);
        viewCoinGet = null;
        viewCoinLinearOne.setOnClickListener(null);
        viewCoinLinearOne = null;
        viewCoinLinearTwo.setOnClickListener(null);
        viewCoinLinearTwo = null;
    }
}
