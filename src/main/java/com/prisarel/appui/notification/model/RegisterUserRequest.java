/*
 * Request body that pairs a device id with a Firebase token, both supplied at construction.
 */
package com.prisarel.appui.notification.model;

public class RegisterUserRequest {
    private String platformToken;
    private String deviceId ;
    private String firebaseToken ;

    public RegisterUserRequest(String deviceId, String firebaseToken) {
        this.deviceId = deviceId;
        this.firebaseToken = firebaseToken;
    }

}
