/*
 * Binds DetailsRecordActivity's five views from a root view and routes clicks on the back and
 * share views to the activity's onClick. Those two views are kept here so their listeners can be
 * detached later. unbind clears the five fields and both listeners, and throws if it is called a
 * second time.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class DetailsRecordActivity_ViewBinding implements Unbinder {
  private DetailsRecordActivity target;

  private View viewBack;

  private View viewShareAll;

  public DetailsRecordActivity_ViewBinding(final DetailsRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.details_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.details_record_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_record_share_all, "field 'mDetailsRecordShareAll' and method 'onClick'");
    target.mDetailsRecordShareAll = Utils.castView(view, R.id.details_record_share_all, "field 'mDetailsRecordShareAll'", LinearLayout.class);
    viewShareAll = view;
    // Both listeners drop rapid repeat clicks and call the same onClick, which tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views need only a field assignment, because they have no click handler.
    target.mDetailsRecordDate = Utils.findRequiredViewAsType(source, R.id.details_record_date, "field 'mDetailsRecordDate'", TextView.class);
    target.mDetailsRecordContent = Utils.findRequiredViewAsType(source, R.id.details_record_content, "field 'mDetailsRecordContent'", TextView.class);
    target.mDetailsRecordRv = Utils.findRequiredViewAsType(source, R.id.details_record_rv, "field 'mDetailsRecordRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call reaches the
    // IllegalStateException instead of clearing again.
    DetailsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDetailsRecordShareAll = null;
    target.mDetailsRecordDate = null;
    target.mDetailsRecordContent = null;
    target.mDetailsRecordRv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShareAll.setOnClickListener(null);
    viewShareAll = null;
  }
}
