/*
 * Exposes two Retrofit endpoints for pulling returns: a GET that lists the available sources and a
 * POST that sends a FetchReturnRequest as the request body. Each wrapper only builds a Call, so
 * nothing goes out until the caller executes or enqueues it.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model

import com.prisarel.appui.business.AbstractSslRetrofitClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object ApiClient : AbstractSslRetrofitClient<ApiClient.ApiService>() {

    override fun getAPIServiceClass(): Class<ApiService> = ApiService::class.java

    /**
     * The `!!` throws NullPointerException if the base client's service is still null.
     */
    fun getListOfSources(): Call<SourceListResponse> = service!!.getSourcesList()

    fun fetchReturnCall(request: FetchReturnRequest): Call<JsonObject> = service!!.fetchReturn(request)

    interface ApiService {

        @GET("returnPull/sources")
        fun getSourcesList(): Call<SourceListResponse>

        @POST("returnPull/pullReturns")
        fun fetchReturn(@Body request: FetchReturnRequest): Call<JsonObject>
    }
}
