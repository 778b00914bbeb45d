/*
 * Retrofit client for the two inventory endpoints: one fetches an item's inventory and product by
 * SKU, and the other posts an update and returns the new counts. The base class builds `service`
 * from the interface that getAPIServiceClass returns. The public methods only return unexecuted
 * Calls, so the caller must enqueue or execute them.
 */
package com.prisarel.storeapp.inventory.business.client;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.inventory.business.model.InventoryParams;
import com.prisarel.storeapp.inventory.business.model.InventoryResponse;
import com.prisarel.storeapp.inventory.business.model.InventoryUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance;
    private ApiClient() {}

    /**
     * Creates the shared client on the first call and returns that same object afterwards.
     */
    public static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    public Call<InventoryResponse> getInventoryDetails(String skuId) {
        return service.getInventoryDetails(skuId);
    }

    public Call<InventoryUpdateResponse> updateInventory(InventoryParams inventoryParams) {
        return service.updateInventory(inventoryParams);
    }


    interface ApiService {
        /**
         * The SKU is placed in the URL path as the skuid segment.
         */
        @GET("getInventory/view/{skuid}")
        Call<InventoryResponse> getInventoryDetails(@Path("skuid") String skuId);

        /**
         * The params object is serialized as the request body.
         */
        @POST("fcinventory/update/store")
        Call<InventoryUpdateResponse> updateInventory(@Body InventoryParams inventoryParams);
    }

}
