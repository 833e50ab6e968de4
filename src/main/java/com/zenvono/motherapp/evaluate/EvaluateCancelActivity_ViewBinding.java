/*
 * Binds the views of EvaluateCancelActivity's layout to its fields and sends clicks on the back
 * image and the start button to the activity's onClick. The constructor finds each view by id in
 * source. Utils.findRequiredView and findRequiredViewAsType throw if a view is missing or has
 * another type, so the layout ids and field types must match. The two clickable views are also
 * kept in this object, so unbind can remove their listeners after it has set the activity's fields
 * to null.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EvaluateCancelActivity_ViewBinding implements Unbinder {
  private EvaluateCancelActivity target;

  /**
   * Kept only so unbind can detach the click listener; mBack on the activity points at the same
   * view but is nulled first.
   */
  private View backView;

  private View startButtonView;

  public EvaluateCancelActivity_ViewBinding(final EvaluateCancelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.evaluate_cancel_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.evaluate_cancel_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEvaluateCancelRv = Utils.findRequiredViewAsType(source, R.id.evaluate_cancel_rv, "field 'mEvaluateCancelRv'", RecyclerView.class);
    target.mCancelEtContent = Utils.findRequiredViewAsType(source, R.id.cancel_et_content, "field 'mCancelEtContent'", EditText.class);
    target.mCancelEtCounter = Utils.findRequiredViewAsType(source, R.id.cancel_et_counter, "field 'mCancelEtCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evaluate_cancel_btn_start, "field 'mEvaluateCancelBtnStart' and method 'onClick'");
    target.mEvaluateCancelBtnStart = Utils.castView(view, R.id.evaluate_cancel_btn_start, "field 'mEvaluateCancelBtnStart'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateCancelActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEvaluateCancelRv = null;
    target.mCancelEtContent = null;
    target.mCancelEtCounter = null;
    target.mEvaluateCancelBtnStart = null;

    // Listeners are removed through the stored views, because the activity's fields were set to
    // null just above.
    backView.setOnClickListener(null);
    backView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
