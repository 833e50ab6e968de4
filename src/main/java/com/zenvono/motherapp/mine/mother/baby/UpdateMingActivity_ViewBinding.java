/*
 * Binds UpdateMingActivity's back image, edit box and start button from a root view. The two
 * clickable views forward debounced clicks to onClick and are kept so unbind can detach them.
 * unbind clears the fields and listeners once and throws if called again.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class UpdateMingActivity_ViewBinding implements Unbinder {
  private UpdateMingActivity target;

  private View clickViewBack;
  private View clickViewStart;

  public UpdateMingActivity_ViewBinding(UpdateMingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_ming_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.update_ming_back, "field 'mBack'", ImageView.class);
    clickViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit box is looked up and typed only; it gets no click listener.
    target.mUpdateMingEt = Utils.findRequiredViewAsType(source, R.id.update_ming_et, "field 'mUpdateMingEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_ming_btn_start, "field 'mUpdateMingBtnStart' and method 'onClick'");
    target.mUpdateMingBtnStart = Utils.castView(view, R.id.update_ming_btn_start, "field 'mUpdateMingBtnStart'", Button.class);
    clickViewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMingActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mUpdateMingEt = null;
    target.mUpdateMingBtnStart = null;

    // Detaching the listeners stops the views from reaching the activity through this binder.
    clickViewBack.setOnClickListener(null);
    clickViewBack = null;
    clickViewStart.setOnClickListener(null);
    clickViewStart = null;
  }
}
