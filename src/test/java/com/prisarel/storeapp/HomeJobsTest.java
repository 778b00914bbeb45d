package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.prisarel.appui.bottomnavigation.AbstractBottomNavNavigator;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.bottomnavigation.transform.NavGroupTransform;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.userlogin.UserLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home's job, from the launcher against the stand-in: the menu's badges count the bag
 * (GET myBag/) and the store's orders (GET dashboardCount/v2), a disabled store gets the support
 * banner on the fulfilment tab, and every menu item starts the screen its menu names. A tall screen
 * shows every item.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN-h2400dp")
public class HomeJobsTest extends JobTestBase {

    @After
    public void forgetRefresh() {
        AbstractBottomNavNavigator.isRefreshFulfill = false;
    }

    /** The badge shown in the menu item's row. */
    private static String badge(Activity home, String label) {
        View row = item(home, label);
        assertNotNull(label + " not shown in " + AppRun.visibleText(home), row);
        TextView badge = row.findViewById(R.id.txt_nav_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The shown menu item row whose title (R.id.txt_nav_child) is the label. */
    private static View item(Activity home, String label) {
        for (View title : shown(home.getWindow().getDecorView(), R.id.txt_nav_child, new ArrayList<>())) {
            if (label.contentEquals(((TextView) title).getText())) {
                return clickable(title);
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<View> shown(View view, int id, List<View> out) {
        if (view.isShown()) {
            if (view.getId() == id) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), id, out);
                }
            }
        }
        return out;
    }

    /** Taps the tab as the user does: the pager scrolls there frame by frame and settles. */
    private static void swipeTo(Activity home, String tabId) {
        BottomNavActivity nav = (BottomNavActivity) home;
        nav.getview().tabLayout.getTabAt(HomeMenu.tabIds(home).indexOf(tabId)).select();
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            nav.getview().viewPager.computeScroll();
        }
        AppRun.quiet();
    }

    private static int consignments(String fcId, String state) {
        int count = 0;
        for (JsonElement e : server.array("consignments")) {
            if (e.getAsJsonObject().get("fcId").getAsString().equals(fcId) && e.getAsJsonObject().get("state").getAsString().equals(state)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void badgesCountTheBagAndTheStoresOrders() {
        Activity home = home();
        AppRun.quiet();
        // Asha's bag: two shirts and a pair of jeans
        assertEquals("3", badge(home, "Checkout"));
        tab(home, "fulfilment");
        assertEquals(String.valueOf(consignments("FC101", "ASSIGNED")), badge(home, "Assigned to this store"));
        assertEquals(String.valueOf(consignments("FC101", "MISSED")), badge(home, "Missed orders"));
        // the bag's count decides where Checkout goes
        tab(home, "order");
        item(home, "Checkout").performClick();
        AppRun.quiet();
        assertEquals(BagActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledStoreShowsContactSupportOnTheFulfilmentTab() {
        storeDetails("FC101").addProperty("storeEnabled", false);
        Activity home = home();
        View banner = home.findViewById(R.id.contact_support_txt);
        assertTrue(!banner.isShown());
        swipeTo(home, "fulfilment");
        assertTrue(banner.isShown());
        banner.performClick();
        AppRun.quiet();
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        swipeTo(home, "order");
        assertTrue(!banner.isShown());
    }

    /** Taps every shown item of every tab (log-out aside) and reads the screen it starts. */
    @Test
    public void everyMenuItemStartsItsScreen() {
        Activity home = home();
        AppRun.quiet();
        Map<String, String> started = new LinkedHashMap<>();
        Map<String, String> expected = new LinkedHashMap<>();
        List<BottomNavItemTransform> tabs = HomeMenu.tabs(home);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getChildren() == null) {
                continue;
            }
            ((BottomNavActivity) home).getview().viewPager.setCurrentItem(i);
            AppRun.quiet();
            for (NavGroupTransform group : tabs.get(i).getChildren()) {
                for (NavChildTransform item : group.getItems()) {
                    String key = tabs.get(i).getId() + "/" + item.getId();
                    if (item.getId().equals("logout") || started.containsKey(key)) {
                        continue;
                    }
                    // a customer's first item is the banner asking to log one in
                    View view = item.getViewType() == 291 ? clickable(shown(home.getWindow().getDecorView(), R.id.txt_login_info, new ArrayList<>()).get(0)) : item(home, item.getName());
                    assertNotNull(key + " (" + item.getName() + ") not shown", view);
                    view.performClick();
                    AppRun.settle();
                    Intent intent = shadowOf(home).getNextStartedActivity();
                    started.put(key, intent == null ? null : intent.getComponent().getClassName());
                    expected.put(key, expectedScreen(item));
                }
            }
        }
        assertEquals(expected, started);
        assertTrue(started.toString(), started.size() > 20);
    }

    private static String expectedScreen(NavChildTransform item) {
        if (item.isCustomer() && (item.getId().equals("bag") || item.getId().equals("Reccomendation"))) {
            // with no customer logged in, these ask for one first
            return UserLoginActivity.class.getName();
        }
        if (item.getId().equals("checkout")) {
            // the bag holds items
            return BagActivity.class.getName();
        }
        return item.getModule();
    }
}
