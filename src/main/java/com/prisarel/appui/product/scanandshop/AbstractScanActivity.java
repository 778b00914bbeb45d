/*
 * Base scan activity that clears the title once its view is bound. It then opens the scan fragment
 * through the navigator, posting that call onto the view with a 300 ms delay.
 */
package com.prisarel.appui.product.scanandshop;

import com.prisarel.appui.product.scanandshop.view.ScanActivityView;
import com.daldelia.arvind.activity.MVActivity;

public abstract class AbstractScanActivity<N extends ScanActivityNavigator, V extends ScanActivityView>
        extends MVActivity<V, ScanAndShopArgument, N> {

    public static final String LAUNCH_SCAN_AND_SHOP = "LAUNCH_SCAN_AND_SHOP";

    @Override
    protected void onBindView() {

        getview().getView().postDelayed(() -> navigator.showScanFragment(), 300);
        getview().setTitle("");

    }

    @Override
    public V getview() {
        return super.getview();
    }


}
