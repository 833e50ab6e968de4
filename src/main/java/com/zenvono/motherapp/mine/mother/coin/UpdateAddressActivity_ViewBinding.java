/*
 * Assigns UpdateAddressActivity's seven bound view fields by id and type. The back icon, the area
 * row and the submit button each get a debouncing click listener that passes the clicked view to
 * onViewClick. Those three views are also kept in fields here, so that unbind can remove their
 * listeners after it nulls the activity's fields. unbind works once; a second call throws.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  private View backView;

  private View linearAreaView;

  private View btnStartView;

  /**
   * Each lookup's description names the field and, for clickable views, the method too, so a
   * failed lookup reports what depends on that view.
   */
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView rather than the typed lookup, because the plain View
    // is also needed for the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.jifen_details_update_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.jifen_details_update_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mJifenDetailsEtName = Utils.findRequiredViewAsType(source, R.id.jifen_details_update_et_name, "field 'mJifenDetailsEtName'", EditText.class);
    target.mJifenDetailsEtPhone = Utils.findRequiredViewAsType(source, R.id.jifen_details_update_et_phone, "field 'mJifenDetailsEtPhone'", EditText.class);
    target.mJifenDetailsTextArea = Utils.findRequiredViewAsType(source, R.id.jifen_details_update_text_area, "field 'mJifenDetailsTextArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jifen_details_update_linear_area, "field 'mJifenDetailsLinearArea' and method 'onViewClick'");
    target.mJifenDetailsLinearArea = Utils.castView(view, R.id.jifen_details_update_linear_area, "field 'mJifenDetailsLinearArea'", LinearLayout.class);
    linearAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mJifenDetailsEtAddress = Utils.findRequiredViewAsType(source, R.id.jifen_details_update_et_address, "field 'mJifenDetailsEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jifen_details_update_btn_start, "field 'mJifenDetailsBtnStart' and method 'onViewClick'");
    target.mJifenDetailsBtnStart = Utils.castView(view, R.id.jifen_details_update_btn_start, "field 'mJifenDetailsBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mJifenDetailsEtName = null;
    target.mJifenDetailsEtPhone = null;
    target.mJifenDetailsTextArea = null;
    target.mJifenDetailsLinearArea = null;
    target.mJifenDetailsEtAddress = null;
    target.mJifenDetailsBtnStart = null;

    // Removing each listener drops the listener's hold on target before the kept view references
    // are released.
    backView.setOnClickListener(null);
    backView = null;
    linearAreaView.setOnClickListener(null);
    linearAreaView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
