/*
 * Checks an external payment's status over HTTP. It takes the request params given at
 * construction, builds a Retrofit call through the shared ApiClient, runs it through the inherited
 * execute, and returns the parsed response body.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions;

import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.ApiClient;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.PaymentStatusResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

public class PaymentStatusInteractor extends AbstractHTTPInteractor<PaymentStatusResponse, PaymentStatusRequestParams> {

    public PaymentStatusInteractor(PaymentStatusRequestParams requestParams) {
        super(requestParams);
    }

    @Override
    protected PaymentStatusResponse process(PaymentStatusRequestParams requestParams) throws InteractionException {
        // The transaction id and payment type code in the params fill the two path segments of the
        // status endpoint.
        return execute(ApiClient.getApiClient().checkPaymentStatus(requestParams)).body();
    }
}
