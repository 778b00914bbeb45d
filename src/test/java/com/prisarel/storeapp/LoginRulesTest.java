/*
 * Robolectric tests that drive the login screen through LoginForm and check both the form's
 * validation and where a successful sign-in leads. All tests share one stub server, fetched once
 * per class. Each test starts a fresh login screen, and after each one every screen is closed and
 * the session logged out, so the next test begins signed out.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The rules the login job rests on: the form's own checks, and what the agent's store decides. */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN")
public class LoginRulesTest {

    /**
     * Its request log keeps growing across tests, so a test compares only the part after a size it
     * recorded.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @After
    public void endSession() {
        // Screens close before the logout, so no open screen outlives the session.
        AppRun.closeAll();
        AuthManager.getInstance().logOut(false);
    }

    /**
     * Uses the same holder-then-input_layout lookup as LoginForm.field, but reads the error rather
     * than the text.
     */
    private static CharSequence emailError(Activity login) {
        return ((TextInputLayout) login.findViewById(R.id.email_holder).findViewById(R.id.input_layout)).getError();
    }

    private static boolean canSignIn(Activity login) {
        return login.findViewById(R.id.login_done_button).isEnabled();
    }

    @Test
    public void shortEmailIsRefusedWithoutCallingTheBackend() {
        Activity login = AppRun.startScreen();
        // Records the log length before typing, so only calls this test makes are counted.
        int calls = server.log.size();
        LoginForm.fill(login, "a", StartTest.PASSWORD);
        assertFalse(canSignIn(login));
        assertEquals(login.getString(R.string.enter_email), String.valueOf(emailError(login)));
        // Done on the keyboard is held back too while the form is not valid.
        EditText password = LoginForm.field(login, R.id.password_holder);
        password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRun.quiet();
        assertFalse(server.log.subList(calls, server.log.size()).contains("POST business-user/token/v3"));
    }

    @Test
    public void twoCharactersAndAPasswordEnableSignIn() {
        Activity login = AppRun.startScreen();
        // Two characters of email and a one-character password are enough to enable the button.
        LoginForm.fill(login, "ab", "x");
        assertTrue(canSignIn(login));
    }

    @Test
    public void anotherStoreWithoutHyperlocalGetsTheOtherMenu() {
        Activity home = LoginForm.signIn(AppRun.startScreen(), "vikram@store.example", "counter42");
        assertTrue(home instanceof BottomNavActivity);
        // The store these credentials sign into in the stub data.
        assertEquals("FC102", AgentManager.getInstance().getAccountData().getStoreDetails().getFcId());
        // Without hyperlocal the menus come from R.raw.menu_bottom_nav_old (customer login, no
        // delivery location); without fulfilment and store CRM their tabs stay out.
        assertTrue(HomeMenu.itemIds(home, "order").contains("login"));
        assertFalse(HomeMenu.itemIds(home, "order").contains("hyper_local"));
        // Exactly these two tabs, in this order.
        assertEquals(java.util.Arrays.asList("order", "store"), HomeMenu.tabIds(home));
    }
}
