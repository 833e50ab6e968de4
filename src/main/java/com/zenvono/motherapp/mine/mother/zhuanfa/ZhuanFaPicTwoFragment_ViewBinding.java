/*
 * Connects ZhuanFaPicTwoFragment to its inflated view. The constructor looks up the empty view,
 * the pull-to-refresh list and the result layout by id, checking each one's type. unbind clears
 * those fields so the fragment's null checks treat the view as gone, and a second unbind throws.
 */
package com.zenvono.motherapp.mine.mother.zhuanfa;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class ZhuanFaPicTwoFragment_ViewBinding implements Unbinder {
  private ZhuanFaPicTwoFragment target;

  public ZhuanFaPicTwoFragment_ViewBinding(ZhuanFaPicTwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_zhuanfa_two_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_zhuanfa_two_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanFaPicTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
