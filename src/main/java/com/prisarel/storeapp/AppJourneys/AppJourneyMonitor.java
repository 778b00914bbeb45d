/*
 * Process-wide singleton that turns OkHttp request start and end callbacks into Firebase HTTP
 * metrics. It forwards the URL, the method and the correlation and store headers to one
 * FirebaseLogger, whose per-thread state pairs each end with the start on the same thread.
 */
package com.prisarel.storeapp.AppJourneys;

import okhttp3.Request;
import okhttp3.Response;

public class AppJourneyMonitor implements IAppJourney {

    private static AppJourneyMonitor instance;
    private FirebaseLogger firebaseLogger;

    private AppJourneyMonitor() {
        firebaseLogger = new FirebaseLogger();
    }

    public static synchronized AppJourneyMonitor getAppJourneyMonitorInstance() {
        if (instance == null) {
            instance = new AppJourneyMonitor();
        }
        return instance;
    }

    @Override
    public synchronized void onStartAPICall(Request request) {
        firebaseLogger.startMonitoring(request.url().toString(), request.method(), request.headers().get("correlationId"), request.headers().get("storeid"));
    }

    @Override
    public synchronized void onApiCallEnd(Response response) {
        firebaseLogger.stopMetric(response.code());
    }
}
