/*
 * Binds ZanVideoOneFragment's empty view, pull-to-refresh list and result layout by id from a root
 * view, failing if any of them is missing. unbind nulls those fields and the fragment reference,
 * and a second call throws. The fragment's callbacks check the null pullToRefreshRecyclerView to
 * tell that the view has been destroyed.
 */
package com.zenvono.motherapp.mine.mother.zan;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class ZanVideoOneFragment_ViewBinding implements Unbinder {
  private ZanVideoOneFragment target;

  public ZanVideoOneFragment_ViewBinding(ZanVideoOneFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_zan_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_zan_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZanVideoOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
