/*
 * Models the reply of the final pricing request: the base response wraps a Data object that
 * carries the price breakdown and the loyalty details, and either can be null when the reply
 * leaves it out.
 */
package com.prisarel.appui.product.checkout.payment.finalprice

import com.prisarel.appui.product.checkout.shipping.business.Loyalty
import com.daldelia.arvind.business.models.BaseResponseModel

class FinalOverview : BaseResponseModel<FinalOverview.Data>() {
    class Data {
        var overview: Overview? = null
        var loyaltyDetails: Loyalty? = null
    }


    /**
     * Every amount defaults to 0.0, so a field the reply omits reads as zero rather than null;
     * CODCharges alone stays as text and may be null.
     */
    class Overview {
        var subtotal: Double = 0.0
        var discounts: Double = 0.0
        var tax: Double = 0.0
        var shippingCost: Double = 0.0
        var nnnowCash: Double = 0.0
        var total: Double = 0.0
        var netAmount: Double = 0.0
        /**
         * Nullable, so null means the reply did not say, as distinct from false.
         */
        var isCouponApplied: Boolean? = null
        var couponCode: String? = null
        var couponId: String? = null
        var invalidCouponReason: String? = null
        var invalidReasonMessage: String? = null
        var totalAppliedStorePickIncentive: Double = 0.0
        var storePickDiscount: Double = 0.0
        var CODCharges: String? = null
        var totalPayableAmount: Double = 0.0
    }
}
