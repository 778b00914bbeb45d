/*
 * Issues the HTTP GET that fetches the loyalty points for one order. getAPIServiceClass hands the
 * LoyaltyEarnedPoints interface to the base client, and getLayoutEarnedPoints forwards each call
 * to the base client's service.
 */
package com.prisarel.appui.loyaltypoints

import com.prisarel.appui.business.AbstractSslRetrofitClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

object ApiClient : AbstractSslRetrofitClient<ApiClient.LoyaltyEarnedPoints>() {

    fun getLayoutEarnedPoints(orderId : String): Call<LoyaltyPointsEarnedResponse> {
        // Returns an unexecuted Call, so the caller chooses when and how to run it.
        return service.getLoyaltyDetailsOnOrderConfirm(orderId)
    }
    override fun getAPIServiceClass(): Class<LoyaltyEarnedPoints> {
        return LoyaltyEarnedPoints::class.java
    }

    interface LoyaltyEarnedPoints {
        /**
         * Retrofit puts the orderId argument into the {orderId} path segment.
         */
        @GET("loyaltyPointsData/{orderId}")
        fun getLoyaltyDetailsOnOrderConfirm(@Path("orderId") orderId: String): Call<LoyaltyPointsEarnedResponse>
    }
}
