/*
 * Connects ZhuanFaActivity to its layout. The constructor finds each view by id, checks its type
 * and stores it in the activity's fields. It gives the back button and both tab containers click
 * listeners that call onLinearClick. unbind reverses this, clearing the fields and listeners so
 * the activity no longer holds the views, and it may run only once.
 */
package com.zenvono.motherapp.mine.mother.zhuanfa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class ZhuanFaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ZhuanFaActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View backView;

  private View linearOneView;

  private View linearTwoView;

  public ZhuanFaActivity_ViewBinding(final ZhuanFaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description names the
    // field and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.zhuanfa_back, "field 'mBack' and method 'onLinearClick'");
    target.mBack = Utils.castView(view, R.id.zhuanfa_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // reset, so taps arriving before that reset never reach onLinearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinearClick(clicked);
      }
    });
    target.mZhuanfaLinearAll = Utils.findRequiredViewAsType(source, R.id.zhuanfa_linear_all, "field 'mZhuanfaLinearAll'", LinearLayout.class);
    target.mZhuanfaTextOne = Utils.findRequiredViewAsType(source, R.id.zhuanfa_text_one, "field 'mZhuanfaTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanfa_linear_one, "field 'mZhuanfaLinearOne' and method 'onLinearClick'");
    target.mZhuanfaLinearOne = Utils.castView(view, R.id.zhuanfa_linear_one, "field 'mZhuanfaLinearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinearClick(clicked);
      }
    });
    target.mZhuanfaTextTwo = Utils.findRequiredViewAsType(source, R.id.zhuanfa_text_two, "field 'mZhuanfaTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanfa_linear_two, "field 'mZhuanfaLinearTwo' and method 'onLinearClick'");
    target.mZhuanfaLinearTwo = Utils.castView(view, R.id.zhuanfa_linear_two, "field 'mZhuanfaLinearTwo'", LinearLayout.class);
    linearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinearClick(clicked);
      }
    });
    target.mZhuanfaFragmentAll = Utils.findRequiredViewAsType(source, R.id.zhuanfa_fragment_all, "field 'mZhuanfaFragmentAll'", LinearLayout.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.zhuanfa_tab_line, "field 'mTabLine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.zhuanfa_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mZhuanfaResultLayout = Utils.findRequiredViewAsType(source, R.id.zhuanfa_result_layout, "field 'mZhuanfaResultLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanFaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mZhuanfaLinearAll = null;
    target.mZhuanfaTextOne = null;
    target.mZhuanfaLinearOne = null;
    target.mZhuanfaTextTwo = null;
    target.mZhuanfaLinearTwo = null;
    target.mZhuanfaFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mZhuanfaResultLayout = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listener objects.
    backView.setOnClickListener(null);
    backView = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linearTwoView.setOnClickListener(null);
    linearTwoView = null;
  }
}
