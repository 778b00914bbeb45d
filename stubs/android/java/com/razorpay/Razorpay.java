// Stand-in for com.razorpay.Razorpay, the Razorpay custom-UI payment gateway, which no registry
// here serves (its served checkout library supplies PaymentResultListener, not this class).
// A payment gateway is billing, so this stand-in takes no payment: every payment it is given ends
// unpaid, as a cancelled payment reported to the listener's onPaymentError, so the app's error
// path runs. Written from its caller (PaymentActivityRazorPay): the constructor, setWebView,
// setWebChromeClient, submit and onActivityResult.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Razorpay {

    private WebView webView;

    public Razorpay(Activity activity, String key) {
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * The payment attempt ends unpaid: the listener hears onPaymentError with the cancel code and
     * an error holding a description and the attempt's payment id, on the main thread, after this
     * call returns.
     */
    public void submit(JSONObject options, PaymentResultListener listener) {
        String error;
        try {
            error = new JSONObject().put("error", new JSONObject()
                    .put("description", "Payment not completed: no payment can be taken here")
                    .put("metadata", new JSONObject()
                            .put("payment_id", "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14))))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(Checkout.PAYMENT_CANCELED, error));
    }

    /** This stand-in starts no activity, so no result is its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
