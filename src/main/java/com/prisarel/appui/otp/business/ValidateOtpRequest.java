/*
 * Request body shared by validate and resend. The four-argument constructor serves validation with
 * a passphrase, and the three-argument one serves resend.
 */
package com.prisarel.appui.otp.business;

public class ValidateOtpRequest {

    private String mobileNumber;

    private String sessionID;

    private String passPhrase;

    private String countryCallingCode;

    ValidateOtpRequest(String mobileNumber, String sessionID, String passPhrase
    ,String countryCallingCode) {
        this.mobileNumber = mobileNumber;
        this.sessionID = sessionID;
        this.passPhrase = passPhrase;
        this.countryCallingCode = countryCallingCode;
    }

    /**
     * passPhrase stays null with this constructor.
     */
    ValidateOtpRequest(String mobileNumber, String sessionID,String countryCallingCode) {
        this.mobileNumber = mobileNumber;
        this.sessionID = sessionID;
        this.countryCallingCode = countryCallingCode;
    }
}
