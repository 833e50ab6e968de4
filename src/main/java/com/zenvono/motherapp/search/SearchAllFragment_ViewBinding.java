/*
 * Connects a SearchAllFragment to the views of an inflated layout and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's fields with the
 * expected type. It also attaches debounced click listeners to the three "look" views, each
 * forwarding to the fragment's onClick. Those three views are also kept here so unbind can detach
 * their listeners. unbind can run only once after construction; a second call throws.
 */
package com.zenvono.motherapp.search;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is what unbind checks first.
   */
  private SearchAllFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the fragment field holds
   * the same view cast to TextView.
   */
  private View viewSearchAllTeacherLook;

  private View viewSearchAllPicLook;

  private View viewSearchAllAnsLook;

  /**
   * source is the root view to search; findRequiredViewAsType and findRequiredView throw an
   * exception naming the quoted field when an id is missing or the view has the wrong type, so a
   * layout that lacks any of these ids fails here at construction.
   */
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.mSearchAllTeacherOne = Utils.findRequiredViewAsType(source, R.id.search_all_teacher_one, "field 'mSearchAllTeacherOne'", RelativeLayout.class);
    target.mSearchAllTeacherRv = Utils.findRequiredViewAsType(source, R.id.search_all_teacher_rv, "field 'mSearchAllTeacherRv'", RecyclerView.class);
    // The view is looked up untyped first so the same reference can be both cast into the fragment
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.search_all_teacher_look, "field 'mSearchAllTeacherLook' and method 'onClick'");
    target.mSearchAllTeacherLook = Utils.castView(view, R.id.search_all_teacher_look, "field 'mSearchAllTeacherLook'", TextView.class);
    viewSearchAllTeacherLook = view;
    // All three look views route to the same onClick(View) of the fragment, passing the clicked
    // view along; the debouncing base class calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mSearchAllTeacherTwo = Utils.findRequiredViewAsType(source, R.id.search_all_teacher_two, "field 'mSearchAllTeacherTwo'", RelativeLayout.class);
    target.mSearchAllAnsOne = Utils.findRequiredViewAsType(source, R.id.search_all_ans_one, "field 'mSearchAllAnsOne'", RelativeLayout.class);
    target.mSearchAllAnsRv = Utils.findRequiredViewAsType(source, R.id.search_all_ans_rv, "field 'mSearchAllAnsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_all_ans_look, "field 'mSearchAllAnsLook' and method 'onClick'");
    target.mSearchAllAnsLook = Utils.castView(view, R.id.search_all_ans_look, "field 'mSearchAllAnsLook'", TextView.class);
    viewSearchAllAnsLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mSearchAllAnsTwo = Utils.findRequiredViewAsType(source, R.id.search_all_ans_two, "field 'mSearchAllAnsTwo'", RelativeLayout.class);
    target.mSearchAllPicOne = Utils.findRequiredViewAsType(source, R.id.search_all_pic_one, "field 'mSearchAllPicOne'", RelativeLayout.class);
    target.mSearchAllPicRv = Utils.findRequiredViewAsType(source, R.id.search_all_pic_rv, "field 'mSearchAllPicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_all_pic_look, "field 'mSearchAllPicLook' and method 'onClick'");
    target.mSearchAllPicLook = Utils.castView(view, R.id.search_all_pic_look, "field 'mSearchAllPicLook'", TextView.class);
    viewSearchAllPicLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mSearchAllPicTwo = Utils.findRequiredViewAsType(source, R.id.search_all_pic_two, "field 'mSearchAllPicTwo'", RelativeLayout.class);
    target.mSearchAllTeacherViewOne = Utils.findRequiredViewAsType(source, R.id.search_all_teacher_view_one, "field 'mSearchAllTeacherViewOne'", RelativeLayout.class);
    target.mSearchAllTeacherViewTwo = Utils.findRequiredViewAsType(source, R.id.search_all_teacher_view_two, "field 'mSearchAllTeacherViewTwo'", LinearLayout.class);
    target.mSearchAllAnsViewOne = Utils.findRequiredViewAsType(source, R.id.search_all_ans_view_one, "field 'mSearchAllAnsViewOne'", RelativeLayout.class);
    target.mSearchAllAnsViewTwo = Utils.findRequiredViewAsType(source, R.id.search_all_ans_view_two, "field 'mSearchAllAnsViewTwo'", LinearLayout.class);
    target.mSearchAllPicView = Utils.findRequiredViewAsType(source, R.id.search_all_pic_view, "field 'mSearchAllPicView'", RelativeLayout.class);
    target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail with the exception
    // below instead of touching the fragment again.
    SearchAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views of this layout.
    target.mSearchAllTeacherOne = null;
    target.mSearchAllTeacherRv = null;
    target.mSearchAllTeacherLook = null;
    target.mSearchAllTeacherTwo = null;
    target.mSearchAllAnsOne = null;
    target.mSearchAllAnsRv = null;
    target.mSearchAllAnsLook = null;
    target.mSearchAllAnsTwo = null;
    target.mSearchAllPicOne = null;
    target.mSearchAllPicRv = null;
    target.mSearchAllPicLook = null;
    target.mSearchAllPicTwo = null;
    target.mSearchAllTeacherViewOne = null;
    target.mSearchAllTeacherViewTwo = null;
    target.mSearchAllAnsViewOne = null;
    target.mSearchAllAnsViewTwo = null;
    target.mSearchAllPicView = null;
    target.mEmptyHistoryAll = null;

    // Removing the listeners cuts the link from these views back to the fragment, since each
    // anonymous listener holds the target.
    viewSearchAllTeacherLook.setOnClickListener(null);
    viewSearchAllTeacherLook = null;
    viewSearchAllAnsLook.setOnClickListener(null);
    viewSearchAllAnsLook = null;
    viewSearchAllPicLook.setOnClickListener(null);
    viewSearchAllPicLook = null;
  }
}
