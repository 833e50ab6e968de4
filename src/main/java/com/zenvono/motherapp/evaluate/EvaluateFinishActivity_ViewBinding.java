/*
 * Connects EvaluateFinishActivity to its two buttons. The constructor finds each button in the
 * source view, stores it in the activity's field and sends its clicks to the activity's onClick.
 * unbind undoes all of this and can run only once.
 */
package com.zenvono.motherapp.evaluate;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EvaluateFinishActivity_ViewBinding implements Unbinder {
  private EvaluateFinishActivity target;

  /**
   * Kept so unbind can remove the listener from the same view the constructor hooked.
   */
  private View viewAttention;

  private View viewBack;

  public EvaluateFinishActivity_ViewBinding(final EvaluateFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // buttons; the string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.evaluate_finish_btn_attention, "field 'mEvaluateFinishBtnAttention' and method 'onClick'");
    target.mEvaluateFinishBtnAttention = Utils.castView(view, R.id.evaluate_finish_btn_attention, "field 'mEvaluateFinishBtnAttention'", Button.class);
    viewAttention = view;
    // Both buttons call the same target.onClick with the clicked view, so that one method receives
    // clicks from either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_finish_btn_back, "field 'mEvaluateFinishBtnBack' and method 'onClick'");
    target.mEvaluateFinishBtnBack = Utils.castView(view, R.id.evaluate_finish_btn_back, "field 'mEvaluateFinishBtnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateFinishActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mEvaluateFinishBtnAttention = null;
    target.mEvaluateFinishBtnBack = null;

    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
