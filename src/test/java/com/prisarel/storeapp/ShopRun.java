package com.prisarel.storeapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.model.UserAccountResponse;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.prisarel.storeapp.userlogin.business.UserLoginRetrofitClient;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/** The shop floor as the agent works it: signed in, tapping labels, typing into fields, reading dialogs. */
final class ShopRun {

    static final String AGENT = "asha@store.example";
    static final String PASSWORD = "secret123";

    private ShopRun() {
    }

    /** Signs the agent in through the app and returns home. */
    static Activity home() {
        Activity home = LoginForm.signIn(AppRun.startScreen(), AGENT, PASSWORD);
        AppRun.quiet();
        return home;
    }

    /** Signs the agent in, logs the customer with this phone in, and returns home as the app restarts with both. */
    static Activity home(String customerPhone) {
        home();
        customer(customerPhone);
        AppRun.closeAll();
        Activity home = AppRun.startScreen();
        AppRun.quiet();
        return home;
    }

    /**
     * Looks the customer up by phone with the app's account client and keeps the account in
     * UserManager, as the customer login screen does; home shows the customer's menu after.
     */
    static void customer(String phone) {
        try {
            UserAccountResponse response = UserLoginRetrofitClient.getInstance().getUserAccountDetails(new UserLoginRequest(phone)).execute().body();
            Gson gson = new Gson();
            UserManager.getInstance().setAccountData(gson.fromJson(gson.toJson(response.getData()), MyAccount.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first shown label with the text that something clickable holds. */
    static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        labels(root, text, found);
        for (View view : found) {
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                AppRun.quiet();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text + " in " + Screen.texts(root));
    }

    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Taps, then follows the screen it starts. */
    static Activity open(Activity from, String text) {
        tap(from, text);
        Activity next = AppRun.next(from);
        if (next == null) {
            throw new AssertionError(text + " started nothing from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /** Types into the (first) text field inside the view with the id name. */
    static void type(View root, String id, String text) {
        View holder = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        EditText field = Screen.field(holder);
        field.requestFocus();
        field.setText(text);
        AppRun.settle();
    }

    static void labels(View view, String text, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
