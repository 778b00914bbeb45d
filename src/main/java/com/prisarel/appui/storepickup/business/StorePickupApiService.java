/*
 * Retrofit contract for fetching the stores that can fulfil a shipping request.
 */
package com.prisarel.appui.storepickup.business;

import com.prisarel.appui.storepickup.StorePickupResponse;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StorePickupApiService {
    /**
     * POSTs the request as the body to shipping/stores/v2, with isExcludeSameStore sent as a query
     * flag. The returned Call does nothing until it is executed or enqueued.
     */
    @POST("shipping/stores/v2")
    Call<StorePickupResponse> getStoreListShipping(@Query("isExcludeSameStore") boolean isExcludeSameStore,
                                                   @Body ShippingAndStoreDetailsRequest request);
}
