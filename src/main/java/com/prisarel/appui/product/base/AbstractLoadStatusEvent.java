/*
 * Base for events that report a load's progress. Each carries an action type (started, complete or
 * failed) and an optional item of type T. It always reports the type LOAD_STATUS_EVENT, a null
 * source and no extra.
 */
package com.prisarel.appui.product.base;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.daldelia.arvind.events.Event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AbstractLoadStatusEvent<T> implements Event {

    public static final int LOAD_STARTED = 1;
    public static final int LOAD_COMPLETE = 2;
    public static final int LOAD_FAILED = 3;

    @IntDef(flag = true, value = {LOAD_STARTED, LOAD_COMPLETE, LOAD_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
    }

    public static final String LOAD_STATUS_EVENT = "LOAD_STATUS_EVENT";

    /**
     * Stays 0, which matches none of the constants, until setActionType is called.
     */
    @ActionType
    private int actionType;

    protected T item;

    public void setActionType(@ActionType int actionType) {
        this.actionType = actionType;
    }

    public @ActionType
    int getActionType() {
        return actionType;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    @Nullable
    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public String getType() {
        return LOAD_STATUS_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    /**
     * Ignores the given source, so getSource keeps returning null.
     */
    @Override
    public void setSource(@Nullable Object source) {

    }
}
