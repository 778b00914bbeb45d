/*
 * Hosts the lite product page, wiring PdpLiteView, ProductLitePresenter and a PdpLiteNavigator
 * tagged pdp_lite. While resumed, it listens for two events. A more-menu click opens the menu
 * anchored on the view's more button, and scan-another-product brings the scan screen forward.
 * Pausing removes both listeners, so a backgrounded page reacts to neither.
 */
package com.prisarel.storeapp.product.pdp.lite;

import android.content.Intent;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.moremenu.MoreMenuEventHelper;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.pdp.AbstractProductActivity;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.storeapp.product.scanandshop.ScanActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class ProductLiteActivity extends AbstractProductActivity<PdpLiteView, ProductLitePresenter, BasePdpArguments, PdpLiteNavigator> {


    @Override
    public Class<PdpLiteView> getViewClass() {
        return PdpLiteView.class;
    }

    @Override
    public Class<ProductLitePresenter> getPresenterClass() {
        return ProductLitePresenter.class;
    }

    @Override
    protected PdpLiteNavigator getNavigator() {
        return new PdpLiteNavigator(this, new ProductNavigator.ProductNavigatorParams("pdp_lite"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("MORE_MENU_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SCAN_ANOTHER_PRODUCT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("MORE_MENU_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SCAN_ANOTHER_PRODUCT", this);
        // Each resume records a screen view, so coming back from the scanner or another screen
        // logs it again.
        NowAnalytics.getInstance().logScreenView("similar_intrmd",null);
    }


    @Override
    public void onEvent(Event event) {
        // The more-menu type is matched exactly and the scan type ignoring case; anything else
        // goes to the base activity.
        if ("MORE_MENU_CLICK_EVENT".equals(event.getType())) {
            MoreMenuEventHelper.onMoreClick(this, getview().moreMenuView.moreButton);
        } else if (event.getType().equalsIgnoreCase("SCAN_ANOTHER_PRODUCT")) {
            // The scanner that opened this page comes back to the front with its argument.
            startActivity(new Intent(this, ScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } else
            super.onEvent(event);
    }
}
