/*
 * Response model whose payload is a list of per-brand loyalty figures, parsed from the
 * loyaltyPointsData reply.
 */
package com.prisarel.appui.loyaltypoints

import com.daldelia.arvind.business.models.BaseResponseModel

class LoyaltyPointsEarnedResponse : BaseResponseModel<List<LoyaltyPointsEarnedResponse.Data>>() {

    class Data {
        var brand: String? = null
        /**
         * Numeric fields default to 0.0 when the reply leaves them out.
         */
        var loyaltyValue: Double = 0.toDouble()
        var totalPoints: Double = 0.toDouble()
        var earnedPoints: Double = 0.toDouble()
    }
}
