package com.daldelia.arvind.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches each event synchronously, on the caller's thread, to the listeners registered for
 * its type, in the order they were added. A listener is added once per type.
 */
public class CoreDispatcher implements Dispatcher<EventListener> {

    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    @Override
    public synchronized void addEventListener(String s, EventListener listener) {
        List<EventListener> list = listeners.get(s);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(s, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void removeEventListener(String s, EventListener listener) {
        List<EventListener> list = listeners.get(s);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(s);
            }
        }
    }

    /**
     * Drops every listener of one type.
     */
    @Override
    public synchronized void removeListeners(String s) {
        listeners.remove(s);
    }

    /**
     * Drops every registration.
     */
    @Override
    public synchronized void dumb() {
        listeners.clear();
    }

    /**
     * Listeners see a snapshot: one that adds or removes listeners while handling the event
     * changes only later dispatches.
     */
    @Override
    public void dispatchEvent(Event event) {
        List<EventListener> snapshot;
        synchronized (this) {
            List<EventListener> list = listeners.get(event.getType());
            if (list == null) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (EventListener listener : snapshot) {
            listener.onEvent(event);
        }
    }

    @Override
    public synchronized boolean hasEventListener(String s, EventListener listener) {
        List<EventListener> list = listeners.get(s);
        return list != null && list.contains(listener);
    }
}
