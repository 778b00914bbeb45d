/*
 * Interactor that runs the loyalty-points request for the order ID it was built with.
 */
package com.prisarel.appui.loyaltypoints

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import retrofit2.Response

class LoyaltyPointsInteractor(param: String) : AbstractHTTPInteractor<LoyaltyPointsEarnedResponse, String>(param) {


    @Throws(InteractionException::class)
    override fun process(param: String): LoyaltyPointsEarnedResponse? {
        val call = ApiClient.getLayoutEarnedPoints(param)
        // The base execute runs the call, and the result is cast back to the typed Retrofit
        // Response.
        val response = this.execute(call) as Response<LoyaltyPointsEarnedResponse>
        // Retrofit returns a null body for a non-2xx response, so the interactor's result can be
        // null.
        return response.body()
    }
}
