/*
 * View holder for the web screen: the WebView plus a progress bar that the fragment shows and
 * hides.
 */
package com.prisarel.appui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class WebViewView extends BaseView {
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int getLayout() {
        return R.layout.webview_fragment_layout;
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the bar's layout space.
     */
    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
