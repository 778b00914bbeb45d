/*
 * Turns a finished scan into a result for the calling screen. The product-page path and the
 * add-to-bag path of the scan navigator both pass the scanned code to setResultAndFinish. That
 * method returns the code and the original arguments with RESULT_OK and closes the scan screen.
 * The code is checked against the attribute regex carried in params, and a mismatch is flagged,
 * not rejected.
 */
package com.prisarel.storeapp.itemattributes.navigator;

import android.app.Activity;
import android.content.Intent;

import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.daldelia.arvind.activity.AtomicActivity;

public class ItemAttributesNavigator extends ScanActivityNavigator {

    public ItemAttributesNavigator(AtomicActivity navigator, ScanAndShopArgument params) {
        super(navigator,params);
    }

    @Override
    protected void loadProductPage(String barCode) {
        validateScannedItem(barCode);
    }

    @Override
    protected void addToBag(String barCode) {
        validateScannedItem(barCode);
    }

    private void validateScannedItem(String barcode) {
        setResultAndFinish(barcode);
    }

    protected void setResultAndFinish(String productId) {
        Intent intent = new Intent();
        intent.putExtra("RESULT",params);
        intent.putExtra("ARGUMENTS",productId);
        // matches requires the whole code to fit the pattern: with "[0-9]{4}", "1234" passes but
        // "12345" is returned with SCAN_ERROR set to true.
        if(!productId.matches(params.getAttributeRegex())){
            intent.putExtra("SCAN_ERROR",true);
        }
        navigator.setResult(Activity.RESULT_OK,intent);
        navigator.finish();
    }
}
