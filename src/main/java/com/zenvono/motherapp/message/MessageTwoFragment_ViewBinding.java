/*
 * Connects three views of a MessageTwoFragment layout to the fragment's fields by id, and clears
 * them again on unbind. Construction fails if any of the views is missing or has another type.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.zenvono.motherapp.message;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

public class MessageTwoFragment_ViewBinding implements Unbinder {
  private MessageTwoFragment target;

  public MessageTwoFragment_ViewBinding(MessageTwoFragment target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found or
    // cast.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_two_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_two_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and that cleared reference is what makes a
    // repeated unbind throw.
    this.target = null;

    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
  }
}
