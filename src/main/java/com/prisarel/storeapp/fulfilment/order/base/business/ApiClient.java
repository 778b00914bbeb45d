/*
 * Wraps a Retrofit service interface for fulfilment endpoints behind one lazily created shared
 * client. Each public method forwards its request object to the matching IService call and returns
 * an unexecuted Call, so the caller decides when to run it. The service field is inherited from
 * AbstractSslRetrofitClient, and getAPIServiceClass hands that base class the IService interface.
 * The listing methods share one request type and one response type and differ only in endpoint
 * path, while getInvoice chooses between two PDF endpoints from a numeric type.
 */
package com.prisarel.storeapp.fulfilment.order.base.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.ConsignmentDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.forceassign.ForceAssignRequest;
import com.prisarel.storeapp.fulfilment.order.base.business.forceassign.ForceAssignResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ConsignmentListDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.RequestBodyDisplay;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient  extends AbstractSslRetrofitClient<ApiClient.IService> {

    /**
     * Shared client, created on the first getInstance call and reused after that; both
     * ConsignmentListInteractor and ForceAssignInteractor reach the network through it.
     */
    private static ApiClient instance;


    /**
     * Creates the client the first time it is asked for, and every later call returns that same
     * object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient() ;
        }
        return instance;
    }



    /**
     * Tells the base class which Retrofit interface to implement, so the annotated methods in
     * IService below define every endpoint this client can call.
     */
    @Override
    protected Class<IService> getAPIServiceClass() {
        return IService.class;
    }

    /**
     * Plain listing endpoint; ConsignmentListInteractor falls back to it for any page type it does
     * not route elsewhere.
     */
    public Call<ConsignmentResponse> getConsignmentList(RequestBody requestBody) {
        return service.getConsignments(requestBody);
    }

    /**
     * Same body and response as getConsignmentList but posts to the V2 listing path; it is used
     * for the ASSIGNED page type.
     */
    public Call<ConsignmentResponse> getAssignedConsignmentList(RequestBody requestBody) {
        return service.getAssignedConsignments(requestBody);
    }

    /**
     * Each of the three returns lists (upcoming, delivered-not-processed,
     * pending-inventory-update) posts to its own path; when paging past page 1 the body also
     * carries the totals from earlier responses.
     */
    public Call<ConsignmentResponse> getUpcomingList(RequestBody requestBody) {
        return service.getUpcoming(requestBody);
    }

    public Call<ConsignmentResponse> getDeliveredNotProcessedList(RequestBody requestBody) {
        return service.getDeliveredNotProcessed(requestBody);
    }

    public Call<ConsignmentResponse> getPendingInventoryUpdateList(RequestBody requestBody) {
        return service.getPendingInventoryUpdate(requestBody);
    }

    /**
     * The only call here that takes a RequestBodyDisplay instead of RequestBody; it returns the
     * detailed list response.
     */
    public Call<ConsignmentListDetailsResponse> getDetails(RequestBodyDisplay requestBody) {
        return service.getDetailsAPI(requestBody);
    }

    /**
     * Scan lookup reuses the listing RequestBody but returns the same detail response type as
     * getDetails.
     */
    public Call<ConsignmentListDetailsResponse> getScanV2(RequestBody requestBody) {
        return service.getScanDetailsAPI(requestBody);
    }


    /**
     * The on-hold path has isV2Api=true in its query string, and ConsignmentListInteractor adds a
     * holdStatus filter to the body before calling this.
     */
    public Call<ConsignmentResponse> getOrderOnHoldList(RequestBody requestBody) {
        return service.getOrderOnHold(requestBody);
    }

    /**
     * ForceAssignInteractor runs the returned call with execute and reads its body.
     */
    public Call<ForceAssignResponse> forceAssign(ForceAssignRequest requestBody) {
        return service.forceAssign(requestBody);
    }

    /**
     * Splits the params holder in two: the status body is posted, and the consignment id fills the
     * {consignmentId} segment of the update URL.
     */
    public Call<ConsignmentDetailsResponse> updateConsignmentStatus( ConsignmentStatusUpdateInteractorParams requestBody) {
        return service.updateConsignmentStatus(requestBody.getConsignmentStatusRequestBody(),requestBody.getConsignmentId());
    }




    /**
     * Maps the numeric PDF type to a path segment. For example, type 32 requests manifest/<id>,
     * type 33 goes to the separate on-hold endpoint with onHoldPdf as its segment, and type 7
     * falls through to invoice/<id>. A raw ResponseBody is returned so the caller reads the PDF
     * bytes itself.
     */
    public Call<ResponseBody> getInvoice(InvoiceBottomSheetModuleArguments requestBody) {
        String pdfType ;
        // 32: manifest only, 33: on-hold pdf, anything else: invoice
        if(requestBody.getPdfType() == 32)
            pdfType = "manifest" ;
        else if(requestBody.getPdfType() == 33)
            return service.getOnHoldPdf(requestBody.getConsignmentId(), "onHoldPdf") ;
        else
            pdfType = "invoice" ;
        return service.getInvoiceOrManifestPdf(requestBody.getConsignmentId(), pdfType);
    }

    /**
     * Paths have no leading slash, so Retrofit resolves them against the client's base URL.
     */
    interface IService {
        @POST("listing")
        Call<ConsignmentResponse> getConsignments(@Body RequestBody requestBody);

        @POST("listing/V2")
        Call<ConsignmentResponse> getAssignedConsignments(@Body RequestBody requestBody);

        @POST("v2/viaThorMob/oms/store/returns/upcoming")
        Call<ConsignmentResponse> getUpcoming(@Body RequestBody requestBody);

        @POST("v2/viaThorMob/oms/store/returns/delivered-not-processed")
        Call<ConsignmentResponse> getDeliveredNotProcessed(@Body RequestBody requestBody);

        @POST("v2/viaThorMob/oms/store/returns/pending-inventory-update")
        Call<ConsignmentResponse> getPendingInventoryUpdate(@Body RequestBody requestBody);

        @POST("returns/display")
        Call<ConsignmentListDetailsResponse> getDetailsAPI(@Body RequestBodyDisplay requestBody);

        @POST("returns/scan/v2")
        Call<ConsignmentListDetailsResponse> getScanDetailsAPI(@Body RequestBody requestBody);

        @POST("viaThorMob/oms/store/ordersOnHold?isV2Api=true")
        Call<ConsignmentResponse> getOrderOnHold(@Body RequestBody requestBody);

        @POST("forceAssign")
        Call<ForceAssignResponse> forceAssign(@Body ForceAssignRequest requestBody);


        /**
         * Retrofit fills {consignmentId} from the path parameter and rejects a null value, so the
         * id must be set.
         */
        @POST("consignment/update/{consignmentId}")
        Call<ConsignmentDetailsResponse> updateConsignmentStatus(@Body ConsignmentStatusRequestBody requestBody,@Path("consignmentId") String consignmentId);

            /**
             * One template serves both invoice and manifest, with pdfType filling the first
             * segment.
             */
            @GET("{pdfType}/{consignmentId}")
        Call<ResponseBody> getInvoiceOrManifestPdf(@Path("consignmentId") String consignmentId,@Path("pdfType") String pdfType);


        /**
         * Takes the same two path values as the invoice call, but under the viaThorMob/oms prefix.
         */
        @GET("viaThorMob/oms/{pdfType}/{consignmentId}")
        Call<ResponseBody> getOnHoldPdf(@Path("consignmentId") String consignmentId,@Path("pdfType") String pdfType);

    }
}
