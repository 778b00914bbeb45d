/*
 * Turns bottom-navigation child clicks into screen launches. It listens on the
 * "NAV_CHILD_CLICK_EVENT" channel once addEventListeners has run, and stops when
 * removeEventListeners runs. onEvent takes the NavChildTransform from the event extras. Items
 * without a module go to the subclass hook handleNavClick. Otherwise the module name is resolved
 * to a class by reflection and started as an activity, with arguments built by the subclass.
 * Opening either of two item ids sets a static flag that every instance shares.
 */
package com.prisarel.appui.bottomnavigation;

import android.content.Intent;
import android.os.Parcelable;

import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.logging.AppLogger;

public abstract class AbstractBottomNavNavigator extends Navigator<AtomicActivity, BaseComponentArguments> {

  public static final int REFRESH_FULFIL_REQUEST = 2;

  /**
   * Static, so it is shared across the whole process; this class only ever sets it to true, when
   * an item with id SCAN_V2 or PENDING_INVENTORY_UPDATE is opened.
   */
  public static boolean isRefreshFulfill;

  public AbstractBottomNavNavigator(AtomicActivity navigator,
      BaseComponentArguments baseComponentArguments) {
    super(navigator, baseComponentArguments);
  }

  @Override public void onEvent(Event event) {
    // Assumes every event on this channel is a CoreEvent whose extra Bundle holds a
    // NavChildTransform under "EVENT_ARGUMENTS"; any other event type fails the cast.
    NavChildTransform transform =
        (NavChildTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");
    handleItemClick(transform);
  }

  private void handleItemClick(NavChildTransform transform) {
    String module = transform.getModule();
    // A missing module, or the literal text "null" in any letter case, means the click has no
    // target class, so the subclass decides what to do.
    if (module == null || module.equalsIgnoreCase("null")) {
      handleNavClick(transform);
      return;
    }

    // When the base template is active, the master fragment (which can't be started) is swapped
    // for the master screen, which hosts the base template variant. Any other module is used as
    // given.
    if (transform.getModule().equalsIgnoreCase("com.prisarel.storeapp.master.MasterFragment") && isBaseTemplate()) {
      module = "com.prisarel.storeapp.master.MasterActivity";
    }

    // An unknown class name yields null (the failure is logged), and the click is silently
    // dropped.
    Class moduleClass = getClassForName(module);
    if (moduleClass == null) {
      return;
    }
    // The resolved class must be an Activity, because it is launched with startActivity from the
    // hosting activity.
    Intent intent = new Intent(navigator, moduleClass);
    intent.putExtra("COMPONENT_ARGUMENTS", getComponentParams(transform));
    // Ids are compared ignoring case, and the flag is set before the activity starts.
    if (transform.getId().equalsIgnoreCase("SCAN_V2") || transform.getId().equalsIgnoreCase("PENDING_INVENTORY_UPDATE")) {
      isRefreshFulfill = true;
    }
    navigator.startActivity(intent);
  }

  @Override public void addEventListeners() {
    CoreLib.getmDispatcher().addEventListener("NAV_CHILD_CLICK_EVENT", this);
  }

  @Override public void removeEventListeners() {
    CoreLib.getmDispatcher().removeEventListener("NAV_CHILD_CLICK_EVENT", this);
  }

  /**
   * Returns null instead of throwing, so callers must check the result.
   */
  protected Class getClassForName(String moduleName) {
    Class fragmentClass = null;
    try {
      fragmentClass = Class.forName(moduleName);
    } catch (ClassNotFoundException e) {
      AppLogger.error("ClassNotFoundException", e.getMessage());
    }
    return fragmentClass;
  }

  public abstract Parcelable getComponentParams(NavChildTransform transform);

  protected abstract void handleNavClick(NavChildTransform transform);

  protected abstract boolean isBaseTemplate();
}
