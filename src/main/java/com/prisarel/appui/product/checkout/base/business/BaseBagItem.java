/*
 * Extends BaseProduct with per-item bag fields: ids, note, quantity, sellable quantity, store
 * flag, size, colour, image and applied promotions.
 */
package com.prisarel.appui.product.checkout.base.business;

import com.prisarel.appui.product.base.model.BaseProduct;

import java.util.List;

public class BaseBagItem extends BaseProduct
{
    public String productId;
    public String productNote;
    public int qty;
    public boolean inStore;
    public int sellableQty;
    public String skuId;
    public String size;
    public String color;
    public List<BagPromotion> appliedPromotions;
    public String image;
}
