/*
 * Binds the views of the ask variant of the teacher list screen to TeacherMoreAskActivity's fields
 * and routes clicks on nine of them to its onViewClick(View). The constructor looks up every view
 * at once, and unbind later clears those fields and detaches the listeners, once only. The layout
 * ids carry an _ask suffix, except empty_history_all, which is looked up without one. Nine private
 * View fields keep the clickable views so unbind can still reach them.
 */
package com.zenvono.motherapp.teacher;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class TeacherMoreAskActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. unbind sets this to null, and a later call detects that
   * null and throws.
   */
  private TeacherMoreAskActivity target;

  /**
   * Stored only so unbind can remove the listener. The other eight View fields below exist for the
   * same reason.
   */
  private View backView;

  private View moreSiftView;

  private View siftAllOneView;

  private View siftAllTwoView;

  private View siftAllThreeView;

  private View siftAllFourView;

  private View siftAllFiveView;

  private View viewSiftShowView;

  private View viewSiftView;

  /**
   * Every id below must exist under source with the declared class. Otherwise construction throws
   * at the first failure, leaving any fields already assigned in place on target.
   */
  public TeacherMoreAskActivity_ViewBinding(final TeacherMoreAskActivity target, View source) {
    this.target = target;

    // One local serves every clickable lookup, so each result is saved into its own field before
    // the variable is reused.
    View view;
    // The description string feeds only the error text. A layout missing teacher_more_back_ask
    // makes the exception name field 'mBack' and method 'onViewClick'.
    view = Utils.findRequiredView(source, R.id.teacher_more_back_ask, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.teacher_more_back_ask, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that come in before it re-enables itself on the main
    // thread. It holds the final target parameter, so it keeps reaching the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views funnel into this one handler, and onViewClick must decide what
        // to do from v alone.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_more_sift_ask, "field 'mTeacherMoreSift' and method 'onViewClick'");
    target.mTeacherMoreSift = Utils.castView(view, R.id.teacher_more_sift_ask, "field 'mTeacherMoreSift'", ImageView.class);
    moreSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Unlike the ids around it, this one has no _ask suffix, so the layout must contain a view
    // with exactly the id empty_history_all.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    // Display-only views are found and cast in one call and need no stored reference, because
    // nothing has to be detached from them later.
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_more_rv_ask, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.teacher_more_result_layout_ask, "field 'mResultLayout'", RelativeLayout.class);
    // Icon, label and right-hand icon of sift group one. Groups two to five repeat this pattern
    // with their own _ask ids.
    target.mTeacherSiftImgOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one_hot_ask, "field 'mTeacherSiftImgOne'", ImageView.class);
    target.mTeacherSiftTextOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_one_hot_ask, "field 'mTeacherSiftTextOne'", TextView.class);
    target.mTeacherSiftImgOneRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one_right_hot_ask, "field 'mTeacherSiftImgOneRight'", ImageView.class);
    // The container is the clickable part of the group, so its listener fires whether the user
    // taps the icon area or the label area.
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_one_hot_ask, "field 'mTeacherSiftAllOne' and method 'onViewClick'");
    target.mTeacherSiftAllOne = Utils.castView(view, R.id.teacher_sift_all_one_hot_ask, "field 'mTeacherSiftAllOne'", LinearLayout.class);
    siftAllOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two_hot_ask, "field 'mTeacherSiftImgTwo'", ImageView.class);
    target.mTeacherSiftTextTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_two_hot_ask, "field 'mTeacherSiftTextTwo'", TextView.class);
    target.mTeacherSiftImgTwoRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two_right_hot_ask, "field 'mTeacherSiftImgTwoRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_two_hot_ask, "field 'mTeacherSiftAllTwo' and method 'onViewClick'");
    target.mTeacherSiftAllTwo = Utils.castView(view, R.id.teacher_sift_all_two_hot_ask, "field 'mTeacherSiftAllTwo'", LinearLayout.class);
    siftAllTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three_hot_ask, "field 'mTeacherSiftImgThree'", ImageView.class);
    target.mTeacherSiftTextThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_three_hot_ask, "field 'mTeacherSiftTextThree'", TextView.class);
    target.mTeacherSiftImgThreeRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three_right_hot_ask, "field 'mTeacherSiftImgThreeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_three_hot_ask, "field 'mTeacherSiftAllThree' and method 'onViewClick'");
    target.mTeacherSiftAllThree = Utils.castView(view, R.id.teacher_sift_all_three_hot_ask, "field 'mTeacherSiftAllThree'", LinearLayout.class);
    siftAllThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four_hot_ask, "field 'mTeacherSiftImgFour'", ImageView.class);
    target.mTeacherSiftTextFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_four_hot_ask, "field 'mTeacherSiftTextFour'", TextView.class);
    target.mTeacherSiftImgFourRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four_right_hot_ask, "field 'mTeacherSiftImgFourRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_four_hot_ask, "field 'mTeacherSiftAllFour' and method 'onViewClick'");
    target.mTeacherSiftAllFour = Utils.castView(view, R.id.teacher_sift_all_four_hot_ask, "field 'mTeacherSiftAllFour'", LinearLayout.class);
    siftAllFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five_hot_ask, "field 'mTeacherSiftImgFive'", ImageView.class);
    target.mTeacherSiftTextFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_five_hot_ask, "field 'mTeacherSiftTextFive'", TextView.class);
    target.mTeacherSiftImgFiveRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five_right_hot_ask, "field 'mTeacherSiftImgFiveRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_five_hot_ask, "field 'mTeacherSiftAllFive' and method 'onViewClick'");
    target.mTeacherSiftAllFive = Utils.castView(view, R.id.teacher_sift_all_five_hot_ask, "field 'mTeacherSiftAllFive'", LinearLayout.class);
    siftAllFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two clickable views must be a LinearLayout and a RelativeLayout, and a mismatch throws
    // during construction.
    view = Utils.findRequiredView(source, R.id.teacher_view_sift_show_hot_ask, "field 'mTeacherViewSiftShow' and method 'onViewClick'");
    target.mTeacherViewSiftShow = Utils.castView(view, R.id.teacher_view_sift_show_hot_ask, "field 'mTeacherViewSiftShow'", LinearLayout.class);
    viewSiftShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_view_sift_hot_ask, "field 'mTeacherViewSift' and method 'onViewClick'");
    target.mTeacherViewSift = Utils.castView(view, R.id.teacher_view_sift_hot_ask, "field 'mTeacherViewSift'", RelativeLayout.class);
    viewSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Works from a local copy so the field can be cleared first, marking the binding as spent
    // before any view fields are touched.
    TeacherMoreAskActivity target = this.target;
    // Calling unbind again after a successful first call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is nulled here, 27 in total, and none of them
    // is usable on the activity afterwards.
    target.mBack = null;
    target.mTeacherMoreSift = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mTeacherSiftImgOne = null;
    target.mTeacherSiftTextOne = null;
    target.mTeacherSiftImgOneRight = null;
    target.mTeacherSiftAllOne = null;
    target.mTeacherSiftImgTwo = null;
    target.mTeacherSiftTextTwo = null;
    target.mTeacherSiftImgTwoRight = null;
    target.mTeacherSiftAllTwo = null;
    target.mTeacherSiftImgThree = null;
    target.mTeacherSiftTextThree = null;
    target.mTeacherSiftImgThreeRight = null;
    target.mTeacherSiftAllThree = null;
    target.mTeacherSiftImgFour = null;
    target.mTeacherSiftTextFour = null;
    target.mTeacherSiftImgFourRight = null;
    target.mTeacherSiftAllFour = null;
    target.mTeacherSiftImgFive = null;
    target.mTeacherSiftTextFive = null;
    target.mTeacherSiftImgFiveRight = null;
    target.mTeacherSiftAllFive = null;
    target.mTeacherViewSiftShow = null;
    target.mTeacherViewSift = null;

    // Removing each listener before nulling its field keeps the stored reference available for the
    // setOnClickListener(null) call. Once all nine are done, no click on these views reaches the
    // activity through this binding.
    backView.setOnClickListener(null);
    backView = null;
    moreSiftView.setOnClickListener(null);
    moreSiftView = null;
    siftAllOneView.setOnClickListener(null);
    siftAllOneView = null;
    siftAllTwoView.setOnClickListener(null);
    siftAllTwoView = null;
    siftAllThreeView.setOnClickListener(null);
    siftAllThreeView = null;
    siftAllFourView.setOnClickListener(null);
    siftAllFourView = null;
    siftAllFiveView.setOnClickListener(null);
    siftAllFiveView = null;
    viewSiftShowView.setOnClickListener(null);
    viewSiftShowView = null;
    viewSiftView.setOnClickListener(null);
    viewSiftView = null;
  }
}
