/*
 * Wraps the consignment-detail HTTP endpoints behind a single shared Retrofit client. A lazily
 * created instance returned by getInstance is reused for every call. The nested IService interface
 * declares four endpoints: two detail variants, the on-hold label lookup and the QC status update.
 * Each public method unpacks its arguments into path segments or a body and returns an unexecuted
 * Retrofit Call, so the caller decides when and how to run it.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.ConsignmentDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.business.QCStatusParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient extends AbstractSslRetrofitClient<ApiClient.IService>{

    private static ApiClient instance = null;

    /**
     * Creates the client on the first call and hands back that same object afterwards; the null
     * check has no locking around it.
     */
    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    @Override
    protected Class<IService> getAPIServiceClass() {
        // Tells the base client which Retrofit interface to implement; the inherited service field
        // used by the wrapper methods below is of this type.
        return IService.class;
    }

    interface IService {

        /**
         * Both path values are substituted into the URL, so a null id or page type cannot build a
         * valid request.
         */
        @GET("consignmentDetails/{consignmentId}/{pageType}")
        Call<ConsignmentDetailsResponse> getConsignments(@Path("consignmentId") String consignmentId, @Path("pageType") String pageType);

        @GET("consignmentDetailsV2/{consignmentId}/{pageType}")
        Call<ConsignmentDetailsResponse> getConsignmentsDetailsV2(@Path("consignmentId") String consignmentId, @Path("pageType") String pageType);

        /**
         * Takes only the consignment id; there is no page-type segment on this path.
         */
        @GET("consignment/holdLabel/{consignmentId}")
        Call<ConsignmentDetailsResponse> getOnHoldConsignmentsDetailsAPI(@Path("consignmentId") String consignmentId);

        /**
         * The QC parameters travel as the POST body, serialised by whatever converter the base
         * client installs.
         */
        @POST("consignment/updateQcStatus/{consignmentId}")
        Call<ConsignmentDetailsResponse> updateQCStatus(@Path("consignmentId") String consignmentId, @Body QCStatusParam qcStatusParam);
    }

    public Call<ConsignmentDetailsResponse> getConsignmentDetails(ConsignmentDetailsParams param) {
        return service.getConsignments(param.getId(), param.getPageType());
    }

    public Call<ConsignmentDetailsResponse> getConsignmentDetailsV2(ConsignmentDetailsParams param) {
        return service.getConsignmentsDetailsV2(param.getId(), param.getPageType());
    }

    public Call<ConsignmentDetailsResponse> getOnHoldConsignmentsDetails(ConsignmentDetailsParams param) {
        // The page type in the params is ignored here, because the hold-label path has no slot for
        // it.
        return service.getOnHoldConsignmentsDetailsAPI(param.getId());
    }

    public Call<ConsignmentDetailsResponse> updateQCStatus(String consignmentId, QCStatusParam qcStatusParam) {
        return service.updateQCStatus(consignmentId, qcStatusParam);
    }
}
