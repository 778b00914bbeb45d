/*
 * Wraps a Retrofit service for three OTP endpoints behind one lazily created instance. Callers get
 * it with getInstance and call one of the three methods, each of which returns an unexecuted Call
 * that the caller runs itself. The generic parameter and getAPIServiceClass both name ApiService,
 * whose methods the service field exposes.
 */
package com.prisarel.appui.otp.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private ApiClient() {
        super();
    }

    @Override protected Class getAPIServiceClass() {
        return ApiService.class;
    }

    private static ApiClient instance = null;

    /**
     * Created on the first call and reused on every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Call<ValidateOtpResponse> verifyOtp(ValidateOtpRequest request) {
        return (this.service).verifyOtp(request);
    }

    public Call<GenerateOtpResponse> generateLoyaltyOtp(OtpGenerateRequest request) {
        return (this.service).generateLoyaltyOtp(request);
    }

    public Call<GenerateOtpResponse> resendLoyaltyOtp(ValidateOtpRequest body) {
        return (this.service).resendLoyaltyOtp(body);
    }

    /**
     * Each method posts its request object as the body. Resend takes the validate request type but
     * replies with the generate response type.
     */
    interface ApiService {
        @POST("otp/validateOtp/v1/flash") Call<ValidateOtpResponse> verifyOtp(
                @Body ValidateOtpRequest request);

        @POST("otp/generateOtp/v1/flash") Call<GenerateOtpResponse> generateLoyaltyOtp(
                @Body OtpGenerateRequest request);

        @POST("otp/resendOtp/v1/flash") Call<GenerateOtpResponse> resendLoyaltyOtp(
                @Body ValidateOtpRequest request);
    }
}
