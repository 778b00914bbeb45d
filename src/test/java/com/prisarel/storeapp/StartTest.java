/*
 * Robolectric tests that launch the app from its launcher against a stub backend and check where
 * each start leads: login, home, a refreshed or refused session, a forced update, logout, and the
 * shown device language. One StubServer, started before the app is created, serves every test. Its
 * log records each backend call as a "METHOD path" string. Tests note the log size before acting
 * and inspect only the later entries. Clearing the server's accessTokens and refreshTokens maps
 * makes a stored session's tokens stop working, and storedSession() creates such a session to test
 * against.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.daldelia.arvind.CoreLib;
import com.prisarel.appui.forceupdate.AppUpdateActivity;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The start and its jobs, each run from the launcher against the stand-in backend. The device
 * speaks English in India (en-IN), a language of the stand-in's default geography.
 * {@link #start()} is the start command: it writes target/start.png and prints the screen's text.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN")
public class StartTest {

    /**
     * Same account as ShopRun's; loginOpensHome expects the stub to accept this pair, and
     * wrongPasswordShowsInvalidDialog expects any other password to be refused.
     */
    static final String AGENT = "asha@store.example";
    static final String PASSWORD = "secret123";

    /**
     * Static and shared by every test; its log keeps growing across tests, so assertions look only
     * at the sublist after a noted size.
     */
    static StubServer server;

    /** The backend comes up before the app is created, so BuildConfig reads its address. */
    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @After
    public void endSession() {
        // The app's managers are process singletons: the next test starts a fresh process here.
        AppRun.closeAll();
        // Runs after closeAll so the next test's startScreen finds no stored session unless it
        // signs in itself.
        AuthManager.getInstance().logOut(false);
    }

    /** Signs in through the app, then ends its screens: the session stays stored, as after a restart. */
    static void storedSession() {
        LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD);
        AppRun.closeAll();
    }

    @Test
    public void start() throws Exception {
        // The screenshot path is relative to the working directory the tests run in.
        Activity screen = AppRun.startScreen();
        AppRun.screenshot(screen, new File("target/start.png"));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.visibleText(screen)) {
            System.out.println(text);
        }
        assertTrue(screen instanceof AgentLoginActivity);
    }

    @Test
    public void noSessionOpensLogin() {
        // Entries already in the log from earlier tests would otherwise satisfy the contains check
        // below.
        int calls = server.log.size();
        Activity login = AppRun.startScreen();
        assertTrue(login instanceof AgentLoginActivity);
        List<String> text = AppRun.visibleText(login);
        assertTrue(text.contains("[" + login.getString(R.string.start_email_hint) + "]"));
        assertTrue(text.contains("[" + login.getString(R.string.start_password_hint) + "]"));
        // The default geography speaks English and Hindi, so the language row shows.
        assertTrue(login.findViewById(R.id.lang_layout).isShown());
        // The tenant lookup must happen during this start, not merely somewhere in the shared log.
        assertTrue(server.log.subList(calls, server.log.size()).contains("GET tenants/default"));
    }

    @Test
    public void loginOpensHome() {
        int calls = server.log.size();
        Activity home = LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD);
        assertTrue(home instanceof BottomNavActivity);
        assertTrue(AuthManager.getInstance().isLoggedIn());
        // The store id shows that AgentManager holds the account data loaded after sign-in.
        assertEquals("FC101", AgentManager.getInstance().getAccountData().getStoreDetails().getFcId());
        assertTrue(server.log.subList(calls, server.log.size()).contains("GET storeInfo/v2"));
        List<String> text = AppRun.visibleText(home);
        assertTrue(text.toString(), text.contains("Indiranagar"));
        // The store is hyperlocal, so home's tabs and menus come from R.raw.menu_bottom_nav.
        assertEquals(HomeMenu.rawTabIds(home, R.raw.menu_bottom_nav), HomeMenu.tabIds(home));
        assertTrue(HomeMenu.itemIds(home, "order").contains("hyper_local"));
        for (String tab : HomeMenu.tabNames(home)) {
            assertTrue(tab + " in " + text, text.contains(tab));
        }
    }

    @Test
    public void wrongPasswordShowsInvalidDialog() {
        Activity login = AppRun.startScreen();
        // Taken after the start screen is up, so the start's own calls are excluded and only the
        // submit's calls are counted.
        int calls = server.log.size();
        LoginForm.fill(login, AGENT, "not-the-password");
        LoginForm.submit(login);
        // The dialog appears only after the login response arrives, so the test waits instead of
        // reading it at once.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.invalid_email_pwd),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(AuthManager.getInstance().isLoggedIn());
        // Null means the failed login started no other screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        // The login call is the interceptor's auth-skip key: its 401 asks for no token refresh.
        assertEquals(1, server.log.subList(calls, server.log.size()).stream()
                .filter("POST business-user/token/v3"::equals).count());
    }

    @Test
    public void storedSessionOpensHome() {
        storedSession();
        int calls = server.log.size();
        Activity home = AppRun.startScreen();
        assertTrue(home instanceof BottomNavActivity);
        assertTrue(server.log.subList(calls, server.log.size()).contains("GET storeInfo/v2"));
    }

    @Test
    public void expiredTokenIsRefreshedOnce() {
        storedSession();
        String access = AuthManager.getInstance().getAccessToken();
        // Only access tokens are forgotten; the refresh token still works, so the start must
        // refresh before it can reach home.
        server.accessTokens.clear();
        int calls = server.log.size();
        Activity home = AppRun.startScreen();
        assertTrue(home instanceof BottomNavActivity);
        List<String> after = server.log.subList(calls, server.log.size());
        // A count of 1 means a single refresh served every rejected call made during the start.
        assertEquals(1, after.stream().filter("POST business-user/token/v3"::equals).count());
        assertNotEquals(access, AuthManager.getInstance().getAccessToken());
        // The new token must be one the server issued and still accepts, not just a different
        // string.
        assertTrue(server.accessTokens.containsKey(AuthManager.getInstance().getAccessToken()));
    }

    @Test
    public void refusedRefreshLogsOut() {
        storedSession();
        server.accessTokens.clear();
        // With both maps empty the refresh is also rejected, so the start must drop the session
        // and show login.
        server.refreshTokens.clear();
        Activity screen = AppRun.startScreen();
        assertTrue(screen instanceof AgentLoginActivity);
        assertFalse(AuthManager.getInstance().isLoggedIn());
    }

    @Test
    public void forcedUpdateOpensAppUpdate() {
        // The test expects the built app's version to fall below this minimum.
        RemoteConfigDefaults.set("android_min_version", "320");
        Activity splash = AppRun.launch();
        assertEquals(AppUpdateActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself, so back cannot return past the update screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logoutFromHomeMenuReturnsToLogin() {
        Activity home = LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD);
        // Opens the "store" tab's menu and picks its "logout" item, following the screen that
        // starts.
        Activity login = HomeMenu.pick(home, "store", "logout");
        assertTrue(login instanceof AgentLoginActivity);
        assertFalse(AuthManager.getInstance().isLoggedIn());
        assertFalse(AgentManager.getInstance().isLoggedIn());
    }

    @Test
    public void deviceLanguageIsOneValue() {
        Activity login = AppRun.startScreen();
        // Follows from the en-rIN qualifier on the class; the login screen must show the same
        // value.
        assertEquals("English", CoreLib.getDeviceDefaultLang());
        assertEquals(CoreLib.getDeviceDefaultLang(),
                ((TextView) login.findViewById(R.id.txv_display_lang)).getText().toString());
        assertNotNull(CoreLib.getDeviceCodeDefault());
    }
}
