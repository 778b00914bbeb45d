package com.prisarel.storeapp.userlogin.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.useraccount.model.UserAccountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client for the customer account lookup, on the shared interceptor's host.
 */
public class UserLoginRetrofitClient extends AbstractSslRetrofitClient<UserLoginRetrofitClient.UserLoginApiService> {

    private static UserLoginRetrofitClient instance;

    public static UserLoginRetrofitClient getInstance() {
        if (instance == null) {
            instance = new UserLoginRetrofitClient();
        }
        return instance;
    }

    @Override
    protected Class<UserLoginApiService> getAPIServiceClass() {
        return UserLoginApiService.class;
    }

    /**
     * The account of the customer with the request's mobile number; an unknown number gives data
     * without an id.
     */
    public Call<UserAccountResponse> getUserAccountDetails(UserLoginRequest request) {
        return service.getUserAccountDetails(request);
    }

    public interface UserLoginApiService {
        @POST("user/accountDetails")
        Call<UserAccountResponse> getUserAccountDetails(@Body UserLoginRequest request);
    }
}
