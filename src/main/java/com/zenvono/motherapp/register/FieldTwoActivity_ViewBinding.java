/*
 * Connects the views of a FieldTwoActivity layout to the activity's fields and sends clicks on
 * eight of them to the activity's single onClick method. The constructor finds each view by id in
 * source and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses this: it clears the target's
 * fields and then detaches those eight listeners. A binding can be unbound only once.
 */
package com.zenvono.motherapp.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class FieldTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private FieldTwoActivity target;

  /**
   * The eight view fields hold the clickable views, so unbind can still clear their listeners
   * after the target's fields have been nulled.
   */
  private View viewBack;

  private View viewBottomBtnEnsureTwo;

  private View viewChooseBtnCancel;

  private View viewChooseBtnEnsure;

  private View viewChooseViewAll;

  private View viewFieldTwoAdd;

  private View viewFieldTagBtnName;

  private View viewFieldTagViewAll;

  /**
   * source is the view tree searched for every id. Utils.findRequiredView throws if an id is not
   * found, and the quoted text names the field in that error.
   */
  public FieldTwoActivity_ViewBinding(final FieldTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.field_two_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.field_two_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a click listener, such as this RecyclerView, the EditText and the two
    // TextViews, need no view field because unbind has no listener to remove.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.field_two_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn_ensure_two, "field 'mBottomBtnEnsureTwo' and method 'onClick'");
    target.mBottomBtnEnsureTwo = Utils.castView(view, R.id.bottom_btn_ensure_two, "field 'mBottomBtnEnsureTwo'", Button.class);
    viewBottomBtnEnsureTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_btn_cancel, "field 'mChooseBtnCancel' and method 'onClick'");
    target.mChooseBtnCancel = Utils.castView(view, R.id.choose_btn_cancel, "field 'mChooseBtnCancel'", Button.class);
    viewChooseBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_btn_ensure, "field 'mChooseBtnEnsure' and method 'onClick'");
    target.mChooseBtnEnsure = Utils.castView(view, R.id.choose_btn_ensure, "field 'mChooseBtnEnsure'", Button.class);
    viewChooseBtnEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Whole layouts get click listeners too, so tapping anywhere in this area reaches onClick with
    // that layout as v.
    view = Utils.findRequiredView(source, R.id.choose_view_all, "field 'mChooseViewAll' and method 'onClick'");
    target.mChooseViewAll = Utils.castView(view, R.id.choose_view_all, "field 'mChooseViewAll'", RelativeLayout.class);
    viewChooseViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_two_add, "field 'mFieldTwoAdd' and method 'onClick'");
    target.mFieldTwoAdd = Utils.castView(view, R.id.field_two_add, "field 'mFieldTwoAdd'", LinearLayout.class);
    viewFieldTwoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFieldTagEtName = Utils.findRequiredViewAsType(source, R.id.field_tag_et_name, "field 'mFieldTagEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.field_tag_btn_name, "field 'mFieldTagBtnName' and method 'onClick'");
    target.mFieldTagBtnName = Utils.castView(view, R.id.field_tag_btn_name, "field 'mFieldTagBtnName'", Button.class);
    viewFieldTagBtnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_tag_view_all, "field 'mFieldTagViewAll' and method 'onClick'");
    target.mFieldTagViewAll = Utils.castView(view, R.id.field_tag_view_all, "field 'mFieldTagViewAll'", RelativeLayout.class);
    viewFieldTagViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomTips = Utils.findRequiredViewAsType(source, R.id.bottom_tips, "field 'mBottomTips'", TextView.class);
    target.mFieldTwoTitle = Utils.findRequiredViewAsType(source, R.id.field_two_title, "field 'mFieldTwoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled. A repeated call therefore throws
    // instead of clearing fields on a target that is already gone.
    FieldTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerView = null;
    target.mBottomBtnEnsureTwo = null;
    target.mChooseBtnCancel = null;
    target.mChooseBtnEnsure = null;
    target.mChooseViewAll = null;
    target.mFieldTwoAdd = null;
    target.mFieldTagEtName = null;
    target.mFieldTagBtnName = null;
    target.mFieldTagViewAll = null;
    target.mBottomTips = null;
    target.mFieldTwoTitle = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views can
    // no longer call into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBottomBtnEnsureTwo.setOnClickListener(null);
    viewBottomBtnEnsureTwo = null;
    viewChooseBtnCancel.setOnClickListener(null);
    viewChooseBtnCancel = null;
    viewChooseBtnEnsure.setOnClickListener(null);
    viewChooseBtnEnsure = null;
    viewChooseViewAll.setOnClickListener(null);
    viewChooseViewAll = null;
    viewFieldTwoAdd.setOnClickListener(null);
    viewFieldTwoAdd = null;
    viewFieldTagBtnName.setOnClickListener(null);
    viewFieldTagBtnName = null;
    viewFieldTagViewAll.setOnClickListener(null);
    viewFieldTagViewAll = null;
  }
}
