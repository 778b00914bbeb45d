/*
 * Holds the single status string of a contact form reply.
 */
package com.prisarel.storeapp.contactus;

public class ContactUsResponse {

    private String status;
}
