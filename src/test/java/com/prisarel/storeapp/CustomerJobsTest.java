/*
 * Drives customer-facing jobs through the app's real screens under Robolectric, starting each test
 * from home() and moving with tab, tap, type and the AppRun waits. It then checks both what the
 * screens show and what the backend recorded in the server's JSON arrays, such as crmCalls,
 * storeVisits and sales. Several tests edit that JSON before or during a run to set up a case, and
 * they rely on those edits reaching the server. A count of server.log taken before an action lets
 * callsSince isolate the requests that action alone sent.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.storeapp.leaderboardstore.LeaderBoardActivity;
import com.prisarel.storeapp.leaderboardstore.view.LeaderBoardCustomView;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.profile.ProfileActivity;
import com.prisarel.storeapp.recos.RecosActivity;
import com.prisarel.storeapp.recosall.RecosAllActivity;
import com.prisarel.storeapp.userlogin.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The customer jobs, each from the launcher against the stand-in backend: customer login and
 * logout, the customer's profile, recommendations, the store CRM calls and the leaderboard.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-h2000dp")
public class CustomerJobsTest extends JobTestBase {

    /** The store's call record of the customer with this number. */
    private static JsonObject call(String mobile) {
        // The record is found in two steps: the customer's id is looked up by mobile number, then
        // crmCalls is scanned for the call that has both that id and fcId FC101.
        String id = server.find("customers", "mobileNumber", mobile).get("id").getAsString();
        // The first match wins. The returned object is the element inside the server's array, so
        // tests that call addProperty on it change what the app loads next.
        for (JsonElement e : server.array("crmCalls")) {
            JsonObject call = e.getAsJsonObject();
            if (call.get("fcId").getAsString().equals("FC101") && call.get("customerId").getAsString().equals(id)) {
                return call;
            }
        }
        // The message carries the number so that a failing test shows which customer had no FC101
        // call.
        throw new AssertionError(mobile);
    }

    /** Opens the customer from the Actions tab and calls them (a dialer is there to take the call). */
    private static Activity callCustomer(String name) {
        Activity home = tab(home(), "action");
        awaitText(home, name);
        tap(home, name);
        awaitText(home, home.getString(R.string.call_the_customer));
        // A resolve entry is registered for the dial intents of both customers' numbers. With it,
        // a package-manager query for an activity that handles these tel: intents finds one, and
        // the call button can go on to start the intent.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+919876543210")), dialer);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+919123456780")), dialer);
        // The returned Activity is the screen the tap leaves in front; the tests keep using it as
        // home.
        return tap(home, R.id.img_call_button);
    }

    @Test
    public void callDoneWithANoteThenTheSmsTakesTheCustomerOffTheList() {
        Activity home = callCustomer("Meera Iyer");
        // Calling the customer must start an ACTION_DIAL intent whose data is the customer's
        // number with the +91 prefix; getNextStartedActivity pops that intent.
        assertEquals("tel:+919876543210", shadowOf(home).getNextStartedActivity().getData().toString());
        // Done is tapped on both sides of the note. The call record is read only after the second
        // tap, and by then it must hold the status and the note text.
        tap(home, R.id.cta_done);
        type(home, R.id.edt_note, "Coming on Saturday for the festive kurtas");
        tap(home, R.id.cta_done);
        JsonObject call = call("9876543210");
        assertEquals("contacted", call.get("status").getAsString());
        assertEquals("Coming on Saturday for the festive kurtas", call.get("notes").getAsString());
        awaitText(home, "Hi Meera, the festive collection");
        tap(home, R.id.img_send_button);
        assertEquals("Sms Sent!", ShadowToast.getTextOfLatestToast());
        // call() is looked up again instead of reused, so the test reads the record as the server
        // holds it after the SMS.
        assertTrue(call("9876543210").get("isMessaged").getAsBoolean());
        // quiet waits out the list reload the SMS sets off. Only after that is the contacted
        // customer gone and the other still listed.
        AppRun.quiet();
        assertFalse(shows(home, "Meera Iyer"));
        assertTrue(shows(home, "Rahul Menon"));
    }

    @Test
    public void callLaterPostsTheDateAndTimeAndKeepsTheCustomer() {
        Activity home = callCustomer("Rahul Menon");
        tap(home, R.id.cta_call_later);
        String date = ((TextView) root(home).findViewById(R.id.edt_date)).getText().toString();
        String time = ((TextView) root(home).findViewById(R.id.edt_time)).getText().toString();
        tap(home, R.id.cta_done);
        // The date and time are read off the form just before Done. The server must store them
        // joined by a single space as callBackDate.
        JsonObject call = call("9123456780");
        assertEquals("call later", call.get("status").getAsString());
        assertEquals(date + " " + time, call.get("callBackDate").getAsString());
        assertEquals(2, call.get("attempts").getAsInt());
    }

    @Test
    public void notReachableKeepsTheCustomerAndNotInterestedTakesThemOff() {
        Activity home = callCustomer("Rahul Menon");
        tap(home, R.id.cta_not_reachable);
        assertEquals("not contacted", call("9123456780").get("status").getAsString());
        // closeAll drops every open screen, so the second customer is reached from a fresh home
        // instead of the first call's screen.
        AppRun.closeAll();
        home = callCustomer("Meera Iyer");
        tap(home, R.id.cta_not_interested);
        assertEquals("not interested", call("9876543210").get("status").getAsString());
        // Waiting for the remaining customer first makes sure the list has reloaded before the
        // absence of the dropped one is asserted.
        awaitText(home, "Rahul Menon");
        assertFalse(shows(home, "Meera Iyer"));
    }

    @Test
    public void retryAfterAFailedDetailLoadShowsTheCustomer() {
        Activity home = tab(home(), "action");
        awaitText(home, "Meera Iyer");
        // The record is kept in a local. Once its fcId changes, call() matches only FC101 and
        // could not find it again to restore it.
        JsonObject call = call("9876543210");
        // With the record moved to another fcId for the first tap, the detail load fails and the
        // Retry text appears. The fcId is put back before Retry is tapped, so the second load
        // succeeds.
        call.addProperty("fcId", "FC999");
        tap(home, "Meera Iyer");
        call.addProperty("fcId", "FC101");
        tap(home, home.getString(R.string.retry));
        awaitText(home, home.getString(R.string.call_the_customer));
    }

    @Test
    public void customersToCallAfterAnEmptyListReplaceTheEmptyState() {
        // Marking both calls contacted before the Actions tab opens makes its first load come back
        // empty, which shows the no-customers state.
        call("9876543210").addProperty("status", "contacted");
        call("9123456780").addProperty("status", "contacted");
        Activity home = tab(home(), "action");
        awaitText(home, home.getString(R.string.crm_no_customers));
        // Only one call goes back to "call later", so after the refresh exactly that customer
        // replaces the empty state.
        call("9123456780").addProperty("status", "call later");
        pullToRefresh(home, R.id.swipe_to_refresh_view);
        awaitText(home, "Rahul Menon");
        assertFalse(shows(home, home.getString(R.string.crm_no_customers)));
    }

    @Test
    public void viewProfileFindsTheCustomerAndOpensTheirProfile() {
        // Another customer is logged in meanwhile: the profile is still the one asked for.
        customerLogin(home(), "9123456780");
        Activity home = tab(AppRun.back(), "action");
        awaitText(home, "Meera Iyer");
        tap(home, "Meera Iyer");
        awaitText(home, home.getString(R.string.crm_view_profile));
        // The log size is taken right before View profile is tapped. callsSince(calls) then holds
        // only the requests that tap and its delayed lookup sent.
        int calls = server.log.size();
        tap(home, home.getString(R.string.crm_view_profile));
        // The lookup starts a moment after the form shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.quiet();
        // The profile must be of the customer opened from the list, shown by the first number
        // being present and the logged-in customer's number absent.
        Activity profile = AppRun.next(home);
        assertTrue(profile instanceof ProfileActivity);
        assertTrue(callsSince(calls).contains("POST user/accountDetails"));
        awaitText(profile, "Iyer");
        assertTrue(shows(profile, "9876543210"));
        assertFalse(shows(profile, "9123456780"));
    }

    /** The visits the stand-in logged for the customer. */
    private static List<JsonObject> visits(String customerId) {
        // Matching visits are collected in the server array's order, so a new visit appended by a
        // login sits at the index equal to the count taken before it.
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement e : server.array("storeVisits")) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(customerId)) {
                visits.add(e.getAsJsonObject());
            }
        }
        return visits;
    }

    /** Opens customer login from a customer item of the Order tab and enters the number. */
    private static Activity customerLogin(Activity home, String mobile) {
        // The Order tab's item with the reccomendation string opens login while no customer is
        // logged in; the test asserts that screen is UserLoginActivity.
        Activity login = tap(tab(home, "order"), home.getString(R.string.reccomendation));
        assertTrue(login instanceof UserLoginActivity);
        type(login, R.id.input_phone_number, mobile);
        // Returns the screen in front after Done: back on the caller for a known number, still the
        // login screen for an unknown one.
        return tap(login, R.id.login_done_button);
    }

    @Test
    public void customerLoginLogsTheVisitAndLogoutClosesIt() {
        // The count before login is the index at which this login's visit is expected, because
        // visits keeps the server's append order.
        int visits = visits("CU1001").size();
        Activity home = home();
        customerLogin(home, "9876543210");
        assertTrue(UserManager.getInstance().isLoggedIn());
        // Home reloads its menu in the background when it comes back.
        home = AppRun.back();
        awaitText(home, "Customer: Meera");
        // The visit object is held from here on. The logout below writes logoutMode into this same
        // object, which is then read without a new lookup.
        JsonObject visit = visits("CU1001").get(visits);
        assertEquals("FC101", visit.get("fcId").getAsString());
        assertFalse(visit.has("logoutAt"));
        // Asha's bag holds three items: home's checkout opens it.
        Activity bag = ShopRun.open(home, "Checkout");
        assertTrue(bag instanceof BagActivity);
        bag.finish();
        home = AppRun.back();
        tap(home, "Log out");
        AppRun.quiet();
        // A tapped Log out must record logoutMode "manual" on the open visit, and UserManager must
        // no longer report a login.
        assertEquals("manual", visit.get("logoutMode").getAsString());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The next start has no customer: home asks for one.
        AppRun.closeAll();
        // After closeAll a new home must show the login prompt and not the previous customer's
        // greeting, so the logout outlives the screens.
        Activity again = home();
        awaitText(again, "Log in to check for 3-hour delivery");
        assertFalse(shows(again, "Customer: Meera"));
    }

    @Test
    public void unknownNumberShowsTheErrorAndLogsNoVisit() {
        // The total number of stored visits is taken, not one customer's, because the unknown
        // number belongs to no customer id.
        int visits = server.array("storeVisits").size();
        Activity login = customerLogin(home(), "9000000001");
        assertTrue(login instanceof UserLoginActivity);
        // The login screen must stay open, neither finishing nor navigating away, with the
        // not-found toast as the only outcome.
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.customer_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(visits, server.array("storeVisits").size());
    }

    /** Logs Meera in as the customer and opens the customer menu item; returns its screen. */
    private static Activity customerItem(String item) {
        Activity home = home();
        customerLogin(home, "9876543210");
        // Home is returned to after login, and the item's text is awaited because home reloads its
        // menu in the background.
        home = AppRun.back();
        awaitText(home, item);
        return tap(home, item);
    }

    @Test
    public void profileShowsTheCustomerLoyaltyPreferencesAndLastVisit() {
        Activity profile = customerItem("Meera's profile");
        assertTrue(profile instanceof ProfileActivity);
        awaitText(profile, "Gold");
        // Each expected text is asserted on its own, and the failure message carries the screen's
        // whole text to show what was there instead.
        for (String shown : new String[]{"Meera", "Iyer", "9876543210", "Tier", "Points", "1200", "Colours",
                "Beige (1)", "Categories", "Kurtas (1)", "Sizes", "M (2)", "Linen Kurta - Beige", "Wrap Top - Rust"}) {
            assertTrue(shown + " in " + text(profile), text(profile).contains(shown));
        }
        // The last-visit line is matched up to the localized "on" and its trailing space, so the
        // date after it plays no part.
        assertTrue(shows(profile, "Prisarel Indiranagar " + profile.getString(R.string.on) + " "));
        // The fourth colour shows in the "more" sheet.
        assertFalse(shows(profile, "Yellow (1)"));
        // The fourth colour is absent from the screen until the More button opens the sheet.
        tap(profile, R.id.btnMore);
        assertTrue(shows(profile, "Yellow (1)"));
    }

    @Test
    public void aProductOfTheProfileOpensItsPage() {
        Activity profile = customerItem("Meera's profile");
        awaitText(profile, "CREW T-SHIRT - GREY");
        Activity pdp = tap(profile, "CREW T-SHIRT - GREY");
        assertTrue(pdp instanceof PdpActivity);
        // The product page gets its style through the COMPONENT_ARGUMENTS extra, and the test
        // checks the style id passed for the tapped product.
        assertEquals("P2007", ((BasePdpArguments) pdp.getIntent().getParcelableExtra("COMPONENT_ARGUMENTS")).getStyleId());
    }

    @Test
    public void recommendationsShowTheRowsAndAProductOpensItsPage() {
        Activity recos = customerItem("Meera's recommendations");
        assertTrue(recos instanceof RecosActivity);
        awaitText(recos, "Meera's favourites");
        // containsAll checks that the row titles and product names are present, not their order.
        assertTrue(text(recos).containsAll(Arrays.asList("Picked for Meera", "CREW T-SHIRT - GREY", "MIDI DRESS - OLIVE", "WRAP TOP - RUST")));
        Activity pdp = tap(recos, "MIDI DRESS - OLIVE");
        assertTrue(pdp instanceof PdpActivity);
        assertEquals("P2006", ((BasePdpArguments) pdp.getIntent().getParcelableExtra("COMPONENT_ARGUMENTS")).getStyleId());
    }

    @Test
    public void viewAllListsTheRowsProductsPageByPage() {
        // Meera likes 22 styles: her favourites row offers them all, 20 to a page.
        JsonArray liked = new JsonArray();
        // Each copy of style P2001 gets a four-digit id: i below 10 gains a zero, so i=7 gives
        // P3107 and i=22 gives P3122. The copies are marked as not new arrivals and are added both
        // to styles and to the favourites list.
        for (int i = 1; i <= 22; i++) {
            JsonObject style = server.find("styles", "styleId", "P2001").deepCopy();
            style.addProperty("styleId", "P31" + (i < 10 ? "0" : "") + i);
            style.addProperty("name", "Knit Polo " + i);
            style.addProperty("newArrival", false);
            server.array("styles").add(style);
            liked.add(style.get("styleId"));
        }
        server.find("customers", "mobileNumber", "9876543210").add("favourites", liked);
        Activity recos = customerItem("Meera's recommendations");
        awaitText(recos, "Meera's favourites");
        Activity all = tap(recos, recos.getString(R.string.product_view_all));
        assertTrue(all instanceof RecosAllActivity);
        awaitText(all, "KNIT POLO 1 - NAVY");
        int calls = server.log.size();
        RecyclerView list = ((RecosAllActivity) all).getview().getContentView();
        // Scrolling to the last item of the first page, 20 rows, must trigger exactly one more
        // getRecoProducts request and nothing else.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.quiet();
        assertEquals(Arrays.asList("POST ai/getRecoProducts"), callsSince(calls));
        // The second page is added: the counter counts on to the row now shown last.
        assertTrue(text(all).toString(), text(all).containsAll(Arrays.asList("KNIT POLO 21 - NAVY", "21 / 22")));
        // A second scroll brings the 22nd style into view; settle is used because no new request
        // is expected.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle();
        assertTrue(text(all).toString(), text(all).contains("KNIT POLO 22 - NAVY"));
    }

    /** Whether the texts show in this order. */
    private static boolean inOrder(Activity screen, String... texts) {
        // Positions are first occurrences in the screen's text list. A duplicate text counts where
        // it first appears.
        List<String> shown = text(screen);
        for (int i = 1; i < texts.length; i++) {
            // Each neighbouring pair is checked. If a later text is missing, its indexOf is -1,
            // which is below the earlier index, so the check fails. For example, with shown A, B,
            // C, the call inOrder(A, C) compares 0 to 2 and returns true. With one text or none
            // the loop never runs and the result is true.
            if (shown.indexOf(texts[i - 1]) < 0 || shown.indexOf(texts[i - 1]) > shown.indexOf(texts[i])) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void agentBoardRanksTheDaysAndStoresChosen() {
        Activity board = HomeMenu.pick(home(), "store", "LEADER_BOARD_AGENT");
        assertTrue(board instanceof LeaderBoardActivity);
        // Last 30 days, all stores: revenue after cancellations and returns decides.
        awaitText(board, "Divya Nair");
        assertTrue(inOrder(board, "Imran Khan", "Vikram Shah", "Neha Kapoor", "Asha Rao", "Divya Nair"));
        assertTrue(text(board).containsAll(Arrays.asList("4th", "5th")));
        // Last 7 days: Imran sold nothing, Divya's one sale was cancelled.
        tap(board, R.id.last_week_duration);
        // The tap reloads asynchronously, so the new ranking is awaited as one condition instead
        // of asserted after a fixed wait.
        AppRun.await(() -> !shows(board, "Imran Khan") && inOrder(board, "Neha Kapoor", "Asha Rao", "Vikram Shah", "Divya Nair"));
        // This store: Koramangala's agents go.
        ((Spinner) board.findViewById(R.id.spinner_agent)).setSelection(1);
        AppRun.await(() -> !shows(board, "Vikram Shah") && inOrder(board, "Neha Kapoor", "Asha Rao"));
        assertFalse(shows(board, "Divya Nair"));
    }

    @Test
    public void aDurationTappedWhileTheScopeLoadsIsTaken() {
        Activity board = HomeMenu.pick(home(), "store", "LEADER_BOARD_AGENT");
        awaitText(board, "Divya Nair");
        int calls = server.log.size();
        // This store, then the last 7 days tapped before the store's answer comes.
        ((Spinner) board.findViewById(R.id.spinner_agent)).setSelection(1);
        // step advances only until the leaderboard request for the new scope has been sent. The
        // duration tap below therefore lands while that answer is still pending, and the final
        // board must reflect both choices.
        AppRun.step(() -> callsSince(calls).contains("POST leaderboard"));
        tap(board, R.id.last_week_duration);
        AppRun.await(() -> !shows(board, "Imran Khan") && inOrder(board, "Neha Kapoor", "Asha Rao"));
    }

    @Test
    public void theNextPageComesAtTheEndOfTheList() {
        // Twenty more agents sold a little yesterday: 25 rows, 20 to a page.
        for (int i = 1; i <= 20; i++) {
            // Twenty trainee sales from yesterday are added to one store. Amounts run from 101 for
            // Trainee 1 to 120 for Trainee 20, so the five lowest, Trainee 5 down to Trainee 1,
            // are the ones expected at ranks 21 to 25.
            JsonObject sale = new JsonObject();
            sale.addProperty("fcId", "FC103");
            sale.addProperty("agent", "Trainee " + i);
            sale.addProperty("daysAgo", 1);
            sale.addProperty("amount", 100 + i);
            server.array("sales").add(sale);
        }
        Activity board = HomeMenu.pick(home(), "store", "LEADER_BOARD_AGENT");
        awaitText(board, "Imran Khan");
        int calls = server.log.size();
        RecyclerView list = ((LeaderBoardActivity) board).getview().getContentView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.quiet();
        // Reaching the end of the first 20 rows must send exactly one more leaderboard request.
        assertEquals(Arrays.asList("POST leaderboard"), callsSince(calls));
        // The second page's five, the last of them 25th.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle();
        // The rank suffixes show that numbering continues across pages: 21st for the first row of
        // page two and 25th for its last.
        assertTrue(text(board).containsAll(Arrays.asList("21st", "Trainee 5", "25th", "Trainee 1")));
    }

    @Test
    public void storeBoardTakesACustomRangeAndRefreshes() {
        Activity board = HomeMenu.pick(home(), "store", "LEADER_BOARD_STORE");
        awaitText(board, "Koramangala, Bengaluru");
        assertTrue(inOrder(board, "Indiranagar, Bengaluru", "Koramangala, Bengaluru"));
        assertTrue(shows(board, "₹24,391"));
        // The custom range offered first is the last year, which takes in an older sale.
        tap(board, R.id.custom_duration);
        // Applying the sheet without changing its dates uses the default range it offers, which
        // widens the total to include an older sale.
        tap(board, R.id.cta_apply);
        awaitText(board, "₹27,390");
        JsonObject sale = new JsonObject();
        sale.addProperty("fcId", "FC102");
        sale.addProperty("agent", "Vikram Shah");
        sale.addProperty("daysAgo", 0);
        sale.addProperty("amount", 20000);
        // A sale added today with a large amount to the second store must, after pull-to-refresh,
        // change its total and move it above the first store.
        server.array("sales").add(sale);
        pullToRefresh(board, R.id.refresh_view);
        awaitText(board, "₹31,894");
        assertTrue(inOrder(board, "Koramangala, Bengaluru", "Indiranagar, Bengaluru"));
    }

    @Test
    public void aCustomRangeCountsItsDaysAndRefusesAnEndBeforeItsStart() {
        Activity board = HomeMenu.pick(home(), "store", "LEADER_BOARD_STORE");
        awaitText(board, "Koramangala, Bengaluru");
        tap(board, R.id.custom_duration);
        // The range is set from ten days back to three days back. pickDate confirms each dialog
        // and settles before the next pick.
        pickDate(board, R.id.cta_start, daysAgo(10));
        pickDate(board, R.id.cta_end, daysAgo(3));
        tap(board, R.id.cta_apply);
        // Ten to three days back: Indiranagar has Neha's sale and Asha's cancelled one, which counts before cancellations (BCBR) only.
        awaitText(board, "₹5,198");
        // indexOfSubList needs the whole sequence to appear contiguously, so each store's ACAR and
        // BCBR revenue and order counts must follow its name in exactly this order.
        assertTrue(text(board).toString(), Collections.indexOfSubList(text(board), Arrays.asList(
                "Indiranagar, Bengaluru", "ACAR", "Rev: ₹5,198", "Ord: 1", "BCBR", "Rev: ₹6,797", "Ord: 2",
                "Koramangala, Bengaluru", "ACAR", "Rev: ₹3,597", "Ord: 1", "BCBR", "Rev: ₹4,596", "Ord: 2")) >= 0);
        // Opened again, the sheet holds the range applied; an end before its start or a start after its end is refused.
        tap(board, R.id.custom_duration);
        // On reopening, the sheet holds ten to three days back. An end before that start, and then
        // a start after that end, are each refused with their own toast.
        pickDate(board, R.id.cta_end, daysAgo(11));
        assertEquals(board.getString(R.string.end_date_greater_message), ShadowToast.getTextOfLatestToast());
        pickDate(board, R.id.cta_start, daysAgo(2));
        assertEquals(board.getString(R.string.start_date_smaller_message), ShadowToast.getTextOfLatestToast());
        // Both refusals must leave the fields at the applied range, written in the sheet's own
        // date format.
        assertEquals(day(daysAgo(10)), ((TextView) root(board).findViewById(R.id.cta_start)).getText().toString());
        assertEquals(day(daysAgo(3)), ((TextView) root(board).findViewById(R.id.cta_end)).getText().toString());
    }

    /** The day so many days back, by the clock and zone the app's calendar reads (the stand-in's too). */
    private static Calendar daysAgo(int days) {
        // getInstance reads the current time and default zone. Subtracting days with Calendar.DATE
        // keeps the time of day and rolls across months and years.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return day;
    }

    /** A day as the custom range's sheet writes it. */
    private static String day(Calendar day) {
        // Uses the view's own DATE_MONTH_YEAR_FORMAT constant, so the expected text follows any
        // change to that format.
        return new SimpleDateFormat(LeaderBoardCustomView.DATE_MONTH_YEAR_FORMAT).format(day.getTime());
    }

    private static void pickDate(Activity screen, int field, Calendar day) {
        tap(screen, field);
        // The tap is expected to open a DatePickerDialog as the latest dialog; any other dialog
        // type would fail the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from zero, as updateDate expects, so the month passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clicking the positive button sends the date through the dialog's set listener, as a
        // user's confirmation would. settle then lets the screen react before any toast or field
        // is checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    /**
     * The swipe's end on the shown refresh layout with this id (a screen may hold several): its
     * listener is told, as the gesture tells it.
     */
    private static void pullToRefresh(Activity screen, int id) {
        try {
            // The listener is read from SwipeRefreshLayout's private mListener field, because
            // Robolectric does not play the drag gesture that would otherwise call it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(Screen.all(screen, id).get(0))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or inaccessible field surfaces as an IllegalStateException that fails the
            // test at this point.
            throw new IllegalStateException(e);
        }
        // quiet waits for the reload that onRefresh starts, so callers can check the refreshed
        // content straight away.
        AppRun.quiet();
    }
}
