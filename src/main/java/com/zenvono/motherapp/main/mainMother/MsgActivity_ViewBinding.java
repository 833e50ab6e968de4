/*
 * Binds the message screen's views into MsgActivity's fields and sends clicks on four views to its
 * onClick, through ButterKnife's runtime helpers. The constructor finds and casts each id in the
 * source hierarchy, keeps the raw View for every clickable one, and attaches a debouncing
 * listener. unbind clears the fields and then detaches those listeners, and it can succeed only
 * once.
 */
package com.zenvono.motherapp.main.mainMother;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Kept only so that unbind can remove listeners. historyAllView is the one with no matching
   * target field, so this reference is the only handle to it.
   */
  private View textOneView;

  private View textTwoView;

  private View emptyHistoryMsgBtnView;

  private View historyAllView;

  /**
   * Throws IllegalStateException naming the quoted field or method if any id is missing from
   * source or a view has the wrong class. Assignments made before the failure stay in place.
   */
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_text_one, "field 'mMsgTextOne' and method 'onClick'");
    target.mMsgTextOne = Utils.castView(view, R.id.msg_text_one, "field 'mMsgTextOne'", TextView.class);
    textOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_text_two, "field 'mMsgTextTwo' and method 'onClick'");
    target.mMsgTextTwo = Utils.castView(view, R.id.msg_text_two, "field 'mMsgTextTwo'", TextView.class);
    textTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_history_msg_btn, "field 'mEmptyHistoryMsgBtn' and method 'onClick'");
    target.mEmptyHistoryMsgBtn = Utils.castView(view, R.id.empty_history_msg_btn, "field 'mEmptyHistoryMsgBtn'", Button.class);
    emptyHistoryMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here up to msg_history_all are bound as fields only, with find and cast done
    // in one call, because nothing needs their uncast View or a listener.
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_msg_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.msg_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    target.pullToRefreshRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.msg_two_rv, "field 'pullToRefreshRecyclerViewTwo'", PullToRefreshRecyclerView.class);
    target.mResultLayoutTwo = Utils.findRequiredViewAsType(source, R.id.msg_two_result_layout, "field 'mResultLayoutTwo'", RelativeLayout.class);
    target.mMsgNotReadText = Utils.findRequiredViewAsType(source, R.id.msg_not_read_text, "field 'mMsgNotReadText'", TextView.class);
    target.mMsgNotReadAll = Utils.findRequiredViewAsType(source, R.id.msg_not_read_all, "field 'mMsgNotReadAll'", RelativeLayout.class);
    target.mEmptyHistoryAllTwo = Utils.findRequiredViewAsType(source, R.id.empty_history_all_two, "field 'mEmptyHistoryAllTwo'", ConstraintLayout.class);
    // The description here names only "method 'onClick'": the view gets a listener but no target
    // field, so a missing id reports the method rather than a field.
    view = Utils.findRequiredView(source, R.id.msg_history_all, "method 'onClick'");
    historyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets this.target to null before clearing, so a second call throws. It then clears the eleven
   * fields and removes all four listeners through the stored Views, since the fields are already
   * null at that point.
   */
  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTextOne = null;
    target.mMsgTextTwo = null;
    target.mEmptyHistoryMsgBtn = null;
    target.mEmptyHistoryAll = null;
    target.pullToRefreshRecyclerView = null;
    target.mResultLayout = null;
    target.pullToRefreshRecyclerViewTwo = null;
    target.mResultLayoutTwo = null;
    target.mMsgNotReadText = null;
    target.mMsgNotReadAll = null;
    target.mEmptyHistoryAllTwo = null;

    textOneView.setOnClickListener(null);
    textOneView = null;
    textTwoView.setOnClickListener(null);
    textTwoView = null;
    emptyHistoryMsgBtnView.setOnClickListener(null);
    emptyHistoryMsgBtnView = null;
    historyAllView.setOnClickListener(null);
    historyAllView = null;
  }
}
