package com.prisarel.appui.useraccount.model;

/**
 * One e-mail address of the account; type "Primary" marks the main one.
 */
public class Email {
    private String emailID;
    private String type;

    public String getEmailID() {
        return emailID;
    }

    public String getType() {
        return type;
    }
}
