/*
 * Holds only the success flag the server returns for an add.
 */
package com.prisarel.storeapp.storeinfo.business;

public class AddPhoneNumberResponse {
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
