/*
 * Plugs bag-specific types into the generic BagDataMapper: each item is mapped by a new
 * BagItemMapper for the given page type, and the results are collected into a fresh BagTransform.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.appui.product.checkout.base.usecase.BagDataMapper;
import com.prisarel.storeapp.product.checkout.bag.business.BagData;

public class BagMapper extends BagDataMapper<BagData, BagTransform, BagItemMapper> {
    public BagMapper(String type, String couponCode){
        super(type, couponCode);
    }

    @Override
    protected BagItemMapper getItemMapper(String cartPageType) {
        return new BagItemMapper(cartPageType);
    }

    @Override
    protected BagTransform createBagData() {
        return new BagTransform();
    }
}
