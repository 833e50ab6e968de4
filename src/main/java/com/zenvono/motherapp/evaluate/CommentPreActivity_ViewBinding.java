/*
 * Binds CommentPreActivity's back image, details button and RecyclerView from an inflated layout,
 * sending clicks on the first two to onClick through debouncing listeners. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CommentPreActivity_ViewBinding implements Unbinder {
  private CommentPreActivity target;

  /**
   * Held so unbind can remove the back view's click listener; viewDetails serves the details
   * button.
   */
  private View viewBack;

  private View viewDetails;

  public CommentPreActivity_ViewBinding(final CommentPreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.comment_pre_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.comment_pre_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_pre_btn_details, "field 'mCommentPreBtnDetails' and method 'onClick'");
    target.mCommentPreBtnDetails = Utils.castView(view, R.id.comment_pre_btn_details, "field 'mCommentPreBtnDetails'", Button.class);
    viewDetails = view;
    // Repeat clicks are dropped until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_pre_ans_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentPreActivity target = this.target;
    // A repeated unbind fails here rather than touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCommentPreBtnDetails = null;
    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
