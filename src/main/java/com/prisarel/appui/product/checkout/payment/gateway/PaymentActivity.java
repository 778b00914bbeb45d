/*
 * Shows a PayU payment page in a WebView and reports the outcome to the calling activity.
 * onBindView sets the toolbar from the argument title and configures the WebView. It installs
 * progress and URL-watching clients, then POSTs the configured form data to the production or test
 * gateway. A navigation to the success or failure URL, or a confirmed back press, ends the screen
 * through setActivityResultAndFinish. That method returns the same argument object with RESULT_OK
 * or RESULT_CANCELED.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.logging.AppLogger;
import com.payu.india.Model.PayuConfig;

public class PaymentActivity extends MVActivity<PaymentActivityView, PaymentActivityArguments, Navigator> {
    @Override
    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    @Override
    protected void onBindView() {
        setSupportActionBar(getview().toolbarStandAlone.getToolbar());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getComponentArgument().getTitle());
        PayuConfig payuConfig = getComponentArgument().getPayuConfig();
        // Environment 0 is production, anything else posts to the test gateway
        String url = payuConfig.getEnvironment() == 0 ? "https://secure.payu.in/_payment" : "https://test.payu.in/_payment";
        getview().webView.getSettings().setSupportMultipleWindows(true);
        getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getview().webView.getSettings().setJavaScriptEnabled(true);
        getview().webView.getSettings().setDomStorageEnabled(true);
        getview().webView.getSettings().setBuiltInZoomControls(true);
        getview().webView.setWebChromeClient(new WebChromeClient() {
                                                 @Override
                                                 public void onProgressChanged(WebView view, int newProgress) {
                                                     super.onProgressChanged(view, newProgress);
                                                     // The guard skips progress updates when no view is
                                                     // bound. Below 100 percent the spinner shows with an
                                                     // empty message, and at 100 it hides.
                                                     if (getview() != null) {
                                                         if (newProgress < 100)
                                                             getview().showProgress("");
                                                         else
                                                             getview().hideProgress();
                                                     }
                                                 }
                                             });
        getview().webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only non-production builds continue past SSL errors
                if (CoreLib.isProd())
                    super.onReceivedSslError(view, handler, error);
                else {
                    AppLogger.error("PaymentActivity", error.toString());
                    handler.proceed();
                }
            }

            // The two overloads cover both WebView callbacks: this request-based one is called on
            // newer Android versions and the string one below on older ones. Both defer to
            // overrideUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (overrideUrl(request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (overrideUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Matching is by substring, and the success URL is checked first, so a URL containing
            // both the success and the failure URL finishes with RESULT_OK. Returning true stops
            // the WebView from loading the matched page; false lets it load normally.
            private boolean overrideUrl(String url) {
                if (url.contains(getComponentArgument().getSuccessURL())) {
                    setActivityResultAndFinish(Activity.RESULT_OK);
                    return true;
                } else if (url.contains(getComponentArgument().getFailedURL())) {
                    setActivityResultAndFinish(Activity.RESULT_CANCELED);
                    return true;
                }
                return false;
            }
        });
        // Runs last, so every setting and client is in place before the first request. The
        // config's data string is sent as the POST body, encoded with the platform default
        // charset.
        getview().webView.postUrl(url, payuConfig.getData().getBytes());
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back alone never closes the screen. The positive button is
        // labelled no and only dismisses the dialog; the negative button, labelled yes, finishes
        // with RESULT_CANCELED.
        SkuListUtils.getAlertBuilder(this).setTitle(getResources().getString(R.string.confirmation)).setMessage(getResources().getString(R.string.cancel_transaction)).setPositiveButton(getResources().getString(R.string.no_capital), null)
                .setNegativeButton(getResources().getString(R.string.yes_capital), (DialogInterface dialog, int which) -> setActivityResultAndFinish(Activity.RESULT_CANCELED)).show();
    }

    /**
     * Puts the whole argument object under the RESULT extra. The caller gets the same data on
     * success and failure and must read the result code to tell them apart.
     */
    private void setActivityResultAndFinish(int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", getComponentArgument());
        setResult(resultCode, intent);
        finish();
    }

    /**
     * No navigator is supplied; every exit this class triggers goes through
     * setActivityResultAndFinish.
     */
    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
