/*
 * Fetches the details of one consignment and maps them to a ConsignmentListTransform. fetch sends
 * a RequestBodyDisplay built from the params' awbNumber and subType. map passes the response's
 * data to a ConsignmentListDeatilsResponseMapper created from pageType and subType.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import com.prisarel.storeapp.fulfilment.order.base.business.ApiClient;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentInteractorParams;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class ConsignmentListDetailsInteractor extends AbstractHttpInteractorWithMapper<ConsignmentListDetailsResponse, ConsignmentListTransform, ConsignmentInteractorParams, ConsignmentListDeatilsResponseMapper> {

    public ConsignmentListDetailsInteractor(ConsignmentInteractorParams param) {
        super(param);
    }

    @Override
    protected void initiateMapper() {
        mapper = new ConsignmentListDeatilsResponseMapper(param.getPageType(), param.getSubType());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ConsignmentListDetailsResponse result) {
        // Always reports the result as not empty, with an empty message, whatever the response
        // holds.
        return new AbstractHTTPInteractor.EmptyResult("", false);
    }

    @Override
    protected ConsignmentListTransform map(ConsignmentListDetailsResponse rawData) {
        return mapper.map(rawData.getData());
    }

    @Override
    protected Call<ConsignmentListDetailsResponse> fetch(ConsignmentInteractorParams interactorParams) {
        RequestBodyDisplay requestBodyDisplay = new RequestBodyDisplay();
        requestBodyDisplay.awbNumber = interactorParams.getAwbNumber();
        // The tab name sent is the subType, the same value that decides column filtering in the
        // mapper.
        requestBodyDisplay.tabName = interactorParams.getSubType();
        return ApiClient.getInstance().getDetails(requestBodyDisplay);
    }
}
