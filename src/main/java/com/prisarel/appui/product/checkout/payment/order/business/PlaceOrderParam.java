/*
 * Carries the order request body: address, payment details, product shipping items, pricing
 * overview and loyalty. It can also carry pricing payment details, a promotion constraint flag and
 * a card BIN. Three constructors each set a larger group of fields, and fields left out keep their
 * defaults of null or false. AgentPlaceOrderParam copies every field through the widest
 * constructor, and ApiService also reads sameStoreFlow to set a header.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.prisarel.appui.product.checkout.shipping.business.ProductPaymentItem;

import java.util.List;

public class PlaceOrderParam {

    public final String addressId;
    public final PaymentDetails paymentDetails;
    public final List<ProductPaymentItem> productsShippingDetails;
    public final Overview pricingDetails;

    /**
     * Unlike the four fields above, these are not final, so code with access can change them after
     * construction.
     */
    public PricingOverallPaymentDetails pricingOverallPaymentDetails;
    public  boolean isPromotionPaymentConstraintSupported;
    /**
     * These are package-private, and ApiService and AgentPlaceOrderParam read them directly from
     * within this package.
     */
    boolean sameStoreFlow;
    Loyalty loyaltyDetails;
    /**
     * Only the nine-argument constructor sets this field; the other two leave it null.
     */
    public String binNumber=null;

    /**
     * Leaves pricingOverallPaymentDetails null, the promotion flag false and binNumber null.
     */
    public PlaceOrderParam(boolean sameStoreFlow, String addressId, PaymentDetails paymentDetails, List<ProductPaymentItem> productsShippingDetails, Overview pricingDetails, Loyalty loyaltyDetails) {
        this.addressId = addressId;
        this.paymentDetails = paymentDetails;
        this.productsShippingDetails = productsShippingDetails;
        this.pricingDetails = pricingDetails;
        this.sameStoreFlow = sameStoreFlow;
        this.loyaltyDetails = loyaltyDetails;
    }



    /**
     * Sets the same fields as the six-argument form plus pricing payment details and the promotion
     * flag; binNumber stays null.
     */
    public PlaceOrderParam(boolean sameStoreFlow, String addressId, PaymentDetails paymentDetails, List<ProductPaymentItem> productsShippingDetails, Overview pricingDetails, Loyalty loyaltyDetails, PricingOverallPaymentDetails pricingOverallPaymentDetails, boolean isPromotionPaymentConstraintSupported) {
        this.addressId = addressId;
        this.paymentDetails = paymentDetails;
        this.productsShippingDetails = productsShippingDetails;
        this.pricingDetails = pricingDetails;
        this.sameStoreFlow = sameStoreFlow;
        this.loyaltyDetails = loyaltyDetails;
        this.pricingOverallPaymentDetails = pricingOverallPaymentDetails;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
    }
    /**
     * This is the only constructor that sets every field, which is why AgentPlaceOrderParam uses
     * it.
     */
    public PlaceOrderParam(boolean sameStoreFlow, String addressId, PaymentDetails paymentDetails, List<ProductPaymentItem> productsShippingDetails, Overview pricingDetails, Loyalty loyaltyDetails, PricingOverallPaymentDetails pricingOverallPaymentDetails, boolean isPromotionPaymentConstraintSupported,String binNumber) {
        this.addressId = addressId;
        this.paymentDetails = paymentDetails;
        this.productsShippingDetails = productsShippingDetails;
        this.pricingDetails = pricingDetails;
        this.sameStoreFlow = sameStoreFlow;
        this.loyaltyDetails = loyaltyDetails;
        this.pricingOverallPaymentDetails = pricingOverallPaymentDetails;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
        this.binNumber= binNumber;
    }
}
