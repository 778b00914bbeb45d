/*
 * Handles incoming push messages for a logged-in agent. It asynchronously requests dashboard
 * counts, writes each returned count into user preferences under its own key, and then dispatches
 * FULFILMENT_COUNT_EVENT so listeners can reread them. The parent handler also runs only when the
 * agent is logged in, so a message that arrives while logged out gets no handling at all.
 */
package com.prisarel.storeapp.alerts;

import com.prisarel.appui.bottomnavigation.business.DashboardCountResponse;
import com.prisarel.appui.notification.CustomFirebaseMessagingService;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.config.ApiService;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.google.firebase.messaging.RemoteMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationService extends CustomFirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (AgentManager.getInstance().isLoggedIn()) {
            ApiService.getInstance().getDashboardCount().enqueue(new Callback<DashboardCountResponse>() {
                @Override
                public void onResponse(Call<DashboardCountResponse> call, Response<DashboardCountResponse> response) {
                    if (response.isSuccessful()) {
                        // Each entry of the response data map becomes one integer preference. The
                        // event is dispatched only after the loop, so listeners see the whole set.
                        for (String key : response.body().getData().keySet()) {
                            CoreLib.getUserPreferences().put(key, response.body().getData().get(key).intValue());
                        }
                        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FULFILMENT_COUNT_EVENT", null));
                    }
                }

                @Override
                public void onFailure(Call<DashboardCountResponse> call, Throwable t) {
                }
            });
            // Runs right after enqueue, so the parent handling does not wait for the count request
            // to finish.
            super.onMessageReceived(remoteMessage);
        }
    }
}
