/*
 * Store pickup API client. It lazily keeps one shared instance and forwards store list requests to
 * the inherited Retrofit service.
 */
package com.prisarel.appui.storepickup.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.storepickup.StorePickupResponse;
import com.prisarel.appui.storepickup.model.ShippingAndStoreDetailsRequest;

import retrofit2.Call;

public class StorePickupClient extends AbstractSslRetrofitClient<StorePickupApiService> {

    private static StorePickupClient instance;

    public static StorePickupClient getInstance() {
        // The first call creates the client; later calls return the same object.
        if(instance == null) {
            instance = new StorePickupClient();
        }
        return instance;
    }

    @Override
    protected Class<StorePickupApiService> getAPIServiceClass() {
        return StorePickupApiService.class;
    }

    public Call<StorePickupResponse> getStoreListShipping(boolean isExcludeSameStore, ShippingAndStoreDetailsRequest request) {
        // Returns the Call without running it, so the caller chooses synchronous or asynchronous
        // execution.
        return service.getStoreListShipping(isExcludeSameStore, request);
    }
}
