/*
 * Retrofit interface with one GET call that takes the full video URL on each request, in place of
 * the client's base URL.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DowloadVideoAPIService {

    @GET
    Call<ResponseBody> downloadVideoAPI(@Url String videoUrl);

}
