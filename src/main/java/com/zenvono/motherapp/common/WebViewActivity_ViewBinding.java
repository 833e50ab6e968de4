/*
 * Looks up the activity's four views in the given root by id, checks their types and assigns them
 * to its fields. unbind sets those fields and the stored target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.zenvono.motherapp.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has the wrong type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.web_view_back, "field 'btnBack'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.web_view_text_title, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_webView, "field 'webView'", WebView.class);
    target.proWebView = Utils.findRequiredViewAsType(source, R.id.pro_webview, "field 'proWebView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.btnBack = null;
    target.titleView = null;
    target.webView = null;
    target.proWebView = null;
  }
}
