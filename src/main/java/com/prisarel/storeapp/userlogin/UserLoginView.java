/*
 * Adds the phone number input to the shared login form. createView inflates the layout and wraps
 * the phone holder in a PhoneNumberView, then init wires the form and the close button. Validation
 * from PhoneNumberView comes back through onValidInput, which sets the done button.
 */
package com.prisarel.storeapp.userlogin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * Customer login form: the customer's mobile number with its country. The close button dispatches
 * CLOSE_EVENT.
 */
public class UserLoginView extends LoginContainerView {
    PhoneNumberView phoneNumberView;
    View formHolder;

    @Override
    protected void init() {
        // formHolder must be found before super.init(), because init asks getContentView for it.
        formHolder = view.findViewById(R.id.form_holder);
        super.init();
        view.findViewById(R.id.close_button).setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        phoneNumberView = new PhoneNumberView(view.findViewById(R.id.phone_holder), this);
        // Callbacks that PhoneNumberView fires before this point are ignored by onValidInput.
        viewInflationComplete = true;
    }

    @Override
    public void onValidInput(String phoneNumber) {
        // The button state follows a full check of the field, not the string passed in.
        if (viewInflationComplete)
            toggleDoneVisibility(phoneNumberView.validate());
    }

    @Override
    public View getContentView() {
        return formHolder;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_sign_in_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The phone view is released after the base view.
        phoneNumberView.onDestroyView();
    }
}
