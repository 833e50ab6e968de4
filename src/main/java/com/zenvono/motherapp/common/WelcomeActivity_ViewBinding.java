/*
 * Connects WelcomeActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds seven views by id, assigns them to the activity and attaches a debouncing
 * listener to four of them that forwards to the activity's onClick. unbind reverses all of this in
 * one call and may be called only once per instance.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as cleared.
   */
  private WelcomeActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View welcomeAllView;

  private View welcomeAllShowView;

  private View tvCancelWlView;

  private View tvAgreeWlView;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or the view has the wrong type, so a
    // mismatched layout fails at bind time.
    target.mWelcomeImg = Utils.findRequiredViewAsType(source, R.id.welcome_img, "field 'mWelcomeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.welcome_all, "field 'mWelcomeAll' and method 'onClick'");
    target.mWelcomeAll = Utils.castView(view, R.id.welcome_all, "field 'mWelcomeAll'", RelativeLayout.class);
    welcomeAllView = view;
    // The debouncing listener ignores taps that come before the previous tap's reset is processed,
    // so a rapid repeat reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitleYinsiWl = Utils.findRequiredViewAsType(source, R.id.tv_title_yinsi_wl, "field 'mTvTitleYinsiWl'", TextView.class);
    target.mTvYinsiWl = Utils.findRequiredViewAsType(source, R.id.tv_yinsi_wl, "field 'mTvYinsiWl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.welcome_all_show, "field 'mWelcomeAllShow' and method 'onClick'");
    target.mWelcomeAllShow = Utils.castView(view, R.id.welcome_all_show, "field 'mWelcomeAllShow'", RelativeLayout.class);
    welcomeAllShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_wl, "field 'mTvCancelWl' and method 'onClick'");
    target.mTvCancelWl = Utils.castView(view, R.id.tv_cancel_wl, "field 'mTvCancelWl'", TextView.class);
    tvCancelWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_wl, "field 'mTvAgreeWl' and method 'onClick'");
    target.mTvAgreeWl = Utils.castView(view, R.id.tv_agree_wl, "field 'mTvAgreeWl'", TextView.class);
    tvAgreeWlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the views below can still be
    // nulled; a second call finds null and throws.
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeImg = null;
    target.mWelcomeAll = null;
    target.mTvTitleYinsiWl = null;
    target.mTvYinsiWl = null;
    target.mWelcomeAllShow = null;
    target.mTvCancelWl = null;
    target.mTvAgreeWl = null;

    // Listeners are removed so the views stop holding the activity through these anonymous
    // classes.
    welcomeAllView.setOnClickListener(null);
    welcomeAllView = null;
    welcomeAllShowView.setOnClickListener(null);
    welcomeAllShowView = null;
    tvCancelWlView.setOnClickListener(null);
    tvCancelWlView = null;
    tvAgreeWlView.setOnClickListener(null);
    tvAgreeWlView = null;
  }
}
