/*
 * Retrofit client for the password-change endpoint: it gives AbstractRetrofitClient the base URL
 * and the service interface, and the inherited service field then carries each call.
 * changePaswordRequest passes the request body to the PUT endpoint and returns the Call without
 * running it, so a caller such as ChangePasswordInteractor can execute it.
 */
package com.prisarel.storeapp.changepassword.client;

import com.prisarel.storeapp.BuildConfig;
import com.daldelia.arvind.business.client.AbstractRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

public class ChangePasswordClient extends AbstractRetrofitClient<ChangePasswordClient.ChangePasswordApiService> {

    private static ChangePasswordClient instance;

    public static ChangePasswordClient getInstance() {
        return instance == null ? new ChangePasswordClient() : instance;
    }

    @Override
    protected Class getAPIServiceClass() {
        return ChangePasswordApiService.class;
    }

    public Call changePaswordRequest(ChangePaswordRequest changePaswordRequest) {
        return service.changePasswordRequest(changePaswordRequest);
    }

    @Override
    protected String getApiBaseUrl() {
        return BuildConfig.BLACKBOLT_BASE;
    }


    @Override
    protected int getRawCertificate() {
        return 0;
    }


    public interface ChangePasswordApiService {
        /**
         * The relative path is resolved against the base URL returned by getApiBaseUrl.
         */
        @PUT("business-user/v2/password")
        Call<ChangePasswordResult> changePasswordRequest(@Body ChangePaswordRequest changePaswordRequest);
    }
}
