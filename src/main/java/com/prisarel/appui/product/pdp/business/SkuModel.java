package com.prisarel.appui.product.pdp.business;

/**
 * Every field has a declared default, so an empty model reads as in stock with zero price.
 */
public class SkuModel extends SkuBaseModel {

    /**
     * size corresponding to the skuId
     */
    public String size = "";

    /**
     * quantity that should be displayed in the UI
     */
    public int maxQuantityDisplayed = 0;

    /**
     * quantity that can be sold
     */
    public int sellableQuantity = 0;

    /**
     * price after all the discounts are applied
     */
    public float price = 0F;

    /**
     * discount percentage
     */
    public double discountInPercentage = 0D;

    /**
     * original price without any discounts applied
     */
    public double mrp = 0D;

    /**
     * flag to indicate if an item is in stock or not
     */
    public boolean inStock = true;

    /**
     * flag to indicate if the sku is the default one
     */
    public boolean isDefault;

    /**
     * Empty sku model, with skuId as empty and qty as 0
     */
    public SkuModel() {
        // Starts with an empty skuId rather than null, and zero qty.
        super("", 0);
    }

}
