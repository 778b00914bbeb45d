/*
 * Data model for a product detail page that extends a listing style item with sell-on, returnable,
 * stock, story image, product information sections, colors and quantity limits. Product
 * information nests as titled sections whose sub-entries carry an optional subtitle and an untyped
 * list payload.
 */
package com.prisarel.appui.product.pdp.business;

import com.prisarel.appui.product.plp.business.model.StyleItem;

import java.util.HashMap;
import java.util.List;

/**
 * Product detail page model
 */
public class PdpModel extends StyleItem {

    public String sellOn;
    public boolean returnable;
    public String backgroundStoryImage;
    public List<ProductInfoAbstract> productInfo;
    public boolean inStock;
    /**
     * Colors are grouped in lists under string keys.
     */
    public HashMap<String, List<Color>> colors;
    public Quantity quantity;

    static public final class ProductInfoAbstract {
        public String title;
        public String color;
        public List<ProductSubInfoAbstract> details;

    }

    static public final class ProductSubInfoAbstract {
        public String subTitle;
        /**
         * Declared as Object, so callers must check the runtime type before using it.
         */
        public Object list;

        /**
         * True only for a non-null, non-empty subtitle; a subtitle of just spaces still counts as
         * having one.
         */
        public boolean hasTitle() {
            return subTitle != null && !subTitle.isEmpty();
        }
    }
}
