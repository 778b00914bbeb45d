/*
 * Contact-us screen where a store user can send a message to support, email or dial the support
 * line, or open the FAQ. onBindView wires the listeners and prefills subject and message from
 * ContactUsArguments. It sets up the phone input either from the logged-in agent's default
 * geography or by loading country codes through CountryCodeListInteractor. Every text change
 * re-runs isAllFieldsValid to enable or disable submit, and a field that loses focus shows its own
 * error. sendMessageToNNNOW posts through ContactUsRetrofitClient, and any failure goes to
 * sendFailed, whose dialog can resend the same values. onResume fills the contact details from
 * remote config and registers for country selection events, and onPause removes that listener.
 */
package com.prisarel.storeapp.contactus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.faq.FaqActivity;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.i18n.country.business.CountryCodeListInteractor;
import com.prisarel.appui.i18n.country.business.CountryCodeResponse;
import com.prisarel.appui.i18n.navigator.CountryCodeNavigator;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.business.i18n.Utils;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;
import com.daldelia.arvind.logging.AppLogger;

import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click, focus, event and text listener, so each handler below dispatches
 * on view id or event type.
 */
public class ContactUsActivity extends MVActivity<ContactUsView, ContactUsArguments, CountryCodeNavigator> implements View.OnClickListener, View.OnFocusChangeListener, EventListener, TextWatcher {

    /**
     * Created once per activity; loadTransform subscribes to it both at bind time and on every
     * RETRY_BUTTON_CLICK event.
     */
    final CountryCodeListInteractor countryCodeListInteractor = new CountryCodeListInteractor(true);
    /**
     * Built in loadTransform's onNext and stays null until the country list has loaded, which is
     * why onComplete checks it before updating the phone view.
     */
    PhoneInputTransform phoneInputTransform;

    @Override
    protected void onBindView() {
        // The subject may be null; it only replaces the field text when it is not null.
        final String argument = getComponentArgument().getSubject();
        // Several views share handlers in onClick, so a whole row and its button act as one tap
        // target.
        findViewById(R.id.nnnow_mail_button).setOnClickListener(this);
        findViewById(R.id.relativeLayout2).setOnClickListener(this);
        findViewById(R.id.relativeLayout3).setOnClickListener(this);
        findViewById(R.id.imageButton).setOnClickListener(this);
        findViewById(R.id.faq_layout).setOnClickListener(this);
        findViewById(R.id.faq_button).setOnClickListener(this);
        findViewById(R.id.faq_details).setOnClickListener(this);
        findViewById(R.id.faq_label).setOnClickListener(this);
        findViewById(R.id.divider_space).setOnClickListener(this);
        findViewById(R.id.close_button).setOnClickListener(this);
        getview().submitButton.setOnClickListener(this);

        // Focus listeners drive the per-field error labels in onFocusChange.
        getview().mStoreName.setOnFocusChangeListener(this);
        getview().mMessage.setOnFocusChangeListener(this);
        getview().mSubject.setOnFocusChangeListener(this);
        getview().mEmailInput.setOnFocusChangeListener(this);

        // Text watchers on all five inputs re-evaluate the submit button on every edit.
        getview().mStoreName.addTextChangedListener(this);
        getview().mMessage.addTextChangedListener(this);
        getview().mSubject.addTextChangedListener(this);
        getview().mEmailInput.addTextChangedListener(this);
        getview().phoneView.getInputPhone().addTextChangedListener(this);
        updateUserDataFromMyAccount();
        // The watchers are already attached, so these setText calls fire onTextChanged; the
        // explicit check at the end still covers the case where neither argument is set.
        if (argument != null) {
            getview().mSubject.setText(argument);
        }

        final String argumentMessage = getComponentArgument().getMessage();
        if (argumentMessage != null) {
            getview().mMessage.setText(argumentMessage);
        }
        // A logged-in agent's account gives the default country code directly; otherwise the
        // country list is fetched asynchronously and the phone view is only updated in onComplete.
        if (AgentManager.getInstance().isLoggedIn()) {
            Geography defaultGeoGraphy = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy();
            getview().phoneView.update(defaultGeoGraphy.getDefaultCountryCode());
        } else {
            loadTransform();
        }
        // Sets the initial button state; with an empty subject, for example, isAllFieldsValid
        // returns false and the button starts disabled.
        getview().submitButton.setEnabled(isAllFieldsValid());

    }

    /**
     * Shows the progress bar and subscribes to the country list load. onNext builds the
     * PhoneInputTransform for the user's country, and onComplete pushes it into the phone view. On
     * error the global navigator shows the message. Each callback checks getview for null because
     * it may run when no view is bound.
     */
    private void loadTransform() {
        getview().progressBar.setVisibility(View.VISIBLE);
        countryCodeListInteractor.subscribe(new AbstractInteractor.InteractorSubscriber<CountryCodeResponse>() {
            @Override
            public void onError(InteractionException throwable) {
                if (null != getview()) {
                    CoreLib.getGlobalNavigator().showError(throwable.getMessage(), throwable.getType(), getview().getView());
                    getview().progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(CountryCodeResponse countryCodeResponse) {
                // Upper-casing with Locale.ROOT makes the lookup key independent of the device
                // locale, for example "in" becomes "IN".
                String userCountry = CoreLib.getUserCountry().toUpperCase(Locale.ROOT);
                final CountryCode countryCodeFor = CountryCodeListInteractor.getCountryCodeFor(userCountry);
                phoneInputTransform = new PhoneInputTransform();
                // The transform takes its error message, placeholder and country code from the
                // looked-up CountryCode.
                phoneInputTransform.setErrorMessage(countryCodeFor.getMobileNumberErrorMessage());
                phoneInputTransform.setPlaceHolderText(getString(R.string.txt_phone_number));
                phoneInputTransform.setCountryCode(countryCodeFor);
                countryCodeFor.setCountryEmoji(Utils.getCountryCodeEmoji(userCountry));
                if (getview() != null)
                    getview().progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                if (getview() != null && phoneInputTransform != null)
                    getview().phoneView.update(phoneInputTransform);

            }
        }, Boolean.TRUE);


    }

    @Override
    protected CountryCodeNavigator getNavigator() {
        return new CountryCodeNavigator(this, null);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public Class<ContactUsView> getViewClass() {
        return ContactUsView.class;
    }

    /**
     * When AuthManager reports a login, the name label and field are hidden, and sendMsg uses the
     * agent account's FcName instead of typed text.
     */
    private void updateUserDataFromMyAccount() {
        if (AuthManager.getInstance().isLoggedIn()) {
            getview().nameLabel.setVisibility(View.GONE);
            getview().mStoreName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so country selection events only reach this
        // activity while it is resumed.
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        // Each remote-config value overwrites its view only when it is not null; otherwise the
        // layout's existing text stays.
        if (RemoteConfigManager.getInstance().getCRMEmail() != null) {
            String mail = RemoteConfigManager.getInstance().getCRMEmail();
            getview().mEmail.setText(mail);
        }

        if (RemoteConfigManager.getInstance().getCRMNumber() != null) {
            String number = RemoteConfigManager.getInstance().getCRMNumber();
            getview().mContactNo.setText(number);
        }
        // Working days and hours are joined, for example "Mon-Sat" and "10am-7pm" give "Mon-Sat
        // (10am-7pm)"; when the hours are null the text is not set at all.
        if (RemoteConfigManager.getInstance().getCRMWorkingDays() != null) {
            StringBuilder operatingTime = new StringBuilder(RemoteConfigManager.getInstance().getCRMWorkingDays() + " ");
            if (RemoteConfigManager.getInstance().getCRMWorkingHours() != null) {
                operatingTime.append("(");
                operatingTime.append(RemoteConfigManager.getInstance().getCRMWorkingHours());
                operatingTime.append(")");
            }
            if (RemoteConfigManager.getInstance().getCRMWorkingHours() != null) {
                getview().mWrkingDetails.setText(operatingTime.toString());
            }
        }
        // Logged on every resume, so returning from the FAQ or the dialer counts as another screen
        // view.
        NowAnalytics.getInstance().logScreenView("contact_supp", null);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submit_button:
                sendMsg();
                break;
            case R.id.nnnow_mail_button:
            case R.id.relativeLayout3:
                sendEmail();
                break;

            case R.id.relativeLayout2:
            case R.id.imageButton:
                callTo();
                break;
            case R.id.faq_layout:
            case R.id.faq_button:
            case R.id.faq_details:
            case R.id.faq_label:
            case R.id.divider_space:
                // Every view in the FAQ row opens FaqActivity on top of this screen.
                Intent intent = new Intent(this, FaqActivity.class);
                startActivity(intent);
                break;
            case R.id.close_button:
                // The close button behaves like the back button.
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Validation runs again here before sending, and nothing is sent if any field fails.
     */
    private void sendMsg() {
        if (!isAllFieldsValid())
            return;
        // Name comes from the agent account when AuthManager reports a login, otherwise from the
        // typed store name; phone comes from the phone view's data.
        sendMessageToNNNOW(AuthManager.getInstance().isLoggedIn() ? AgentManager.getInstance().getAccountData().getFcName() : getview().mStoreName.getText().toString(), getview().phoneView.getData().getPhoneNumber(), getview().mSubject.getText().toString(), getview().mMessage.getText().toString(), getview().mEmailInput.getText().toString());

    }

    /**
     * Checks name, phone, subject, message and email in that order and returns false at the first
     * failure. The name check is skipped when an agent is logged in. The phone check fails while
     * the phone view's data is null, which can happen before the country list has loaded.
     */
    private boolean isAllFieldsValid() {

        if (!(isQueryValid(getview().mStoreName, InputType.TYPE_TEXT_VARIATION_PERSON_NAME) || AgentManager.getInstance().isLoggedIn())) {
            return false;
        }

        PhoneInputTransform data = getview().phoneView.getData();
        if (data == null || !getview().phoneView.validate()) {
            return false;
        }

        if (!isQueryValid(getview().mSubject, InputType.TYPE_NULL)) {
            return false;
        }

        if (!isQueryValid(getview().mMessage, InputType.TYPE_NULL)) {
            return false;
        }

        if (!isQueryValid(getview().mEmailInput, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            return false;
        }

        return true;
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the address is
        // whatever mEmail shows, normally the remote-config CRM email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getview().mEmail.getText().toString()));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, getview().mEmail.getText().toString());
        // The subject line is a fixed feedback template.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("retailhub.example - Android [v %s] : Feedback", String.valueOf(319)));
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * Opens the dialer with the displayed support number. If no activity can handle ACTION_DIAL,
     * the remote-config number is copied to the clipboard instead and a toast shows the
     * does_not_support message.
     */
    private void callTo() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getview().mContactNo.getText().toString()));
        if (callIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(callIntent);
        } else {
            copyToClipBoard("Customer Care", RemoteConfigManager.getInstance().getCRMNumber());
            AppLogger.debug(getClass().getSimpleName(), "No Intent available to handle action");
        }
    }

    private void copyToClipBoard(String key, String value) {
        // The key is used as the clip's label; the toast tells the user why the number was copied
        // rather than dialled.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(key, value);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(R.string.does_not_support), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard, shows progress and enqueues the POST asynchronously. On success the form
     * is cleared and a dialog closes the activity when OK is tapped. A non-2xx response or a
     * network failure goes to sendFailed. The parameters are final so both callbacks and the
     * resend can reuse the same values.
     */
    private void sendMessageToNNNOW(final String name, final String phone, final String subject, final String message, final String email) {
        hideKeyboard();
        getview().progressBar.setVisibility(View.VISIBLE);
        ContactUsRetrofitClient apiService = ContactUsRetrofitClient.getClient();
        ContactUsRequest contactUsRequest = new ContactUsRequest(name, phone, subject, message, email);
        apiService.postContactUs(contactUsRequest).enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                if (response.isSuccessful()) {
                    // The response can arrive after the view is gone, so nothing is touched when
                    // getview is null.
                    if (getview() == null)
                        return;
                    // Clearing the fields fires the text watchers, so submit becomes disabled
                    // again because the subject and message are now empty.
                    getview().mMessage.setText("");
                    getview().mEmailInput.setText("");
                    getview().phoneView.getData().setValue("");
                    getview().progressBar.setVisibility(View.GONE);
                    getview().mSubject.setText("");
                    getview().submitButton.setText(getString(R.string.send_message));
                    SkuListUtils.getAlertBuilder(ContactUsActivity.this).setMessage(R.string.contact_us_success_message).setPositiveButton(R.string.ok, (dialog, which) -> {
                        finish();
                    }).show();

                } else {
                    sendFailed(name, phone, subject, message, email);
                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                sendFailed(name, phone, subject, message, email);
            }
        });
    }

    /**
     * Labels submit as resend, hides progress and offers a dialog. Its positive button reposts the
     * captured values rather than reading the form again, and cancel only dismisses it.
     */
    private void sendFailed(final String name, final String phone, final String subject, final String message, final String email) {
        if (getview() == null)
            return;
        getview().submitButton.setText(getString(R.string.resend_message));
        getview().progressBar.setVisibility(View.GONE);
        SkuListUtils.getAlertBuilder(ContactUsActivity.this).setMessage(R.string.contact_us_failure_message).setPositiveButton(R.string.resend_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendMessageToNNNOW(name, phone, subject, message, email);
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Using the root view's window token closes the keyboard whichever field has focus; the method
     * always returns true.
     */
    private boolean hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView()
                .getRootView().getWindowToken(), 0);
        getWindow().getDecorView().getRootView().invalidate();
        return true;
    }

    /**
     * A field's error shows only when it loses focus while invalid; gaining focus, or leaving with
     * valid text, hides it.
     */
    @Override
    public void onFocusChange(View view, boolean focused) {

        switch (view.getId()) {

            case R.id.message_edit_text:
                if (!focused && !isQueryValid(getview().mMessage, InputType.TYPE_NULL))
                    getview().messageError.setVisibility(View.VISIBLE);
                else
                    getview().messageError.setVisibility(View.GONE);
                break;

            case R.id.name_edit_text:
                if (!focused && !isQueryValid(getview().mStoreName, InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
                    getview().nameError.setVisibility(View.VISIBLE);
                else
                    getview().nameError.setVisibility(View.GONE);
                break;
            case R.id.email_edit_text:
                if (!focused && !isQueryValid(getview().mEmailInput, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                    // Email picks its message by cause: empty text gets the empty-field error,
                    // while non-empty text that fails the pattern gets the format error.
                    if (getview().mEmailInput.getText().toString().isEmpty()) {
                        getview().emailError.setText(R.string.contact_us_email_empty_error);
                    } else {
                        getview().emailError.setText(R.string.contact_us_email_error);
                    }
                    getview().emailError.setVisibility(View.VISIBLE);
                } else
                    getview().emailError.setVisibility(View.GONE);
                break;
            case R.id.subject_edit_text:
                if (!focused && !isQueryValid(getview().mSubject, InputType.TYPE_NULL))
                    getview().subjectError.setVisibility(View.VISIBLE);
                else
                    getview().subjectError.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * textType chooses the rule. TYPE_NULL, person name and any other type only need non-empty
     * text. Email must match Patterns.EMAIL_ADDRESS, so empty text fails. Phone needs exactly ten
     * digits starting with 6 to 9: "9876543210" passes, while "5876543210" and "987654321" fail.
     */
    private boolean isQueryValid(EditText editText, final int textType) {
        switch (textType) {
            case InputType.TYPE_NULL:
                return !editText.getText().toString().isEmpty();

            case InputType.TYPE_CLASS_PHONE:
                return (!editText.getText().toString().isEmpty() && Pattern.compile("^[6789]\\d{9}$").matcher(editText.getText().toString()).matches());

            case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                return (android.util.Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches());
            case InputType.TYPE_TEXT_VARIATION_PERSON_NAME:
                return !editText.getText().toString().isEmpty();
            default:
                return !editText.getText().toString().isEmpty();
        }
    }

    /**
     * RETRY_BUTTON_CLICK reloads the country list. COUNTRY_SELECTION_EVENT sets the chosen code on
     * the existing phone data and redraws the phone view. Other events go to MVActivity.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            loadTransform();
        } else if (event.getType().equals("COUNTRY_SELECTION_EVENT")) {
            CountryCode countryCode = ((CountryCodeEvent) event).getCountryCode();
            PhoneInputTransform data = getview().phoneView.getData();
            data.setCountryCode(countryCode);
            getview().phoneView.update(data);
        } else
            super.onEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every character change in any watched field, so the button state always matches the
     * current input.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getview().submitButton.setEnabled(isAllFieldsValid());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit changes the label back from resend to send after a failed attempt.
        getview().submitButton.setText(R.string.send_message);
    }
}
