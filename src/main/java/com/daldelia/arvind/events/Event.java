/*
 * An event carries a type string, a settable source and an extras flag.
 */
package com.daldelia.arvind.events;

public interface Event {

    public abstract void setSource(Object source);

    public abstract Object getSource();

    public abstract String getType();

    public abstract boolean hasExtra();
}
