/*
 * Runs the delivery-details lookup through the shared HTTP interactor flow. fetch builds the POST
 * call from the request given to the constructor, and map passes the response to the
 * DeliveryDetailsMapper that initiateMapper creates. isEmpty supplies the empty check.
 */
package com.prisarel.appui.product.pdp.delivery.business;

import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsMapper;
import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import io.reactivex.Scheduler;

import retrofit2.Call;

public class DeliveryDetailsInteractor extends AbstractHttpInteractorWithMapper<DeliveryOptionResponse, DeliveryDetailsResult, DeliveryDetailsRequest, DeliveryDetailsMapper> {

    public DeliveryDetailsInteractor(DeliveryDetailsRequest deliveryDetailsRequest, Scheduler scheduler) {
        super(deliveryDetailsRequest);
    }

    @Override
    protected DeliveryDetailsResult map(DeliveryOptionResponse deliveryOptionResponse) {
        return mapper.map(deliveryOptionResponse);
    }

    @Override
    protected Call<DeliveryOptionResponse> fetch(DeliveryDetailsRequest deliveryDetailsRequest) {
        return ApiClient.getInstance().getShippingAndStoreDetails(deliveryDetailsRequest);
    }

    @Override
    protected void initiateMapper() {
        mapper = new DeliveryDetailsMapper();
    }

    @Override
    protected EmptyResult isEmpty(DeliveryOptionResponse deliveryOptionResponse) {
        // Every response is reported as non-empty, with a blank message, whatever its contents.
        return new EmptyResult("", false);
    }
}
