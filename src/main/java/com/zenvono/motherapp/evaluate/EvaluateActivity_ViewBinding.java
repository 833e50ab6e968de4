/*
 * Binds EvaluateActivity's views and routes its clicks. The constructor looks up each required
 * view in source and casts it into the activity's field. For the back image, the five stars and
 * the submit button, it also attaches a debouncing listener that forwards to target.onClick, and
 * keeps the view so the listener can be removed later. unbind clears the activity's fields and
 * those listeners, and it may run only once.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private EvaluateActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewImgOne;

  private View viewImgTwo;

  private View viewImgThree;

  private View viewImgFour;

  private View viewImgFive;

  private View viewBtnStart;

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.evaluate_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.evaluate_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_img_one, "field 'mEvaluateImgOne' and method 'onClick'");
    target.mEvaluateImgOne = Utils.castView(view, R.id.evaluate_img_one, "field 'mEvaluateImgOne'", ImageView.class);
    viewImgOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_img_two, "field 'mEvaluateImgTwo' and method 'onClick'");
    target.mEvaluateImgTwo = Utils.castView(view, R.id.evaluate_img_two, "field 'mEvaluateImgTwo'", ImageView.class);
    viewImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_img_three, "field 'mEvaluateImgThree' and method 'onClick'");
    target.mEvaluateImgThree = Utils.castView(view, R.id.evaluate_img_three, "field 'mEvaluateImgThree'", ImageView.class);
    viewImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_img_four, "field 'mEvaluateImgFour' and method 'onClick'");
    target.mEvaluateImgFour = Utils.castView(view, R.id.evaluate_img_four, "field 'mEvaluateImgFour'", ImageView.class);
    viewImgFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_img_five, "field 'mEvaluateImgFive' and method 'onClick'");
    target.mEvaluateImgFive = Utils.castView(view, R.id.evaluate_img_five, "field 'mEvaluateImgFive'", ImageView.class);
    viewImgFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView and EditText have no click binding, so only their fields are set and no
    // view is kept for them.
    target.mEvaluateRv = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'mEvaluateRv'", RecyclerView.class);
    target.mEvaluateEtContent = Utils.findRequiredViewAsType(source, R.id.evaluate_et_content, "field 'mEvaluateEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.evaluate_btn_start, "field 'mEvaluateBtnStart' and method 'onClick'");
    target.mEvaluateBtnStart = Utils.castView(view, R.id.evaluate_btn_start, "field 'mEvaluateBtnStart'", Button.class);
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
    EvaluateActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mBack = null;
    target.mEvaluateImgOne = null;
    target.mEvaluateImgTwo = null;
    target.mEvaluateImgThree = null;
    target.mEvaluateImgFour = null;
    target.mEvaluateImgFive = null;
    target.mEvaluateRv = null;
    target.mEvaluateEtContent = null;
    target.mEvaluateBtnStart = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgOne.setOnClickListener(null);
    viewImgOne = null;
    viewImgTwo.setOnClickListener(null);
    viewImgTwo = null;
    viewImgThree.setOnClickListener(null);
    viewImgThree = null;
    viewImgFour.setOnClickListener(null);
    viewImgFour = null;
    viewImgFive.setOnClickListener(null);
    viewImgFive = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
