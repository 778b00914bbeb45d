/*
 * Retrofit endpoint declarations for background work; paths carry no leading slash, so each
 * resolves against the client's base URL, and every method returns an unexecuted Retrofit Call.
 */
package com.prisarel.appui.backgroundsync;

import com.prisarel.appui.notification.model.RegisterUserRequest;
import com.prisarel.appui.notification.model.RegisterUserResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;

public interface BackgroundApiService {

    @POST("returnPull/pullReturns")
    Call<JsonObject> fetchReturn(@Body JsonObject jsonObject);

    @POST("notification/addRecords")
    Call<RegisterUserResponse> registerForNotification(@Body RegisterUserRequest registerUserRequest);

    /**
     * DELETE with no body; Call<Void> means any response body is ignored.
     */
    @DELETE("myBag/clearAgentCart")
    Call<Void> clearAgentBag();


}
