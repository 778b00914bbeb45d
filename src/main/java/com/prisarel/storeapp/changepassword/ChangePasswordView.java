/*
 * Builds the change-password form, made of three RegExView fields (old, new, confirm), a submit
 * button, a close icon and a progress overlay. Each valid-input callback re-checks the new and
 * confirm fields. Submit is enabled only when both validate and are equal, and a mismatch error
 * appears on confirm when they validate but differ. Submitting, by button or by the keyboard's
 * done action on confirm, hides the keyboard, disables submit and dispatches
 * "CHANGE_PASSWORD_REQUEST" carrying the old and new passwords. The close icon dispatches
 * "CLOSE_EVENT".
 */
package com.prisarel.storeapp.changepassword;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.changepassword.client.ChangePaswordRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.flow.CustomTypeSpan;

public class ChangePasswordView extends BaseView implements RegExView.ValidCallBack{
    /**
     * Set true only at the end of init. Until then onValidInput does nothing, so a callback fired
     * while the fields are still being built cannot touch fields that are still null.
     */
    protected boolean viewInflationComplete;
    AppCompatTextView Header;
    RegExView oldPasswordView;
    RegExView newPasswordView;
    RegExView confirmPasswordView;
    AppCompatButton submit;
    ProgressBar progressBar;
    AppCompatImageView closeIcon;
    View progressView;

    /**
     * Read once when the view is created.
     */
    boolean isTablet = CoreLib.isTablet;

    @Override
    public void onValidInput(String text) {
        if(viewInflationComplete) {
            // The old-password field plays no part in enabling submit; dispatchEvent checks it for
            // emptiness instead.
            boolean stringIsEqual = newPasswordView.getValue().equals(confirmPasswordView.getValue());
            boolean validInput = newPasswordView.validate() && confirmPasswordView.validate() && stringIsEqual;
            toggleDisableEnableState(validInput);
            // The error is shown only when both fields validate but differ, and hidden in every
            // other case. Example: new "abcdefgh" and confirm "abcdefgX", both valid, disable
            // submit and show the mismatch error. Making confirm "abcdefgh" enables submit and
            // hides the error.
            if(!stringIsEqual && newPasswordView.validate() && confirmPasswordView.validate())
                confirmPasswordView.showError(view.getResources().getString(R.string.password_match_error));
            else
                confirmPasswordView.hideError();
        }
    }

    protected void toggleDisableEnableState(boolean enabledState){
        if(enabledState)
            submit.setEnabled(true);
        else
            submit.setEnabled(false);

        // The text color is refreshed after every state change so it follows the enabled flag.
        setButtonColor(isTablet, submit.isEnabled());
    }


    private void dispatchEvent() {
        // With the old password empty, only its error is shown and no request is sent.
        if(!oldPasswordView.isEmpty()) {
            // Assumes the root view is a ViewGroup. The keyboard is hidden using the window token
            // of whichever direct child holds focus, and is skipped when none does.
            View view = ((ViewGroup) getView()).getFocusedChild();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Disabled so the request cannot be sent twice. The presenter's onFail enables it
            // again.
            submit.setEnabled(false);
            // Only the old and new values are sent; the confirm value serves only for local
            // matching.
            ChangePaswordRequest request = new ChangePaswordRequest(oldPasswordView.getValue(), newPasswordView.getValue());
            Bundle args = new Bundle();
            args.putParcelable("ARGUMENTS", request);
            CoreEvent event = new CoreEvent("CHANGE_PASSWORD_REQUEST", args);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }else{
            oldPasswordView.showError();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.change_password_layout;
    }

    @Override
    protected void init() {
        super.init();
        submit = view.findViewById(R.id.btn_change_submit);
        closeIcon = view.findViewById(R.id.close_button);
        Header = view.findViewById(R.id.header);
        progressView = view.findViewById(R.id.container_progress_view);
        progressBar = view.findViewById(R.id.progress_bar);
        // Progress starts hidden, and submit starts disabled until the fields validate.
        hideProgress();
        submit.setEnabled(false);
        setButtonColor(isTablet, submit.isEnabled());
        initializeEditText();
        setHeaderText();

        submit.setOnClickListener(v -> dispatchEvent());
        closeIcon.setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        // Set last, after every field and listener exists, so validation callbacks only act on a
        // fully built view.
        viewInflationComplete = true;
        // Tablets use a background selector for the button state; setButtonColor changes text
        // color only on phones.
        if(isTablet){
            submit.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        }
    }

    private void initializeEditText() {
        // Each field passes this view as its validity callback, which drives onValidInput.
        oldPasswordView = new RegExView(view.findViewById(R.id.old_password), 1, view.getResources().getString(R.string.old_password_message), view.getResources().getString(R.string.old_password_message), this , view.getResources().getString(R.string.old_password_hint), R.id.input_layout);
        newPasswordView = new RegExView(view.findViewById(R.id.new_password), 8, view.getResources().getString(R.string.new_password_validate_message), view.getResources().getString(R.string.new_password_error_message), this , view.getResources().getString(R.string.new_password_hint), R.id.input_layout);
        confirmPasswordView = new RegExView(view.findViewById(R.id.confirm_password), 1, view.getResources().getString(R.string.confirm_password_error_message), view.getResources().getString(R.string.new_password_error_message), this , view.getResources().getString(R.string.confirm_password_hint), R.id.input_layout);

        // Only the done action is handled. When submit is enabled it sends the request and returns
        // false, leaving the default done handling to run. Otherwise it shows confirm's error and
        // consumes the action.
        confirmPasswordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(submit.isEnabled()) {
                    dispatchEvent();
                    return false;
                }
                confirmPasswordView.showError();
                handled = true;
            }
            return handled;
        });
    }

    private void setHeaderText() {
        // The header string resource is formatted with a separator: a newline on tablets, a space
        // on phones.
        String splitChar = CoreLib.isTablet ? "\n": " ";
        String text = getResources().getString(R.string.change_password_header, splitChar);
        if(CoreLib.isTablet){
            // The newline position splits the styles. For "A\nB", index is 1, so "A" gets the
            // regular font and "B" (from index 2 to the end) gets the extra-bold font.
            int index = text.indexOf("\n");
            Typeface regular = ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_regular);
            Typeface bold = ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_extra_bold);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan (new CustomTypeSpan(regular), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan (new CustomTypeSpan(bold), index+1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Header.setText(spannableStringBuilder);
        }else
            Header.setText(text);
    }

    /**
     * Called by the activity when a request is sent, and hidden again by the presenter on
     * completion or failure.
     */
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }



    private void setButtonColor(boolean isTablet, boolean isEnabled) {
        // Phones show enabled or disabled through the accent or disabled text color; tablets are
        // left to the selector background set in init.
        if(!isTablet) {
            if (isEnabled)
                submit.setTextColor(CoreLib.getColorValue(R.attr.colorAccent, view.getContext()));
            else
                submit.setTextColor(CoreLib.getColorValue(R.attr.filterApplyDisabled, view.getContext()));
        }
    }
}
