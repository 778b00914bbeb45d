/*
 * Reads home's tabs and their menu items from the pager's adapter and taps them as a user would.
 * The id, name and item lookups all go through tabs, so they reflect the adapter's current list.
 * rawTabIds instead parses a raw JSON resource, an array of objects that each have an "id". pick
 * finds the item's name in that list, moves the pager to its tab, then searches the shown views
 * for that exact text and clicks its nearest clickable ancestor.
 */
package com.prisarel.storeapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.appui.bottomnavigation.BottomNavTabAdapter;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.bottomnavigation.transform.NavGroupTransform;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Home's tabs and their menus, as the user sees and taps them. */
final class HomeMenu {

    private HomeMenu() {
    }

    static List<BottomNavItemTransform> tabs(Activity home) {
        // These casts hold only when home is a BottomNavActivity whose pager uses a
        // BottomNavTabAdapter; any other screen throws ClassCastException.
        BottomNavTabAdapter adapter = (BottomNavTabAdapter) ((BottomNavActivity) home).getview().viewPager.getAdapter();
        return adapter.getmList();
    }

    static List<String> tabIds(Activity home) {
        List<String> ids = new ArrayList<>();
        for (BottomNavItemTransform tab : tabs(home)) {
            ids.add(tab.getId());
        }
        return ids;
    }

    /** The ids of the tabs that a raw menu resource lists. */
    static List<String> rawTabIds(Activity home, int raw) {
        try (InputStream in = home.getResources().openRawResource(raw)) {
            JSONArray tabs = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < tabs.length(); i++) {
                ids.add(tabs.getJSONObject(i).getString("id"));
            }
            return ids;
        } catch (IOException | JSONException e) {
            // Read or parse failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The ids of the menu items that the tab shows. */
    static List<String> itemIds(Activity home, String tabId) {
        List<String> ids = new ArrayList<>();
        for (BottomNavItemTransform tab : tabs(home)) {
            // A tab with null children adds no ids instead of failing.
            if (tab.getId().equals(tabId) && tab.getChildren() != null) {
                for (NavGroupTransform group : tab.getChildren()) {
                    for (NavChildTransform item : group.getItems()) {
                        ids.add(item.getId());
                    }
                }
            }
        }
        return ids;
    }

    static List<String> tabNames(Activity home) {
        List<String> names = new ArrayList<>();
        for (BottomNavItemTransform tab : tabs(home)) {
            names.add(tab.getName());
        }
        return names;
    }

    /** Opens the tab and taps the menu item; returns the screen the app settles on. */
    static Activity pick(Activity home, String tabId, String itemId) {
        List<BottomNavItemTransform> tabs = tabs(home);
        String itemName = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId().equals(tabId)) {
                ((BottomNavActivity) home).getview().viewPager.setCurrentItem(i);
                for (NavGroupTransform group : tabs.get(i).getChildren()) {
                    for (NavChildTransform item : group.getItems()) {
                        // Customer items are passed over, so when an id appears for both a
                        // customer and an agent, the agent's name is used; among several agent
                        // matches, the last one's name wins.
                        if (item.getId().equals(itemId) && !item.isCustomer()) {
                            itemName = item.getName();
                        }
                    }
                }
            }
        }
        // Settling lets the pager switch pages and lay out the tab before the view search, which
        // only looks at shown views.
        AppRun.settle();
        View label = find(home.getWindow().getDecorView(), itemName);
        if (label == null) {
            throw new AssertionError(itemName + " not shown in " + AppRun.visibleText(home));
        }
        // The matched text is usually a child of the row that holds the listener, so parents are
        // climbed until one has a click listener.
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        label.performClick();
        AppRun.quiet();
        Activity next = AppRun.next(home);
        // When the tap starts no screen, home itself is returned.
        return next == null ? home : next;
    }

    static View find(View view, String text) {
        // Hidden subtrees are skipped whole, so text on another pager page or in a gone view is
        // never matched.
        if (!view.isShown()) {
            return null;
        }
        // The match is on the whole text, not a substring; contentEquals compares characters, so
        // styled text with the same characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // The search is depth-first with children in order, so the first shown match wins.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
