/*
 * Singleton Retrofit client for the store-details service. getStoreInfo returns a new Call on each
 * use, which SplashInteractor executes synchronously.
 */
package com.prisarel.storeapp.splash;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.agentlogin.login.business.StoreInfoResponse;

import retrofit2.Call;

public class StoreDetailsClient extends AbstractSslRetrofitClient<StoreDetailsApiService> {

    private static StoreDetailsClient instance;

    public static StoreDetailsClient getInstance() {
        // Created on first use and reused by every later call.
        if (instance == null) {
            instance = new StoreDetailsClient();
        }
        return instance;

    }

    @Override
    protected Class<StoreDetailsApiService> getAPIServiceClass() {
        return StoreDetailsApiService.class;
    }

    public Call<StoreInfoResponse> getStoreInfo() {
        // service is the base class's Retrofit proxy, built from the class returned by
        // getAPIServiceClass.
        return service.getStoreInfo();
    }
}
