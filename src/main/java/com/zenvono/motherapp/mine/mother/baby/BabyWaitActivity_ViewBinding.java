/*
 * Connects BabyWaitActivity's annotated fields and its onClick handler to the views under a given
 * root. The constructor looks up each id and assigns the typed view to the activity's field. For
 * the six clickable views it also installs a listener that forwards to target.onClick, and it
 * keeps each of those views so unbind can detach the listener later. unbind reverses all of this
 * once and throws on a second call.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class BabyWaitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BabyWaitActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View clickViewBack;
  private View clickViewDate;
  private View clickViewMother;
  private View clickViewFather;
  private View clickViewOther;
  private View clickViewStart;

  public BabyWaitActivity_ViewBinding(BabyWaitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the description string in its message, when the id is absent
    // from source. A layout missing any of these ids therefore stops binding at once.
    view = Utils.findRequiredView(source, R.id.baby_wait_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.baby_wait_back, "field 'mBack'", ImageView.class);
    clickViewBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_wait_text_date, "field 'mBabyWaitTextDate' and method 'onClick'");
    target.mBabyWaitTextDate = Utils.castView(view, R.id.baby_wait_text_date, "field 'mBabyWaitTextDate'", TextView.class);
    clickViewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image buttons are only looked up and typed, with no listener. The rows around them take
    // the clicks, and the activity uses these images as Glide targets.
    target.mBabyWaitImgMother = Utils.findRequiredViewAsType(source, R.id.baby_wait_img_mother, "field 'mBabyWaitImgMother'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.baby_wait_linear_mother, "field 'mBabyWaitLinearMother' and method 'onClick'");
    target.mBabyWaitLinearMother = Utils.castView(view, R.id.baby_wait_linear_mother, "field 'mBabyWaitLinearMother'", LinearLayout.class);
    clickViewMother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBabyWaitImgFather = Utils.findRequiredViewAsType(source, R.id.baby_wait_img_father, "field 'mBabyWaitImgFather'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.baby_wait_linear_father, "field 'mBabyWaitLinearFather' and method 'onClick'");
    target.mBabyWaitLinearFather = Utils.castView(view, R.id.baby_wait_linear_father, "field 'mBabyWaitLinearFather'", LinearLayout.class);
    clickViewFather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBabyWaitImgOther = Utils.findRequiredViewAsType(source, R.id.baby_wait_img_other, "field 'mBabyWaitImgOther'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.baby_wait_linear_other, "field 'mBabyWaitLinearOther' and method 'onClick'");
    target.mBabyWaitLinearOther = Utils.castView(view, R.id.baby_wait_linear_other, "field 'mBabyWaitLinearOther'", LinearLayout.class);
    clickViewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_wait_btn_start, "field 'mBabyWaitBtnStart' and method 'onClick'");
    target.mBabyWaitBtnStart = Utils.castView(view, R.id.baby_wait_btn_start, "field 'mBabyWaitBtnStart'", Button.class);
    clickViewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BabyWaitActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBabyWaitTextDate = null;
    target.mBabyWaitImgMother = null;
    target.mBabyWaitLinearMother = null;
    target.mBabyWaitImgFather = null;
    target.mBabyWaitLinearFather = null;
    target.mBabyWaitImgOther = null;
    target.mBabyWaitLinearOther = null;
    target.mBabyWaitBtnStart = null;

    // Removing the listeners breaks the chain from each view through its anonymous listener to the
    // activity.
    clickViewBack.setOnClickListener(null);
    clickViewBack = null;
    clickViewDate.setOnClickListener(null);
    clickViewDate = null;
    clickViewMother.setOnClickListener(null);
    clickViewMother = null;
    clickViewFather.setOnClickListener(null);
    clickViewFather = null;
    clickViewOther.setOnClickListener(null);
    clickViewOther = null;
    clickViewStart.setOnClickListener(null);
    clickViewStart = null;
  }
}
