/*
 * Shared Retrofit client for brand template data: a lazily made instance wraps ApiService, whose
 * methods return unexecuted Calls for a brand's template page and for product carousel listings.
 */
package com.prisarel.appui.basetemplate;

import com.prisarel.appui.basetemplate.productcarousel.ProductCarouselComponentRequest;
import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.master.business.model.BrandMasterRequest;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.product.horizontallist.business.ProductListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    public Call<MasterResponse> getBrandMasterBase(String path, String baseMasterType, BrandMasterRequest request, boolean isTablet) {
        // Arguments map by name, not position: path fills {brandId} and baseMasterType fills
        // {brandMasterTemplate}, e.g. path "42" and type "bt" give GET template/bt/42, with
        // isTablet sent as a header of "true" or "false".
        return service.getBrandMasterBase(isTablet,path, baseMasterType);
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<ProductListResponse> getProductCarousel(ProductCarouselComponentRequest request) {
        return service.getProductCarousel(request);
    }

    public interface ApiService {

        @GET("template/{brandMasterTemplate}/{brandId}")
        Call<MasterResponse> getBrandMasterBase(@Header("isTablet") boolean isTablet, @Path("brandId") String path, @Path("brandMasterTemplate") String baseMasterType);

        @POST("product/listing/v2/styleList")
        Call<ProductListResponse> getProductCarousel(@Body ProductCarouselComponentRequest request);
    }
}
