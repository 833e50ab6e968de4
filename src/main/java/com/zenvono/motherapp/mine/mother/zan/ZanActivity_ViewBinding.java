/*
 * Connects ZanActivity's annotated fields and click handler to views found under a given root
 * view, and detaches them again. The constructor looks up each required view by id and casts it
 * into the matching field. For the back button and the two tab containers, it also keeps the view
 * and installs a debouncing click listener that forwards to onLinearClick. unbind clears every
 * field it set, removes those three listeners and drops the activity reference, so it can succeed
 * only once.
 */
package com.zenvono.motherapp.mine.mother.zan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class ZanActivity_ViewBinding implements Unbinder {
  private ZanActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewZanBack;

  private View viewZanLinearOne;

  private View viewZanLinearTwo;

  public ZanActivity_ViewBinding(final ZanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.zan_back, "field 'mBack' and method 'onLinearClick'");
    target.mBack = Utils.castView(view, R.id.zan_back, "field 'mBack'", ImageView.class);
    viewZanBack = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is
    // re-enabled, so a quick double tap reaches onLinearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mZzanLinearAll = Utils.findRequiredViewAsType(source, R.id.zan_linear_all, "field 'mZzanLinearAll'", LinearLayout.class);
    target.mZanTextOne = Utils.findRequiredViewAsType(source, R.id.zan_text_one, "field 'mZanTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_linear_one, "field 'mZanLinearOne' and method 'onLinearClick'");
    target.mZanLinearOne = Utils.castView(view, R.id.zan_linear_one, "field 'mZanLinearOne'", LinearLayout.class);
    viewZanLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mZanTextTwo = Utils.findRequiredViewAsType(source, R.id.zan_text_two, "field 'mZanTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_linear_two, "field 'mZanLinearTwo' and method 'onLinearClick'");
    target.mZanLinearTwo = Utils.castView(view, R.id.zan_linear_two, "field 'mZanLinearTwo'", LinearLayout.class);
    viewZanLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mZanFragmentAll = Utils.findRequiredViewAsType(source, R.id.zan_fragment_all, "field 'mZanFragmentAll'", LinearLayout.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.zan_tab_line, "field 'mTabLine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.zan_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mZanResultLayout = Utils.findRequiredViewAsType(source, R.id.zan_result_layout, "field 'mZanResultLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZanActivity target = this.target;
    // A second call throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mZzanLinearAll = null;
    target.mZanTextOne = null;
    target.mZanLinearOne = null;
    target.mZanTextTwo = null;
    target.mZanLinearTwo = null;
    target.mZanFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mZanResultLayout = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // activity.
    viewZanBack.setOnClickListener(null);
    viewZanBack = null;
    viewZanLinearOne.setOnClickListener(null);
    viewZanLinearOne = null;
    viewZanLinearTwo.setOnClickListener(null);
    viewZanLinearTwo = null;
  }
}
