/*
 * Binds FansActivity's five view fields by id and routes clicks on fans_back to onViewClick, then
 * undoes both on unbind. The back view is looked up once, cast to ImageView for mBack, and kept in
 * clickedView so unbind can remove its listener. unbind nulls target first, so a second call finds
 * it null and throws IllegalStateException.
 */
package com.zenvono.motherapp.mine.teacher;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Kept only so unbind can take the click listener off the back view.
   */
  private View clickedView;

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fans_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.fans_back, "field 'mBack'", ImageView.class);
    clickedView = view;
    // doClick passes the clicked view to onViewClick, which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mFansHeadLayout = Utils.findRequiredViewAsType(source, R.id.fans_head_layout, "field 'mFansHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fans_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mFansHeadLayout = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;

    // Removing the listener stops later clicks from reaching an activity whose bound fields are
    // now null.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
