/*
 * A singleton Retrofit client for the store CRM endpoints. The nested ApiService interface
 * declares three requests, and each public method forwards to the `service` instance inherited
 * from AbstractSslRetrofitClient. Listing and detail are GET requests whose arguments become query
 * parameters, while feedback is a POST that sends the update param as the JSON body. Every method
 * returns an unexecuted Call, so the caller decides when and how to run it.
 */
package com.prisarel.storeapp.storecrm.business

import com.prisarel.appui.business.AbstractSslRetrofitClient
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailResponse
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListingResponse
import com.prisarel.storeapp.storecrm.business.model.StoreCrmParam
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object ApiClient: AbstractSslRetrofitClient<ApiClient.ApiService>() {

    fun getCustomerListing(storeId: String) : Call<StoreCrmListingResponse> {
        return service.getCustomerListing(storeId)
    }

    fun getCustomerDetail(storeId: String, mobileNumber: String) : Call<StoreCrmDetailResponse> {
        return service.getCustomerDetail(storeId, mobileNumber)
    }

    fun updateCustomerFeedback(storeCrmUpdateParam: StoreCrmParam.StoreCrmUpdateParam) : Call<StoreCrmDetailResponse> {
        return service.updateCustomerFeedback(storeCrmUpdateParam)
    }

    /**
     * Gives the base class the interface type, which matches the ApiService type argument in the
     * class header.
     */
    override fun getAPIServiceClass(): Class<ApiService> = ApiService::class.java


    interface ApiService {

        @GET("viaThorMob/account/store-crm/customers")
        fun getCustomerListing(@Query("storeId") storeId: String) : Call<StoreCrmListingResponse>

        @GET("viaThorMob/account/store-crm/customer")
        fun getCustomerDetail(@Query("storeId") storeId: String, @Query("mobileNumber") mobileNumber: String) : Call<StoreCrmDetailResponse>

        @POST("viaThorMob/account/store-crm/feedback")
        fun updateCustomerFeedback(@Body storeCrmUpdateParam: StoreCrmParam.StoreCrmUpdateParam) : Call<StoreCrmDetailResponse>
    }

}
