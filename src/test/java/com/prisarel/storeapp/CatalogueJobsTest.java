/*
 * Drives the home, category menu, search, filter, product list and look-book screens through
 * Robolectric against a stub server, and checks both what each screen shows and what the server
 * recorded. Each test starts from the home screen through ShopRun helpers and moves between
 * screens by tapping visible text. It then asserts on AppRun.visibleText or on the server's JSON
 * collections. The server is fetched once for the class and shared by every test. The collections
 * the tests write are reset before each test, and afterwards every screen is closed and both
 * sessions are logged out, so one test's bag or orders never reach the next.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.categorymenu.CategoryMenuActivity;
import com.prisarel.storeapp.master.MasterActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home, navigation and catalogue jobs, from Asha's home against the stand-in's catalogue. */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN-w411dp-h2400dp")
public class CatalogueJobsTest {

    /**
     * Shared by all tests in the class and set once in backend before any of them runs.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @Before
    public void seed() {
        // The bag assertions read the last product line, so a line added by an earlier test must
        // not survive into this one.
        server.reset("styles", "bags", "orders", "transactions");
    }

    @After
    public void endSession() {
        // Screens are closed before the sessions end, so the next test rebuilds home from scratch.
        AppRun.closeAll();
        UserManager.getInstance().logOut(false);
        AuthManager.getInstance().logOut(false);
    }

    @Test
    public void whatsNewOpensTheNewArrivals() {
        Activity master = ShopRun.open(ShopRun.home(), "What's new at Prisarel");
        assertTrue(master instanceof MasterActivity);
        List<String> shown = AppRun.visibleText(master);
        assertTrue(shown.toString(), shown.contains("The Linen Edit") && shown.contains("New arrivals"));
        Activity list = ShopRun.open(master, "View all");
        assertTrue(list instanceof PlpActivity);
        // the four new arrivals of the store's brands, new ones first
        assertEquals("4 / 4", last(AppRun.visibleText(list)));
        assertTrue(AppRun.visibleText(list).containsAll(List.of("LINEN KURTA - BEIGE", "WRAP TOP - RUST", "CHINO TROUSERS - KHAKI")));
    }

    /**
     * Returns the final element, which on a list screen is its count line; an empty list throws
     * IndexOutOfBoundsException.
     */
    static String last(List<String> texts) {
        return texts.get(texts.size() - 1);
    }

    @Test
    public void categoryMenuLeafOpensItsList() {
        Activity master = ShopRun.open(ShopRun.home(), "What's new at Prisarel");
        Activity menu = ShopRun.open(master, "Men");
        assertTrue(menu instanceof CategoryMenuActivity);
        // the men's categories that hold styles of the store's brands
        assertEquals(List.of("Men", "Shirts", "T-Shirts", "Jeans", "Trousers"), AppRun.visibleText(menu));
        Activity list = ShopRun.open(menu, "Shirts");
        assertTrue(list instanceof PlpActivity);
        assertTrue(AppRun.visibleText(list).containsAll(List.of("OXFORD SHIRT - NAVY", "OXFORD SHIRT - WHITE", "2 / 2")));
    }

    @Test
    public void searchOpensTheListAndKeepsTheQuery() {
        Activity search = ShopRun.open(ShopRun.home(), "Search");
        ShopRun.type(ShopRun.root(search), "search_edit_text", "slim jeans");
        // The search is sent by clicking the go button's view by id, and quiet lets the resulting
        // work settle before the next screen is read.
        search.findViewById(R.id.search_go_button).performClick();
        AppRun.quiet();
        Activity list = AppRun.next(search);
        assertTrue(list instanceof PlpActivity);
        assertTrue(AppRun.visibleText(list).containsAll(List.of("SLIM JEANS - BLACK", "SLIM JEANS - INDIGO", "2 / 2")));
        // Closing every screen and reopening search from the start screen checks that the query
        // outlives the screen it was typed on.
        AppRun.closeAll();
        Activity again = ShopRun.open(AppRun.startScreen(), "Search");
        // the recent searches (the presenter's first list) keep the query
        List<String> shown = AppRun.visibleText(again);
        // The query must sit right after the heading, which makes it the first entry of the recent
        // list.
        assertTrue(shown.toString(), shown.indexOf("Slim Jeans") == shown.indexOf("Recent searches") + 1);
    }

    @Test
    public void listTakesTheFilterScreensRequest() {
        Activity list = ShopRun.open(ShopRun.home(), "Shop this store");
        // in this store: 8 of the 9 styles of its brands (the chinos are only at other stores)
        assertEquals("6 / 8", last(AppRun.visibleText(list)));
        Activity filter = ShopRun.open(list, "Filter");
        ShopRun.tap(filter, "Jeans (2)");
        ShopRun.tap(filter, "Apply");
        // Apply finishes the filter screen; back then returns to the list, which must reload with
        // the filter's request.
        assertTrue(filter.isFinishing());
        AppRun.back();
        AppRun.quiet();
        // the filter's result is the list's new request: the store's jeans only
        assertTrue(AppRun.visibleText(list).containsAll(List.of("SLIM JEANS - BLACK", "SLIM JEANS - INDIGO", "2 / 2")));
    }

    @Test
    public void listRowAddsTheSizeToTheBag() {
        Activity list = ShopRun.open(ShopRun.home(), "Shop this store");
        Screen.tap(bagIcon(list, "OXFORD SHIRT - NAVY"));
        // The size dialog opens over the list, and tapping L adds that size's SKU.
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "L");
        assertEquals("Added to your bag", ShadowToast.getTextOfLatestToast());
        JsonArray lines = server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products");
        // New bag lines are appended, so the added size is the last entry of the server's products
        // array.
        assertEquals("SKU2001-L", lines.get(lines.size() - 1).getAsJsonObject().get("skuId").getAsString());
        // in the bag, the row's icon opens the bag
        Screen.tap(bagIcon(list, "OXFORD SHIRT - NAVY"));
        // The second tap on the same icon opens the bag screen, because the item is now in the
        // bag.
        assertTrue(AppRun.next(list) instanceof BagActivity);
    }

    /** The bag icon of the list row that shows the text. */
    static View bagIcon(Activity list, String text) {
        View row = Screen.find(ShopRun.root(list), text);
        // Climbs from the text's view through its parents until one contains the icon, and that
        // ancestor is the row. The text must lie inside a row that holds the icon, or the climb
        // runs past the view tree.
        while (row.findViewById(R.id.image_bag_icon) == null) {
            row = (View) row.getParent();
        }
        View icon = row.findViewById(R.id.image_bag_icon);
        // isShown also fails when any ancestor is hidden, not only the icon itself.
        assertTrue(text + "'s bag icon is not shown", icon.isShown());
        return icon;
    }

    /**
     * These qualifiers replace the class's ones for this test only, giving a large-screen width.
     */
    @Test
    @Config(qualifiers = "en-rIN-sw800dp-w1280dp-h2400dp")
    public void lookBookListsALookAndAddsToTheBag() {
        Activity book = ShopRun.open(ShopRun.home(), "Look books");
        RecyclerView looks = book.findViewById(R.id.list_view_common);
        // Clicking the first row opens its look, whose styles are fetched by the listing call
        // checked below.
        looks.getChildAt(0).performClick();
        AppRun.quiet();
        // the work wear look: its four styles, the first (the navy Oxford shirt) in front
        assertTrue(server.log.contains("POST product/listing/stylesAndFilters"));
        ShopRun.tap(book, "Add to Bag");
        Dialog sizes = ShopRun.dialog();
        // The size dialog lists the style's code and its sizes.
        assertTrue(Screen.texts(ShopRun.root(sizes)).containsAll(List.of("SAP2001", "S", "M", "L")));
        ShopRun.tap(ShopRun.root(sizes), "S");
        ShopRun.tap(ShopRun.root(sizes), "ADD TO BAG");
        JsonArray lines = server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products");
        assertEquals("SKU2001-S", lines.get(lines.size() - 1).getAsJsonObject().get("skuId").getAsString());
        // The label is matched with its trailing space, exactly as written.
        ShopRun.tap(ShopRun.root(sizes), "Go to Bag ");
        assertTrue(AppRun.next(book) instanceof BagActivity);
    }
}
