/*
 * Binds VideoActivity's annotated view fields and its back-button click to the views in the
 * layout, and releases them again. The constructor finds each required view by id and assigns it
 * to the target's field, and throws with the quoted field name if a view is missing or of the
 * wrong type. Clicks on the back view reach onViewClick through a debouncing listener. unbind
 * clears the fields and that listener and may run only once.
 */
package com.zenvono.motherapp.mine.teacher.video;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View videoBackView;

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_back, "field 'mBack' and method 'onViewClick'");
    target.mBack = Utils.castView(view, R.id.video_back, "field 'mBack'", ImageView.class);
    videoBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mVideoHeadLayout = Utils.findRequiredViewAsType(source, R.id.video_head_layout, "field 'mVideoHeadLayout'", LinearLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.video_result_layout, "field 'mResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mVideoHeadLayout = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;

    // Detaches the listener so the view no longer calls into the activity.
    videoBackView.setOnClickListener(null);
    videoBackView = null;
  }
}
