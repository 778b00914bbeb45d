/*
 * Callbacks fired when an OkHttp call starts and when its response arrives.
 */
package com.prisarel.storeapp.AppJourneys;

import okhttp3.Request;
import okhttp3.Response;

public interface IAppJourney {
    void onStartAPICall(Request request);
    void onApiCallEnd(Response response);
}
