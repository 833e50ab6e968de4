/*
 * Connects ShowPhotoActivity's image view to its field and routes taps on it to the activity's
 * no-argument onClick(). The view is kept here so unbind() can remove its listener. A second
 * unbind() throws IllegalStateException.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  private View showPicView;

  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_pic, "field 'mShowPic' and method 'onClick'");
    target.mShowPic = Utils.castView(view, R.id.show_pic, "field 'mShowPic'", ImageView.class);
    showPicView = view;
    // The debouncing listener drops rapid repeat taps. It calls onClick() without the view,
    // because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // A cleared target shows the bindings were already released, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPic = null;

    showPicView.setOnClickListener(null);
    showPicView = null;
  }
}
