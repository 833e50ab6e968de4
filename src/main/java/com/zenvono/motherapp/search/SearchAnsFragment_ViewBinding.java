/*
 * Binds a SearchAnsFragment's view fields to views found in a source view, routes clicks on five
 * of them to the fragment's onClick, and undoes all of it in unbind. The constructor looks up each
 * view by id, casts it and writes it into the target's fields. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind may run only once: a
 * second call finds target already cleared and throws IllegalStateException.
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

public class SearchAnsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here marks the bindings as cleared.
   */
  private SearchAnsFragment target;

  /**
   * References to the clickable views are kept separately, so unbind can detach their listeners
   * after the target's own fields have been nulled.
   */
  private View siftClickView;
  private View allOneClickView;
  private View allTwoClickView;
  private View showClickView;
  private View viewSiftClickView;

  public SearchAnsFragment_ViewBinding(final SearchAnsFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is absent from source and name the quoted field
    // in the message, so a layout lacking any of these views stops binding at that line.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    // One local is reused for every clickable view: it is found untyped, cast for the field,
    // stored in its own reference and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_search_three_sift, "field 'mSift' and method 'onClick'");
    target.mSift = Utils.castView(view, R.id.fragment_search_three_sift, "field 'mSift'", ImageView.class);
    siftClickView = view;
    // All five clickable views forward to the same target.onClick with the tapped view, so the
    // fragment must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_three_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_three_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    target.mAnsSiftImgOne = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_one, "field 'mAnsSiftImgOne'", ImageView.class);
    target.mAnsSiftImgOneRight = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_one_right, "field 'mAnsSiftImgOneRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ans_sift_all_one, "field 'mAnsSiftAllOne' and method 'onClick'");
    target.mAnsSiftAllOne = Utils.castView(view, R.id.ans_sift_all_one, "field 'mAnsSiftAllOne'", LinearLayout.class);
    allOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mAnsSiftImgTwo = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_two, "field 'mAnsSiftImgTwo'", ImageView.class);
    target.mAnsSiftImgTwoRight = Utils.findRequiredViewAsType(source, R.id.ans_sift_img_two_right, "field 'mAnsSiftImgTwoRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ans_sift_all_two, "field 'mAnsSiftAllTwo' and method 'onClick'");
    target.mAnsSiftAllTwo = Utils.castView(view, R.id.ans_sift_all_two, "field 'mAnsSiftAllTwo'", LinearLayout.class);
    allTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_view_sift_show, "field 'mAnsViewSiftShow' and method 'onClick'");
    target.mAnsViewSiftShow = Utils.castView(view, R.id.ans_view_sift_show, "field 'mAnsViewSiftShow'", LinearLayout.class);
    showClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans_view_sift, "field 'mAnsViewSift' and method 'onClick'");
    target.mAnsViewSift = Utils.castView(view, R.id.ans_view_sift, "field 'mAnsViewSift'", RelativeLayout.class);
    viewSiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mAnsSiftTextOne = Utils.findRequiredViewAsType(source, R.id.ans_sift_text_one, "field 'mAnsSiftTextOne'", TextView.class);
    target.mAnsSiftTextTwo = Utils.findRequiredViewAsType(source, R.id.ans_sift_text_two, "field 'mAnsSiftTextTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // fragment while any later unbind sees null and throws.
    SearchAnsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its hold on the views once they are no longer
    // needed.
    target.mEmptyHistoryAll = null;
    target.mSift = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mAnsSiftImgOne = null;
    target.mAnsSiftImgOneRight = null;
    target.mAnsSiftAllOne = null;
    target.mAnsSiftImgTwo = null;
    target.mAnsSiftImgTwoRight = null;
    target.mAnsSiftAllTwo = null;
    target.mAnsViewSiftShow = null;
    target.mAnsViewSift = null;
    target.mAnsSiftTextOne = null;
    target.mAnsSiftTextTwo = null;

    // Listeners are removed through the kept references rather than the target's fields, which
    // were nulled just above.
    siftClickView.setOnClickListener(null);
    siftClickView = null;
    allOneClickView.setOnClickListener(null);
    allOneClickView = null;
    allTwoClickView.setOnClickListener(null);
    allTwoClickView = null;
    showClickView.setOnClickListener(null);
    showClickView = null;
    viewSiftClickView.setOnClickListener(null);
    viewSiftClickView = null;
  }
}
