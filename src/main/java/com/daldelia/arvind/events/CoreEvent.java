package com.daldelia.arvind.events;

import android.os.Bundle;

/**
 * The event the app dispatches: a type string that listeners match on and an optional Bundle
 * with its data.
 */
public class CoreEvent implements Event {

    private String mType;
    private Bundle mExtra;
    private Object source;

    public CoreEvent(String type, Bundle extra) {
        this.mType = type;
        this.mExtra = extra;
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
        return mType;
    }

    public void setmType(String type) {
        this.mType = type;
    }

    @Override
    public boolean hasExtra() {
        return mExtra != null;
    }

    public Bundle getmExtra() {
        return mExtra;
    }
}
