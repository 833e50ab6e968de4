/*
 * Connects JiFenActivity's view fields to views found under a given source view, routes clicks on
 * six of them to onViewClick, and undoes both in unbind. The constructor looks up each id with
 * findRequiredView or findRequiredViewAsType, which throw if the view is missing or has the wrong
 * type. It keeps each clickable view in a field of its own so unbind can remove the listener.
 * unbind clears target, so a second call throws IllegalStateException.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class JiFenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them released.
   */
  private JiFenActivity target;

  /**
   * This and the other View fields below are kept only so unbind can detach each click listener.
   */
  private View backView;

  private View cancelView;

  private View ensureView;

  private View viewAllShowView;

  private View viewAllView;

  private View recordView;

  public JiFenActivity_ViewBinding(final JiFenActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found, cast into the activity's field, then given
    // its click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.jifen_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.jifen_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.mJifenHeadLayout = Utils.findRequiredViewAsType(source, R.id.jifen_head_layout, "field 'mJifenHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.jifen_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.jifen_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jifen_btn_cancel, "field 'mJifenBtnCancel' and method 'onViewClick'");
    target.mJifenBtnCancel = Utils.castView(view, R.id.jifen_btn_cancel, "field 'mJifenBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_btn_ensure, "field 'mJifenBtnEnsure' and method 'onViewClick'");
    target.mJifenBtnEnsure = Utils.castView(view, R.id.jifen_btn_ensure, "field 'mJifenBtnEnsure'", Button.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_view_all_show, "field 'mJifenViewAllShow' and method 'onViewClick'");
    target.mJifenViewAllShow = Utils.castView(view, R.id.jifen_view_all_show, "field 'mJifenViewAllShow'", LinearLayout.class);
    viewAllShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_view_all, "field 'mJifenViewAll' and method 'onViewClick'");
    target.mJifenViewAll = Utils.castView(view, R.id.jifen_view_all, "field 'mJifenViewAll'", RelativeLayout.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_record, "field 'mJifenRecord' and method 'onViewClick'");
    target.mJifenRecord = Utils.castView(view, R.id.jifen_record, "field 'mJifenRecord'", RelativeLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenActivity target = this.target;
    // Makes a second unbind fail loudly instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is the case
    // JiFenActivity.refreshComplete checks for.
    target.mBack = null;
    target.mJifenHeadLayout = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mJifenBtnCancel = null;
    target.mJifenBtnEnsure = null;
    target.mJifenViewAllShow = null;
    target.mJifenViewAll = null;
    target.mJifenRecord = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
    viewAllShowView.setOnClickListener(null);
    viewAllShowView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
