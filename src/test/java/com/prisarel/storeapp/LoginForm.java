package com.prisarel.storeapp;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The agent login form as a user works it: type the email and password, tap Sign in. */
final class LoginForm {

    private LoginForm() {
    }

    static EditText field(Activity login, int holder) {
        View box = login.findViewById(holder);
        return ((TextInputLayout) box.findViewById(R.id.input_layout)).getEditText();
    }

    static void fill(Activity login, String email, String password) {
        EditText emailField = field(login, R.id.email_holder);
        EditText passwordField = field(login, R.id.password_holder);
        emailField.requestFocus();
        emailField.setText(email);
        passwordField.requestFocus();
        passwordField.setText(password);
        AppRun.settle();
    }

    static void submit(Activity login) {
        login.findViewById(R.id.login_done_button).performClick();
        AppRun.settle();
    }

    /** Signs in from the login screen and returns the screen the app settles on. */
    static Activity signIn(Activity login, String email, String password) {
        fill(login, email, password);
        submit(login);
        AppRun.quiet();
        Activity next = AppRun.next(login);
        return next == null ? login : next;
    }
}
