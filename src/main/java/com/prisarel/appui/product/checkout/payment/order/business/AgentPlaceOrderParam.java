/*
 * Extends the order request with the ordering agent's name and a device id, copying all nine
 * fields from an existing PlaceOrderParam so both travel in one request body.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

public class AgentPlaceOrderParam extends PlaceOrderParam {

    private final String orderingAgentName;
    private final String deviceId;

    public AgentPlaceOrderParam(PlaceOrderParam _param, String _orderingAgentName, String deviceId) {
        // Rebuilds the base object through its nine-argument constructor, so a null _param throws
        // NullPointerException here.
        super(_param.sameStoreFlow, _param.addressId, _param.paymentDetails, _param.productsShippingDetails, _param.pricingDetails, _param.loyaltyDetails, _param.pricingOverallPaymentDetails, _param.isPromotionPaymentConstraintSupported, _param.binNumber);
        orderingAgentName = _orderingAgentName;
        this.deviceId = deviceId;
    }
}
