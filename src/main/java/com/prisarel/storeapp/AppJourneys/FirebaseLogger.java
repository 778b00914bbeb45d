package com.prisarel.storeapp.AppJourneys;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

/**
 * Holds only the latest metric and correlation id, so stopMetric closes whatever startMonitoring
 * opened last.
 */
class FirebaseLogger {

    private HttpMetric metric;

    private String correlationID;

    void startMonitoring(String url, String method, String crID, String storeId) {
        this.correlationID = crID;
        metric = FirebasePerformance.getInstance().newHttpMetric(url, method);
        metric.putAttribute("HttpMethod", method);
        if (storeId != null) {
            metric.putAttribute("storeid", storeId);
        }
        metric.start();
    }

    void stopMetric(int response) {
        metric.putAttribute("correlationId", correlationID);

        // Codes of 400 and above also go in as a string attribute, so a 404 adds failureStatusCode
        // "404".
        if (response >= 400) {
            metric.putAttribute("failureStatusCode", String.valueOf(response));
        }
        metric.setHttpResponseCode(response);
        metric.stop();
    }
}
