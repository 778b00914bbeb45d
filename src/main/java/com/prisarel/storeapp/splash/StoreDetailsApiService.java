/*
 * Retrofit declaration of the GET "storeInfo/v2" request that returns store info.
 */
package com.prisarel.storeapp.splash;

import com.prisarel.storeapp.agentlogin.login.business.StoreInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StoreDetailsApiService {

    @GET("storeInfo/v2")
    Call<StoreInfoResponse> getStoreInfo();

}
