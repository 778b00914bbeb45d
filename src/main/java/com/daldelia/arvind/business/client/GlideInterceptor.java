/*
 * Passes requests through unchanged and only reports two cases to NowAnalytics: responses slower
 * than one second and responses with a status above 300. Authentication checks and retries are
 * switched off, and request logging is disabled.
 */
package com.daldelia.arvind.business.client;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.network.AilNetworkManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlideInterceptor extends AbstractInterceptor {

    /**
     * In milliseconds, compared with the latency measured in AbstractInterceptor.intercept.
     */
    public static final int LATENCY_THRESHOLD = 1000;

    public GlideInterceptor(String hostName) {
        super(hostName);
    }

    @Override
    protected void onAPICallEnd(Response response) {

    }

    @Override
    protected Request createInterceptedRequest(Chain chain) {
        return chain.request();
    }

    @Override
    protected void onStartApiCall(Request request) {

    }

    @Override
    protected void onHighLatency(long latency, Response response) {
        float delayInSeconds = latency / 1000;
        NowAnalytics.getInstance().logEvent(4, AilNetworkManager.getInstance().getNetworkType(), String.valueOf(delayInSeconds), response.request().url().toString());
    }

    @Override
    protected void onSocketTimeOut(Request interceptedRequest) {

    }

    @Override
    protected void onFailure(Response response) {
        // onFailure runs only for non-2xx responses, and this check further excludes 300 itself,
        // so a 304 is logged but a 300 is not.
        if (response.code() > 300) {
            NowAnalytics.getInstance().logEvent(5, AilNetworkManager.getInstance().getNetworkType(), response.request().url().toString(), String.valueOf(response.code()));
        }
    }

    @Override
    protected void onAuthFailure() throws IOException {

    }

    @Override
    protected boolean skipAuthFailure(String url) {
        // Returning true for every URL makes intercept skip both the 401 check and
        // checkAuthFailureAndRetry.
        return true;
    }

    @Override
    public Response checkAuthFailureAndRetry(Response response, Request request, Chain chain) throws IOException {
        return response;
    }

    @Override
    protected long getLatencyThreshold() {
        return LATENCY_THRESHOLD;
    }

    @Override
    protected int getRetryCount() {
        // With 0, isAlreadyTried is true for any response, since a single response already counts
        // as one.
        return 0;
    }

    @Override
    protected void appendHeaders(Request.Builder rBuilder, String header) {

    }

    @Override
    protected void log(String module) {
        super.log(module);
    }

    @Override
    protected String getTagFroLogger() {
        return "PicassoLogger";
    }

    @Override
    protected boolean isLogEnabled() {
        return false;
    }
}
