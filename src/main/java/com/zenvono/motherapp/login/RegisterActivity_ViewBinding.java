/*
 * Wires the register screen's views into a RegisterActivity. The constructor looks up nine views
 * in the given root and stores them in the activity's fields. It attaches a click handler to six
 * of them, and every handler forwards to the activity's single onClick. unbind later reverses this
 * work, so it must come after construction and can succeed only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can remove that view's listener
   * after the activity's own fields are nulled.
   */
  private View viewBack;

  private View viewCodeGet;

  private View viewImgSelect;

  private View viewProtocol;

  private View viewBtnStart;

  private View viewProtocolYinsi;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source and puts the description string in
    // the error message. castView then fails if the view is not of the named class.
    view = Utils.findRequiredView(source, R.id.register_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.register_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before doClick runs. Every clickable
    // view here forwards to the same target.onClick, which therefore has to tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text inputs get no listener, so findRequiredViewAsType does the lookup and the
    // cast in one call, and no view reference is kept for unbind.
    target.mRegisterEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'mRegisterEtPhone'", FixedEditText.class);
    target.mRegisterEtPsw = Utils.findRequiredViewAsType(source, R.id.register_et_psw, "field 'mRegisterEtPsw'", FixedEditText.class);
    target.mRegisterEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'mRegisterEtCode'", FixedEditText.class);
    view = Utils.findRequiredView(source, R.id.register_code_get, "field 'mRegisterCodeGet' and method 'onClick'");
    target.mRegisterCodeGet = Utils.castView(view, R.id.register_code_get, "field 'mRegisterCodeGet'", TextView.class);
    viewCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_img_select, "field 'mRegisterImgSelect' and method 'onClick'");
    target.mRegisterImgSelect = Utils.castView(view, R.id.register_img_select, "field 'mRegisterImgSelect'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol, "field 'mRegisterProtocol' and method 'onClick'");
    target.mRegisterProtocol = Utils.castView(view, R.id.register_protocol, "field 'mRegisterProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_start, "field 'mRegisterBtnStart' and method 'onClick'");
    target.mRegisterBtnStart = Utils.castView(view, R.id.register_btn_start, "field 'mRegisterBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_yinsi, "field 'mRegisterProtocolYinsi' and method 'onClick'");
    target.mRegisterProtocolYinsi = Utils.castView(view, R.id.register_protocol_yinsi, "field 'mRegisterProtocolYinsi'", TextView.class);
    viewProtocolYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRegisterEtPhone = null;
    target.mRegisterEtPsw = null;
    target.mRegisterEtCode = null;
    target.mRegisterCodeGet = null;
    target.mRegisterImgSelect = null;
    target.mRegisterProtocol = null;
    target.mRegisterBtnStart = null;
    target.mRegisterProtocolYinsi = null;

    // Listeners are removed through the kept view fields rather than the target's fields, because
    // the target's fields were already nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCodeGet.setOnClickListener(null);
    viewCodeGet = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewProtocolYinsi.setOnClickListener(null);
    viewProtocolYinsi = null;
  }
}
