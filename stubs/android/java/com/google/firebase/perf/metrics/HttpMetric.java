package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an HTTP metric of Firebase Performance Monitoring (com.google.firebase:firebase-perf,
 * not served here). Nothing is uploaded: stop() writes the call, its duration, response code and
 * attributes to the log under the tag "FirebasePerformance".
 */
public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private int responseCode;
    private long startTime;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.i("FirebasePerformance", httpMethod + " " + url + " " + responseCode + " in "
                + (SystemClock.elapsedRealtime() - startTime) + " ms " + attributes);
    }
}
