/*
 * Binds an InfoHomeActivity to five views of its layout. Only the back arrow gets a click
 * listener, which forwards debounced clicks to the activity's onClick(View). unbind() nulls all
 * five activity fields, removes that one listener, and throws if the binding was already cleared.
 */
package com.zenvono.motherapp.mine.mother.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

public class InfoHomeActivity_ViewBinding implements Unbinder {
  private InfoHomeActivity target;

  private View viewBack;

  public InfoHomeActivity_ViewBinding(final InfoHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_home_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.info_home_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are only looked up and type-checked. A missing id or a wrong class makes
    // the library call throw, which stops the binding part way.
    target.mInfoHomeHeadIcon = Utils.findRequiredViewAsType(source, R.id.info_home_head_icon, "field 'mInfoHomeHeadIcon'", RoundedImageView.class);
    target.mInfoHomeName = Utils.findRequiredViewAsType(source, R.id.info_home_name, "field 'mInfoHomeName'", TextView.class);
    target.mInfoHomeCoins = Utils.findRequiredViewAsType(source, R.id.info_home_coins, "field 'mInfoHomeCoins'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_home_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mInfoHomeHeadIcon = null;
    target.mInfoHomeName = null;
    target.mInfoHomeCoins = null;
    target.mRecyclerView = null;

    // viewBack is kept separately because target.mBack is already null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
