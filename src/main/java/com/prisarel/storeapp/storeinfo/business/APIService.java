/*
 * Declares the Retrofit endpoints for adding and deleting store phone numbers, each a POST whose
 * body is the given request object.
 */
package com.prisarel.storeapp.storeinfo.business;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    @POST("store/addPhoneNumber")
    Call<AddPhoneNumberResponse> postAddPhoneNumber(@Body AddPhoneNumberRequest request);
    @POST("store/deletePhoneNumber")
    Call<RemovePhoneNumberResponse> deletePhoneNumber(@Body RemovePhoneNumberParams request);
}
