package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;

/**
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
 * here): it hands out HttpMetric stand-ins, which write their measurement to the log.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
