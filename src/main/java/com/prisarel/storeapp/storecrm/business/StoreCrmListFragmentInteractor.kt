/*
 * Loads the customer listing for one store and maps it into the list screen model with
 * StoreCrmListFragmentMapper. The store ID passed to the constructor goes to the base class.
 */
package com.prisarel.storeapp.storecrm.business

import com.prisarel.storeapp.storecrm.business.mapper.StoreCrmListFragmentMapper
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmListingResponse
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper
import retrofit2.Call

class StoreCrmListFragmentInteractor(param:String) : AbstractHttpInteractorWithMapper<StoreCrmListingResponse,StoreCrmListTransform,String,StoreCrmListFragmentMapper>(param) {


    override fun initiateMapper() {
        mapper = StoreCrmListFragmentMapper()
    }

    override fun isEmpty(abstracts: StoreCrmListingResponse): AbstractHTTPInteractor.EmptyResult {
        // A response counts as empty only when the inner list exists and has no elements. A null
        // data or list is not treated as empty.
        return AbstractHTTPInteractor.EmptyResult("Empty",abstracts.data?.data?.isEmpty() == true)
    }

    override fun fetch(params: String): Call<StoreCrmListingResponse> {
        // The argument is ignored, and the request uses the inherited `param` property instead.
        return ApiClient.getCustomerListing(param)
    }

    override fun map(abstracts: StoreCrmListingResponse): StoreCrmListTransform {
        return mapper.map(abstracts)
    }





}
