/*
 * Finds HelpTwoFragment's three views by id in a source view, stores them in its fields and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing or the view has a
 * different type.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class HelpTwoFragment_ViewBinding implements Unbinder {
  private HelpTwoFragment target;

  public HelpTwoFragment_ViewBinding(HelpTwoFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_help_two_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_help_two_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpTwoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment's callbacks see a null field once its view is destroyed.
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
