/*
 * Scan activity whose navigator is a StoreScanNavigator built from this activity and its component
 * argument.
 */
package com.prisarel.storeapp.product.scanandshop;

import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.storeapp.scan.AbstractStoreScanActivity;

public class ScanActivity extends AbstractStoreScanActivity<ScanActivityNavigator> {

    @Override
    protected ScanActivityNavigator getNavigator() {
        return new StoreScanNavigator(this, getComponentArgument());
    }
}
