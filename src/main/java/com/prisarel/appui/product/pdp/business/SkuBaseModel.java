package com.prisarel.appui.product.pdp.business;

/**
 * Fields are public and mutable; the constructor stores its arguments without checks.
 */
public class SkuBaseModel {

    /**
     * id which identifies a sku
     */
    public String skuId;
    /**
     * quantity of the sku
     */
    public int qty;

    /**
     * @param skuId - id which identifies a sku
     * @param qty   - quantity of the sku
     */
    public SkuBaseModel(String skuId, int qty) {
        this.skuId = skuId;
        this.qty = qty;
    }
}
