/*
 * Sets SmartPaperFragment's mRecyclerView from the source view, and throws if the id is missing or
 * is not a RecyclerView. unbind clears the field, and a second unbind throws.
 */
package com.zenvono.motherapp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class SmartPaperFragment_ViewBinding implements Unbinder {
  private SmartPaperFragment target;

  public SmartPaperFragment_ViewBinding(SmartPaperFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_smart_paper_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartPaperFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
