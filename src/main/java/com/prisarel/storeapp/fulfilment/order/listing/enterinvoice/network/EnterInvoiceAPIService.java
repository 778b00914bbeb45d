/*
 * Retrofit endpoint that POSTs an EnterInvoiceRequest as the body and maps the reply to
 * EnterInvoiceResponse.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EnterInvoiceAPIService {

    @POST("v2/viaThorMob/oms/store/returns/pos-invoice")
    Call<EnterInvoiceResponse> updatePOSInvoice(@Body EnterInvoiceRequest posInvoiceRequest);
}
