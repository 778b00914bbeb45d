/*
 * Sends one of two store CRM requests, chosen by the param's type, and turns the detail response
 * into a screen model. fetch picks the endpoint and mutates the shared param's type as it does.
 * map unwraps the nested response data and passes it to the StoreCrmDetailFragmentMapper that
 * initiateMapper creates. isEmpty never reports an empty result for either request.
 */
package com.prisarel.storeapp.storecrm.business

import com.prisarel.storeapp.storecrm.business.mapper.StoreCrmDetailFragmentMapper
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailResponse
import com.prisarel.storeapp.storecrm.business.model.StoreCrmDetailTransform
import com.prisarel.storeapp.storecrm.business.model.StoreCrmParam
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper
import retrofit2.Call

class StoreCrmDetailFragmentInteractor(param: StoreCrmParam) : AbstractHttpInteractorWithMapper<StoreCrmDetailResponse,StoreCrmDetailTransform,StoreCrmParam,StoreCrmDetailFragmentMapper>(param) {

    override fun initiateMapper() {
        mapper = StoreCrmDetailFragmentMapper()
    }

    override fun isEmpty(abstracts: StoreCrmDetailResponse): AbstractHTTPInteractor.EmptyResult {
        // The false flag means no response from this interactor is counted as empty.
        return AbstractHTTPInteractor.EmptyResult("Empty",false)
    }

    // type 0 requests the customer detail, anything else (including null) posts feedback
    override fun fetch(params: StoreCrmParam): Call<StoreCrmDetailResponse> = when {
        params.type != 0 -> {
            // Null is also not 0, so fetching again with this param takes the feedback branch
            // again.
            params.type = null
            // In this branch the param must be a StoreCrmUpdateParam, or the cast throws
            // ClassCastException.
            ApiClient.updateCustomerFeedback(params as StoreCrmParam.StoreCrmUpdateParam)
        }
        else -> {
            // Type is kept at 0, so fetching again with the same param takes the detail
            // branch again.
            params.type = 0
            params as StoreCrmParam.StoreCrmDetailParam
            // Both storeId and mobileNumber must be set, or the non-null assertions throw
            // NullPointerException.
            ApiClient.getCustomerDetail(params.storeId!!, params.mobileNumber!!)
        }
    }


    override fun map(abstracts: StoreCrmDetailResponse): StoreCrmDetailTransform {
        // Both the outer and inner data must be non-null, and feedback responses are mapped
        // through here as well.
        return mapper.map(abstracts.data?.data!!)
    }
}
