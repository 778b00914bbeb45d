/*
 * Retrofit client for the FAQ endpoint, reached through a lazily created shared instance.
 * getAPIServiceClass names the Retrofit interface for the base class, and requests go through its
 * service field.
 */
package com.prisarel.appui.faq.buisness;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.faq.buisness.model.FaqResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance;

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient() {

    }

    @Override
    protected Class getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<FaqResponse> getFaqDetails() {
        return service.getFaqDetails();
    }

    public interface ApiService {
        @GET("faq")
        Call<FaqResponse> getFaqDetails();
    }

}
