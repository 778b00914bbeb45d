/*
 * Bag request item for updating, adding style id, note, favourite flag, quantity and creation date
 * to the sku and product ids. Each constructor sets a different subset of fields, and any field it
 * skips keeps its default of null, false or 0.
 */
package com.prisarel.appui.product.checkout.base.business;

public class UpdateProduct extends BaseRequestItem
{
    private String styleId;
    private String productNote;
    private boolean isFavourite;
    private int qty;
    private String createdDate;

    /**
     * Only this constructor sets createdDate; the other constructors leave it null.
     */
    public UpdateProduct(String skuId,int qty,String styleId,String createdDate)
    {
        super(skuId,styleId);
        this.qty = qty;
        this.createdDate = createdDate;
    }
    /**
     * Sets only the sku and quantity: styleId, productNote and createdDate stay null and
     * isFavourite stays false.
     */
    public UpdateProduct(String skuId,int qty)
    {
        super(skuId,"");
        this.skuId = skuId;
        this.qty = qty;
    }

    public UpdateProduct(String skuId,String styleId, String productId, boolean isFavourite,int qty) {
        super(skuId, productId);
        this.skuId = skuId;
        this.styleId  = styleId;
        this.productId = productId;
        this.isFavourite = isFavourite;
        this.qty = qty;
    }


    /**
     * The argument order differs from the five-argument constructor: productId comes before
     * styleId here.
     */
    public UpdateProduct(String skuId, String productId, String styleId, String productNote, int qty,boolean isFavourite) {
        super(skuId,productId);
        this.styleId = styleId;
        this.productNote = productNote;
        this.qty = qty;
        this.isFavourite = isFavourite;
    }

}
