/*
 * Binds DetailsAnsActivity's annotated fields to views in the given layout by id, and attaches
 * debounced click listeners to the back, follow and consult views, each forwarding to
 * target.onClick. The constructor must run after the layout is set. unbind reverses everything: it
 * nulls the activity's view fields and detaches the listeners.
 */
package com.zenvono.motherapp.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

public class DetailsAnsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DetailsAnsActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewDetailsAnsBack;

  private View viewDetailsAnsGoAttention;

  private View viewBottomBtnZixun;

  /**
   * Every lookup is a required lookup, so a layout missing any of these ids, or using the wrong
   * view type, fails here instead of leaving a null field.
   */
  public DetailsAnsActivity_ViewBinding(final DetailsAnsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.details_ans_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.details_ans_back, "field 'mBack'", ImageView.class);
    viewDetailsAnsBack = view;
    // DebouncingOnClickListener drops clicks that follow immediately after another one, so rapid
    // taps do not start duplicate follow or consult requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsAnsImg = Utils.findRequiredViewAsType(source, R.id.details_ans_img, "field 'mDetailsAnsImg'", RoundedImageView.class);
    target.mDetailsAnsName = Utils.findRequiredViewAsType(source, R.id.details_ans_name, "field 'mDetailsAnsName'", TextView.class);
    target.mDetailsAnsGrade = Utils.findRequiredViewAsType(source, R.id.details_ans_grade, "field 'mDetailsAnsGrade'", TextView.class);
    target.mDetailsAnsKeshi = Utils.findRequiredViewAsType(source, R.id.details_ans_keshi, "field 'mDetailsAnsKeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_ans_go_attention, "field 'mDetailsAnsGoAttention' and method 'onClick'");
    target.mDetailsAnsGoAttention = Utils.castView(view, R.id.details_ans_go_attention, "field 'mDetailsAnsGoAttention'", TextView.class);
    viewDetailsAnsGoAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsAnsRv = Utils.findRequiredViewAsType(source, R.id.details_ans_rv, "field 'mDetailsAnsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn_zixun, "field 'mBottomBtnZixun' and method 'onClick'");
    target.mBottomBtnZixun = Utils.castView(view, R.id.bottom_btn_zixun, "field 'mBottomBtnZixun'", Button.class);
    viewBottomBtnZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsAnsRvTwo = Utils.findRequiredViewAsType(source, R.id.details_ans_rv_two, "field 'mDetailsAnsRvTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailsAnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDetailsAnsImg = null;
    target.mDetailsAnsName = null;
    target.mDetailsAnsGrade = null;
    target.mDetailsAnsKeshi = null;
    target.mDetailsAnsGoAttention = null;
    target.mDetailsAnsRv = null;
    target.mBottomBtnZixun = null;
    target.mDetailsAnsRvTwo = null;

    viewDetailsAnsBack.setOnClickListener(null);
    viewDetailsAnsBack = null;
    viewDetailsAnsGoAttention.setOnClickListener(null);
    viewDetailsAnsGoAttention = null;
    viewBottomBtnZixun.setOnClickListener(null);
    viewBottomBtnZixun = null;
  }
}
