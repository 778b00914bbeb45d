/*
 * Lazily builds one shared Retrofit client whose service has a single GET of the
 * countryCallingCodes endpoint. getContryCodes() returns that request as an unexecuted Call, and
 * the caller decides how to run it.
 */
package com.prisarel.appui.i18n.country.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {
    private static ApiClient instance = null;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public interface ApiService {
        @GET("countryCallingCodes")
        Call<CountryCodeResponse> getContryCodes();
    }

    public Call<CountryCodeResponse> getContryCodes() {
        return service.getContryCodes();
    }

    /**
     * Tells the base client which interface to build into service.
     */
    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }
}
