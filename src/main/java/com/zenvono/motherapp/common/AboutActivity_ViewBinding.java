/*
 * Connects AboutActivity's back button, version text and update row to its fields, and routes
 * clicks on the two clickable views to the activity's onClick(View). The two clickable views are
 * also kept here so unbind() can remove their listeners. unbind() clears everything set up here,
 * and a second call throws IllegalStateException.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View getUpdateView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing under
    // source. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.about_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.about_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks and passes the view on. The activity then
    // switches on its id to choose finish or the toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.updateTextVersion = Utils.findRequiredViewAsType(source, R.id.update_text_version, "field 'updateTextVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_get_update, "field 'aboutGetUpdate' and method 'onClick'");
    target.aboutGetUpdate = Utils.castView(view, R.id.about_get_update, "field 'aboutGetUpdate'", LinearLayout.class);
    getUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of dereferencing
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.updateTextVersion = null;
    target.aboutGetUpdate = null;

    // The listeners hold the activity through the anonymous classes, so they are removed before
    // the views are let go.
    backView.setOnClickListener(null);
    backView = null;
    getUpdateView.setOnClickListener(null);
    getUpdateView = null;
  }
}
