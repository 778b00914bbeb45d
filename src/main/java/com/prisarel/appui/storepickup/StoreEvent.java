/*
 * Event object sent on the core dispatcher when a store row or one of its call-to-action buttons
 * is used. Its type is always STORE_PICKUP_CTA_EVENT, so listeners tell actions apart by the
 * integer eventType. Listeners also read the store, the row position and an optional pickup
 * result, all set through the setters. It reports no extras, and its source is always null.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.events.Event;

public class StoreEvent implements Event {

  public static final String STORE_PICKUP_CTA_EVENT = "STORE_PICKUP_CTA_EVENT";
  /**
   * Action codes for eventType. StorePickupActivity reacts only to ITEM_CTA, by moving the map to
   * the tapped store's marker.
   */
  public static final int PICKUP_CTA = 2;
  public static final int ITEM_CTA = 3;
  public static final int SHOP_THE_STORE_CTA = 4;
  public static final int DIRECTIONS_CTA = 5;
  public static final int PICK_UP_STORE_EVENT = 6;
  public static final int CALL_CTA = 7;
  private int eventType;
  private StoreVOTransform store;
  /**
   * Row index in the list. The activity passes it, together with the store location, to
   * moveToMarker.
   */
  private int position;
  private StorePickupResult storePickupResult;

  public StoreVOTransform getStore() {
    return store;
  }

  public void setStore(StoreVOTransform store) {
    this.store = store;
  }

  public int getEventType() {
    return eventType;
  }

  public void setEventType(int eventType) {
    this.eventType = eventType;
  }

  public StorePickupResult getStorePickupResult() {
    return storePickupResult;
  }

  public void setStorePickupResult(StorePickupResult storePickupResult) {
    this.storePickupResult = storePickupResult;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public boolean hasExtra() {
    return false;
  }

  @Override
  public void setSource(Object source) {

  }

  @Override
  public Object getSource() {
    return null;
  }

  @Override
  public String getType() {
    return STORE_PICKUP_CTA_EVENT;
  }
}
