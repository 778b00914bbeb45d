/*
 * Loads the consignments for one courier over HTTP. fetch builds the request from the arguments'
 * courier id, isEmpty decides whether the parsed body holds no items, and transform passes the
 * body and the same arguments to the ConsignmentListTransformer created in initiateTransformer.
 * The base interactor decides the order in which these hooks run.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.business;

import com.prisarel.storeapp.fulfilment.handover.consignments.ConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.consignments.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.handover.consignments.transform.ConsignmentListTransformer;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import retrofit2.Call;
import retrofit2.Response;

public class ConsignmentListInteractor extends AbstractHTTPInteractorWithTransformer<ConsignmentListResponse, ConsignmentListTransform, ConsignmentListArguments, ConsignmentListTransformer> {

    public ConsignmentListInteractor(ConsignmentListArguments param) {
        super(param);
    }

    @Override
    protected ConsignmentListTransform transform(Response<ConsignmentListResponse> response, ConsignmentListArguments param) {
        return transformer.transform(response.body(), param);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ConsignmentListResponse result) {
        // A missing data list and a zero-length one both count as empty, and both are reported
        // with the label "Empty".
        return new AbstractHTTPInteractor.EmptyResult("Empty", result.getData() == null || result.getData().isEmpty());
    }

    @Override
    protected void initiateTransformer() {
        transformer = new ConsignmentListTransformer();
    }

    @Override
    protected Call<ConsignmentListResponse> fetch(ConsignmentListArguments param) {
        // The courier id is turned into a string, whatever its type in the arguments, before the
        // request path is built.
        return ApiClient.getInstance().getCouriers(String.valueOf(param.getCourierId()));
    }
}
