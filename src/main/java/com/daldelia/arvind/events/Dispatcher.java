/*
 * Contract for registering listeners under string event types and sending events to them.
 */
package com.daldelia.arvind.events;

public interface Dispatcher<D extends EventListener>{
  void addEventListener(String s,D listener);
  void removeEventListener(String s,D listener);
  void removeListeners(String s);
  void dumb();
  void dispatchEvent(Event event);
  boolean hasEventListener(String s,D listener);
}
