// Stand-in for com.razorpay.RazorpayWebChromeClient (Razorpay custom UI), which no registry here
// serves. Written from its caller (PaymentActivityRazorPay), which subclasses it for the page's
// progress: a WebChromeClient made for a Razorpay instance.
package com.razorpay;

import android.webkit.WebChromeClient;

public class RazorpayWebChromeClient extends WebChromeClient {

    public RazorpayWebChromeClient(Razorpay razorpay) {
    }
}
