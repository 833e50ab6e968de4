/*
 * Binds HelpNewActivity's six annotated views by id, checking each type. The back and feedback
 * views get debounced click listeners that forward to onLinearClick. Both views are kept so unbind
 * can remove their listeners after setting the activity's fields to null. An instance can be
 * unbound once; a second unbind throws IllegalStateException.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class HelpNewActivity_ViewBinding implements Unbinder {
  private HelpNewActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View backClickView;

  private View feedbackClickView;

  public HelpNewActivity_ViewBinding(final HelpNewActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.help_new_back, "field 'mBack' and method 'onLinearClick'");
    target.mBack = Utils.castView(view, R.id.help_new_back, "field 'mBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a quick double tap does not run onLinearClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mHelpNewTagRv = Utils.findRequiredViewAsType(source, R.id.help_new_tag_rv, "field 'mHelpNewTagRv'", RecyclerView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.help_new_details_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.help_new_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    // Same lookup, cast and listener pattern as the back view, for the feedback button.
    view = Utils.findRequiredView(source, R.id.help_new_btn_go_feedback, "field 'mHelpNewBtnGoFeedback' and method 'onLinearClick'");
    target.mHelpNewBtnGoFeedback = Utils.castView(view, R.id.help_new_btn_go_feedback, "field 'mHelpNewBtnGoFeedback'", Button.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all_help, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HelpNewActivity target = this.target;
    // target is cleared next, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mHelpNewTagRv = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mHelpNewBtnGoFeedback = null;
    target.mEmptyHistoryAll = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
  }
}
