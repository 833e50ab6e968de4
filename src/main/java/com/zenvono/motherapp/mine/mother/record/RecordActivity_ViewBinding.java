/*
 * Connects RecordActivity's six view fields by id and sends clicks on the back and add views to
 * onViewClick. The constructor throws, with a message naming the field, when a view is missing or
 * has the wrong type. unbind can run once. It nulls target first, so a second call throws, and
 * then it clears the six fields and removes both click listeners.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners; the other four views have
   * no click handler.
   */
  private View recordBackView;

  private View recordAddView;

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.record_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.record_back, "field 'mBack'", ImageView.class);
    recordBackView = view;
    // Debounced, so rapid repeat taps on back or add reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_add, "field 'mRecordAdd' and method 'onViewClick'");
    target.mRecordAdd = Utils.castView(view, R.id.record_add, "field 'mRecordAdd'", TextView.class);
    recordAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These four views are bound by type only and get no listener.
    target.mRecordHeadLayout = Utils.findRequiredViewAsType(source, R.id.record_head_layout, "field 'mRecordHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.record_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecordAdd = null;
    target.mRecordHeadLayout = null;
    target.mEmptyHistoryAll = null;
    // Once this is null, RecordActivity.onRefreshComplete skips its call to the widget.
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;

    recordBackView.setOnClickListener(null);
    recordBackView = null;
    recordAddView.setOnClickListener(null);
    recordAddView = null;
  }
}
