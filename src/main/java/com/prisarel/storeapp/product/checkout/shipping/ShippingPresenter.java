/*
 * Shipping presenter that plugs the store app's ShippingInteractor into the base presenter,
 * storing the interactor built from the given params in the inherited field.
 */
package com.prisarel.storeapp.product.checkout.shipping;

import com.prisarel.appui.product.checkout.shipping.BaseShippingPresenter;
import com.prisarel.appui.product.checkout.shipping.usecase.ShippingInteractorParams;
import com.prisarel.storeapp.product.checkout.shipping.usecase.ShippingInteractor;

public class ShippingPresenter
		extends BaseShippingPresenter<ShippingInteractor> {

    @Override
    protected void createInteractor(ShippingInteractorParams param) {
        this.interactor = new ShippingInteractor(param);
    }

}
