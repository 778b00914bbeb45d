/*
 * Builds a Retrofit instance that converts with Gson over an OkHttp client whose connect, write
 * and read timeouts are each ten minutes, against one fixed base address.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class APIClient {

    private static Retrofit retrofit;

    static Retrofit getClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();
        // Each call builds a fresh client and overwrites the static field, so the field holds only
        // the most recent instance.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.store-backend.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit;
    }
}
