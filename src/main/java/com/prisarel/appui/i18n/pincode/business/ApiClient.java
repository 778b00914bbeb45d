/*
 * Lazily builds one shared Retrofit client for the address flow. It offers a GET auto-suggest
 * lookup and two POSTs to the same shippingAddress endpoint: one sends a loose key-value map and
 * the other sends an AddEditAddressParams body. The public wrappers return unexecuted Calls.
 * getLocations also supplies the numberOfResults header, so callers pass only the query.
 */
package com.prisarel.appui.i18n.pincode.business;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.useraccount.address.ShippingAddressResponse;
import com.prisarel.appui.useraccount.address.add.AddEditAddressParams;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.Service> {

    private static ApiClient instance = null;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    @Override
    protected Class<Service> getAPIServiceClass() {
        return Service.class;
    }

    /**
     * Package-private, so only classes in this package can name the service type.
     */
    interface Service {
        @GET("auto-suggest")
        Call<LocationResponse> getLocations(@Query("locationContext") String locationContext, @Header("numberOfResults") long numberOfResults);

        @POST("address/v2/shippingAddress")
        Call<ShippingAddressResponse> addShippingAddress(@Body HashMap<String, Object> map);
        @POST("address/v2/shippingAddress")
        Call<ShippingAddressResponse> hyperLocalAddShippingAddressAPI(@Body AddEditAddressParams addEditAddressParams);
    }

    public Call<ShippingAddressResponse> addShippingAddress(HashMap<String, Object> map){
        return service.addShippingAddress(map);
    }

    public Call<ShippingAddressResponse> hyperLocalAddShippingAddress(AddEditAddressParams addEditAddressParams){
        return service.hyperLocalAddShippingAddressAPI(addEditAddressParams);
    }

    public Call<LocationResponse> getLocations(String locationContext) {
        // The result count is read from remote config on every call, so a config change applies to
        // the next lookup.
        return service.getLocations(locationContext,RemoteConfigManager.getInstance().getLocationSuggestionResultCount());
    }
}
