package com.prisarel.appui.product.order.abstracts;

import com.prisarel.appui.product.base.model.BaseProduct;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Data model of one ordered product, extending BaseProduct with quantity, ean, image, discounted
 * price, colour, size and item attributes.
 */
public class OrderItem extends BaseProduct {
    public int qty;
    public String ean;
    /**
     * Marked nullable, so callers must check it before iterating.
     */
    @Nullable
    public List<String> eanFallback;
    public String sapStyleId;
    public String image;
    public float discountedPrice;
    public List<ItemAttributes> itemAttributes;
    public String color;
    public String colorCode;
    public String itemId;
    public String productNote;
    public String size;
}
