/*
 * OkHttp interceptor base that adds headers to outgoing calls, retries once on 401 with a fresh
 * bearer token, and reports slow, failed and timed-out calls to analytics.
 * `createInterceptedRequest` builds each request: it adds the caller's headers, a platform header,
 * a new correlation id and a module header. The same correlation id is later read back from the
 * request in every analytics event, so calls can be matched with their log entries. Subclasses
 * supply the access token and the logout action used when an auth retry has already been made.
 */
package com.prisarel.appui.business;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.network.AilNetworkManager;
import com.daldelia.arvind.business.client.AbstractInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class APIInterceptor extends AbstractInterceptor {
    /**
     * Extra headers added to every request; may be null or empty, in which case none are added.
     */
    HashMap<String, String> headers;
    public static final int LATENCY_THRESHOLD = 1000;

    /**
     * Instantiates a new API interceptor.
     *
     * @param headers extra headers added to every request
     * @param host the host
     */
    public APIInterceptor(HashMap<String, String> headers,String host) {
        super(host);
        this.headers = headers;
    }

    @Override
    protected void onHighLatency(long time, Response response) {
        // The third argument is the time divided by 1000 and truncated, e.g. 2500 gives "2"; the
        // last joins method, URL and correlation id with underscores.
        NowAnalytics.getInstance().logEvent(2,
                AilNetworkManager.getInstance().getNetworkType(),
                String.valueOf((int) (time / LATENCY_THRESHOLD)),
                response.request().method() + "_" + response.request().url().toString() + "_"+response.request().header("correlationId"));


    }

    @Override
    protected long getLatencyThreshold() {
        return 1000;
    }

    @Override
    protected void appendHeaders(Request.Builder builder, String path) {
        System.out.println(this.getClass().getSimpleName()+ "Appending header");
        // A new id is made on each call, so a 401 retry carries a different correlation id than
        // the first attempt.
        final String correlationId = UUID.randomUUID().toString();
        if (headers!=null&&!headers.isEmpty())
        {
            for (String key:headers.keySet())
                builder.addHeader(key, headers.get(key));
        }

        builder.addHeader("platform", "android");
        builder.addHeader("correlationId", correlationId);
    }

    /**
     * Maps the incoming "apitype" header to a module name: "lite" gives "mobile"; any other value,
     * a missing header or null headers give "som".
     */
    protected String resolveHeader(Headers headers) {
        String apiType = "som";

        if (headers != null) {
            String tag = headers.get("apitype");

            if (tag != null && tag.equals("lite"))
                apiType = "mobile";
        }
        return apiType;

    }
    @Override
    protected int getRetryCount() {
        return 2;
    }

    @Override
    protected void onFailure(Response response) {
        // 401 responses are not logged here; checkAuthFailureAndRetry handles them.
        if(response.code()!=401)
            NowAnalytics.getInstance().logEvent(3,
                    AilNetworkManager.getInstance().getNetworkType(),
                    response.request().method()+"_"+response.request().url().toString(),
                    String.valueOf(response.code()+"_"+response.request().header("correlationId")));

    }
    @Override
    protected void onSocketTimeOut(Request request) {
        NowAnalytics.getInstance().logEvent(6,
                AilNetworkManager.getInstance().getNetworkType(),
                request.method()+"_"+request.url().toString(),
                String.valueOf(30)+"_"+request.header("correlationId"));
        try {
            logger.log(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response checkAuthFailureAndRetry(Response response, Request originalRequest, Interceptor.Chain chain) throws IOException {
        if (response.code() == 401) {

            Request.Builder builder = originalRequest.newBuilder();
            appendHeaders(builder, originalRequest.url().url().toString());

            builder.header("Authorization", "Bearer " + getAccessToken());
            builder.method(originalRequest.method(), originalRequest.body());
            if(!isAlreadyTried(response)) {
                // OkHttp makes no new request on the chain while the 401's body is still open.
                response.close();
                return chain.proceed(builder.build());
            } else
                logOut();
        }
        return response;

    }

    protected abstract String getAccessToken();

    protected abstract void logOut();

    @Override
    protected Request createInterceptedRequest(Interceptor.Chain chain) {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String header = resolveHeader(request.headers());
        appendHeaders(builder, chain.request().url().url().toString());
        // header() replaces any earlier "module" value, unlike the addHeader calls made in
        // appendHeaders.
        builder.header("module", header);
        return builder.build();

    }

}
