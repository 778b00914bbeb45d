/*
 * Connects WebViewView's fields to views in an inflated layout and clears them again on unbind.
 */
package com.prisarel.appui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class WebViewView_ViewBinding implements Unbinder {
  private WebViewView target;

  public WebViewView_ViewBinding(WebViewView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or belongs to a view of another
    // type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
