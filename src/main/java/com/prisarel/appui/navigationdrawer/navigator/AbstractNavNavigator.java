/*
 * Turns drawer menu clicks into navigation. onEvent takes the clicked NavItemTransform from the
 * event extras, presses back on the host activity, then routes the item through handleItemClick.
 * An item with a module either starts an activity or pushes a root fragment, depending on
 * isMainAction; an item without one goes to the subclass's handleNavClick. Subclasses supply the
 * parcel passed as "COMPONENT_ARGUMENTS" on both paths. Clicks arrive only between
 * addEventListeners and removeEventListeners, which register and unregister this navigator for
 * "MENU_CLICK_EVENT".
 */
package com.prisarel.appui.navigationdrawer.navigator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.appui.R;
import com.prisarel.appui.navigationdrawer.transform.NavItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.daldelia.arvind.logging.AppLogger;

public abstract class AbstractNavNavigator extends Navigator<AtomicActivity, Void> {

    public AbstractNavNavigator(AtomicActivity navigator, Void presenter) {
        super(navigator, presenter);
    }

    @Override
    public void onEvent(Event event) {
        // The event must be a CoreEvent whose extras hold the clicked item under
        // "EVENT_ARGUMENTS".
        NavItemTransform item = (NavItemTransform) ((CoreEvent) event).getmExtra().getParcelable
                ("EVENT_ARGUMENTS");
        // The back press is issued before the item is handled, so it acts on the screen as it was
        // rather than on a fragment pushed by loadFragmentModule.
        navigator.onBackPressed();
        handleItemClick(item);
    }

    @Override
    public void addEventListeners() {
        CoreLib.getmDispatcher().addEventListener("MENU_CLICK_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("MENU_CLICK_EVENT",
                this);
    }

    /**
     * Resolves the item's module as a class name and starts that activity; if the name does not
     * resolve, nothing happens beyond the log in getClassForName.
     */
    private void loadActivityModule(NavItemTransform item) {
        Class moduleClass = getClassForName(item.getModule());
        if (moduleClass == null) {
            return;
        }
        Intent intent = new Intent(navigator, moduleClass);
        intent.putExtra("COMPONENT_ARGUMENTS", getComponentParams(item));
        navigator.startActivity(intent);
    }

    /**
     * Pushes the module class as a root fragment into R.id.content_frame, then sets the action bar
     * title to the item's name, which happens only when the class resolved.
     */
    private void loadFragmentModule(NavItemTransform item) {
        Class moduleClass = getClassForName(item.getModule());
        if (moduleClass == null) {
            return;
        }
        FragmentTransaction t = new FragmentTransaction();
        t.isRoot = true;
        t.mFragmentClass = moduleClass;
        t.mFrameId = R.id.content_frame;
        Bundle parameters = new Bundle();
        parameters.putParcelable("COMPONENT_ARGUMENTS", getComponentParams(item));
        t.mParameters = parameters;
        navigator.getmFragmentManager().push(t);
        navigator.getSupportActionBar().setTitle(item.getName());
    }

    /**
     * Returns null when the class cannot be found, after logging it. Callers then skip the
     * navigation.
     */
    protected Class getClassForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            AppLogger.error("ClassNotFoundException", ex.getMessage());
            return null;
        }
    }

    /**
     * Parcel attached under "COMPONENT_ARGUMENTS" for both activity and fragment modules.
     */
    protected abstract Parcelable getComponentParams(NavItemTransform item);

    /**
     * Example: a module with isMainAction true starts an activity; a module with isMainAction
     * false pushes a fragment; a null or empty module makes hasAction false and goes to
     * handleNavClick.
     */
    public void handleItemClick(NavItemTransform item) {
        if (item.hasAction()) {
            if (item.isMainAction()) {
                loadActivityModule(item);
            } else {
                loadFragmentModule(item);
            }
        } else {
            handleNavClick(item);
        }
    }

    protected abstract void handleNavClick(NavItemTransform item);
}
