/*
 * Fetches the recommendations response over HTTP and maps it to a list of RecosTransform through a
 * RecosMapper. initiateMapper creates the mapper that map uses.
 */
package com.prisarel.storeapp.recos

import com.prisarel.storeapp.recos.model.ApiClient
import com.prisarel.storeapp.recos.model.RecosMapper
import com.prisarel.storeapp.recos.model.RecosRequest
import com.prisarel.storeapp.recos.model.RecosResponse
import com.prisarel.storeapp.recos.model.RecosTransform
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper

import retrofit2.Call

class RecosInteractor (param: RecosRequest?) : AbstractHttpInteractorWithMapper<RecosResponse, ArrayList<RecosTransform>, RecosRequest, RecosMapper>(
    param) {

    override fun map(abstracts: RecosResponse?): ArrayList<RecosTransform> {
        return mapper.map(abstracts)
    }

    override fun fetch(params: RecosRequest?): Call<RecosResponse>? {
        // A null request throws here through the non-null assertion.
        return ApiClient?.getRecosContent(params!!)
    }

    override fun initiateMapper() {
        mapper = RecosMapper()
    }

    /**
     * The result counts as empty when the response or its data is null, and carries the "Api
     * Service Issue" message; non-null data counts as non-empty even if it holds no items.
     */
    override fun isEmpty(abstracts: RecosResponse?): AbstractHTTPInteractor.EmptyResult {
        return AbstractHTTPInteractor.EmptyResult(
            "Api Service Issue",
            abstracts == null || abstracts.data == null
        )

    }

}
