/*
 * Binds ChooseLoginActivity's two buttons for ButterKnife. Each required view is found by id, cast
 * to Button, stored in the activity and given a debouncing click listener that calls the
 * activity's onClick. The views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.zenvono.motherapp.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  private View chooseLoginView;

  private View chooseRegisterView;

  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_login, "field 'mChooseLogin' and method 'onClick'");
    target.mChooseLogin = Utils.castView(view, R.id.choose_login, "field 'mChooseLogin'", Button.class);
    chooseLoginView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the activity's
    // onClick through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_register, "field 'mChooseRegister' and method 'onClick'");
    target.mChooseRegister = Utils.castView(view, R.id.choose_register, "field 'mChooseRegister'", Button.class);
    chooseRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws IllegalStateException rather than
    // touching views that were already released.
    this.target = null;

    target.mChooseLogin = null;
    target.mChooseRegister = null;

    chooseLoginView.setOnClickListener(null);
    chooseLoginView = null;
    chooseRegisterView.setOnClickListener(null);
    chooseRegisterView = null;
  }
}
