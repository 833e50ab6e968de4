/*
 * Connects the views of SearchPicFragment's inflated layout to its fields and sends clicks on five
 * of them to the fragment's single onClick method. The constructor looks up each view by id and
 * casts it to the field's type. For each clickable view it also keeps the View in a private field,
 * so unbind can later remove that view's listener. unbind must run after the constructor and only
 * once: it clears the fragment's view fields and the listeners, and a second call throws.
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

public class SearchPicFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks bindings that are
   * already cleared.
   */
  private SearchPicFragment target;

  /**
   * These five View fields hold the clickable views only so unbind can detach their listeners; the
   * fragment never reads them.
   */
  private View viewSift;

  private View viewPicSiftAllOne;

  private View viewPicSiftAllTwo;

  private View viewPicViewSiftShow;

  private View viewPicViewSift;

  public SearchPicFragment_ViewBinding(final SearchPicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view has another type, so layout ids and field types must stay in step.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    // For clickable views the lookup and the cast are split, so one View object can be stored,
    // cast into the field and given a listener; the description names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.fragment_search_four_sift, "field 'mSift' and method 'onClick'");
    target.mSift = Utils.castView(view, R.id.fragment_search_four_sift, "field 'mSift'", ImageView.class);
    viewSift = view;
    // The listener forwards to target.onClick, so the fragment tells these views apart by id. The
    // debouncing base class drops any further debounced click, on this or another view, until its
    // posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and the result layout need no listener, so a single typed lookup binds each of
    // them.
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_four_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_four_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    target.mPicSiftImgOne = Utils.findRequiredViewAsType(source, R.id.pic_sift_img_one, "field 'mPicSiftImgOne'", ImageView.class);
    target.mPicSiftTextOne = Utils.findRequiredViewAsType(source, R.id.pic_sift_text_one, "field 'mPicSiftTextOne'", TextView.class);
    target.mPicSiftImgOneRight = Utils.findRequiredViewAsType(source, R.id.pic_sift_img_one_right, "field 'mPicSiftImgOneRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_sift_all_one, "field 'mPicSiftAllOne' and method 'onClick'");
    target.mPicSiftAllOne = Utils.castView(view, R.id.pic_sift_all_one, "field 'mPicSiftAllOne'", LinearLayout.class);
    viewPicSiftAllOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPicSiftImgTwo = Utils.findRequiredViewAsType(source, R.id.pic_sift_img_two, "field 'mPicSiftImgTwo'", ImageView.class);
    target.mPicSiftTextTwo = Utils.findRequiredViewAsType(source, R.id.pic_sift_text_two, "field 'mPicSiftTextTwo'", TextView.class);
    target.mPicSiftImgTwoRight = Utils.findRequiredViewAsType(source, R.id.pic_sift_img_two_right, "field 'mPicSiftImgTwoRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_sift_all_two, "field 'mPicSiftAllTwo' and method 'onClick'");
    target.mPicSiftAllTwo = Utils.castView(view, R.id.pic_sift_all_two, "field 'mPicSiftAllTwo'", LinearLayout.class);
    viewPicSiftAllTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_view_sift_show, "field 'mPicViewSiftShow' and method 'onClick'");
    target.mPicViewSiftShow = Utils.castView(view, R.id.pic_view_sift_show, "field 'mPicViewSiftShow'", LinearLayout.class);
    viewPicViewSiftShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_view_sift, "field 'mPicViewSift' and method 'onClick'");
    target.mPicViewSift = Utils.castView(view, R.id.pic_view_sift, "field 'mPicViewSift'", RelativeLayout.class);
    viewPicViewSift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPicFragment target = this.target;
    // A second unbind finds target already null and throws here, so no field or listener is
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old views, which matters when the
    // fragment object outlives its view hierarchy.
    target.mEmptyHistoryAll = null;
    target.mSift = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mPicSiftImgOne = null;
    target.mPicSiftTextOne = null;
    target.mPicSiftImgOneRight = null;
    target.mPicSiftAllOne = null;
    target.mPicSiftImgTwo = null;
    target.mPicSiftTextTwo = null;
    target.mPicSiftImgTwoRight = null;
    target.mPicSiftAllTwo = null;
    target.mPicViewSiftShow = null;
    target.mPicViewSift = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners drops
    // that last reference. The calls assume that all five fields were set by the constructor.
    viewSift.setOnClickListener(null);
    viewSift = null;
    viewPicSiftAllOne.setOnClickListener(null);
    viewPicSiftAllOne = null;
    viewPicSiftAllTwo.setOnClickListener(null);
    viewPicSiftAllTwo = null;
    viewPicViewSiftShow.setOnClickListener(null);
    viewPicViewSiftShow = null;
    viewPicViewSift.setOnClickListener(null);
    viewPicViewSift = null;
  }
}
