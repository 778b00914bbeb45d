/*
 * Builds a Retrofit instance with Gson conversion on an OkHttp client whose connect, write and
 * read timeouts are each ten minutes, so large uploads are not cut off early; UploadInteractor
 * creates its raw upload interface from it.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class APIClient {
    private static Retrofit retrofit = null;
    static Retrofit getClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES).build();
        // A new instance is built on every call, and the static field is overwritten rather than
        // reused.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.store.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
