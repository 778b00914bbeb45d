/*
 * Bag request item for removal, adding a style id and a favourite flag to the sku and product ids.
 */
package com.prisarel.appui.product.checkout.base.business;

public class RemoveProduct extends BaseRequestItem
{
    protected  String styleId;
    protected boolean isFavourite;

    public RemoveProduct(String skuId,String styleId,String productId,boolean isFavourite)
    {
        super(skuId,productId);
        this.styleId = styleId;
        this.isFavourite = isFavourite;
    }

}
