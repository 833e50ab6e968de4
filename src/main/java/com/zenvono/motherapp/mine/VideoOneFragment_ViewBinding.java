/*
 * Binds VideoOneFragment's no-data layout, pull-to-refresh list and result layout by id. Each
 * lookup throws if its id is missing or its view has the wrong type, and unbind nulls all three
 * fields.
 */
package com.zenvono.motherapp.mine;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class VideoOneFragment_ViewBinding implements Unbinder {
  private VideoOneFragment target;

  public VideoOneFragment_ViewBinding(VideoOneFragment target, View source) {
    this.target = target;

    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoOneFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
