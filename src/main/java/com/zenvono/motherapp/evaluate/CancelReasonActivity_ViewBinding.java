/*
 * Connects CancelReasonActivity's layout to its fields. The constructor finds the back image, the
 * reason text, the tag flow layout and the reply list under source, and routes clicks on the back
 * image to onClick. unbind clears all of this, and only once.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FlowLayout;

public class CancelReasonActivity_ViewBinding implements Unbinder {
  private CancelReasonActivity target;

  /**
   * The back image is the only view with a listener, so it is the one view kept for unbind to
   * detach.
   */
  private View viewBack;

  public CancelReasonActivity_ViewBinding(final CancelReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has
    // another type; the description text appears only in that error.
    view = Utils.findRequiredView(source, R.id.cancel_reason_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.cancel_reason_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Debounced, so a second tap that arrives while the first is still being handled does not
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCancelReasonContent = Utils.findRequiredViewAsType(source, R.id.cancel_reason_content, "field 'mCancelReasonContent'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_flow, "field 'mFlowLayout'", FlowLayout.class);
    target.mCancelReasonAnsRv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_ans_rv, "field 'mCancelReasonAnsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CancelReasonActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCancelReasonContent = null;
    target.mFlowLayout = null;
    target.mCancelReasonAnsRv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
