/*
 * Binds ZhuanFaVideoOneFragment's three view fields to views found by id in the source view, and
 * sets them back to null on unbind. The Utils lookups require each id to be present with the given
 * type. unbind works once: it nulls target before the fields, so a second call finds target null
 * and throws IllegalStateException.
 */
package com.zenvono.motherapp.mine.mother.zhuanfa;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class ZhuanFaVideoOneFragment_ViewBinding implements Unbinder {
  private ZhuanFaVideoOneFragment target;

  public ZhuanFaVideoOneFragment_ViewBinding(ZhuanFaVideoOneFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_zhuanfa_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_zhuanfa_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanFaVideoOneFragment target = this.target;
    // target doubles as the bound flag, so a repeat unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
