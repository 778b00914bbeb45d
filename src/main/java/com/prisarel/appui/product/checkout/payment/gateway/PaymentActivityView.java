/*
 * Supplies the layout for both payment activities: a toolbar with progress display and a WebView
 * bound from payment_web_view as the content view. The toolbar wrapper is created when the base
 * class calls createToolBarView and is kept in toolbarStandAlone, so that field is null before
 * that call.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ToolBarProgressView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.nnnowviews.EmptyView;

public class PaymentActivityView extends ToolBarProgressView<WebView, ToolBarView> {

    @BindView(R.id.payment_web_view)
    WebView webView;

    ToolBarView toolbarStandAlone;

    @Override
    protected int getLayout() {
        return R.layout.payment_activity_layout;
    }

    @Override
    protected ToolBarView createToolBarView(Toolbar toolbar) {
        toolbarStandAlone = new ToolBarView(toolbar);
        return toolbarStandAlone;
    }

    @Override
    public WebView getContentView() {
        return webView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected EmptyView getEmptyView() {
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }

    public ToolBarView getToolbarStandAlone() {
        return toolbarStandAlone;
    }
}
