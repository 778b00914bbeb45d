/*
 * Carries one phone number string, built by the presenter as "<callingCode>#<number>".
 */
package com.prisarel.storeapp.storeinfo.business;

public class AddPhoneNumberRequest {
    private String phoneNumber;

    public AddPhoneNumberRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

}
