/*
 * Binds an AddDateActivity's back button, calendar view and recycler view from an inflated layout
 * into its fields, and routes back-button clicks through a debouncing listener to the activity's
 * onClick. The constructor does all lookups; unbind clears them once.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.date.CalendarView;

public class AddDateActivity_ViewBinding implements Unbinder {
  private AddDateActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View backView;

  public AddDateActivity_ViewBinding(final AddDateActivity target, View source) {
    this.target = target;

    View backView;
    // Throws, naming the field and method, if the layout lacks this id.
    backView = Utils.findRequiredView(source, R.id.add_date_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(backView, R.id.add_date_back, "field 'mBack'", ImageView.class);
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_today_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddDateActivity target = this.target;
    // A second unbind call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
