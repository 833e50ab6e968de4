/*
 * Connects CoinGetActivity to its layout by finding the back button and both lists by ID. If a
 * view is missing or has the wrong type, the lookup fails with a message that names the field.
 * Back-button taps are routed through a debouncing listener to the activity's onClick. unbind
 * undoes all of this exactly once.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CoinGetActivity_ViewBinding implements Unbinder {
  private CoinGetActivity target;

  /**
   * The back button is kept so that unbind can remove its click listener.
   */
  private View backView;

  public CoinGetActivity_ViewBinding(final CoinGetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.coin_get_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.coin_get_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCoinGetSingleRv = Utils.findRequiredViewAsType(source, R.id.coin_get_single_rv, "field 'mCoinGetSingleRv'", RecyclerView.class);
    target.mCoinGetDayRv = Utils.findRequiredViewAsType(source, R.id.coin_get_day_rv, "field 'mCoinGetDayRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoinGetActivity target = this.target;
    // A second unbind throws. target is nulled first, so that second call is always detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCoinGetSingleRv = null;
    target.mCoinGetDayRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
