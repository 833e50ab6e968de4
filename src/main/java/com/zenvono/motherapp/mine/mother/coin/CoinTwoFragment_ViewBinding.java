/*
 * Looks up the three views that CoinTwoFragment marks with @BindView in the given root view,
 * checks their types and assigns them to the fragment's fields. unbind sets those fields back to
 * null and works only once.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class CoinTwoFragment_ViewBinding implements Unbinder {
  private CoinTwoFragment target;

  public CoinTwoFragment_ViewBinding(CoinTwoFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoinTwoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of acting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
