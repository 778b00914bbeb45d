/*
 * Holds the five contact form values, which are set only through the constructor and read by no
 * accessor; the Retrofit client sends this object as the request body.
 */
package com.prisarel.storeapp.contactus;

public class ContactUsRequest {
    private String name;
    private String phone;
    private String subject;
    private String message;
    private String email;

    public ContactUsRequest(String contactUsName, String contactUsPhoneNumber, String contactUsSubject, String contactUsMessage,
                            String contactUsEmail) {
        this.name = contactUsName;
        this.phone = contactUsPhoneNumber;
        this.subject = contactUsSubject;
        this.message = contactUsMessage;
        this.email = contactUsEmail;
    }
}
