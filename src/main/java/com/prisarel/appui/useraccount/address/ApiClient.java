/*
 * Provides the address-related network calls through one lazily created shared instance. Each
 * public method forwards its arguments to the matching method of the Retrofit interface on the
 * inherited service and returns the unexecuted Call, so the caller chooses whether to run it
 * synchronously or asynchronously. The account address endpoints fill path templates. The two map
 * lookups take a complete URL, which callers assemble from the string constants at the end of the
 * class. getAPIServiceClass tells the base class which interface to build the service from.
 */
package com.prisarel.appui.useraccount.address;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.useraccount.address.add.AddEditAddressParams;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.PlaceDetail;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.Places;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model.SendMapAcknowledgeRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {

    private static ApiClient instance = null;

    /**
     * The instance is created on the first call, and that same object is returned on every later
     * call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Call<ShippingAddressResponse> getShippingAddress() {
        return service.getShippingAddress();
    }

    public Call<ResponseBody> setDefaultAddress(String accountId, String addressId, boolean isDefault) {
        return service.setDefaultAddressAPI(accountId, addressId, isDefault);
    }

    public Call<ResponseBody> removeAddress(String accountId, String addressId) {
        return service.removeAddressAPI(accountId, addressId);
    }

    public Call<ResponseBody> hyperLocalEditShippingAddress(AddEditAddressParams addressParams) {
        // The account and address ids are read from the params object, so both must be set on it
        // before calling. The same object is also sent as the JSON request body.
        return service.hyperLocalEditShippingAddressAPI(addressParams, addressParams.getAccountId(), addressParams.getAddressId());
    }

    public Call<Places> getMapSuggestions(String url) {
        return service.getMapSuggestionAPI(url);
    }

    public Call<ResponseBody> sendMapAcknowledge(SendMapAcknowledgeRequest request) {
        return service.sendMapAcknowledgeAPI(request);
    }

    public Call<PlaceDetail> getPlaceDetails(String url) {
        return service.getPlaceDetailsAPI(url);
    }


    public interface ApiService {

        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
         * and the base path is kept.
         */
        @POST("viaThorMob/bumblebee/externalApi/google/detail")
        public Call<ResponseBody> sendMapAcknowledgeAPI(@Body SendMapAcknowledgeRequest request);

        @GET("address/shippingAddress")
        public Call<ShippingAddressResponse> getShippingAddress();

        /**
         * With a leading slash, Retrofit resolves the path from the host root and drops any path
         * in the base URL. The boolean isDefault is written into the path as "true" or "false".
         */
        @PUT("/s/viaThorMob/account/{accountId}/address/SHIPPINGADDRESS/{addressId}/{isDefault}")
        public Call<ResponseBody> setDefaultAddressAPI(@Path("accountId") String accountId, @Path("addressId") String addressId,
                                                       @Path("isDefault") boolean isDefault);

        @PUT("/s/viaThorMob/account/{accountId}/address/shippingaddress/{addressId}")
        public Call<ResponseBody> hyperLocalEditShippingAddressAPI(@Body AddEditAddressParams addressParams, @Path("accountId")
                String accountId, @Path("addressId") String addressId);

        @DELETE("/s/viaThorMob/account/{accountId}/address/SHIPPINGADDRESS/{addressId}")
        public Call<ResponseBody> removeAddressAPI(@Path("accountId") String accountId, @Path("addressId") String addressId);

        @GET
        public Call<Places> getMapSuggestionAPI(@Url String url);

        @GET
        public Call<PlaceDetail> getPlaceDetailsAPI(@Url String url);

    }

    /**
     * The base class uses this to know which Retrofit interface to instantiate.
     */
    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }


    /**********
     * Getting Map Location Start
     ********/

    public static String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    public static String TYPE_AUTOCOMPLETE = "/autocomplete";
    public static String TYPE_DETAIL = "/details";
    public static String OUT_JSON = "/json";


    /**
     * Each query constant carries its own leading '&' and ends with '=' where it has one. Pieces
     * can therefore be concatenated directly: PARAM_INPUT + "pune" gives "&input=pune", and
     * DEFAULT_COUNTRY limits results to country IN.
     */
    public static String DEFAULT_COUNTRY = "&components=country:IN";


    public static String PARAM_INPUT = "&input=";
    public static String PARAM_SESSION = "&sessiontoken=";
    public static String PARAM_PLACE_ID = "&placeid=";

    /**********
     * Getting Map Location End
     ********/

}
