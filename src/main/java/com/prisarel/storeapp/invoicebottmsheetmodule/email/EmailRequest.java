package com.prisarel.storeapp.invoicebottmsheetmodule.email;

/**
 * Body of the mail request: the consignment whose document is sent, the addresses to send it to
 * and, for a customer, the phone number that also gets it. A null phone number sends mail only.
 */
public class EmailRequest {

    private final String consignmentId;
    private final String[] emails;
    private final PhoneNumber phoneNumber;

    public EmailRequest(String consignmentId, String[] emails, PhoneNumber phoneNumber) {
        this.consignmentId = consignmentId;
        this.emails = emails;
        this.phoneNumber = phoneNumber;
    }

    public static class PhoneNumber {
        private final String phoneNumber;
        private final String countryCallingCode;

        public PhoneNumber(String phoneNumber, String countryCallingCode) {
            this.phoneNumber = phoneNumber;
            this.countryCallingCode = countryCallingCode;
        }
    }
}
