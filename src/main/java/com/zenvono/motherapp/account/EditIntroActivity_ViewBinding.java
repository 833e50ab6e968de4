/*
 * Connects EditIntroActivity's annotated fields and click handler to the inflated layout, in the
 * form ButterKnife.bind looks up for that activity. The constructor resolves each view by id and
 * fails at once if one is missing or of the wrong type. unbind reverses every step.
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

public class EditIntroActivity_ViewBinding implements Unbinder {
  private EditIntroActivity target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listeners after those
   * fields are nulled.
   */
  private View viewBack;

  private View viewBtnStart;

  public EditIntroActivity_ViewBinding(final EditIntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_intro_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.edit_intro_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. It then passes the view to the activity's single onClick, which switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditIntroEt = Utils.findRequiredViewAsType(source, R.id.edit_intro_et, "field 'mEditIntroEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_intro_btn_start, "field 'mEditIntroBtnStart' and method 'onClick'");
    target.mEditIntroBtnStart = Utils.castView(view, R.id.edit_intro_btn_start, "field 'mEditIntroBtnStart'", Button.class);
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
    EditIntroActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEditIntroEt = null;
    target.mEditIntroBtnStart = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
