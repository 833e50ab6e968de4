/*
 * Finds the views of an activity's layout by resource id, stores them in that activity's fields,
 * and sends clicks on nine of them to the activity's single onViewClick(View) method. The
 * constructor does all the binding in one pass. unbind undoes it by nulling the activity's view
 * fields and removing every listener, and it may run only once. The nine private View fields keep
 * the clickable views so unbind can still reach them after the activity's own references are
 * cleared. Five numbered sift groups repeat one pattern: an image, a text, a right-hand image and
 * a clickable container.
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

public class TeacherMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It becomes null once unbind runs, and that null is
   * how a second unbind call is detected.
   */
  private TeacherMoreActivity target;

  /**
   * Held only so unbind can detach the listener. The eight View fields below serve the same
   * purpose for the other clickable views.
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
   * source must be a view that contains every id listed here. Construction stops at the first
   * missing id or wrong class, and fields assigned before that point stay set on target.
   */
  public TeacherMoreActivity_ViewBinding(final TeacherMoreActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so each found view is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // The quoted text appears only in the exception message. For example, if the layout lacks
    // teacher_more_back, the error names field 'mBack' and method 'onViewClick'.
    view = Utils.findRequiredView(source, R.id.teacher_more_back, "field 'mBack' and method 'onViewClick'");
    // Checks that the found view is an ImageView, so a different widget with this id fails here
    // rather than later where mBack is used.
    target.mBack = Utils.castView(view, R.id.teacher_more_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClick once. It captures the constructor's final
    // target parameter rather than the field, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls this same handler, so v is the only way
        // onViewClick can tell which one was tapped.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_more_sift, "field 'mTeacherMoreSift' and method 'onViewClick'");
    target.mTeacherMoreSift = Utils.castView(view, R.id.teacher_more_sift, "field 'mTeacherMoreSift'", ImageView.class);
    moreSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no local reference because there is no listener to remove later.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_more_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.teacher_more_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    // Group one's icon, label and right-hand icon. They sit beside the clickable container bound
    // below, and groups two to five repeat the layout with their own ids.
    target.mTeacherSiftImgOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one_hot, "field 'mTeacherSiftImgOne'", ImageView.class);
    target.mTeacherSiftTextOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_one_hot, "field 'mTeacherSiftTextOne'", TextView.class);
    target.mTeacherSiftImgOneRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one_right_hot, "field 'mTeacherSiftImgOneRight'", ImageView.class);
    // The group container, not its icon or label, is what receives the click.
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_one_hot, "field 'mTeacherSiftAllOne' and method 'onViewClick'");
    target.mTeacherSiftAllOne = Utils.castView(view, R.id.teacher_sift_all_one_hot, "field 'mTeacherSiftAllOne'", LinearLayout.class);
    siftAllOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two_hot, "field 'mTeacherSiftImgTwo'", ImageView.class);
    target.mTeacherSiftTextTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_two_hot, "field 'mTeacherSiftTextTwo'", TextView.class);
    target.mTeacherSiftImgTwoRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two_right_hot, "field 'mTeacherSiftImgTwoRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_two_hot, "field 'mTeacherSiftAllTwo' and method 'onViewClick'");
    target.mTeacherSiftAllTwo = Utils.castView(view, R.id.teacher_sift_all_two_hot, "field 'mTeacherSiftAllTwo'", LinearLayout.class);
    siftAllTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three_hot, "field 'mTeacherSiftImgThree'", ImageView.class);
    target.mTeacherSiftTextThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_three_hot, "field 'mTeacherSiftTextThree'", TextView.class);
    target.mTeacherSiftImgThreeRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three_right_hot, "field 'mTeacherSiftImgThreeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_three_hot, "field 'mTeacherSiftAllThree' and method 'onViewClick'");
    target.mTeacherSiftAllThree = Utils.castView(view, R.id.teacher_sift_all_three_hot, "field 'mTeacherSiftAllThree'", LinearLayout.class);
    siftAllThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four_hot, "field 'mTeacherSiftImgFour'", ImageView.class);
    target.mTeacherSiftTextFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_four_hot, "field 'mTeacherSiftTextFour'", TextView.class);
    target.mTeacherSiftImgFourRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four_right_hot, "field 'mTeacherSiftImgFourRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_four_hot, "field 'mTeacherSiftAllFour' and method 'onViewClick'");
    target.mTeacherSiftAllFour = Utils.castView(view, R.id.teacher_sift_all_four_hot, "field 'mTeacherSiftAllFour'", LinearLayout.class);
    siftAllFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTeacherSiftImgFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five_hot, "field 'mTeacherSiftImgFive'", ImageView.class);
    target.mTeacherSiftTextFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_five_hot, "field 'mTeacherSiftTextFive'", TextView.class);
    target.mTeacherSiftImgFiveRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five_right_hot, "field 'mTeacherSiftImgFiveRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_five_hot, "field 'mTeacherSiftAllFive' and method 'onViewClick'");
    target.mTeacherSiftAllFive = Utils.castView(view, R.id.teacher_sift_all_five_hot, "field 'mTeacherSiftAllFive'", LinearLayout.class);
    siftAllFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The last two clickable views are bound as a LinearLayout and a RelativeLayout respectively,
    // and castView rejects any other class.
    view = Utils.findRequiredView(source, R.id.teacher_view_sift_show_hot, "field 'mTeacherViewSiftShow' and method 'onViewClick'");
    target.mTeacherViewSiftShow = Utils.castView(view, R.id.teacher_view_sift_show_hot, "field 'mTeacherViewSiftShow'", LinearLayout.class);
    viewSiftShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_view_sift_hot, "field 'mTeacherViewSift' and method 'onViewClick'");
    target.mTeacherViewSift = Utils.castView(view, R.id.teacher_view_sift_hot, "field 'mTeacherViewSift'", RelativeLayout.class);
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
    // Copies target into a local before clearing the field, so the method can keep using it while
    // the binding already reads as cleared.
    TeacherMoreActivity target = this.target;
    // A second call throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 view fields the constructor set, so the activity holds no view references after
    // this point.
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

    // Each listener is detached before its field is dropped. After this, clicks on these views no
    // longer reach the activity through this binding.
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
