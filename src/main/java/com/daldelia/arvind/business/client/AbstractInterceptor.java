/*
 * Times each OkHttp call and routes its outcome through hooks that subclasses implement. intercept
 * builds the outgoing request and reports the start, then proceeds. Afterwards it reports, in
 * order, the end, a latency over the threshold, a 401, a non-2xx response and an optional auth
 * retry, and logs last when enabled. On an IOException it logs the request or reports a socket
 * timeout, then rethrows.
 */
package com.daldelia.arvind.business.client;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractInterceptor implements Interceptor {

    /** Per thread, so concurrent calls through this one interceptor keep their own start time. */
    private final ThreadLocal<Long> timeOfRequest = new ThreadLocal<>();

    private String hostName;

    public RequestLogger logger;

    public AbstractInterceptor(String hostName) {
        // getTagFroLogger runs during construction, before subclass fields are set, so overrides
        // should return a constant.
        this.logger = new RequestLogger(getTagFroLogger());
        this.hostName = hostName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // The untouched request is kept because the retry hook receives it rather than the
        // intercepted one.
        Request interceptedRequest = createInterceptedRequest(chain);
        onStartApiCall(interceptedRequest);

        try {
            // Set after onStartApiCall, so the measured latency covers proceed and onAPICallEnd
            // only.
            timeOfRequest.set(System.currentTimeMillis());
            Response response = proceed(interceptedRequest, chain);
            onAPICallEnd(response);
            long latency = calculateLatency(response);

            if (latency > getLatencyThreshold()) {
                onHighLatency(latency, response);
            }

            if (!skipAuthFailure(interceptedRequest.url().toString())) {
                //check auth failure
                checkAuthFailure(response);
            }
            didRequestFailed(response);
            // When the retry hook returns a new response, failure is checked again, so onFailure
            // can run for both the first and the retried response.
            if (!skipAuthFailure(interceptedRequest.url().toString())) {
                response = checkAuthFailureAndRetry(response, originalRequest, chain);
                didRequestFailed(response);
            }
            if (isLogEnabled()) {
                logger.log(response, latency);
            }
            return response;
        } catch (IOException e) {
            // Only non-timeout errors are logged, timeouts go to their own hook, and in both cases
            // the exception is rethrown to the caller.
            if (!(e instanceof SocketTimeoutException)) {
                try {
                    if (isLogEnabled())
                        logger.log(interceptedRequest);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            } else {
                onSocketTimeOut(interceptedRequest);
            }
            throw e;
        }
    }

    protected Response proceed(Request request, Chain chain) throws IOException {
        log(request.header("module"));
        return chain.proceed(request);
    }

    protected final long calculateLatency(Response response) {
        // The response is not consulted; the start comes from this thread's value set just before
        // proceed.
        return System.currentTimeMillis() - timeOfRequest.get();
    }

    private void checkAuthFailure(Response response) throws IOException {
        if (response.code() == 401) {
            onAuthFailure();
        }
    }

    private void didRequestFailed(Response response) {
        if (!response.isSuccessful()) {
            onFailure(response);
        }
    }

    protected boolean isAlreadyTried(Response response) {
        // With a retry count of 2, a chain of three responses (the current one and two prior ones)
        // counts as already tried.
        return responseCount(response) >= getRetryCount() + 1;
    }

    private int responseCount(Response response) {
        int result = 1;
        // Walks the priorResponse links, so a response with no prior one counts as 1.
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    protected abstract void onAPICallEnd(Response response);

    protected abstract Request createInterceptedRequest(Chain chain);

    protected abstract void onStartApiCall(Request request);

    protected abstract void onHighLatency(long latency, Response response);

    protected abstract void onSocketTimeOut(Request interceptedRequest);

    protected abstract void onFailure(Response response);

    protected abstract void onAuthFailure() throws IOException;

    protected abstract boolean skipAuthFailure(String url);

    public abstract Response checkAuthFailureAndRetry(Response response, Request request, Chain chain) throws IOException;

    protected abstract long getLatencyThreshold();

    protected abstract int getRetryCount();

    protected abstract void appendHeaders(Request.Builder rBuilder, String header);

    protected void log(String module) {

    }

    protected String getTagFroLogger() {
        return "RequestLogger";
    }

    protected boolean isLogEnabled() {
        return false;
    }

    public String getHostName() {
        return hostName;
    }
}
