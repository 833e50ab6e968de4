/*
 * Binds the views of a PaperMoreListActivity layout to that activity's fields and routes six of
 * those views' clicks to its onClick method. The constructor looks up each required view in source
 * by id, checks its type, and stores it on the target. For clickable views it also keeps the view
 * in a local field and attaches a debouncing listener that forwards to target.onClick. unbind
 * reverses this: it clears every target field, detaches the six listeners and drops its own
 * references. It may run only once per binding.
 */
package com.zenvono.motherapp.classList;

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

public class PaperMoreListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * unbound, and a second unbind then fails.
   */
  private PaperMoreListActivity target;

  /**
   * These six fields hold only the views that received click listeners, so unbind can detach those
   * listeners without looking the views up again.
   */
  private View viewPaperBack;

  private View viewPaperMoreSift;

  private View viewPaperSiftAllOneList;

  private View viewPaperSiftAllTwoList;

  private View viewPaperViewSiftShowList;

  private View viewPaperViewSiftList;

  public PaperMoreListActivity_ViewBinding(final PaperMoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when source has no view with this id; the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.paper_back, "field 'mBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned; a view of another
    // type raises an error that names mBack.
    target.mBack = Utils.castView(view, R.id.paper_back, "field 'mBack'", ImageView.class);
    viewPaperBack = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards here to the same target.onClick(v), which has to tell the
        // six sources apart by v's id.
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and cast in a single call and are not kept locally,
    // because unbind has no listener to remove from them.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.paper_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.paper_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.paper_more_sift, "field 'mPaperMoreSift' and method 'onClick'");
    target.mPaperMoreSift = Utils.castView(view, R.id.paper_more_sift, "field 'mPaperMoreSift'", ImageView.class);
    viewPaperMoreSift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The first sift option's icon, label and right-side mark are bound separately from its
    // clickable row, so the activity can restyle each part on its own.
    target.mPaperSiftImgOneList = Utils.findRequiredViewAsType(source, R.id.paper_sift_img_one_list, "field 'mPaperSiftImgOneList'", ImageView.class);
    target.mPaperSiftTextOneList = Utils.findRequiredViewAsType(source, R.id.paper_sift_text_one_list, "field 'mPaperSiftTextOneList'", TextView.class);
    target.mPaperSiftImgOneRightList = Utils.findRequiredViewAsType(source, R.id.paper_sift_img_one_right_list, "field 'mPaperSiftImgOneRightList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paper_sift_all_one_list, "field 'mPaperSiftAllOneList' and method 'onClick'");
    target.mPaperSiftAllOneList = Utils.castView(view, R.id.paper_sift_all_one_list, "field 'mPaperSiftAllOneList'", LinearLayout.class);
    viewPaperSiftAllOneList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second sift option mirrors the first: an icon, label and right-side mark, then its
    // clickable row below.
    target.mPaperSiftImgTwoList = Utils.findRequiredViewAsType(source, R.id.paper_sift_img_two_list, "field 'mPaperSiftImgTwoList'", ImageView.class);
    target.mPaperSiftTextTwoList = Utils.findRequiredViewAsType(source, R.id.paper_sift_text_two_list, "field 'mPaperSiftTextTwoList'", TextView.class);
    target.mPaperSiftImgTwoRightList = Utils.findRequiredViewAsType(source, R.id.paper_sift_img_two_right_list, "field 'mPaperSiftImgTwoRightList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paper_sift_all_two_list, "field 'mPaperSiftAllTwoList' and method 'onClick'");
    target.mPaperSiftAllTwoList = Utils.castView(view, R.id.paper_sift_all_two_list, "field 'mPaperSiftAllTwoList'", LinearLayout.class);
    viewPaperSiftAllTwoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_view_sift_show_list, "field 'mPaperViewSiftShowList' and method 'onClick'");
    target.mPaperViewSiftShowList = Utils.castView(view, R.id.paper_view_sift_show_list, "field 'mPaperViewSiftShowList'", LinearLayout.class);
    viewPaperViewSiftShowList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_view_sift_list, "field 'mPaperViewSiftList' and method 'onClick'");
    target.mPaperViewSiftList = Utils.castView(view, R.id.paper_view_sift_list, "field 'mPaperViewSiftList'", RelativeLayout.class);
    viewPaperViewSiftList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperMoreListActivity target = this.target;
    // Checking and clearing this.target before anything else makes a repeated unbind throw instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the activity from holding on to the view tree after
    // unbinding.
    target.mBack = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mPaperMoreSift = null;
    target.mPaperSiftImgOneList = null;
    target.mPaperSiftTextOneList = null;
    target.mPaperSiftImgOneRightList = null;
    target.mPaperSiftAllOneList = null;
    target.mPaperSiftImgTwoList = null;
    target.mPaperSiftTextTwoList = null;
    target.mPaperSiftImgTwoRightList = null;
    target.mPaperSiftAllTwoList = null;
    target.mPaperViewSiftShowList = null;
    target.mPaperViewSiftList = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and with it the activity, alive.
    viewPaperBack.setOnClickListener(null);
    viewPaperBack = null;
    viewPaperMoreSift.setOnClickListener(null);
    viewPaperMoreSift = null;
    viewPaperSiftAllOneList.setOnClickListener(null);
    viewPaperSiftAllOneList = null;
    viewPaperSiftAllTwoList.setOnClickListener(null);
    viewPaperSiftAllTwoList = null;
    viewPaperViewSiftShowList.setOnClickListener(null);
    viewPaperViewSiftShowList = null;
    viewPaperViewSiftList.setOnClickListener(null);
    viewPaperViewSiftList = null;
  }
}
