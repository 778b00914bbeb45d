/*
 * Declares the three manifest HTTP endpoints as a Retrofit interface and exposes them through one
 * lazily created shared client. Each public method only builds a Call from service without sending
 * it, so the caller decides whether to execute or enqueue it.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business.ManifestConsignmentListResponse;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.ManifestListResponse;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.RemoveConsignmentRequestParam;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService> {

    private static ApiClient instance;

    public static ApiClient getInstance() {
        // The first call creates the client and stores it; later calls return that same instance.
        return instance = instance != null ? instance : new ApiClient();
    }

    @Override
    protected Class<ApiClient.IService> getAPIServiceClass() {
        return ApiClient.IService.class;
    }

    interface IService {
        /**
         * The relative path is resolved against the Retrofit base URL; the request body carries
         * the paging fields.
         */
        @POST("viaThorMob/oms/sapp/couriers/manifests/count")
        Call<ManifestListResponse> getManifestList(
                @Body RequestBody requestBody
        );

        /**
         * Retrofit puts the manifest number passed in where {manifestId} appears in the path,
         * URL-encoding it.
         */
        @GET("viaThorMob/oms/b2b/manifest/{manifestId}/consignment")
        Call<ManifestConsignmentListResponse> getManifestConsignmentList(
                @Path("manifestId") String manifestNumber
        );

        @PUT("viaThorMob/oms/b2b/v2/remove/consignment/masterbag")
        Call<JsonObject> updateManifestConsignment(
                @Body RemoveConsignmentRequestParam removeConsignmentRequestParam
        );

    }

    public Call<ManifestListResponse> getManifestList(final RequestBody requestBody) {
        return service.getManifestList(requestBody);
    }

    public Call<ManifestConsignmentListResponse> getManifestConsignmentList(String manifestNumber){
        return service.getManifestConsignmentList(manifestNumber);
    }

    /**
     * Sends the master bag id and shipment ids as the PUT body; the reply is left as raw JSON.
     */
    public Call<JsonObject> updateManifestList(RemoveConsignmentRequestParam request) {
        return service.updateManifestConsignment(request);
    }

}
