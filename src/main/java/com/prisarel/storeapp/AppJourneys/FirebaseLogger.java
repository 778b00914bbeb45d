package com.prisarel.storeapp.AppJourneys;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

/**
 * Holds the metric and correlation id per thread, as a call starts and ends on the same thread, so
 * stopMetric closes what startMonitoring opened last on that thread and overlapping calls on other
 * threads keep their own.
 */
class FirebaseLogger {

    private final ThreadLocal<HttpMetric> metrics = new ThreadLocal<>();

    private final ThreadLocal<String> correlationIDs = new ThreadLocal<>();

    void startMonitoring(String url, String method, String crID, String storeId) {
        correlationIDs.set(crID);
        HttpMetric metric = FirebasePerformance.getInstance().newHttpMetric(url, method);
        metrics.set(metric);
        metric.putAttribute("HttpMethod", method);
        if (storeId != null) {
            metric.putAttribute("storeid", storeId);
        }
        metric.start();
    }

    void stopMetric(int response) {
        HttpMetric metric = metrics.get();
        metric.putAttribute("correlationId", correlationIDs.get());

        // Codes of 400 and above also go in as a string attribute, so a 404 adds failureStatusCode
        // "404".
        if (response >= 400) {
            metric.putAttribute("failureStatusCode", String.valueOf(response));
        }
        metric.setHttpResponseCode(response);
        metric.stop();
    }
}
