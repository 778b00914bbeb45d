/*
 * Retrofit interface that posts a contact-us request body to the relative path contactus and
 * parses the reply as ContactUsResponse.
 */
package com.prisarel.storeapp.contactus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactUsAPIService {

        @POST("contactus")
        Call<ContactUsResponse> postContactUs(@Body ContactUsRequest contactUsRequest);
}
