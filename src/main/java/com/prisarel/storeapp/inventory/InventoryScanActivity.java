package com.prisarel.storeapp.inventory;

import com.prisarel.storeapp.scan.AbstractStoreScanActivity;

/**
 * Scanner of the home menu's inventory item: the scanned item's stock at the store opens next.
 */
public class InventoryScanActivity extends AbstractStoreScanActivity<InventoryScanNavigator> {

    @Override
    protected InventoryScanNavigator getNavigator() {
        return new InventoryScanNavigator(this, getComponentArgument());
    }
}
