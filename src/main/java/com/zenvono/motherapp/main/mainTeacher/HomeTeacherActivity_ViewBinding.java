/*
 * Connects HomeTeacherActivity's bound fields and its click handler to the views in the inflated
 * layout. The constructor looks up each view id in source, checks or casts it to the field's type,
 * and assigns it to the target. The six clickable views also get a listener that forwards to
 * target.onClick(View). Those views are kept in fields so that unbind can detach their listeners
 * after clearing every target field.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class HomeTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private HomeTeacherActivity target;

  /**
   * This field and the five below are kept only so unbind can remove the click listeners.
   */
  private View viewOneAll;

  private View viewTwoAll;

  private View viewThreeAll;

  private View viewBtnStart;

  private View viewTeacherView;

  private View viewTeacherViewShow;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The quoted text names the field or method in that error message.
   */
  public HomeTeacherActivity_ViewBinding(final HomeTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_rv_tea, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.home_swipe_refresh_tea, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mHomeTeacherOneImg = Utils.findRequiredViewAsType(source, R.id.home_teacher_one_img, "field 'mHomeTeacherOneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_teacher_one_all, "field 'mHomeTeacherOneAll' and method 'onClick'");
    target.mHomeTeacherOneAll = Utils.castView(view, R.id.home_teacher_one_all, "field 'mHomeTeacherOneAll'", LinearLayout.class);
    viewOneAll = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too quickly, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHomeTeacherTwoImg = Utils.findRequiredViewAsType(source, R.id.home_teacher_two_img, "field 'mHomeTeacherTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_teacher_two_all, "field 'mHomeTeacherTwoAll' and method 'onClick'");
    target.mHomeTeacherTwoAll = Utils.castView(view, R.id.home_teacher_two_all, "field 'mHomeTeacherTwoAll'", LinearLayout.class);
    viewTwoAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHomeTeacherThreeImg = Utils.findRequiredViewAsType(source, R.id.home_teacher_three_img, "field 'mHomeTeacherThreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_teacher_three_all, "field 'mHomeTeacherThreeAll' and method 'onClick'");
    target.mHomeTeacherThreeAll = Utils.castView(view, R.id.home_teacher_three_all, "field 'mHomeTeacherThreeAll'", LinearLayout.class);
    viewThreeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_teacher_btn_start, "field 'mHomeTeacherBtnStart' and method 'onClick'");
    target.mHomeTeacherBtnStart = Utils.castView(view, R.id.home_teacher_btn_start, "field 'mHomeTeacherBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_teacher_view, "field 'mHomeTeacherView' and method 'onClick'");
    target.mHomeTeacherView = Utils.castView(view, R.id.home_teacher_view, "field 'mHomeTeacherView'", RelativeLayout.class);
    viewTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_teacher_view_show, "field 'mHomeTeacherViewShow' and method 'onClick'");
    target.mHomeTeacherViewShow = Utils.castView(view, R.id.home_teacher_view_show, "field 'mHomeTeacherViewShow'", LinearLayout.class);
    viewTeacherViewShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local first so this.target can be nulled before the fields are cleared.
    HomeTeacherActivity target = this.target;
    if (target == null) {
      // A second unbind call ends here instead of clearing the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHomeRecyclerView = null;
    target.mSwipe = null;
    target.mHomeTeacherOneImg = null;
    target.mHomeTeacherOneAll = null;
    target.mHomeTeacherTwoImg = null;
    target.mHomeTeacherTwoAll = null;
    target.mHomeTeacherThreeImg = null;
    target.mHomeTeacherThreeAll = null;
    target.mHomeTeacherBtnStart = null;
    target.mHomeTeacherView = null;
    target.mHomeTeacherViewShow = null;

    // The anonymous listeners hold the target; removing them lets the views stop referencing the
    // activity.
    viewOneAll.setOnClickListener(null);
    viewOneAll = null;
    viewTwoAll.setOnClickListener(null);
    viewTwoAll = null;
    viewThreeAll.setOnClickListener(null);
    viewThreeAll = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewTeacherView.setOnClickListener(null);
    viewTeacherView = null;
    viewTeacherViewShow.setOnClickListener(null);
    viewTeacherViewShow = null;
  }
}
