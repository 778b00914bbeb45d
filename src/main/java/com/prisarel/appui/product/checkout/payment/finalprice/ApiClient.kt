/*
 * Sends the final pricing request as a POST to finalPricingOverview, with the parameters as its
 * body, through the Retrofit service of the SSL base client.
 */
package com.prisarel.appui.product.checkout.payment.finalprice

import com.prisarel.appui.business.AbstractSslRetrofitClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object ApiClient : AbstractSslRetrofitClient<ApiClient.IService>() {

    /**
     * Returns an unexecuted Call; FinalOverviewInteractor runs it through execute.
     */
    fun getUpdatedOverview(params: FinalOverviewParms): Call<FinalOverview> {
        return service.getUpdatedOverview(params)
    }

    override fun getAPIServiceClass(): Class<IService> {
        return IService::class.java
    }


    interface IService {

        @POST("finalPricingOverview")
        fun getUpdatedOverview(@Body param: FinalOverviewParms): Call<FinalOverview>


    }

}
