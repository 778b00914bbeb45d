/*
 * Builds a Retrofit service of type S during construction. The OkHttp client carries CoreLib's
 * interceptor and 30-second connect and read timeouts, with RxJava call adaptation and Gson
 * conversion against the subclass's base URL.
 */
package com.daldelia.arvind.business.client;

import com.daldelia.arvind.CoreLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AbstractRetrofitClient<S> {

    protected S service;

    protected OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public AbstractRetrofitClient() {
        setHttpClient();
    }

    protected abstract String getApiBaseUrl();

    protected abstract int getRawCertificate();

    /**
     * Called from the constructor, so the abstract getters and hooks run before subclass fields
     * are initialised and must not rely on them.
     */
    private final void setHttpClient() {
        httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(CoreLib.getAbstractInterceptor());
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        // Runs before the builder is built, so an override can still change the client's TLS
        // setup.
        injectSSLCertificate();
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(getGsonConverter())
                .client(httpClient.build())
                .build();
        service = retrofitClient.create(getAPIServiceClass());
    }

    protected void injectSSLCertificate() {

    }

    protected abstract Class<S> getAPIServiceClass();

    public Converter.Factory getGsonConverter() {
        return GsonConverterFactory.create(getGson());
    }

    public Gson getGson() {
        return new GsonBuilder().create();
    }
}
