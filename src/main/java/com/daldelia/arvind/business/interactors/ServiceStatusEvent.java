/*
 * A mutable event bean: the sender fills the status, message and sub-module flag through setters,
 * and a dispatcher routes it to listeners by its fixed type string.
 */
package com.daldelia.arvind.business.interactors;

import com.daldelia.arvind.events.Event;

/**
 * Outcome of a service call, dispatched as "SERVICE_ERROR_EVENT": a status, a message and
 * whether it comes from a sub-module.
 */
public class ServiceStatusEvent implements Event {

    private Object source;
    private boolean status;
    private String message;
    private boolean subModule;

    @Override
    public void setSource(Object source) {
        this.source = source;
    }

    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public String getType() {
        // Every instance has this one type, so a listener for it receives every status, success or
        // not, and must read isStatus to tell them apart.
        return "SERVICE_ERROR_EVENT";
    }

    @Override
    public boolean hasExtra() {
        // It carries no Bundle; the data travels in the fields instead.
        return false;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSubModule() {
        return subModule;
    }

    public void setSubModule(boolean subModule) {
        this.subModule = subModule;
    }
}
