/*
 * Request body for the final pricing call: mobile number, cart items, loyalty flag, optional
 * coupon and optional payment mode.
 */
package com.prisarel.appui.product.checkout.payment.finalprice

import com.prisarel.appui.product.checkout.shipping.business.ShippingItemAbstract

data class FinalOverviewParms(

    var mobileNumber: String,
    var cartItems: List<ShippingItemAbstract>,
    var loyaltyCheck: Boolean,
    var couponCode: String?,
    var isPromotionPaymentConstraintSupported: Boolean? = true,
    var selectedPaymentMode: String? = null

)
