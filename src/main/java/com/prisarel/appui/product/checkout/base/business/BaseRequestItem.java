/*
 * Holds the sku and product ids that every bag request item carries, set once by the constructor.
 */
package com.prisarel.appui.product.checkout.base.business;

public class BaseRequestItem {

    protected String skuId;
    protected String   productId;

    public BaseRequestItem(String skuId,String productId)
    {
        this.skuId = skuId;
        this.productId = productId;
    }

}
