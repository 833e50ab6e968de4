/*
 * Connects AnsMoreListActivity to the views of a layout that already exists, and later disconnects
 * it, through ButterKnife's Unbinder contract. The constructor finds each id under the given
 * source view, checks it against the field's declared widget class and stores it on the activity.
 * It then gives the six clickable views a debouncing click listener, and all six forward to the
 * one target.onClick(View). The binding keeps the activity and those six views so that unbind can
 * null the activity's fields and remove the listeners, which it allows only once.
 */
package com.zenvono.motherapp.ask;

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

public class AnsMoreListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what marks this binding as cleared.
   */
  private AnsMoreListActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener later; views
   * bound without a click handler are not kept here.
   */
  private View viewAnsBack;

  private View viewAnsMoreSift;

  private View viewAnsSiftAllOneList;

  private View viewAnsSiftAllTwoList;

  private View viewAnsViewSiftShowList;

  private View viewAnsViewSiftList;

  /**
   * source must contain every id below, because a missing id or a view of the wrong class makes
   * the lookup throw. The quoted field and method text is used only to name the failing binding in
   * that exception.
   */
  public AnsMoreListActivity_ViewBinding(final AnsMoreListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ans_back, "field 'mAnsBack' and method 'onClick'");
    target.mAnsBack = Utils.castView(view, R.id.ans_back, "field 'mAnsBack'", ImageView.class);
    viewAnsBack = view;
    // The debouncing wrapper ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding shares this one handler, so onClick must tell them
        // apart by v, for example by its id.
        target.onClick(v);
      }
    });
    // Views without a click handler use the single-step typed lookup, and the only reference to
    // them is the activity field.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.ans_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.ans_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ans_more_sift, "field 'mAnsMoreSift' and method 'onClick'");
    target.mAnsMoreSift = Utils.castView(view, R.id.ans_more_sift, "field 'mAnsMoreSift'", ImageView.class);
    viewAnsMoreSift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnsSiftImgOneList = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_one_list, "field 'mAnsSiftImgOneList'", ImageView.class);
    target.mAnsSiftTextOneList = Utils.findRequiredViewAsType(source, R.id.ans_sift_text_one_list, "field 'mAnsSiftTextOneList'", TextView.class);
    target.mAnsSiftImgOneRightList = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_one_right_list, "field 'mAnsSiftImgOneRightList'", ImageView.class);
    // The ans_sift_all_one_list container receives the clicks, while the image and text views
    // bound just above are only stored as fields.
    view = Utils.findRequiredView(source, R.id.ans_sift_all_one_list, "field 'mAnsSiftAllOneList' and method 'onClick'");
    target.mAnsSiftAllOneList = Utils.castView(view, R.id.ans_sift_all_one_list, "field 'mAnsSiftAllOneList'", LinearLayout.class);
    viewAnsSiftAllOneList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnsSiftImgTwoList = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_two_list, "field 'mAnsSiftImgTwoList'", ImageView.class);
    target.mAnsSiftTextTwoList = Utils.findRequiredViewAsType(source, R.id.ans_sift_text_two_list, "field 'mAnsSiftTextTwoList'", TextView.class);
    target.mAnsSiftImgTwoRightList = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_two_right_list, "field 'mAnsSiftImgTwoRightList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ans_sift_all_two_list, "field 'mAnsSiftAllTwoList' and method 'onClick'");
    target.mAnsSiftAllTwoList = Utils.castView(view, R.id.ans_sift_all_two_list, "field 'mAnsSiftAllTwoList'", LinearLayout.class);
    viewAnsSiftAllTwoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_view_sift_show_list, "field 'mAnsViewSiftShowList' and method 'onClick'");
    target.mAnsViewSiftShowList = Utils.castView(view, R.id.ans_view_sift_show_list, "field 'mAnsViewSiftShowList'", LinearLayout.class);
    viewAnsViewSiftShowList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_view_sift_list, "field 'mAnsViewSiftList' and method 'onClick'");
    target.mAnsViewSiftList = Utils.castView(view, R.id.ans_view_sift_list, "field 'mAnsViewSiftList'", RelativeLayout.class);
    viewAnsViewSiftList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the activity's 15 fields first, then detaches the six listeners through the view*
   * references, which still hold the views after the activity lets go of them.
   */
  @Override
  public void unbind() {
    AnsMoreListActivity target = this.target;
    // A second call finds target already null and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call is rejected by the check above even if a step
    // below throws.
    this.target = null;

    target.mAnsBack = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mAnsMoreSift = null;
    target.mAnsSiftImgOneList = null;
    target.mAnsSiftTextOneList = null;
    target.mAnsSiftImgOneRightList = null;
    target.mAnsSiftAllOneList = null;
    target.mAnsSiftImgTwoList = null;
    target.mAnsSiftTextTwoList = null;
    target.mAnsSiftImgTwoRightList = null;
    target.mAnsSiftAllTwoList = null;
    target.mAnsViewSiftShowList = null;
    target.mAnsViewSiftList = null;

    // Each anonymous listener captures the activity through target, so removing it from the view
    // drops that reference before the stored view is released.
    viewAnsBack.setOnClickListener(null);
    viewAnsBack = null;
    viewAnsMoreSift.setOnClickListener(null);
    viewAnsMoreSift = null;
    viewAnsSiftAllOneList.setOnClickListener(null);
    viewAnsSiftAllOneList = null;
    viewAnsSiftAllTwoList.setOnClickListener(null);
    viewAnsSiftAllTwoList = null;
    viewAnsViewSiftShowList.setOnClickListener(null);
    viewAnsViewSiftShowList = null;
    viewAnsViewSiftList.setOnClickListener(null);
    viewAnsViewSiftList = null;
  }
}
