/*
 * Connects the VideoMoreListActivity layout to the activity's view fields and sends clicks on six
 * of those views to the activity's single onClick(View). The constructor looks up each required
 * view under the source view and casts it to the field's type. Views that get a click listener are
 * also kept in this class's own fields, so unbind() can remove those listeners later. unbind()
 * nulls the activity's view fields and the kept views, and it may run once per binding: a second
 * call throws IllegalStateException.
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

public class VideoMoreListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that null is how a
   * repeated unbind() is detected.
   */
  private VideoMoreListActivity target;

  /**
   * This and the other View fields below are kept only so unbind() can remove the click listener
   * each one was given.
   */
  private View siftAllOneView;

  private View siftAllTwoView;

  private View siftShowView;

  private View backView;

  private View moreSiftView;

  private View siftListView;

  public VideoMoreListActivity_ViewBinding(final VideoMoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source. The string names the field and
    // method, so the error says what needed the view. castView then checks that the view really is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.video_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.video_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view to
    // target.onClick. The activity tells the sources apart by v.getId(). The five other listeners
    // below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no click handling is found and cast in one call, and this class keeps no
    // reference to it.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.video_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_more_sift, "field 'mVideoMoreSift' and method 'onClick'");
    target.mVideoMoreSift = Utils.castView(view, R.id.video_more_sift, "field 'mVideoMoreSift'", ImageView.class);
    moreSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoSiftImgOneList = Utils.findRequiredViewAsType(source, R.id.video_sift_img_one_list, "field 'mVideoSiftImgOneList'", ImageView.class);
    target.mVideoSiftTextOneList = Utils.findRequiredViewAsType(source, R.id.video_sift_text_one_list, "field 'mVideoSiftTextOneList'", TextView.class);
    target.mVideoSiftImgOneRightList = Utils.findRequiredViewAsType(source, R.id.video_sift_img_one_right_list, "field 'mVideoSiftImgOneRightList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_sift_all_one_list, "field 'mVideoSiftAllOneList' and method 'onClick'");
    target.mVideoSiftAllOneList = Utils.castView(view, R.id.video_sift_all_one_list, "field 'mVideoSiftAllOneList'", LinearLayout.class);
    siftAllOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoSiftImgTwoList = Utils.findRequiredViewAsType(source, R.id.video_sift_img_two_list, "field 'mVideoSiftImgTwoList'", ImageView.class);
    target.mVideoSiftTextTwoList = Utils.findRequiredViewAsType(source, R.id.video_sift_text_two_list, "field 'mVideoSiftTextTwoList'", TextView.class);
    target.mVideoSiftImgTwoRightList = Utils.findRequiredViewAsType(source, R.id.video_sift_img_two_right_list, "field 'mVideoSiftImgTwoRightList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_sift_all_two_list, "field 'mVideoSiftAllTwoList' and method 'onClick'");
    target.mVideoSiftAllTwoList = Utils.castView(view, R.id.video_sift_all_two_list, "field 'mVideoSiftAllTwoList'", LinearLayout.class);
    siftAllTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view_sift_show_list, "field 'mVideoViewSiftShowList' and method 'onClick'");
    target.mVideoViewSiftShowList = Utils.castView(view, R.id.video_view_sift_show_list, "field 'mVideoViewSiftShowList'", LinearLayout.class);
    siftShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view_sift_list, "field 'mVideoViewSiftList' and method 'onClick'");
    target.mVideoViewSiftList = Utils.castView(view, R.id.video_view_sift_list, "field 'mVideoViewSiftList'", RelativeLayout.class);
    siftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the activity's fields are
    // nulled. Any later unbind() then sees null and throws.
    VideoMoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.mVideoMoreSift = null;
    target.mVideoSiftImgOneList = null;
    target.mVideoSiftTextOneList = null;
    target.mVideoSiftImgOneRightList = null;
    target.mVideoSiftAllOneList = null;
    target.mVideoSiftImgTwoList = null;
    target.mVideoSiftTextTwoList = null;
    target.mVideoSiftImgTwoRightList = null;
    target.mVideoSiftAllTwoList = null;
    target.mVideoViewSiftShowList = null;
    target.mVideoViewSiftList = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreSiftView.setOnClickListener(null);
    moreSiftView = null;
    siftAllOneView.setOnClickListener(null);
    siftAllOneView = null;
    siftAllTwoView.setOnClickListener(null);
    siftAllTwoView = null;
    siftShowView.setOnClickListener(null);
    siftShowView = null;
    siftListView.setOnClickListener(null);
    siftListView = null;
  }
}
