/*
 * Carries the inputs for one bag request. The type code picks the operation in
 * AbstractBagInteractor.fetch, and the other fields hold the SKU, quantity, item position, coupon,
 * note and flags that the subclass calls read. Every field starts at its Java default, so type is
 * 0 until it is set.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BagInteractorParams {

    private int type;
    private String skuId;
    private int quantity;
    private int productIndex;
    private String couponCode;
    private boolean isFavorite;
    private boolean fetchApplicablePromotion;
    private String productNote;

    /**
     * Request type codes returned by getType. fetch sends UPDATE, ADD and UPDATE_SKU to update,
     * FETCH to get and REMOVE to remove; CLEAN_BAG has no case of its own and reaches get through
     * the default.
     */
    public static final int UPDATE = 1;
    public static final int FETCH = 2;
    public static final int REMOVE = 3;
    public static final int ADD = 4;
    public static final int UPDATE_SKU = 5;
    public static final int CLEAN_BAG = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {
    }

    public boolean isFetchApplicablePromotion() {
        return fetchApplicablePromotion;
    }

    public void setFetchApplicablePromotion(final boolean fetchApplicablePromotion) {
        this.fetchApplicablePromotion = fetchApplicablePromotion;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getProductIndex() {
        return productIndex;
    }

    public void setProductIndex(int productIndex) {
        this.productIndex = productIndex;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * An empty coupon string counts as no coupon.
     */
    public boolean hasCouponCode() {
        return couponCode != null && !couponCode.isEmpty();
    }

    public String getProductNote() {
        return productNote;
    }

    /**
     * Unlike hasCouponCode, an empty note string still counts as a note here; only null does not.
     */
    public boolean hasProductNote() {
        return productNote != null;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

}
