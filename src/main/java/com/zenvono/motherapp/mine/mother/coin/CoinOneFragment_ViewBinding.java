/*
 * Connects CoinOneFragment's empty view, result layout and pull-to-refresh list to the inflated
 * layout by ID. If a view is missing or has the wrong type, the lookup fails with a message that
 * names the field. unbind nulls the three fields once.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class CoinOneFragment_ViewBinding implements Unbinder {
  private CoinOneFragment target;

  public CoinOneFragment_ViewBinding(CoinOneFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoinOneFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
