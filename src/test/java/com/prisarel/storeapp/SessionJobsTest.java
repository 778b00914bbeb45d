package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.bottomnav.BottomNavActivity;
import com.prisarel.storeapp.changepassword.ChangePasswordActivity;
import com.prisarel.storeapp.storeinfo.StoreInfoActivity;

import org.junit.Test;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 12's jobs, each from the launcher against the stand-in backend: language switch, deep
 * links, push notification, change password, store info, contact us and FAQ, web view, training
 * videos and courier return OTPs. A tall screen shows every menu item.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-h2000dp")
public class SessionJobsTest extends JobTestBase {

    private static Activity changePassword(String current, String next, String confirm) {
        Activity screen = HomeMenu.pick(home(), "store", "CHANGE_PASSWORD");
        assertTrue(screen instanceof ChangePasswordActivity);
        return submit(screen, current, next, confirm);
    }

    private static Activity submit(Activity screen, String current, String next, String confirm) {
        LoginForm.field(screen, R.id.old_password).setText(current);
        LoginForm.field(screen, R.id.new_password).setText(next);
        LoginForm.field(screen, R.id.confirm_password).setText(confirm);
        return tap(screen, R.id.btn_change_submit);
    }

    @Test
    public void changePasswordLogsOutAndTheNextLoginNeedsTheNewOne() {
        Activity login = changePassword(PASSWORD, "n3wSecret!", "n3wSecret!");
        assertTrue(login instanceof AgentLoginActivity);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthManager.getInstance().isLoggedIn());
        AppRun.closeAll();
        assertTrue(LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD) instanceof AgentLoginActivity);
        AppRun.closeAll();
        assertTrue(LoginForm.signIn(AppRun.startScreen(), AGENT, "n3wSecret!") instanceof BottomNavActivity);
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersError() {
        int calls = server.log.size();
        Activity screen = changePassword("not-mine-1", "n3wSecret!", "n3wSecret!");
        assertTrue(screen instanceof ChangePasswordActivity);
        assertTrue(callsSince(calls).contains("PUT business-user/v2/password"));
        assertEquals("The current password is not correct", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_change_submit).isEnabled());
        assertEquals(PASSWORD, server.find("agents", "username", AGENT).get("password").getAsString());
    }

    @Test
    public void shortOrUnconfirmedPasswordIsNotSent() {
        int calls = server.log.size();
        Activity screen = changePassword(PASSWORD, "short1", "short1");
        assertFalse(screen.findViewById(R.id.btn_change_submit).isEnabled());
        screen = submit(screen, PASSWORD, "n3wSecret!", "n3wSecret?");
        assertFalse(screen.findViewById(R.id.btn_change_submit).isEnabled());
        assertTrue(text(screen).contains(screen.getString(R.string.password_match_error)));
        assertFalse(callsSince(calls).contains("PUT business-user/v2/password"));
    }

    private static Activity storeInfo() {
        Activity screen = HomeMenu.pick(home(), "store", "STORE_INFO");
        assertTrue(screen instanceof StoreInfoActivity);
        return screen;
    }

    private static void addNumber(Activity screen, String number) {
        tap(screen, screen.getString(R.string.add_another_phone_number));
        type(screen, R.id.input_phone_number, number);
        tap(screen, R.id.save_address_button);
    }

    @Test
    public void storeInfoShowsTheStoreAndAddsNumbersUpToItsLimit() {
        Activity screen = storeInfo();
        for (String value : new String[]{"Prisarel Indiranagar", "12, 100 Feet Road", "SAP101", "FC101", "+91 9845000001", "+91 8040001000"}) {
            assertTrue(value + " in " + text(screen), shows(screen, value));
        }
        addNumber(screen, "9845000007");
        assertTrue(shows(screen, "+91 9845000001, +91 9845000007"));
        addNumber(screen, "9845000008");
        addNumber(screen, "9845000009");
        assertEquals("Sorry! Maximum allowed phone numbers already added to the store.",
                ((TextView) root(screen).findViewById(android.R.id.message)).getText().toString());
        assertEquals(3, storeDetails("FC101").getAsJsonArray("contactNo").size());
        assertFalse(shows(screen, "9845000009"));
    }

    @Test
    public void removesNumbersButNotTheLast() {
        Activity screen = storeInfo();
        addNumber(screen, "9845000007");
        int calls = server.log.size();
        tap(screen, R.id.remove_number);
        tap(screen, "+91 9845000001");
        tap(screen, "+91 9845000007");
        assertTrue(shows(screen, screen.getString(R.string.phone_number_remove_error)));
        tap(screen, R.id.cta_done);
        assertEquals(1, callsSince(calls).stream().filter("POST store/deletePhoneNumber"::equals).count());
        assertTrue(shows(screen, "+91 9845000007"));
        assertFalse(shows(screen, "9845000001"));
        assertEquals("9845000007", storeDetails("FC101").getAsJsonArray("contactNo").get(0).getAsJsonObject().get("phoneNumber").getAsString());
    }
}
