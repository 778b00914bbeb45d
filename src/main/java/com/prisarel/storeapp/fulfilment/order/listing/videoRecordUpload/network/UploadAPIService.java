/*
 * Declares the Retrofit endpoints for the upload flow. Two PUTs send a raw body to a full URL
 * supplied at call time. The return and forward flows each have a GET that fetches presigned
 * upload URLs by input value and a PUT that acknowledges the upload. UploadRetrofitClient wraps
 * the GET and acknowledge calls.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import com.prisarel.storeapp.invoicebottmsheetmodule.FetchForwardUploadUrls;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadAPIService {

    @Headers("Content-Type: image/jpg")
    @PUT
    Call<ResponseBody> uploadImageAPI(@Url String url,
                                      @Body RequestBody image);

    @Headers("Content-Type: video/mp4")
    @PUT
    Call<UploadVideoResponse> uploadVideoAPI(@Url String url,
                                             @Body RequestBody file);

    //Return path Upload
    @GET("viaThorMob/oms/returns/preSigned/url")
    Call<FetchUploadUrls> getVideoPathUrlI(@Query("inputValue") String inputValue);
    /**
     * Gson serializes the body from the two public fields of ReqParamAcknowledgement.
     */
    @PUT("viaThorMob/oms/returns/upload/acknowledge")
    Call<UploadVideoResponse> sendAcknowledgeAPI(@Body ReqParamAcknowledgement param);

    //Forward Upload
    @GET("viaThorMob/oms/forward/preSigned/url")
    Call<FetchForwardUploadUrls> getForwardVideoPathUrlI(@Query("inputValue") String inputValue);
    @PUT("viaThorMob/oms/forward/upload/acknowledge")
    Call<UploadVideoResponse> sendForwardAcknowledgeAPI(@Body ReqParamAcknowledgement param);
}
