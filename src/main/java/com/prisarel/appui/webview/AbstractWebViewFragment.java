/*
 * Base fragment that shows a page in the bound WebView while the subclass keeps control of
 * navigation. onBindView configures the view, attaches a progress handler and a navigation
 * handler, adds a scheme to the URL if needed, calls the subclass's setCookie and then loads the
 * page. Links to URLs other than the starting one go to the subclass's redirect. The exception is
 * Lollipop and later, where URLs containing the R.string.delhivery text load in place.
 */
package com.prisarel.appui.webview;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.appui.R;
import com.prisarel.appui.event.CommonNavigator;

import com.daldelia.arvind.fragment.MVFragment;
import com.daldelia.arvind.logging.AppLogger;

public abstract class AbstractWebViewFragment extends MVFragment<WebViewView, WebViewArguments, CommonNavigator> {
    String mUrl;

    @Override
    public Class<WebViewView> getViewClass() {
        return WebViewView.class;
    }

    protected abstract void setCookie();

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the fragment.
        getview().mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getview().mWebView.onResume();
    }

    @Override
    protected void onBindView() {
        mUrl = getComponentArgument().getUrl();
        getview().mWebView.getSettings().setJavaScriptEnabled(true);
        getview().mWebView.getSettings().setBuiltInZoomControls(true);
        getview().mWebView.getSettings().setDomStorageEnabled(true);
        getview().mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The view may already be gone when a late callback arrives; the bar shows on
                // every update and hides once progress reaches 100.
                if (getview() != null) {
                    getview().showProgress();
                    if (progress == 100) {
                        getview().hideProgress();
                    }
                }
            }
        });
        getview().mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // While the activity is paused, the default handling applies, so no redirect
                    // starts from the background.
                    if (getAtomicActivity().isPaused()) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    String requestUrl = String.valueOf(request.getUrl());
                    if (!requestUrl.equals(mUrl)) {
                        // Matching URLs stay in this WebView; every other new URL goes to
                        // redirect. Returning true stops the WebView from loading it itself.
                        if (requestUrl.contains(getString(R.string.delhivery))) {
                            view.loadUrl(requestUrl);
                        } else {
                            redirect(requestUrl);
                        }
                        return true;
                    } else {
                        getview().hideProgress();
                        return false;
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (getAtomicActivity().isPaused()) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Same rule as the request overload but without the in-place case: any URL other
                // than mUrl is redirected.
                if (!url.equals(mUrl)) {
                    redirect(url);
                    return true;
                }
                getview().hideProgress();
                return super.shouldOverrideUrlLoading(view, url);
            }

            //handle SSL errors
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The default WebViewClient handling cancels the load; the error is only logged.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                AppLogger.error("Error", sslError.toString());
            }
        });
        if (!mUrl.startsWith("http")) {
            mUrl = "https://" + mUrl;
        }
        // Cookies are set before loadUrl so that the first request carries them.
        setCookie();
        getview().mWebView.loadUrl(mUrl);
    }

    public abstract void redirect(String requestUrl);

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(getAtomicActivity(), null);
    }

    @Override
    public void onDestroyView() {
        // Loading stops while the WebView is still bound, before the view is torn down.
        getview().mWebView.stopLoading();
        super.onDestroyView();
    }

    @Override
    protected void onUnbindView() {

    }
}
