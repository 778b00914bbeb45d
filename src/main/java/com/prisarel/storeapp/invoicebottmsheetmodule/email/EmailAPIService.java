/*
 * Declares two Retrofit POST calls that send an EmailRequest and parse an EmailResponse: one to a
 * fixed on-hold path, one to a path the caller supplies.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule.email;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmailAPIService {
    @POST("viaThorMob/oms/mail/onHold")
    Call<EmailResponse> postEmailInvoice(@Body EmailRequest printDialogPostRequest);

    @POST("{emailPdfPath}")
    Call<EmailResponse> postEmailInvoice(@Path("emailPdfPath") String emailPdfPath, @Body EmailRequest printDialogPostRequest);
}
