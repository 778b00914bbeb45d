/*
 * Keeps one lazily created client for the invoice endpoint. Its updatePOSInvoice returns an
 * unexecuted Call from the inherited service, which the interactor then runs.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;

public class EnterInvoiceRetrofitClient extends AbstractSslRetrofitClient<EnterInvoiceAPIService> {

    private static EnterInvoiceRetrofitClient client;

    public static EnterInvoiceRetrofitClient getClient() {
        // Created on first use and reused for every later request.
        if (client == null) {
            client = new EnterInvoiceRetrofitClient();
        }
        return client;
    }
    @Override
    protected Class getAPIServiceClass() {
        return EnterInvoiceAPIService.class;
    }

    public Call<EnterInvoiceResponse> updatePOSInvoice(@Body EnterInvoiceRequest request) {
        return service.updatePOSInvoice(request);
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }
}
