/*
 * Wires BindPhoneActivity's views for ButterKnife. The constructor looks up each required view by
 * id, casts it into the activity's field, and gives the back and start buttons a debouncing
 * listener that forwards to the activity's onClick. Those two clickable views are also kept here
 * so unbind can detach their listeners; unbind clears the fields and may run only once.
 */
package com.zenvono.motherapp.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FixedEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View bindPhoneBackView;

  private View bindPhoneBtnStartView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bind_phone_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bind_phone_back, "field 'mBack'", ImageView.class);
    bindPhoneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mBindPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_et_phone, "field 'mBindPhoneEtPhone'", FixedEditText.class);
    target.mBindEtPsw = Utils.findRequiredViewAsType(source, R.id.bind_et_psw, "field 'mBindEtPsw'", FixedEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_btn_start, "field 'mBindPhoneBtnStart' and method 'onClick'");
    target.mBindPhoneBtnStart = Utils.castView(view, R.id.bind_phone_btn_start, "field 'mBindPhoneBtnStart'", Button.class);
    bindPhoneBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBindPhoneEtPhone = null;
    target.mBindEtPsw = null;
    target.mBindPhoneBtnStart = null;

    bindPhoneBackView.setOnClickListener(null);
    bindPhoneBackView = null;
    bindPhoneBtnStartView.setOnClickListener(null);
    bindPhoneBtnStartView = null;
  }
}
