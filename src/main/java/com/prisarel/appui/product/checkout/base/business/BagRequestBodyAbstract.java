/*
 * Holds the products, coupon code and fetch-promotion flag that all bag request bodies share, with
 * products typed by subclass. BagRemoveRequest and BagUpdateRequest fix T to their own item lists.
 */
package com.prisarel.appui.product.checkout.base.business;

public abstract class BagRequestBodyAbstract<T>
{
    private T products;
    /**
     * Starts as an empty string rather than null, so getCouponCode returns non-null unless null is
     * set explicitly.
     */
    private String couponCode="";
    private boolean fetchApplicablePromotion;

    public T getProducts()
    {
        return products;
    }

    public void setProducts(T products)
    {
        this.products = products;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public boolean isFetchApplicablePromotion() {
        return fetchApplicablePromotion;
    }

    public void setFetchApplicablePromotion(boolean fetchApplicablePromotion) {
        this.fetchApplicablePromotion = fetchApplicablePromotion;
    }
}
