/*
 * Retrofit declaration of the listing call: a POST with the request as body and the deeplink and
 * page type as headers; Retrofit omits a header whose value is null.
 */
package com.prisarel.storeapp.product.plp.business.client;

import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IStorePlpService{
	@POST("product/listing/stylesAndFilters")
	Call<StoreStyleResponse> stylesAndFilters(@Body StoreStyleRequest styleRequest, @Header("deeplinkurl") String deeplinkurl, @Header("pageType") String pageType);
}
