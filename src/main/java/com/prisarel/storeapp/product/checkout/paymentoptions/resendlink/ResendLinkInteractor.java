/*
 * Performs the HTTP call that resends the payment link for one transaction, on behalf of
 * ResendLinkPresenter.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.resendlink;

import com.prisarel.storeapp.product.checkout.paymentoptions.PaymentStatusRequestParams;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.ApiClient;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.business.ResendLinkResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

public class ResendLinkInteractor extends AbstractHTTPInteractor<ResendLinkResponse, PaymentStatusRequestParams> {

    @Override
    protected ResendLinkResponse process(PaymentStatusRequestParams paramsIn) throws InteractionException {
        // Only the transaction id from the params goes to the request; the response body is
        // returned as the interaction's result.
        return execute(ApiClient.getApiClient().resendLink(paramsIn.getTransactionID())).body();
    }

    public ResendLinkInteractor(PaymentStatusRequestParams params) {
        super(params);
    }
}
