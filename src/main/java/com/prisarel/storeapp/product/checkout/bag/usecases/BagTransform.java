/*
 * Mapped bag for display, whose items are BagItemTransform; all its behaviour comes from the base
 * class.
 */
package com.prisarel.storeapp.product.checkout.bag.usecases;

import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;

public class BagTransform extends BagDataTransform<BagItemTransform> {
    public BagTransform(){}

}
