/*
 * Binds the back image and two text views of ShowUrlActivity by id, and routes back-button clicks
 * to the activity's onClick. The back view is kept in its own field so unbind can remove its
 * listener after the target fields are cleared. A second unbind throws, since target is already
 * null.
 */
package com.zenvono.motherapp.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenvono.motherapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowUrlActivity_ViewBinding implements Unbinder {
  private ShowUrlActivity target;

  private View backView;

  public ShowUrlActivity_ViewBinding(final ShowUrlActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the message names both for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.show_url_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.show_url_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // a click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mShowUrlName = Utils.findRequiredViewAsType(source, R.id.show_url_name, "field 'mShowUrlName'", TextView.class);
    target.mShowUrlText = Utils.findRequiredViewAsType(source, R.id.show_url_text, "field 'mShowUrlText'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mShowUrlName = null;
    target.mShowUrlText = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
