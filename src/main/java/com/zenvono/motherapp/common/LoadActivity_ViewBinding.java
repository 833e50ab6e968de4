/*
 * Connects LoadActivity's back button, title text and body text to its fields, and routes
 * back-button clicks to the activity's onClick(View). unbind() nulls the three fields, removes the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  private View backView;

  public LoadActivity_ViewBinding(final LoadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.load_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the view so the activity
    // can match it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two text views get no listeners, so they are only looked up, cast and assigned.
    target.mLoadName = Utils.findRequiredViewAsType(source, R.id.load_name, "field 'mLoadName'", TextView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'mLoadText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadActivity target = this.target;
    // The null check makes a repeated unbind() fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLoadName = null;
    target.mLoadText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
