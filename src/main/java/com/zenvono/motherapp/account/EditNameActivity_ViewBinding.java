/*
 * Wires EditNameActivity's back button, name field and start button to the activity, in the form
 * ButterKnife.bind expects for this class. Both buttons get a debouncing listener that forwards to
 * the activity's onClick. unbind clears the fields and then the listeners.
 */
package com.zenvono.motherapp.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  /**
   * The two button views are held here, apart from the target's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View viewBack;

  private View viewBtnStart;

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_name_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.edit_name_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit field has no click binding, so it is found and cast in one call and no view
    // reference is kept.
    target.mEditNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mEditNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_btn_start, "field 'mEditNameBtnStart' and method 'onClick'");
    target.mEditNameBtnStart = Utils.castView(view, R.id.edit_name_btn_start, "field 'mEditNameBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEditNameEt = null;
    target.mEditNameBtnStart = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
