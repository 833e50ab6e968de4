/*
 * Binds and releases PicTwoFragment's three layout views for ButterKnife. The constructor looks
 * each view up by id in the inflated view and assigns it to the matching fragment field, and
 * unbind sets those fields back to null.
 */
package com.zenvono.motherapp.mine;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class PicTwoFragment_ViewBinding implements Unbinder {
  private PicTwoFragment target;

  public PicTwoFragment_ViewBinding(PicTwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_two_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_two_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PicTwoFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
