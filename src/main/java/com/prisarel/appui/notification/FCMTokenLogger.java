/*
 * A lazily created singleton that keeps the current FCM token in memory and registers it with the
 * backend. logTokenIfPresent reads a token saved under "FCM_TOKEN" and routes it through setToken,
 * which stores it and then registers. Without a saved token it registers straight away with
 * whatever token the instance holds, which is null on a fresh instance. Registration sends the
 * stored device id with the token. On a successful response carrying data, it saves the returned
 * device id under "PREF_NOTIFICATION_DEVICE_ID", so later registrations send that id.
 */
package com.prisarel.appui.notification;

import android.content.Context;

import com.prisarel.appui.backgroundsync.BackgroundRetrofitClient;
import com.prisarel.appui.notification.model.RegisterUserRequest;
import com.prisarel.appui.notification.model.RegisterUserResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMTokenLogger {

    private static FCMTokenLogger instance;
    private String token;

    public static FCMTokenLogger getInstance() {
        if (instance == null)
            instance = new FCMTokenLogger();
        return instance;
    }

    public String getToken() {
        return token;
    }

    private FCMTokenLogger() {
    }

    public void logTokenIfPresent(Context applicationContext) {
        // The value is null when no token has been saved.
        String savedToken = CoreLib.getAppPreferences().getString("FCM_TOKEN", null);
        if (savedToken != null)
            setToken(savedToken, applicationContext);
        else
            sendRegistrationToServer();
    }

    public void setToken(String token, Context context) {
        this.token = token;
        logToken(token, context);
    }

    /**
     * Both arguments are ignored; registration reads the token from the field set just before this
     * call.
     */
    private void logToken(String token, Context context) {
        sendRegistrationToServer();
    }

    public void sendRegistrationToServer() {
        // This is null on the first registration; the server's reply supplies the id that is
        // stored below.
        String deviceId = CoreLib.getAppPreferences().getString("PREF_NOTIFICATION_DEVICE_ID", null);
        BackgroundRetrofitClient.getInstance()
                .registerDevice(new RegisterUserRequest(deviceId, token))
                .enqueue(new Callback<RegisterUserResponse>() {
                    @Override
                    public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                        // A failed status, a missing body or missing data each only log an error
                        // and leave the stored device id unchanged.
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null)
                            AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
                        else
                            CoreLib.getAppPreferences().put("PREF_NOTIFICATION_DEVICE_ID", response.body().getData().getDeviceId());
                    }

                    @Override
                    public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                        // Network or conversion failures are logged only, and no retry is
                        // scheduled.
                        AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
                    }
                });
    }
}
