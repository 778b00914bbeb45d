/*
 * Carries the outcome of a return or RTO request as an event whose type is always
 * LOAD_STATUS_EVENT. It has no extras and keeps no source, so its whole payload lives in its own
 * fields.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import com.daldelia.arvind.events.Event;

/**
 * Outcome of a return or RTO request. actionType 2 means processed (title and message), 3 means
 * not found (item holds the error).
 */
public class ReverseStatusEvent implements Event {
    public static final String LOAD_STATUS_EVENT = "LOAD_STATUS_EVENT";
    private String item;
    /**
     * Stays 0 until setActionType is called, and 0 matches neither 2 nor 3.
     */
    private int actionType;
    private String title;
    private String message;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public Object getSource() {
        return null;
    }

    /**
     * The source passed in is dropped, so getSource stays null whatever is set.
     */
    @Override
    public void setSource(Object source) {

    }

    @Override
    public String getType() {
        return LOAD_STATUS_EVENT;
    }
}
