/*
 * Request body for generating an OTP, carrying the mobile number and country calling code given at
 * construction.
 */
package com.prisarel.appui.otp.business;

public class OtpGenerateRequest {

    private String mobileNumber;

    private String countryCallingCode;

    OtpGenerateRequest(String mobileNumber, String countryCallingCode) {
        this.mobileNumber = mobileNumber;
        this.countryCallingCode = countryCallingCode;
    }
}
