/*
 * A mutable event bean that a presenter fills through setters before dispatching; listeners match
 * it by its fixed type and read the failure details from its fields.
 */
package com.daldelia.arvind.mvp.presenter.events;

import com.daldelia.arvind.events.Event;

/**
 * What a presenter reports when a load ends, as "LOAD_FINISHED_EVENT": whether it failed and,
 * if so, the InteractionException type and message.
 */
public class PresenterStatusEvent implements Event {

    private Object source;
    private boolean failed;
    /**
     * This is meaningful only when failed is true; otherwise it stays 0 unless set.
     */
    private int errorType;
    private String errorMessage;

    public PresenterStatusEvent() {
    }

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
        // Every instance shares this type, so one listener receives the load results of every
        // presenter and can tell them apart with getSource.
        return "LOAD_FINISHED_EVENT";
    }

    @Override
    public boolean hasExtra() {
        // It carries no Bundle; the failure details travel in the fields.
        return false;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
