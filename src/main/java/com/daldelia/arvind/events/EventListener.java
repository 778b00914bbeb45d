/*
 * Single callback through which a dispatched event reaches its listener.
 */
package com.daldelia.arvind.events;

public interface EventListener {
    public abstract void onEvent(Event event);
}
