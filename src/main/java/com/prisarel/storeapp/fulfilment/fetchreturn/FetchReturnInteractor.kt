/*
 * Runs one of two HTTP calls through the AbstractHttpInteractorWithMapper base and returns a
 * FetchReturnTransform. process picks the call by the params' apiType. API_FETCH_API sends the
 * fetch-return request and copies the response's message. Anything else loads the source list and
 * maps its data into the transform's sources. Both paths write into the inherited result, creating
 * it when it is still null.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn

import com.prisarel.storeapp.fulfilment.fetchreturn.model.ApiClient
import com.prisarel.storeapp.fulfilment.fetchreturn.model.FetchReturnRequestParams
import com.prisarel.storeapp.fulfilment.fetchreturn.model.FetchReturnTransform
import com.prisarel.storeapp.fulfilment.fetchreturn.model.SourceListResponse
import com.prisarel.storeapp.recos.model.RecosMapper
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import com.google.gson.JsonObject
import retrofit2.Call

class FetchReturnInteractor (param: FetchReturnRequestParams): AbstractHttpInteractorWithMapper<SourceListResponse, FetchReturnTransform, FetchReturnRequestParams, RecosMapper>(param) {

    companion object {
        /**
         * process never compares against this value; any apiType other than API_FETCH_API, and a
         * null param, take the source-list path.
         */
        const val API_GET_SOURCE = "API_GET_SOURCE"
        /**
         * Selects the fetch-return call in process().
         */
        const val API_FETCH_API = "API_FETCH_API"
    }

    override fun fetch(params: FetchReturnRequestParams): Call<SourceListResponse> {
        return ApiClient.getListOfSources()
    }

    @Throws(InteractionException::class)
    override fun process(param: FetchReturnRequestParams?): FetchReturnTransform {
        if (param != null && param.apiType == API_FETCH_API) {
            val messageResponse = execute(ApiClient.fetchReturnCall(param.request))
            if(result == null) {
                result = FetchReturnTransform()
            }

            if(messageResponse != null){
                // The body is cast to a Gson JsonObject, and only a body with a message key
                // changes result.message.
                val messageObject = messageResponse.body() as JsonObject?

                if(messageObject != null && messageObject.has("message")) {
                    result.message = messageObject.get("message").asString ?: ""
                }
            }
            return result
        } else {
            val response = execute(ApiClient.getListOfSources())
            result = map(response?.body())
            return result
        }
    }

    override fun initiateMapper() {
        mapper = RecosMapper()
    }

    override fun isEmpty(abstracts: SourceListResponse?): AbstractHTTPInteractor.EmptyResult {
        // A null response or null data counts as empty, with the text Api Service Issue.
        return AbstractHTTPInteractor.EmptyResult("Api Service Issue", abstracts == null || abstracts.data == null)
    }

    override fun map(abstracts: SourceListResponse?): FetchReturnTransform {
        abstracts?.data?.let { data ->
            if(result == null){
                result = FetchReturnTransform()
            }

            // Sources are appended, so a second map on the same interactor adds them again after
            // the first set; nothing here clears the list.
            result.sources.addAll(data)
        }

        return result
    }
}
