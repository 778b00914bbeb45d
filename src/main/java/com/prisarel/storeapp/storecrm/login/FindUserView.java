/*
 * Inflates the sign-in layout, wraps the phone holder in a PhoneNumberView and exposes it, the
 * root layout and a phoneNumber field to the fragment and presenter in this package. The Done
 * button's visibility follows the phone field's validation once inflation has finished.
 */
package com.prisarel.storeapp.storecrm.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.userlogin.LoginContainerView;

public class FindUserView extends LoginContainerView {
    PhoneNumberView phoneNumberView;
    View formHolder;
    String phoneNumber;
    public RelativeLayout rlRoot;

    @Override
    protected void init() {
        // Assigned before super.init() so formHolder is already set when the base init runs.
        formHolder = view.findViewById(R.id.form_holder);
        super.init();
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        phoneNumberView =
                new PhoneNumberView(view.findViewById(R.id.phone_holder), this);
        rlRoot=(RelativeLayout)view.findViewById(R.id.root);

        // Set last so onValidInput ignores any callback raised while PhoneNumberView is still
        // being built with this view as its listener.
        viewInflationComplete = true;
    }

    @Override
    public void onValidInput(String phoneNumber) {
        if(viewInflationComplete)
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
        // Releases the phone input after the base view's teardown.
        phoneNumberView.onDestroyView();
    }


}
