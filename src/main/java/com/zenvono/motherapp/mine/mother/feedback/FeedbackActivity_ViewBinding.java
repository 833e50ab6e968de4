/*
 * Connects a FeedbackActivity to the views of its layout. The constructor looks up nine views by
 * id, stores them in the activity's fields, and routes clicks on six of them (back, three image
 * slots, kefu text and start button) to the activity's single onClick(View). Each clickable view
 * is also kept in a field here, so unbind() can detach its listener later. The constructor runs
 * once against an inflated layout, and unbind() once afterwards; a second unbind() throws.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null and uses that null as its marker that the
   * bindings were already cleared.
   */
  private FeedbackActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind() nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View viewBack;

  private View viewImg;

  private View viewKefu;

  private View viewBtnStart;

  private View viewImgTwo;

  private View viewImgThree;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this description in the
    // message, so a layout that drops the view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.feedback_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView, so a view of another type fails here
    // rather than later in the activity.
    target.mBack = Utils.castView(view, R.id.feedback_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once. All six listeners forward to the same onClick,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one step and are not kept in
    // this class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFeedbackEtContent = Utils.findRequiredViewAsType(source, R.id.feedback_et_content, "field 'mFeedbackEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_img, "field 'mFeedbackImg' and method 'onClick'");
    target.mFeedbackImg = Utils.castView(view, R.id.feedback_img, "field 'mFeedbackImg'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFeedbackEtPhone = Utils.findRequiredViewAsType(source, R.id.feedback_et_phone, "field 'mFeedbackEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_kefu, "field 'mFeedbackKefu' and method 'onClick'");
    target.mFeedbackKefu = Utils.castView(view, R.id.feedback_kefu, "field 'mFeedbackKefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_btn_start, "field 'mFeedbackBtnStart' and method 'onClick'");
    target.mFeedbackBtnStart = Utils.castView(view, R.id.feedback_btn_start, "field 'mFeedbackBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img_two, "field 'mFeedbackImgTwo' and method 'onClick'");
    target.mFeedbackImgTwo = Utils.castView(view, R.id.feedback_img_two, "field 'mFeedbackImgTwo'", ImageView.class);
    viewImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_img_three, "field 'mFeedbackImgThree' and method 'onClick'");
    target.mFeedbackImgThree = Utils.castView(view, R.id.feedback_img_three, "field 'mFeedbackImgThree'", ImageView.class);
    viewImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind(): the target is cleared just below, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerView = null;
    target.mFeedbackEtContent = null;
    target.mFeedbackImg = null;
    target.mFeedbackEtPhone = null;
    target.mFeedbackKefu = null;
    target.mFeedbackBtnStart = null;
    target.mFeedbackImgTwo = null;
    target.mFeedbackImgThree = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewImgTwo.setOnClickListener(null);
    viewImgTwo = null;
    viewImgThree.setOnClickListener(null);
    viewImgThree = null;
  }
}
