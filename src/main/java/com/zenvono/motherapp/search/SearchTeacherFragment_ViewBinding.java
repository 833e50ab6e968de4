/*
 * Connects SearchTeacherFragment's view fields to the views with matching ids in the source
 * layout, and routes clicks on eight of those views to the fragment's single onClick method. The
 * constructor does every lookup at once; each required lookup fails with an exception whose
 * message names the field when the id is absent or the view has the wrong type. Clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners after it has
 * cleared the fragment's fields. unbind can succeed only once, because it marks the binding as
 * cleared by dropping the target.
 */
package com.zenvono.motherapp.search;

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

public class SearchTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings were already cleared.
   */
  private SearchTeacherFragment target;

  /**
   * This field and the seven below keep the clickable views, because unbind nulls the fragment's
   * fields before it removes the listeners.
   */
  private View siftView;

  private View allOneView;

  private View allTwoView;

  private View allThreeView;

  private View allFourView;

  private View allFiveView;

  private View viewSiftShowView;

  private View viewSiftView;

  public SearchTeacherFragment_ViewBinding(final SearchTeacherFragment target, View source) {
    this.target = target;

    // view is reused for each clickable: it is found as a plain View, cast to the field's type,
    // saved in the matching field here, and given a click listener.
    View view;
    // The quoted text only names the field in the error raised when the view cannot be found or
    // cast.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_two_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_two_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_two_sift, "field 'mSift' and method 'onClick'");
    target.mSift = Utils.castView(view, R.id.fragment_search_two_sift, "field 'mSift'", ImageView.class);
    siftView = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the current
    // click has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The icon, label and right-hand image of the first sift option are only bound; clicks on that
    // option come through its container, teacher_sift_all_one, bound below.
    target.mTeacherSiftImgOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one, "field 'mTeacherSiftImgOne'", ImageView.class);
    target.mTeacherSiftTextOne = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_one, "field 'mTeacherSiftTextOne'", TextView.class);
    target.mTeacherSiftImgOneRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_one_right, "field 'mTeacherSiftImgOneRight'", ImageView.class);
    // All eight clickable views call the same target.onClick, so the fragment has to tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_one, "field 'mTeacherSiftAllOne' and method 'onClick'");
    target.mTeacherSiftAllOne = Utils.castView(view, R.id.teacher_sift_all_one, "field 'mTeacherSiftAllOne'", LinearLayout.class);
    allOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The second option follows the same pattern as the first, with three display views and one
    // clickable container.
    target.mTeacherSiftImgTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two, "field 'mTeacherSiftImgTwo'", ImageView.class);
    target.mTeacherSiftTextTwo = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_two, "field 'mTeacherSiftTextTwo'", TextView.class);
    target.mTeacherSiftImgTwoRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_two_right, "field 'mTeacherSiftImgTwoRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_two, "field 'mTeacherSiftAllTwo' and method 'onClick'");
    target.mTeacherSiftAllTwo = Utils.castView(view, R.id.teacher_sift_all_two, "field 'mTeacherSiftAllTwo'", LinearLayout.class);
    allTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The third option follows the same pattern.
    target.mTeacherSiftImgThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three, "field 'mTeacherSiftImgThree'", ImageView.class);
    target.mTeacherSiftTextThree = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_three, "field 'mTeacherSiftTextThree'", TextView.class);
    target.mTeacherSiftImgThreeRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_three_right, "field 'mTeacherSiftImgThreeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_three, "field 'mTeacherSiftAllThree' and method 'onClick'");
    target.mTeacherSiftAllThree = Utils.castView(view, R.id.teacher_sift_all_three, "field 'mTeacherSiftAllThree'", LinearLayout.class);
    allThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The fourth option follows the same pattern.
    target.mTeacherSiftImgFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four, "field 'mTeacherSiftImgFour'", ImageView.class);
    target.mTeacherSiftTextFour = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_four, "field 'mTeacherSiftTextFour'", TextView.class);
    target.mTeacherSiftImgFourRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_four_right, "field 'mTeacherSiftImgFourRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_four, "field 'mTeacherSiftAllFour' and method 'onClick'");
    target.mTeacherSiftAllFour = Utils.castView(view, R.id.teacher_sift_all_four, "field 'mTeacherSiftAllFour'", LinearLayout.class);
    allFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The fifth option follows the same pattern.
    target.mTeacherSiftImgFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five, "field 'mTeacherSiftImgFive'", ImageView.class);
    target.mTeacherSiftTextFive = Utils.findRequiredViewAsType(source, R.id.teacher_sift_text_five, "field 'mTeacherSiftTextFive'", TextView.class);
    target.mTeacherSiftImgFiveRight = Utils.findRequiredViewAsType(source, R.id.teacher_sift_img_five_right, "field 'mTeacherSiftImgFiveRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_sift_all_five, "field 'mTeacherSiftAllFive' and method 'onClick'");
    target.mTeacherSiftAllFive = Utils.castView(view, R.id.teacher_sift_all_five, "field 'mTeacherSiftAllFive'", LinearLayout.class);
    allFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // teacher_view_sift_show and teacher_view_sift are clickable without child fields; they also
    // forward to target.onClick.
    view = Utils.findRequiredView(source, R.id.teacher_view_sift_show, "field 'mTeacherViewSiftShow' and method 'onClick'");
    target.mTeacherViewSiftShow = Utils.castView(view, R.id.teacher_view_sift_show, "field 'mTeacherViewSiftShow'", LinearLayout.class);
    viewSiftShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_view_sift, "field 'mTeacherViewSift' and method 'onClick'");
    target.mTeacherViewSift = Utils.castView(view, R.id.teacher_view_sift, "field 'mTeacherViewSift'", RelativeLayout.class);
    viewSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be reset below.
    SearchTeacherFragment target = this.target;
    // A second call to unbind, or a call after the fragment was already released, fails here
    // instead of running on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to views after its layout is gone.
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mSift = null;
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

    // The listeners capture the fragment, so removing them keeps the views from holding it; the
    // saved views are then dropped as well.
    siftView.setOnClickListener(null);
    siftView = null;
    allOneView.setOnClickListener(null);
    allOneView = null;
    allTwoView.setOnClickListener(null);
    allTwoView = null;
    allThreeView.setOnClickListener(null);
    allThreeView = null;
    allFourView.setOnClickListener(null);
    allFourView = null;
    allFiveView.setOnClickListener(null);
    allFiveView = null;
    viewSiftShowView.setOnClickListener(null);
    viewSiftShowView = null;
    viewSiftView.setOnClickListener(null);
    viewSiftView = null;
  }
}
