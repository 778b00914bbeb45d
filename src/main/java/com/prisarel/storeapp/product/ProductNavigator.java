package com.prisarel.storeapp.product;

import android.content.Intent;

import com.prisarel.appui.product.plp.navigator.BasePlpNavigator;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.daldelia.arvind.activity.AtomicActivity;

/**
 * Store app navigator for product lists: product taps open the store's detail page and the bag
 * action opens the store's bag.
 */
public class ProductNavigator extends BasePlpNavigator {

    public ProductNavigator(AtomicActivity navigator,
            com.prisarel.appui.product.base.navigator.ProductNavigator.ProductNavigatorParams params) {
        super(navigator, params);
    }

    @Override
    protected Class getPdpClass() {
        return PdpActivity.class;
    }

    @Override
    protected void showBag() {
        Intent intent = new Intent(navigator, BagActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", new BagActivityArguments(null, 1));
        BagActivity.startIntent(intent, navigator);
    }
}
