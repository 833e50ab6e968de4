/*
 * Connects CoinDetailsActivity's annotated fields to views found in source, and sends clicks on
 * the back icon, the address-edit text and the start button to its onClick. The three clickable
 * views are also kept in fields so unbind can detach their listeners. unbind clears everything and
 * throws if it is called a second time.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CoinDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private CoinDetailsActivity target;

    /**
     * These references are kept only so unbind can remove the listeners.
     */
    private View viewDetailsBack;
    private View viewDetailsAddressEdit;
    private View viewDetailsBtnStart;

    public CoinDetailsActivity_ViewBinding(final CoinDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and this text names the field and method in
        // the message.
        view = Utils.findRequiredView(source, R.id.coin_details_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.coin_details_back, "field 'mBack'", ImageView.class);
        viewDetailsBack = view;
        // Clicks are debounced and then forwarded to onClick, which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Display-only views are located and type-checked in one call.
        target.mCoinDetailsImg = Utils.findRequiredViewAsType(source, R.id.coin_details_img, "field 'mCoinDetailsImg'", ImageView.class);
        target.mCoinDetailsName = Utils.findRequiredViewAsType(source, R.id.coin_details_name, "field 'mCoinDetailsName'", TextView.class);
        target.mCoinDetailsStatus = Utils.findRequiredViewAsType(source, R.id.coin_details_status, "field 'mCoinDetailsStatus'", TextView.class);
        target.mCoinDetailsAddress = Utils.findRequiredViewAsType(source, R.id.coin_details_address, "field 'mCoinDetailsAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coin_details_address_edit, "field 'mCoinDetailsAddressEdit' and method 'onClick'");
        target.mCoinDetailsAddressEdit = Utils.castView(view, R.id.coin_details_address_edit, "field 'mCoinDetailsAddressEdit'", TextView.class);
        viewDetailsAddressEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mCoinDetailsOrderNo = Utils.findRequiredViewAsType(source, R.id.coin_details_order_no, "field 'mCoinDetailsOrderNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coin_details_btn_start, "field 'mCoinDetailsBtnStart' and method 'onClick'");
        // castView verifies that the view is a Button before it is stored in the activity.
        target.mCoinDetailsBtnStart = Utils.castView(view, R.id.coin_details_btn_start, "field 'mCoinDetailsBtnStart'", Button.class);
        viewDetailsBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CoinDetailsActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mCoinDetailsImg = null;
        target.mCoinDetailsName = null;
        target.mCoinDetailsStatus = null;
        target.mCoinDetailsAddress = null;
        target.mCoinDetailsAddressEdit = null;
        target.mCoinDetailsOrderNo = null;
        target.mCoinDetailsBtnStart = null;

        // Detaching the listeners stops released views from calling back into the activity.
        viewDetailsBack.setOnClickListener(null);
        viewDetailsBack = null;
        viewDetailsAddressEdit.setOnClickListener(null);
        viewDetailsAddressEdit = null;
        viewDetailsBtnStart.setOnClickListener(null);
        viewDetailsBtnStart = null;
    }
}
