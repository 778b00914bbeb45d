/*
 * Adds and removes a listener's subscriptions in two groups, global and view-level.
 */
package com.daldelia.arvind.events;

public interface IEventHelper {
    void addGlobalEvents(EventListener listener);
    void addViewEvents(EventListener listener);
    void removeGlobalEvents(EventListener listener);
    void removeViewEvents(EventListener listener);
}
