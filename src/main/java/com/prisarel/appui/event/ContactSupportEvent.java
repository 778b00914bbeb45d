package com.prisarel.appui.event;

import com.daldelia.arvind.events.Event;

/**
 * Asks for the contact support screen; subject and message, when set, prefill it. Listeners match
 * on CONTACT_SUPPORT_EVENT returned by getType.
 */
public class ContactSupportEvent implements Event {
    public static final String CONTACT_SUPPORT_EVENT = "CONTACT_SUPPORT_EVENT";
    private String subject;
    private String message;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getType() {
        return CONTACT_SUPPORT_EVENT;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        return false;
    }
}
