/*
 * Shared Retrofit client for background syncing: one lazily made instance exposes the
 * BackgroundApiService endpoints through thin wrappers, each returning a Call that the caller
 * still has to execute or enqueue.
 */
package com.prisarel.appui.backgroundsync;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.notification.model.RegisterUserRequest;
import com.prisarel.appui.notification.model.RegisterUserResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class BackgroundRetrofitClient extends AbstractSslRetrofitClient<BackgroundApiService> {

    private static BackgroundRetrofitClient instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BackgroundRetrofitClient getInstance() {
        if (instance == null)
            instance = new BackgroundRetrofitClient();
        return instance;
    }

    @Override
    protected Class<BackgroundApiService> getAPIServiceClass() {
        return BackgroundApiService.class;
    }

    public Call<RegisterUserResponse> registerDevice(RegisterUserRequest request) {
        return service.registerForNotification(request);
    }

    public Call<Void> clearAgentBag() {
        return service.clearAgentBag();
    }

    /**
     * Posts the JSON object unchanged to returnPull/pullReturns.
     */
    public Call<JsonObject> addFetchReturnDefaultSource(JsonObject jsonObject) {
        return service.fetchReturn(jsonObject);
    }
}
