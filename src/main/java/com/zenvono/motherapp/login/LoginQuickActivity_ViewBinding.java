/*
 * Connects LoginQuickActivity to its inflated layout. The constructor looks up five views by id
 * and casts them into the activity's fields, then gives three of them debouncing click listeners
 * that all forward to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the listeners, and may run only once.
 */
package com.zenvono.motherapp.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FixedEditText;

public class LoginQuickActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginQuickActivity target;

  /**
   * The clickable views are kept so unbind can still remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewQuickLoginBack;

  private View viewQuickLoginCodeGet;

  private View viewQuickLoginBtnStart;

  public LoginQuickActivity_ViewBinding(final LoginQuickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.quick_login_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.quick_login_back, "field 'mBack'", ImageView.class);
    viewQuickLoginBack = view;
    // Debouncing drops repeated clicks in quick succession before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two input fields are only bound, with no click handling.
    target.mQuickLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.quick_login_et_phone, "field 'mQuickLoginEtPhone'", FixedEditText.class);
    target.mQuickLoginEtCode = Utils.findRequiredViewAsType(source, R.id.quick_login_et_code, "field 'mQuickLoginEtCode'", FixedEditText.class);
    view = Utils.findRequiredView(source, R.id.quick_login_code_get, "field 'mQuickLoginCodeGet' and method 'onClick'");
    target.mQuickLoginCodeGet = Utils.castView(view, R.id.quick_login_code_get, "field 'mQuickLoginCodeGet'", TextView.class);
    viewQuickLoginCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login_btn_start, "field 'mQuickLoginBtnStart' and method 'onClick'");
    target.mQuickLoginBtnStart = Utils.castView(view, R.id.quick_login_btn_start, "field 'mQuickLoginBtnStart'", Button.class);
    viewQuickLoginBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginQuickActivity target = this.target;
    // A second call fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mQuickLoginEtPhone = null;
    target.mQuickLoginEtCode = null;
    target.mQuickLoginCodeGet = null;
    target.mQuickLoginBtnStart = null;

    viewQuickLoginBack.setOnClickListener(null);
    viewQuickLoginBack = null;
    viewQuickLoginCodeGet.setOnClickListener(null);
    viewQuickLoginCodeGet = null;
    viewQuickLoginBtnStart.setOnClickListener(null);
    viewQuickLoginBtnStart = null;
  }
}
