/*
 * Binds CommentNoActivity's view fields from an inflated layout and routes clicks on the back
 * image and the details button to its onClick. The constructor finds each required view, checks
 * its type and stores it in the target. unbind later clears those fields and listeners, and
 * calling it a second time throws.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class CommentNoActivity_ViewBinding implements Unbinder {
  private CommentNoActivity target;

  /**
   * Kept so unbind can detach the listener set on the back view; viewDetails does the same for the
   * details button.
   */
  private View viewBack;

  private View viewDetails;

  public CommentNoActivity_ViewBinding(final CommentNoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.comment_no_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.comment_no_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_no_ans_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentNoAnsText = Utils.findRequiredViewAsType(source, R.id.comment_no_ans_text, "field 'mCommentNoAnsText'", TextView.class);
    target.mCommentNoHaveOne = Utils.findRequiredViewAsType(source, R.id.comment_no_have_one, "field 'mCommentNoHaveOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_no_btn_details, "field 'mCommentNoBtnDetails' and method 'onClick'");
    target.mCommentNoBtnDetails = Utils.castView(view, R.id.comment_no_btn_details, "field 'mCommentNoBtnDetails'", Button.class);
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentNoActivity target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerView = null;
    target.mCommentNoAnsText = null;
    target.mCommentNoHaveOne = null;
    target.mCommentNoBtnDetails = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
