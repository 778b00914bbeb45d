/*
 * A product model that also carries an array of product info strings.
 */
package com.prisarel.storeapp.lookbook.listing.model;

import com.prisarel.appui.product.base.model.BaseProduct;

public class LbkStyleItem extends BaseProduct {
    String[] productInfo;

    public String[] getProductInfo() {
        return productInfo;
    }
}
