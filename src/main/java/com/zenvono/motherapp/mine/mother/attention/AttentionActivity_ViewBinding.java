/*
 * Connects AttentionActivity's annotated view fields and its back-button click to views found
 * under the source view, and undoes this in unbind. The constructor fails if any required view is
 * missing or has the wrong type. The back view gets a debouncing listener that forwards to
 * onViewClick.
 */
package com.zenvono.motherapp.mine.mother.attention;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View attentionBackView;

  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attention_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.attention_back, "field 'mBack'", ImageView.class);
    attentionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mAttentionHeadLayout = Utils.findRequiredViewAsType(source, R.id.attention_head_layout, "field 'mAttentionHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.attention_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAttentionHeadLayout = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;

    // Removing the listener lets the back view no longer call into the released activity.
    attentionBackView.setOnClickListener(null);
    attentionBackView = null;
  }
}
