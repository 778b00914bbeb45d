/*
 * Binds a plain navigation row: it shows the name and icon, looks up a badge count, and dispatches
 * the row's click event on tap.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class NavChildViewHolder extends AbstractViewHolder<NavChildTransform>
{
    static public final String NAV_CHILD_CLICK_EVENT = "NAV_CHILD_CLICK_EVENT";
    CoreEvent event;
    NavChildItemView childItemView;

    public NavChildViewHolder (View itemView) {
        super(itemView);
        childItemView = new NavChildItemView(itemView);
        event = new CoreEvent(NAV_CHILD_CLICK_EVENT, new Bundle());
    }

    @Override
    public void update (NavChildTransform transform) {
        super.update(transform);
        event.getmExtra().putParcelable("EVENT_ARGUMENTS", transform);
        // The badge string is used as a preference key, and the stored count is capped at 999. A
        // stored 1500 shows "999"; a count of 0, a missing key or a negative count gives an empty
        // string that setBadge checks.
        int badgeValue = Math.min(999, CoreLib.getUserPreferences().getInteger(transform.getBadge(), 0));
        childItemView.setBadge(badgeValue > 0 ? Integer.toString(badgeValue) : "");
        childItemView.setTitle(transform.getName());
        childItemView.setIcon(transform.getIconRes());
        childItemView.getView().setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(event));
    }

}
