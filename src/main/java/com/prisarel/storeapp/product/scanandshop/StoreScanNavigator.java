/*
 * Handles the two outcomes of a scan: opening a lite product page for a scanned SKU, or adding
 * that SKU to the bag. Both wrap the SKU in argument objects and pass them in an intent extra
 * under the same "COMPONENT_ARGUMENTS" key. The launch then goes through the activity that was
 * given as navigator.
 */
package com.prisarel.storeapp.product.scanandshop;

import android.content.Intent;

import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.product.scanandshop.ScanActivityNavigator;
import com.prisarel.appui.product.scanandshop.ScanAndShopArgument;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.checkout.bag.BagFragmentArguments;
import com.prisarel.storeapp.product.pdp.lite.ProductLiteActivity;
import com.daldelia.arvind.activity.AtomicActivity;

public class StoreScanNavigator extends ScanActivityNavigator {
    public StoreScanNavigator(AtomicActivity navigator, ScanAndShopArgument scanAndShopArgument) {
        super(navigator, scanAndShopArgument);
    }

    @Override
    protected void loadProductPage(String skuId) {
        // The lite flag set here is what separates this product page from a full PDP.
        BasePdpArguments pdpArguments = new BasePdpArguments();
        pdpArguments.setSkuId(skuId);
        pdpArguments.setLite(true);
        Intent intent = new Intent(navigator, ProductLiteActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", pdpArguments);
        navigator.startActivity(intent);
    }

    @Override
    protected void addToBag(String skuId) {
        BagFragmentArguments fragmentArguments = new BagFragmentArguments(skuId, 1);
        BagActivityArguments bagArguments = new BagActivityArguments(fragmentArguments,
                1);
        Intent intent = new Intent(navigator, BagActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", bagArguments);
        // The bag is started through BagActivity.startIntent rather than navigator.startActivity
        // as in loadProductPage.
        BagActivity.startIntent(intent, navigator);
    }
}
