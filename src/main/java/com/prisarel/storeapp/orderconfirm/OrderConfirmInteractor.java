/*
 * Fetches an order's details from the orderConfirm endpoint and turns the response into an
 * OrderDetailsTransform. fetch builds the call, map passes the response's data to the
 * OrderDetailsMapper created in initiateMapper, and isEmpty marks a response with no consignments
 * as empty.
 */
package com.prisarel.storeapp.orderconfirm;

import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.storeapp.fulfilment.orderdetails.OrderDetailsMapper;
import com.prisarel.storeapp.fulfilment.orderdetails.OrderDetailsTransform;
import com.prisarel.storeapp.fulfilment.orderdetails.business.OrderDetailsResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class OrderConfirmInteractor extends AbstractHttpInteractorWithMapper<OrderDetailsResponse, OrderDetailsTransform, OrderConfirmationArguments, OrderDetailsMapper> {

    public OrderConfirmInteractor(OrderConfirmationArguments params) {
        super(params);
    }

    @Override
    protected OrderDetailsTransform map(OrderDetailsResponse orderDetailsResponse) {
        return mapper.map(orderDetailsResponse.getData());
    }

    @Override
    protected Call<OrderDetailsResponse> fetch(OrderConfirmationArguments params) {
        // The argument's POS invoice number becomes the request body's posId, next to the
        // transaction id.
        return ApiClient.getInstance().getOrderDetails(params.getOrderID(), params.getPosInvoiceNumber(),params.getTransactionId());
    }

    @Override
    protected void initiateMapper() {
        mapper = new OrderDetailsMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(OrderDetailsResponse response) {
        return new AbstractHTTPInteractor.EmptyResult("Error", response.getData().getConsignments().isEmpty());
    }

}
