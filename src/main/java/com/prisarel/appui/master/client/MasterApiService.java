/*
 * Declares three Retrofit endpoints that each return an unexecuted Call of MasterResponse: a GET
 * for a brand template, a POST with a request body for brand details, and a body-less POST keyed
 * by a collection id.
 */
package com.prisarel.appui.master.client;

import com.prisarel.appui.master.business.model.BrandMasterRequest;
import com.prisarel.appui.master.business.model.MasterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MasterApiService {
    @GET("template/{brandMasterTemplate}/{brandId}")
    Call<MasterResponse> getBrandMasterBase(
            @Path("brandId") String brandId,
            @Path("brandMasterTemplate") String brandMasterTemplate
    );

    @POST("brandMaster/details/{brandId}/{brandMasterTemplate}")
    Call<MasterResponse> getBrandMaster(
            @Path("brandId") String brandId,
            @Path("brandMasterTemplate") String brandMasterTemplate,
            @Body BrandMasterRequest brandMasterRequest
    );

    @POST("categoryMaster/details/{collectionId}")
    Call<MasterResponse> getCatMaster(
            @Path("collectionId") String collectionId
    );
}
