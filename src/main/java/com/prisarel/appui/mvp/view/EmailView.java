package com.prisarel.appui.mvp.view;

import android.util.Patterns;
import android.view.View;

import com.prisarel.appui.R;

/**
 * Search field and go button used to enter an email address, with its own validation.
 */
public class EmailView extends SearchableView {

    public EmailView(View view) {
        super(view);
    }

    /**
     * The trimmed text must be a whole email address, e.g. "store@shop.example".
     */
    public boolean validate() {
        return Patterns.EMAIL_ADDRESS.matcher(getSearchField().getText().toString().trim()).matches();
    }

    /**
     * Shows the error on the field when the address is invalid and clears it otherwise.
     */
    public boolean validateAndShowError() {
        boolean valid = validate();
        getSearchField().setError(valid ? null : getResources().getString(R.string.error_invalid_email));
        return valid;
    }
}
