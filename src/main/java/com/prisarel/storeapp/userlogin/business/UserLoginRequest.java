package com.prisarel.storeapp.userlogin.business;

/**
 * Request body for finding a customer by mobile number; Gson sends the fields under these names.
 */
public class UserLoginRequest {
    private String countryCallingCode;
    private String mobileNumber;

    public UserLoginRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
