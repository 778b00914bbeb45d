/*
 * Retrofit client that fetches product lists and is shared through a lazily created single
 * instance. getProductList sends a POST with the request body when params.isPost() is true, and a
 * GET otherwise. Both calls use pathPrefix as the whole relative URL.
 */
package com.prisarel.appui.product.horizontallist.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.horizontallist.usecase.Params;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {
    private static ApiClient instance;

    public static ApiClient getInstance() {
        instance = instance == null ? new ApiClient() : instance;
        return instance;
    }

    @Override
    protected Class getAPIServiceClass() {
        return IService.class;
    }

    public Call<ProductListResponse> getProductList(Params params) {
        return params.isPost() ?
                service.getProductList(params.getPathPrefix(), params.getRequest()) :
                service.getProductList(params.getPathPrefix());
    }

    public interface IService {

        @GET("{pathPrefix}")
        Call<ProductListResponse> getProductList(@Path(value = "pathPrefix", encoded = true) String pathPrefix);

        @POST("{pathPrefix}")
        Call<ProductListResponse> getProductList(@Path(value = "pathPrefix", encoded = true) String pathPrefix, @Body ProductListRequest request);
    }
}
