package com.prisarel.storeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.customervisit.SessionLoggerInteractor;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The steps the job tests take as a user would (sign in, open a tab, tap a text or a view, type),
 * the stand-in's calls made meanwhile, and the stand-in's state put back after each test, so the
 * tests run in any order.
 */
abstract class JobTestBase {

    static final String AGENT = "asha@store.example";
    static final String PASSWORD = "secret123";

    static StubServer server;
    private JsonObject seed;

    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @Before
    public void keepState() {
        seed = server.state.deepCopy();
    }

    @After
    public void endSession() {
        AppRun.closeAll();
        AuthManager.getInstance().logOut(false);
        // The process ends here: the customer visit call still on its way goes with it.
        SessionLoggerInteractor.getInstance(null).cancel();
        UserManager.getInstance().clearAccountDataOnLogout();
        for (String key : seed.keySet()) {
            server.state.add(key, seed.get(key).deepCopy());
        }
    }

    /** Starts the app and signs the agent in unless a session is stored; returns home. */
    static Activity home() {
        Activity start = AppRun.startScreen();
        return start instanceof AgentLoginActivity ? LoginForm.signIn(start, AGENT, PASSWORD) : start;
    }

    /** Signs in and ends the app's screens: the session stays stored, as after a restart. */
    static void storedSession() {
        home();
        AppRun.closeAll();
    }

    /** Starts the intent's screen and follows the screens each starts; returns the last. */
    static Activity follow(Intent intent) {
        Activity screen = AppRun.start(intent);
        for (Activity next = screen; next != null; next = AppRun.next(screen)) {
            screen = next;
            AppRun.quiet();
        }
        return screen;
    }

    /** The calls the stand-in got since the count given. */
    static List<String> callsSince(int from) {
        synchronized (server) { // the stand-in logs each call under its own lock
            return new ArrayList<>(server.log.subList(from, server.log.size()));
        }
    }

    /** The stand-in's record of the store. */
    static JsonObject storeDetails(String fcId) {
        for (JsonElement store : server.array("stores")) {
            JsonObject details = store.getAsJsonObject().getAsJsonObject("storeDetails");
            if (details.get("fcId").getAsString().equals(fcId)) {
                return details;
            }
        }
        throw new AssertionError(fcId);
    }

    static Activity tab(Activity home, String tabId) {
        ((BottomNavActivity) home).getview().viewPager.setCurrentItem(HomeMenu.tabIds(home).indexOf(tabId));
        AppRun.quiet();
        return home;
    }

    /** Taps the shown text (in the top dialog when one shows); returns the screen the app settles on. */
    static Activity tap(Activity screen, String text) {
        View label = HomeMenu.find(root(screen), text);
        if (label == null) {
            throw new AssertionError(text + " not shown in " + AppRun.visibleText(screen));
        }
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        return click(screen, label);
    }

    static Activity tap(Activity screen, int id) {
        return click(screen, root(screen).findViewById(id));
    }

    /** A tap: a disabled view takes none. */
    private static Activity click(Activity screen, View view) {
        reopenClicks();
        if (view.isEnabled()) {
            view.performClick();
        }
        AppRun.quiet();
        // Another app's screen (a chooser, the dialer) stays among the started intents for the test.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        return started == null || started.getComponent() == null ? screen : AppRun.next(screen);
    }

    /**
     * ButterKnife takes no click until its handler, made on the first test's main looper, runs
     * after the last one; that looper runs no more in later tests, so the gate is opened here, as
     * time between a user's taps would.
     */
    private static void reopenClicks() {
        try {
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void type(Activity screen, int id, String text) {
        TextView field = root(screen).findViewById(id);
        field.requestFocus();
        field.setText(text);
        AppRun.settle();
    }

    /** The window of the last dialog still showing, else the screen's. */
    static View root(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return screen.getWindow().getDecorView();
    }

    /** The shown texts of the showing dialog, else of the screen. */
    static List<String> text(Activity screen) {
        return Screen.texts(root(screen));
    }

    /** Whether a shown text holds this one. */
    static boolean shows(Activity screen, String text) {
        return String.join("\n", text(screen)).contains(text);
    }

    static void awaitText(Activity screen, String text) {
        AppRun.await(() -> shows(screen, text));
    }
}
