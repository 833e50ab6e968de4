/*
 * Binds PaperActivity's layout views to its fields by id and routes clicks on the back button to
 * onViewClick. unbind clears those fields and the click listener, and it may be called only once.
 */
package com.zenvono.motherapp.mine.teacher.paper;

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

public class PaperActivity_ViewBinding implements Unbinder {
  private PaperActivity target;

  private View backView;

  public PaperActivity_ViewBinding(final PaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.paper_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.paper_back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession after
    // one is accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mPaperHeadLayout = Utils.findRequiredViewAsType(source, R.id.paper_head_layout, "field 'mPaperHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.paper_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.paper_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaperActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mPaperHeadLayout = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;

    // backView is kept so that its listener can be removed here, after the target's fields are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
