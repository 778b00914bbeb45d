/*
 * Fetches all recommendations for an AllRecosRequest and turns the response into a list of PLP
 * item transforms. fetch issues the API call, isEmpty flags a response without data, and map runs
 * AllRecosMapper on the page the request names. map depends on initiateMapper having set the
 * mapper first.
 */
package com.prisarel.storeapp.recosall

import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform
import com.prisarel.storeapp.recos.model.AllRecosMapper
import com.prisarel.storeapp.recos.model.AllRecosRequest
import com.prisarel.storeapp.recos.model.AllRecosResponse
import com.prisarel.storeapp.recos.model.ApiClientRecosAll
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper

import retrofit2.Call

class RecosAllInteractor(params: AllRecosRequest) : AbstractHttpInteractorWithMapper<AllRecosResponse, ArrayList<PlpItemTransform>, AllRecosRequest, AllRecosMapper>(params) {
    override fun map(t: AllRecosResponse?): ArrayList<PlpItemTransform>? {
        // Passes the request's pageNumber so that only that page is mapped; if initiateMapper has
        // not run, the null mapper throws here.
        return mapper!!.mapPage(t,param.pageNumber)
    }

    override fun fetch(params: AllRecosRequest?): Call<AllRecosResponse>? {
        // A null request throws at the assertion before any call is built.
        return ApiClientRecosAll.getRecosContent(params!!)
    }

    override fun initiateMapper() {
        mapper = AllRecosMapper()
    }

    override fun isEmpty(data: AllRecosResponse?): AbstractHTTPInteractor.EmptyResult {
        // The empty flag is true when either the response or its data is null, so a null response
        // yields EmptyResult("Api Service Issue", true).
        return AbstractHTTPInteractor.EmptyResult("Api Service Issue", data?.data==null)
    }

}
