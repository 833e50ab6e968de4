/*
 * Binds KeFuActivity's back button and image view by id and sends back-button clicks to its
 * onClick through a debouncing listener. Unbind clears both fields and detaches the listener. Both
 * views are required, so a missing id fails at bind time.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on it.
   */
  private View backView;

  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kefu_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.kefu_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mKefuImg = Utils.findRequiredViewAsType(source, R.id.kefu_img, "field 'mKefuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mKefuImg = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
