/*
 * Connects HistoryActivity's annotated fields to the views of the inflated layout and sends clicks
 * on the back and search views to its onClick. The constructor looks up each view by id and fails
 * if a view is missing or has the wrong type. unbind clears every field and both listeners; a
 * second call throws.
 */
package com.zenvono.motherapp.msgMother;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the target's mBack field has
   * been cleared.
   */
  private View historyBackView;

  private View historySearchView;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.history_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.history_back, "field 'mBack'", ImageView.class);
    historyBackView = view;
    // The debouncing listener filters out repeat taps in quick succession before calling onClick,
    // so a double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.history_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.history_search, "field 'mHistorySearch' and method 'onClick'");
    target.mHistorySearch = Utils.castView(view, R.id.history_search, "field 'mHistorySearch'", RelativeLayout.class);
    historySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the IllegalStateException above instead of
    // clearing the fields again.
    this.target = null;

    target.mBack = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mHistorySearch = null;

    historyBackView.setOnClickListener(null);
    historyBackView = null;
    historySearchView.setOnClickListener(null);
    historySearchView = null;
  }
}
