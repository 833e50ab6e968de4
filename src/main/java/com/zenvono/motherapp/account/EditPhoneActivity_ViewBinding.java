/*
 * Connects EditPhoneActivity's view fields to views in a given layout, and sends clicks on the
 * back button, the get-code label and the submit button to the activity's onClick. The constructor
 * looks up and casts each view, assigns it, and attaches a debouncing listener to the three
 * clickable ones. unbind clears the fields, detaches those listeners and drops its own references,
 * and it throws if called twice.
 */
package com.zenvono.motherapp.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FixedEditText;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EditPhoneActivity target;

  /**
   * The clickable views are held here so their listeners can be removed in unbind.
   */
  private View viewEditPhoneBack;

  private View viewEditPhoneCodeGet;

  private View viewEditPhoneBtnStart;

  public EditPhoneActivity_ViewBinding(EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_phone_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.edit_phone_back, "field 'mBack'", ImageView.class);
    viewEditPhoneBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two input fields are only assigned; they get no click listener.
    target.mEditPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_et_phone, "field 'mEditPhoneEtPhone'", FixedEditText.class);
    target.mEditPhoneEtCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_et_code, "field 'mEditPhoneEtCode'", FixedEditText.class);
    // The get-code label is both a bound field, which the countdown updates, and a click target.
    view = Utils.findRequiredView(source, R.id.edit_phone_code_get, "field 'mEditPhoneCodeGet' and method 'onClick'");
    target.mEditPhoneCodeGet = Utils.castView(view, R.id.edit_phone_code_get, "field 'mEditPhoneCodeGet'", TextView.class);
    viewEditPhoneCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone_btn_start, "field 'mEditPhoneBtnStart' and method 'onClick'");
    target.mEditPhoneBtnStart = Utils.castView(view, R.id.edit_phone_btn_start, "field 'mEditPhoneBtnStart'", Button.class);
    viewEditPhoneBtnStart = view;
    // Debouncing stops a rapid double tap from submitting the phone change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhoneActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEditPhoneEtPhone = null;
    target.mEditPhoneEtCode = null;
    target.mEditPhoneCodeGet = null;
    target.mEditPhoneBtnStart = null;

    // Detaching the listeners stops clicks from reaching the released activity.
    viewEditPhoneBack.setOnClickListener(null);
    viewEditPhoneBack = null;
    viewEditPhoneCodeGet.setOnClickListener(null);
    viewEditPhoneCodeGet = null;
    viewEditPhoneBtnStart.setOnClickListener(null);
    viewEditPhoneBtnStart = null;
  }
}
