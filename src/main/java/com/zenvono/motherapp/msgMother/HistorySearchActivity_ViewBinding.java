/*
 * Connects HistorySearchActivity's annotated fields to its layout and sends taps on the back icon
 * and the go button to its onClick. Each lookup fails if the id is missing or the view has another
 * type. unbind clears all six fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.zenvono.motherapp.msgMother;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class HistorySearchActivity_ViewBinding implements Unbinder {
  private HistorySearchActivity target;

  /**
   * Kept so unbind can detach the listener from this view after the target's mBack field has been
   * cleared.
   */
  private View searchBackView;

  private View searchGoView;

  public HistorySearchActivity_ViewBinding(final HistorySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.history_search_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.history_search_back, "field 'mBack'", ImageView.class);
    searchBackView = view;
    // Debounced, so quick repeat taps are filtered before onClick runs. Without that, each
    // forwarded tap on the back icon would post another DeleteEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is set on the text box here. HistorySearchActivity adds its editor-action
    // listener itself in onCreate.
    target.mHistorySearchEtText = Utils.findRequiredViewAsType(source, R.id.history_search_et_text, "field 'mHistorySearchEtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history_search_go, "field 'mHistorySearchGo' and method 'onClick'");
    target.mHistorySearchGo = Utils.castView(view, R.id.history_search_go, "field 'mHistorySearchGo'", TextView.class);
    searchGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_search_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.history_search_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_search_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HistorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.mBack = null;
    target.mHistorySearchEtText = null;
    target.mHistorySearchGo = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mEmptyHistoryAll = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchGoView.setOnClickListener(null);
    searchGoView = null;
  }
}
