/*
 * Singleton Retrofit client on the SSL base class for the same ai/getRecoProducts endpoint, typed
 * with AllRecosRequest and AllRecosResponse for the paged view-all listing.
 */
package com.prisarel.storeapp.recos.model

import com.prisarel.appui.business.AbstractSslRetrofitClient

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object ApiClientRecosAll : AbstractSslRetrofitClient<ApiClientRecosAll.ApiService>() {
    override fun getAPIServiceClass(): Class<ApiService> {
        return com.prisarel.storeapp.recos.model.ApiClientRecosAll.ApiService::class.java
    }
    interface ApiService {
        @POST("ai/getRecoProducts")
        fun getRecosContent(@Body recosRequest: AllRecosRequest): Call<AllRecosResponse>
    }
    /**
     * The caller must execute or enqueue the returned Call; the !! throws if service is null.
     */
    fun getRecosContent(recosRequest: AllRecosRequest): Call<AllRecosResponse> {
        return service!!.getRecosContent(recosRequest)
    }
}
