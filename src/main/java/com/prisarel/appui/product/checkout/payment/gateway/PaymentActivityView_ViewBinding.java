/*
 * Binds and releases the payment view's WebView. The constructor lets the parent bind its views,
 * then requires payment_web_view to exist as a WebView. unbind clears the target first, so a
 * second call throws, and it nulls the WebView before the parent releases its own bindings.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ToolBarProgressView_ViewBinding;

public class PaymentActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
    private PaymentActivityView target;

    public PaymentActivityView_ViewBinding(PaymentActivityView target, View source) {
        super(target, source);
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PaymentActivityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
