/*
 * Declares the Retrofit endpoint that fetches a navigation tree by id, and a client that builds
 * its service from the interface class returned by getAPIServiceClass.
 */
package com.prisarel.storeapp.lookbook.collection.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public  Call<NavTreeResponse> getNavTree(String navId) {
        return service.getNavTree(navId);
    }

    public interface ApiService {

        @GET("navTree/{navId}")
        Call<NavTreeResponse> getNavTree(@Path("navId") String navId);
    }
}
