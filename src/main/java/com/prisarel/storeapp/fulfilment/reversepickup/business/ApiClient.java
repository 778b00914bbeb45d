/*
 * Wraps a Retrofit service for the reverse-pickup screens. Each public method builds a Call from
 * the nested ApiService interface and returns it unexecuted; the caller runs it, as
 * ReversePackageInteractor does through execute(). Callers get the shared client from
 * getInstance(), and the base class supplies the service field for the interface that
 * getAPIServiceClass() names. The endpoints fetch a scanned reverse package, post an RTO or return
 * QC outcome, run the v2 returns scan and validate an EAN brand.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ConsignmentListDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.listing.scanv2.Scanv2RequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReturnInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReversePackageResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.VerifyEanRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.ApiService> {
    /**
     * Lazily created single instance; only getInstance() reads or writes it.
     */
    private static ApiClient instance;

    /**
     * Synchronized so that concurrent first calls cannot each construct a client; after the first
     * call every caller receives the same object.
     */
    public static synchronized ApiClient getInstance() {
        ApiClient instance = ApiClient.instance;
        if (instance == null) {
            instance = new ApiClient();
        }
        ApiClient.instance = instance;
        return instance;
    }

    @Override
    protected Class<ApiService> getAPIServiceClass() {
        return ApiService.class;
    }

    /**
     * Sends the param's scannedItemId as the packageId path segment, so the raw scanned value
     * selects the package to look up.
     */
    public Call<ReversePackageResponse> getReturnPackageInfo(ReversePackageParam param) {
        return service.getReturnPackageInfo(param.getScannedItemId());
    }

    /**
     * The shipment id goes in the URL path, while the body carries the new package status.
     */
    public Call<RtoInitiateResponse> initiateRto(RtoInitiateRequestBody requestBody, String shipmentId) {
        return service.initiateRto(requestBody, shipmentId);
    }

    public Call<RtoInitiateResponse> initiateReturn(ReturnInitiateRequestBody requestBody, String returnId) {
        return service.initiateReturn(requestBody, returnId);
    }

    public Call<ConsignmentListDetailsResponse> getScanV2(Scanv2RequestBody requestBody) {
        return this.service.getScanDetailsAPI(requestBody);
    }

    public Call<ConsignmentListDetailsResponse> verifyEANNumber(VerifyEanRequestBody requestBody) {
        return this.service.verifyEANNumber(requestBody);
    }

    public interface ApiService {

        @GET("reverseInitiate/{packageId}")
        Call<ReversePackageResponse> getReturnPackageInfo(@Path("packageId") String packageId);

        @POST("processRTO/{shipmentId}")
        Call<RtoInitiateResponse> initiateRto(@Body RtoInitiateRequestBody requestBody, @Path("shipmentId") String shipmentId);

        @POST("return/updateQcStatus/{returnId}")
        Call<RtoInitiateResponse> initiateReturn(@Body ReturnInitiateRequestBody requestBody, @Path("returnId") String returnId);

        @POST("returns/scan/v2")
        Call<ConsignmentListDetailsResponse> getScanDetailsAPI(@Body Scanv2RequestBody requestBody);

        @POST("viaThorMob/oms/validate-ean-brand")
        Call<ConsignmentListDetailsResponse> verifyEANNumber(@Body VerifyEanRequestBody requestBody);
    }
}
