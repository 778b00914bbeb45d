/*
 * Holds one lazily created Retrofit client for video downloads, built without extra headers. The
 * base URL lives in a static field that every getClient call overwrites, and getApiBaseUrl reads
 * it back from there.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo.network;

import com.daldelia.arvind.business.client.AbstractRetrofitClientWithoutHeader;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadVideoRetrofitClient extends AbstractRetrofitClientWithoutHeader<DowloadVideoAPIService> {

    private static DownloadVideoRetrofitClient client = null;
    static String baseUrl = null;

    /**
     * The base URL is stored before the null check, so each call replaces it. The instance itself
     * is created only on the first call and reused afterwards.
     */
    public static DownloadVideoRetrofitClient getClient(String baseUrl) {
        DownloadVideoRetrofitClient.baseUrl = baseUrl;
        if (client == null) {
            client = new DownloadVideoRetrofitClient();
        }
        return client;
    }

    @Override
    protected Class getAPIServiceClass() {
        return DowloadVideoAPIService.class;
    }

    @Override
    protected String getApiBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the Call without running it; the caller decides whether to execute or enqueue it.
     */
    public Call<ResponseBody> downloadVideo(String url) {
        return service.downloadVideoAPI(url);
    }

    @Override
    protected int getRawCertificate() {
        return 0;
    }

}
