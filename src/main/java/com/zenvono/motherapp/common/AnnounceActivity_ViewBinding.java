/*
 * Connects AnnounceActivity's back button and WebView to its fields, and routes back-button clicks
 * to the activity's onClick(View). unbind() nulls both fields, removes the listener, and throws
 * IllegalStateException if called twice.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  private View backView;

  public AnnounceActivity_ViewBinding(final AnnounceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.announce_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.announce_back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WebView gets no listener, so it is looked up and cast in one call and not kept here.
    target.webViewProtocol = Utils.findRequiredViewAsType(source, R.id.announce_webView_protocol, "field 'webViewProtocol'", WebView.class);
  }

  @Override
  public void unbind() {
    AnnounceActivity target = this.target;
    // A null target marks bindings already cleared, and that check guards against a second
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.webViewProtocol = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
