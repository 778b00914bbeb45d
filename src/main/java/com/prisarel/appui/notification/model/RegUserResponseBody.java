/*
 * Carries the device id returned in a user registration response.
 */
package com.prisarel.appui.notification.model;

public class RegUserResponseBody {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
