/*
 * Drives the app through its session screens as a user would, and checks both what the screens
 * show and what the backend received or stored. Most tests reach a screen from the home menu
 * through HomeMenu.pick, then work it with the inherited tap, type, shows and awaitText helpers;
 * tap hands back the screen on top afterwards. Backend effects are checked in two ways: by reading
 * the backend's stored arrays and records, or by taking the size of server.log before an action
 * and then filtering callsSince for the requests made after it. Tests that need a second app start
 * call AppRun.closeAll first.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.EventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisarel.appui.faq.FaqActivity;
import com.prisarel.appui.returnotp.ReturnOTPActivity;
import com.prisarel.appui.trainingvideos.TrainingVideoActivity;
import com.prisarel.appui.video.AppYoutubeActivity;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.webview.WebViewArguments;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.alerts.NotificationService;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.storeapp.changepassword.ChangePasswordActivity;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.languageswitch.LanguageSwitchActivity;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.prisarel.storeapp.search.SearchActivity;
import com.prisarel.storeapp.splash.SplashActivity;
import com.prisarel.storeapp.storeinfo.StoreInfoActivity;
import com.prisarel.storeapp.webview.WebViewActivity;

import org.junit.Test;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The session jobs, each from the launcher against the stand-in backend: language switch, deep
 * links, push notification, change password, store info, contact us and FAQ, web view, training
 * videos and courier return OTPs. A tall screen shows every menu item.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-h2000dp")
public class SessionJobsTest extends JobTestBase {

    /**
     * Opens the change-password screen from the store section of the home menu and submits it; the
     * screen returned is the login screen when the change goes through, or the same screen when it
     * is refused.
     */
    private static Activity changePassword(String current, String next, String confirm) {
        Activity screen = HomeMenu.pick(home(), "store", "CHANGE_PASSWORD");
        assertTrue(screen instanceof ChangePasswordActivity);
        return submit(screen, current, next, confirm);
    }

    /**
     * Fills the current, new and confirmation fields and taps submit, returning whatever screen is
     * on top afterwards, so a refused screen can be submitted again.
     */
    private static Activity submit(Activity screen, String current, String next, String confirm) {
        LoginForm.field(screen, R.id.old_password).setText(current);
        LoginForm.field(screen, R.id.new_password).setText(next);
        LoginForm.field(screen, R.id.confirm_password).setText(confirm);
        return tap(screen, R.id.btn_change_submit);
    }

    @Test
    public void changePasswordLogsOutAndTheNextLoginNeedsTheNewOne() {
        // New password and confirmation match and are long enough, so the change is accepted and
        // the session ends at the login screen.
        Activity login = changePassword(PASSWORD, "n3wSecret!", "n3wSecret!");
        assertTrue(login instanceof AgentLoginActivity);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthManager.getInstance().isLoggedIn());
        // The old password is tried before the new one: once the new one signs in, a session would
        // be live and the old one could no longer be shown to fail.
        AppRun.closeAll();
        assertTrue(LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD) instanceof AgentLoginActivity);
        AppRun.closeAll();
        assertTrue(LoginForm.signIn(AppRun.startScreen(), AGENT, "n3wSecret!") instanceof BottomNavActivity);
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersError() {
        // Taking the log size first lets callsSince see only the requests this change makes.
        int calls = server.log.size();
        Activity screen = changePassword("not-mine-1", "n3wSecret!", "n3wSecret!");
        assertTrue(screen instanceof ChangePasswordActivity);
        // The request did go out, so the refusal comes from the server and not from the form's own
        // checks.
        assertTrue(callsSince(calls).contains("PUT business-user/v2/password"));
        assertEquals("The current password is not correct", ShadowToast.getTextOfLatestToast());
        // After the error the button is enabled again, so the user can correct the field and
        // retry.
        assertTrue(screen.findViewById(R.id.btn_change_submit).isEnabled());
        // The agent's stored password is unchanged.
        assertEquals(PASSWORD, server.find("agents", "username", AGENT).get("password").getAsString());
    }

    @Test
    public void shortOrUnconfirmedPasswordIsNotSent() {
        int calls = server.log.size();
        // "short1" has six characters and is refused on the screen: the button stays disabled.
        Activity screen = changePassword(PASSWORD, "short1", "short1");
        assertFalse(screen.findViewById(R.id.btn_change_submit).isEnabled());
        // The second attempt differs only in the last character, "!" against "?", so the match
        // error must show and the button stay disabled.
        screen = submit(screen, PASSWORD, "n3wSecret!", "n3wSecret?");
        assertFalse(screen.findViewById(R.id.btn_change_submit).isEnabled());
        assertTrue(text(screen).contains(screen.getString(R.string.password_match_error)));
        // Neither attempt reached the server.
        assertFalse(callsSince(calls).contains("PUT business-user/v2/password"));
    }

    /**
     * Opens store info from the menu and checks its type; both phone number tests start here.
     */
    private static Activity storeInfo() {
        Activity screen = HomeMenu.pick(home(), "store", "STORE_INFO");
        assertTrue(screen instanceof StoreInfoActivity);
        return screen;
    }

    /**
     * Adds one number through the add link, the number field and save; the number is typed without
     * the prefix, which the screen then shows as +91.
     */
    private static void addNumber(Activity screen, String number) {
        tap(screen, screen.getString(R.string.add_another_phone_number));
        type(screen, R.id.input_phone_number, number);
        tap(screen, R.id.save_address_button);
    }

    @Test
    public void storeInfoShowsTheStoreAndAddsNumbersUpToItsLimit() {
        Activity screen = storeInfo();
        // Store name, address, both codes and both phone numbers must be on screen; a failure
        // names the missing value and the screen's text.
        for (String value : new String[]{"Prisarel Indiranagar", "12, 100 Feet Road", "SAP101", "FC101", "+91 9845000001", "+91 8040001000"}) {
            assertTrue(value + " in " + text(screen), shows(screen, value));
        }
        addNumber(screen, "9845000007");
        // The added number joins the first on one line, comma separated, in the order they were
        // added.
        assertTrue(shows(screen, "+91 9845000001, +91 9845000007"));
        // Of the two further numbers the store takes the first; the second goes over its limit and
        // the screen answers with a dialog.
        addNumber(screen, "9845000008");
        addNumber(screen, "9845000009");
        assertEquals("Sorry! Maximum allowed phone numbers already added to the store.",
                ((TextView) root(screen).findViewById(android.R.id.message)).getText().toString());
        // The backend holds three numbers, the first plus the ones ending 7 and 8; the one ending
        // 9 was never stored nor shown.
        assertEquals(3, storeDetails("FC101").getAsJsonArray("contactNo").size());
        assertFalse(shows(screen, "9845000009"));
    }

    @Test
    public void removesNumbersButNotTheLast() {
        Activity screen = storeInfo();
        // A second number is added first; with only one number the store could remove none.
        addNumber(screen, "9845000007");
        int calls = server.log.size();
        // Switches the screen to choosing numbers for removal; calls are counted from just before,
        // so they cover only the removal.
        tap(screen, R.id.remove_number);
        tap(screen, "+91 9845000001");
        // Choosing the second number too would leave the store none, so the screen refuses it with
        // its error and only the first stays chosen.
        tap(screen, "+91 9845000007");
        assertTrue(shows(screen, screen.getString(R.string.phone_number_remove_error)));
        tap(screen, R.id.cta_done);
        // Done sends exactly one delete, for the first number.
        assertEquals(1, callsSince(calls).stream().filter("POST store/deletePhoneNumber"::equals).count());
        assertTrue(shows(screen, "+91 9845000007"));
        assertFalse(shows(screen, "9845000001"));
        // The store's one remaining number is the added one, stored without its prefix.
        assertEquals("9845000007", storeDetails("FC101").getAsJsonArray("contactNo").get(0).getAsJsonObject().get("phoneNumber").getAsString());
    }

    @Test
    public void contactUsSendsTheFormAndOpensTheFaq() {
        // Opened while signed in, so the form can take the store's and agent's details from the
        // session.
        Activity screen = HomeMenu.pick(home(), "store", "contact_support");
        assertTrue(screen instanceof ContactUsActivity);
        JsonObject sent = sendContactForm(screen, "asha@store.example", "Printer jam", "The invoice printer jams on every page.");
        // Subject and phone come from the form, while the name and username are filled in from the
        // signed-in store and agent.
        assertEquals("Printer jam", sent.get("subject").getAsString());
        assertEquals("9876501234", sent.get("phone").getAsString());
        assertEquals("Prisarel Indiranagar", sent.get("name").getAsString());
        assertEquals(AGENT, sent.get("username").getAsString());
        // The success dialog is still open and is dismissed so the FAQ button under it can be
        // tapped.
        ShadowDialog.getLatestDialog().dismiss();

        Activity faq = tap(screen, R.id.faq_button);
        assertTrue(faq instanceof FaqActivity);
        // The section titles are awaited before one of them is tapped.
        awaitText(faq, "Orders");
        tap(faq, "Account");
        // Tapping a section shows its questions, and the answer text shows with them.
        awaitText(faq, "How do I change my password?");
        assertTrue(shows(faq, "Open the menu, choose Change password"));
    }

    @Test
    public void faqSectionShowsItsQuestionsAgainAfterTheProcessIsRestored() {
        Activity faq = tap(HomeMenu.pick(home(), "store", "contact_support"), R.id.faq_button);
        awaitText(faq, "Orders");
        tap(faq, "Account");
        // The system ends the process in the background; the screen comes back from its saved state.
        Bundle saved = new Bundle();
        // The saved state is written to a Parcel and read back, as the system does when it keeps
        // state across the end of a process, so anything that cannot be parcelled fails here.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(faq, saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading with the activity's class loader lets the app's own parcelable classes in the
        // bundle be rebuilt.
        Bundle restored = parcel.readBundle(FaqActivity.class.getClassLoader());
        parcel.recycle();
        // Ends the original screens so only the recreated one is shown.
        AppRun.closeAll();
        // Rebuilt from the original intent and the parcelled state, like a relaunch after the
        // process ended.
        ActivityController<FaqActivity> again = Robolectric.buildActivity(FaqActivity.class, faq.getIntent()).setup(restored);
        AppRun.quiet();
        // The result is taken before teardown and asserted after it, so the controller is
        // destroyed whether or not the check fails.
        boolean shown = shows(again.get(), "How do I change my password?");
        again.pause().stop().destroy();
        assertTrue(shown);
    }

    @Test
    public void contactUsFromTheLoginScreenSendsTheForm() {
        // The login screen's contact link; with no session, the name has to be typed by hand.
        Activity screen = tap(AppRun.startScreen(), R.id.text_contact_support);
        assertTrue(screen instanceof ContactUsActivity);
        type(screen, R.id.name_edit_text, "Ravi Kumar");
        JsonObject sent = sendContactForm(screen, "ravi@store.example", "Cannot sign in", "My account says the password is wrong.");
        assertEquals("Ravi Kumar", sent.get("name").getAsString());
        assertEquals("9876501234", sent.get("phone").getAsString());
        // Without a session the username is sent as JSON null.
        assertTrue(sent.get("username").isJsonNull());
    }

    /** Fills the contact form (phone 9876501234), sends it, and gives the request the backend stored. */
    static JsonObject sendContactForm(Activity screen, String email, String subject, String message) {
        // Phone, email, subject and message are typed into their fields; the phone is fixed so
        // callers can assert it.
        type(screen, R.id.input_phone_number, "9876501234");
        type(screen, R.id.email_edit_text, email);
        type(screen, R.id.subject_edit_text, subject);
        type(screen, R.id.message_edit_text, message);
        tap(screen, R.id.submit_button);
        // The success message is read from the dialog's standard message view, found under the
        // screen's root.
        assertEquals(screen.getString(R.string.contact_us_success_message),
                ((TextView) root(screen).findViewById(android.R.id.message)).getText().toString());
        // Takes the first contact request the backend stored, which is this form when it is the
        // first sent in the test.
        return server.array("contactRequests").get(0).getAsJsonObject();
    }

    @Test
    public void contactUsMailsAndDials() {
        Activity screen = HomeMenu.pick(home(), "store", "contact_support");
        // The mail button starts a chooser whose wrapped intent, under EXTRA_INTENT, is the mail
        // itself.
        tap(screen, R.id.nnnow_mail_button);
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
        // Registers an activity for exactly this dial intent, built from the number the screen
        // shows, so the package manager can resolve it when the call button is tapped.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        String number = ((TextView) screen.findViewById(R.id.phone_number)).getText().toString();
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)), dialer);
        tap(screen, R.id.imageButton);
        // The dial intent carries that same number as a tel: URI.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    @Test
    public void trainingVideosOpenThePlayerWithTheVideoId() {
        int calls = server.log.size();
        Activity videos = HomeMenu.pick(home(), "store", "TRAINING_VIDEOS");
        assertTrue(videos instanceof TrainingVideoActivity);
        awaitText(videos, "Handing over to the courier");
        // The list comes from the trainingVideos call made after the menu pick.
        assertTrue(callsSince(calls).contains("GET trainingVideos"));
        Activity player = tap(videos, "Handing over to the courier");
        assertTrue(player instanceof AppYoutubeActivity);
        // The player receives the video's id in its "videoid" extra.
        assertEquals("Mb7wK3nRz8Q", player.getIntent().getStringExtra("videoid"));
    }

    @Test
    public void returnOtpsShowEachCourierAndRenewOnRequest() {
        Activity screen = HomeMenu.pick(home(), "store", "RETURN_OTP");
        assertTrue(screen instanceof ReturnOTPActivity);
        // The list is awaited by one courier's name before any codes are checked.
        awaitText(screen, "Xpressbees");
        assertTrue(shows(screen, "482913"));
        assertTrue(shows(screen, "175360"));
        // One courier has no OTP yet, and the screen shows a notice for it instead of a code.
        assertTrue(shows(screen, "No OTP has been generated for Xpressbees yet"));
        // Asks for that courier's OTP; the backend stores the new one among returnOtps.
        tap(screen, screen.getString(R.string.return_otp_get));
        String otp = null;
        // Reads the code back from the backend; if the courier has several entries, the last in
        // the array wins.
        for (JsonElement e : server.array("returnOtps")) {
            if (e.getAsJsonObject().get("source").getAsString().equals("Xpressbees")) {
                otp = e.getAsJsonObject().get("otp").getAsString();
            }
        }
        // The screen must come to show the code the backend made.
        awaitText(screen, otp);
    }

    /**
     * Builds a view intent for the URL aimed straight at the splash screen, as a followed link
     * reaches the app's entry screen.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void deepLinkOpensTheScreenOfTheTypeTheServerGives() {
        // A stored session lets the links open their screens without a login first.
        storedSession();
        int calls = server.log.size();
        // The page's address travels in the url query parameter, and the backend's getType decides
        // which kind of screen it is.
        Activity pdp = follow(link("omunione://url?url=https://app.shop.example/p/P2001"));
        assertTrue(pdp instanceof PdpActivity);
        // The product screen receives P2001, the path's last segment, as the style id in its
        // arguments.
        assertEquals("P2001", ((BasePdpArguments) pdp.getIntent().getParcelableExtra("COMPONENT_ARGUMENTS")).getStyleId());
        assertTrue(callsSince(calls).contains("POST getType"));
        AppRun.closeAll();
        // A help page becomes a web view given the inner URL unchanged.
        Activity web = follow(link("omunione://url?url=https://app.shop.example/stores/help"));
        assertTrue(web instanceof WebViewActivity);
        assertEquals("https://app.shop.example/stores/help",
                ((WebViewArguments) web.getIntent().getParcelableExtra("COMPONENT_ARGUMENTS")).getUrl());
    }

    @Test
    public void appLinksOpenTheirScreensWithoutTheServer() {
        storedSession();
        int calls = server.log.size();
        // A custom-scheme path and an https path each map to a screen of their own.
        assertTrue(follow(link("omunione://assigned")) instanceof FulfilmentActivity);
        AppRun.closeAll();
        assertTrue(follow(link("https://app.shop.example/search")) instanceof SearchActivity);
        // Neither link asked getType.
        assertFalse(callsSince(calls).contains("POST getType"));
    }

    @Test
    public void appLinkPathsMatchWhateverTheirCase() {
        storedSession();
        // "Assigned" with a capital letter still opens the assigned orders screen.
        assertTrue(follow(link("omunione://Assigned")) instanceof FulfilmentActivity);
    }

    @Test
    public void privacyPolicyOpensInTheWebView() {
        // Reached from the login screen, without a session.
        Activity web = tap(AppRun.startScreen(), "Privacy policy");
        assertTrue(web instanceof WebViewActivity);
        WebView page = web.findViewById(R.id.webview);
        // The page loads exactly the URL in the privacy_policy_url string.
        assertEquals(web.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webViewKeepsCourierTrackingAndRedirectsOtherLinks() {
        // The privacy link on store info opens the same web view while signed in.
        Activity web = tap(HomeMenu.pick(home(), "store", "STORE_INFO"), "Privacy policy");
        WebView page = web.findViewById(R.id.webview);
        String tracking = "https://www.delhivery.example/track/package/1234";
        // The link is handed to the page's client as the page itself would; a courier tracking
        // page is loaded in the same web view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new TestRequest(tracking));
        assertEquals(tracking, shadowOf(page).getLastLoadedUrl());
        int calls = server.log.size();
        // Any other link goes to getType like a deep link; lower-case p2005 in the path arrives as
        // style id P2005 on the product screen opened over the web view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new TestRequest("https://app.shop.example/p/p2005"));
        AppRun.quiet();
        assertTrue(callsSince(calls).contains("POST getType"));
        Activity pdp = AppRun.next(web);
        assertTrue(pdp instanceof PdpActivity);
        assertEquals("P2005", ((BasePdpArguments) pdp.getIntent().getParcelableExtra("COMPONENT_ARGUMENTS")).getStyleId());
    }

    @Test
    public void languageChosenAtLoginIsKeptAndTakenUpAtTheNextStart() {
        // A normal sign-in sets the usual number of storeInfo/v2 calls, the baseline for the end
        // of the test.
        int calls = server.log.size();
        home();
        long usual = callsSince(calls).stream().filter("GET storeInfo/v2"::equals).count();
        AppRun.closeAll();
        // Signs out so the next start shows the login screen with its language switch.
        AuthManager.getInstance().logOut(false);
        Activity login = AppRun.startScreen();
        Activity languages = tap(login, R.id.lang_layout);
        assertTrue(languages instanceof LanguageSwitchActivity);
        assertTrue(text(languages).containsAll(Arrays.asList("English", "Hindi")));
        // A new language restarts the app's process; the test ends the screens itself instead.
        CoreLib.getmDispatcher().removeEventListener("RESTART_EVENT", (EventListener) login);
        List<String> heard = new ArrayList<>();
        // One listener records both events in order of arrival.
        EventListener ear = event -> heard.add(event.getType());
        CoreLib.getmDispatcher().addEventListener("LANGUAGE_SET_EVENT", ear);
        CoreLib.getmDispatcher().addEventListener("RESTART_EVENT", ear);
        ListView list = languages.findViewById(R.id.language_list);
        // Position 1 is the second row, Hindi, after English.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        tap(languages, R.id.button_lang_done);
        // Applying first announces the language and then asks for the restart.
        assertEquals(Arrays.asList("LANGUAGE_SET_EVENT", "RESTART_EVENT"), heard);
        SharedPreferences prefs = StoreApp.getAppSharedPrefs();
        // The choice is kept as the code hi-IN, flagged as newly selected.
        assertEquals("hi-IN", prefs.getString("LANG_CODE_SHARED_PREF", null));
        assertTrue(prefs.getBoolean("IS_LANG_SELECTED", false));

        AppRun.closeAll();
        // The next start's login screen already names the chosen language.
        Activity relaunched = AppRun.startScreen();
        assertEquals("Hindi", ((TextView) relaunched.findViewById(R.id.txv_display_lang)).getText().toString());
        calls = server.log.size();
        assertTrue(LoginForm.signIn(relaunched, AGENT, PASSWORD) instanceof BottomNavActivity);
        // Home takes the new language up once: the store's details come again.
        assertFalse(prefs.getBoolean("IS_LANG_SELECTED", true));
        // For example, if a usual home load makes one storeInfo/v2 call, this sign-in must make
        // two.
        assertEquals(usual + 1, callsSince(calls).stream().filter("GET storeInfo/v2"::equals).count());
    }

    @Test
    public void languageChosenAtHomeStartsTheAppAgainInIt() {
        Activity languages = HomeMenu.pick(home(), "store", "switch_language");
        assertTrue(languages instanceof LanguageSwitchActivity);
        ListView list = languages.findViewById(R.id.language_list);
        // Row 1 again picks the second language.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // Apply ends the app's process and starts the app again from its splash screen, in Hindi.
        Activity splash = tap(languages, R.id.button_lang_done);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(splash instanceof SplashActivity);
        assertEquals("hi-IN", StoreApp.getAppSharedPrefs().getString("LANG_CODE_SHARED_PREF", null));
        // Counting from the splash screen, the whole relaunch to home makes exactly one
        // storeInfo/v2 call.
        int calls = server.log.size();
        assertTrue(AppRun.next(splash) instanceof BottomNavActivity);
        // Home takes the new language up once: the store's details come again.
        assertFalse(StoreApp.getAppSharedPrefs().getBoolean("IS_LANG_SELECTED", true));
        assertEquals(1, callsSince(calls).stream().filter("GET storeInfo/v2"::equals).count());
    }

    @Test
    @Config(shadows = StacksStartEachScreen.class)
    public void pushRefreshesTheCountsAndItsTapOpensThePayload() {
        home();
        // An order of the store is put on hold meanwhile.
        for (JsonElement e : server.array("consignments")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("CN1001")) {
                e.getAsJsonObject().addProperty("state", "ONHOLD");
            }
        }
        int calls = server.log.size();
        // The push carries notification id, title, subtitle and a deep link as data, and is handed
        // straight to the service.
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage.Builder("store@fcm.example")
                .addData("type", "text").addData("id", "7").addData("title", "New order")
                .addData("subTitle", "An order is assigned to your store").addData("deeplink_data", "omunione://assigned").build());
        AppRun.quiet();
        // The push made the app fetch the dashboard counts again.
        assertTrue(callsSince(calls).contains("GET dashboardCount/v2"));
        // Counts the backend's ASSIGNED consignments of FC101 after the hold; the app's stored
        // ASSIGNED count must equal it.
        int count = 0;
        for (JsonElement e : server.array("consignments")) {
            JsonObject c = e.getAsJsonObject();
            count += c.get("fcId").getAsString().equals("FC101") && c.get("state").getAsString().equals("ASSIGNED") ? 1 : 0;
        }
        assertEquals(count, CoreLib.getUserPreferences().getInteger("ASSIGNED", 0));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id from the push, 7.
        Notification posted = shadowOf(notifications).getNotification(7);
        assertEquals("New order", posted.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved for the tap holds the deep link as an extra.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("omunione://assigned", tapped.getStringExtra("deeplink_data"));
        // With every screen closed, the tap's intent starts the app afresh.
        AppRun.closeAll();
        AppRun.start(tapped);
        AppRun.quiet();
        // The payload's screen opens with home under it.
        assertEquals(FulfilmentActivity.class.getName(), nextStarted());
        assertEquals(BottomNavActivity.class.getName(), nextStarted());
    }

    @Test
    public void aLaterPushWithTheSameIdOpensItsOwnPayload() {
        home();
        // One service receives both pushes, one after the other.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        for (String link : new String[]{"omunione://assigned", "omunione://url?url=https://app.shop.example/stores/help"}) {
            service.onMessageReceived(new RemoteMessage.Builder("store@fcm.example")
                    .addData("type", "text").addData("id", "7").addData("title", "New order")
                    .addData("subTitle", "An order is assigned to your store").addData("deeplink_data", link).build());
            AppRun.quiet();
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(7).contentIntent).getSavedIntent();
        // The later push, with the same id, must leave its own link in the notification's tap
        // intent.
        assertEquals("omunione://url?url=https://app.shop.example/stores/help", tapped.getStringExtra("deeplink_data"));
    }

    private static String nextStarted() {
        // Class name of the next start recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Android starts a task stack's screens one by one; Robolectric records only those started alone. */
    @Implements(Instrumentation.class)
    public static class StacksStartEachScreen extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target, Intent[] intents, Bundle options, int user) {
            // Hands the stack's intents to execStartActivities, which records them one by one, and
            // returns 0 as the start result.
            execStartActivities(who, thread, token, target, intents, options);
            return 0;
        }
    }

    /** A link the page asks to open, as the WebView hands it to its client. */
    private static final class TestRequest implements WebResourceRequest {
        private final Uri url;

        TestRequest(String url) {
            // The URL is parsed once, here, and handed out as it is.
            this.url = Uri.parse(url);
        }

        public Uri getUrl() {
            return url;
        }

        /**
         * Main frame, no redirect, with a user gesture, a GET and no headers: a plain link the
         * user tapped.
         */
        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return true;
        }

        public String getMethod() {
            return "GET";
        }

        public java.util.Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }
}
