/*
 * A color choice for a bag item that also carries its own list of skus to pick sizes from.
 */
package com.prisarel.storeapp.product.checkout.bag.business;

import com.prisarel.appui.product.pdp.business.Color;
import com.prisarel.appui.product.pdp.business.SkuModel;

import java.util.List;

public class BagStyle extends Color {
    public List<SkuModel> skus;
    public BagStyle(){}
}
