/*
 * Binds UpdateIntroActivity's back image, text field and submit button from source, and routes the
 * two clickable views through debouncing listeners to onClick. unbind reverses this and may run
 * only once.
 */
package com.zenvono.motherapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class UpdateIntroActivity_ViewBinding implements Unbinder {
  private UpdateIntroActivity target;

  private View backView;

  private View btnStartView;

  public UpdateIntroActivity_ViewBinding(final UpdateIntroActivity target, View source) {
    this.target = target;

    // One local View is reused for both clickable lookups, and each result is copied into its own
    // field so unbind can clear its listener later.
    View view;
    view = Utils.findRequiredView(source, R.id.update_intro_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.update_intro_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The EditText needs no click handling, so it is fetched already typed and is not kept in this
    // object.
    target.mUpdateIntroEt = Utils.findRequiredViewAsType(source, R.id.update_intro_et, "field 'mUpdateIntroEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_intro_btn_start, "field 'mUpdateIntroBtnStart' and method 'onClick'");
    target.mUpdateIntroBtnStart = Utils.castView(view, R.id.update_intro_btn_start, "field 'mUpdateIntroBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the method still clear the
    // activity's fields, while a second call finds null and throws.
    UpdateIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mUpdateIntroEt = null;
    target.mUpdateIntroBtnStart = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
