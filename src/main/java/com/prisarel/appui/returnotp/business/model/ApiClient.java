/*
 * Lazily created single Retrofit client with two GET endpoints keyed by store id: one returns OTPs
 * for all sources, the other returns the OTP for one source. getAPIServiceClass gives the base
 * client the ApiService interface, and the two wrappers call its service field.
 */
package com.prisarel.appui.returnotp.business.model;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    public static ApiClient instance;

    /**
     * Creates the client on the first call and returns that same object afterwards.
     */
    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<ReturnOTP> getReturnOTPs(String _storeID) {
        return service.getReturnOTPsAPI(_storeID);
    }

    public Call<ReturnOTPIndividual> getReturnOTPForSource(String _storeID, String _source) {
        return service.getReturnOTPForSourceAPI(_storeID, _source);
    }

    public interface ApiService {
        @GET("marketplace/otp/namo/api/otp/generate/all-sources")
        Call<ReturnOTP> getReturnOTPsAPI(@Query("fcId") String _storeID);

        /**
         * The store id goes in the fcId query parameter and the source name in the X-Source
         * request header.
         */
        @GET("marketplace/otp/namo/api/otp/generate")
        Call<ReturnOTPIndividual> getReturnOTPForSourceAPI(@Query("fcId") String _storeID, @Header("X-Source") String _source);
    }
}
