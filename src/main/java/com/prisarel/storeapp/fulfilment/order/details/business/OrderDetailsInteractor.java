/*
 * Loads one order's details over HTTP and converts them for display. fetch builds the request from
 * the params' id through the shared ApiClient, and map hands the response's data to an
 * OrderDetailsMapper. The mapper field is filled only by initiateMapper, so that must run before
 * map.
 */
package com.prisarel.storeapp.fulfilment.order.details.business;

import com.prisarel.appui.product.order.abstracts.OrderDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.details.mapper.OrderDetailsMapper;
import com.prisarel.storeapp.fulfilment.order.details.transforms.OrderDetailsTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class OrderDetailsInteractor extends AbstractHttpInteractorWithMapper<OrderDetailsResponse, OrderDetailsTransform, ConsignmentDetailsParams, OrderDetailsMapper> {

    OrderDetailsMapper orderDetailsMapper;

    public OrderDetailsInteractor(ConsignmentDetailsParams consignmentDetailsParams) {
        super(consignmentDetailsParams);
    }

    @Override
    protected OrderDetailsTransform map(OrderDetailsResponse response) {
        return orderDetailsMapper.map(response.getData());
    }

    @Override
    protected Call<OrderDetailsResponse> fetch(ConsignmentDetailsParams consignmentDetailsParams) {
        return ApiClient.getApiClient().getOrderDetails(consignmentDetailsParams.getId());
    }

    @Override
    protected void initiateMapper() {
        // Until this runs, orderDetailsMapper is null and map would throw a NullPointerException.
        orderDetailsMapper = new OrderDetailsMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(OrderDetailsResponse orderDetailsResponse) {
        // Reports every response as non-empty, with an empty message, whatever its contents.
        return new AbstractHTTPInteractor.EmptyResult("",false);
    }
}
