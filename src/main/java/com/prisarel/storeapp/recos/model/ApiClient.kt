/*
 * Singleton Retrofit client on the SSL base class that POSTs a RecosRequest to ai/getRecoProducts
 * and hands back an unexecuted Call of RecosResponse.
 */
package com.prisarel.storeapp.recos.model

import com.prisarel.appui.business.AbstractSslRetrofitClient

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object ApiClient : AbstractSslRetrofitClient<ApiClient.ApiService>() {
    override fun getAPIServiceClass(): Class<ApiService> {
        return com.prisarel.storeapp.recos.model.ApiClient.ApiService::class.java
    }
    interface ApiService {
        @POST("ai/getRecoProducts")
        fun getRecosContent(@Body recosRequest: RecosRequest): Call<RecosResponse>
    }
    /**
     * The !! throws NullPointerException if service is still null.
     */
    fun getRecosContent(recosRequest: RecosRequest): Call<RecosResponse> {
        return service!!.getRecosContent(recosRequest)
    }
}
