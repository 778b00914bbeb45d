/*
 * Mutable input for OtpInteractor. requestType picks the call, and phone and countryCallingCode go
 * into every request. passPhrase and sessionID are read only for validation, since resend takes
 * its session ID from the previous result.
 */
package com.prisarel.appui.otp.business;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OtpInteractorParams {

    /**
     * The source-only IntDef lets lint check that requestType is assigned only these constants; it
     * has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE) @IntDef({ GENERATE_OTP, VALIDATE_OTP,
            RESEND_OTP }) public @interface RequestTypes {}

    public static final int GENERATE_OTP = 1;
    public static final int VALIDATE_OTP = 2;
    /**
     * The values are not consecutive (1, 2, 5). The switch in OtpInteractor matches on the
     * constants, not on their order.
     */
    public static final int RESEND_OTP = 5;

    private String sessionID;

    private String passPhrase;

    private String phone;

    private String countryCallingCode;

    @RequestTypes private int requestType;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }
}
