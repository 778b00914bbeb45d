/*
 * Gives one shared Retrofit client for the handover-confirmation call. getAPIServiceClass tells
 * the base class which interface to build as `service`, and confirmHandover passes the params
 * through as the POST body.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance;

    private ApiClient() {

    }


    /**
     * Creates the client on the first call and returns the cached instance on later calls.
     */
    public static ApiClient getInstance() {

        ApiClient localInstance = instance;

        if (localInstance == null) {
            localInstance = new ApiClient();
        }

        instance = localInstance;

        return instance;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }




    public interface ApiService {

        @POST("viaThorMob/oms/b2b/v2/masterbag/storeApp/flow")
        Call<JsonObject> confirmHandover(@Body HandoverManifestParams handoverManifestParams);
    }

    /**
     * Returns an unexecuted Call, so the caller decides when to run it, for example through the
     * interactor's execute.
     */
    public Call<JsonObject> confirmHandover(HandoverManifestParams handoverManifestParams){
        return service.confirmHandover(handoverManifestParams);
    }
}
