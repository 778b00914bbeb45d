/*
 * Drives a phone number entry made of a country selector, a placeholder label, an error line and
 * the number field, all fed from a PhoneInputTransform. update copies the country's flag, calling
 * code, validation regex and length limit into the views, while init installs the focus, typing
 * and Done-key handlers. Validation matches the calling code plus typed digits against the current
 * pattern and stores the result and trimmed digits in the model. Tapping the code or the dropdown
 * broadcasts a country-selection event carrying the current model.
 */
package com.prisarel.appui.i18n.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.i18n.events.SelectCountryEvent;
import com.prisarel.appui.mvp.view.RegExView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.CoreEvent;

import java.util.regex.Pattern;

public class PhoneNumberView extends AbstractInputView<PhoneInputTransform> {


    @BindView(R2.id.text_place_holder)
    CheckedTextView placeHolderText;

    @BindView(R2.id.text_country_code)
    TextView textCountryCode;


    @BindView(R2.id.icon_dropdown)
    TextView iconDropDown;

    @BindView(R2.id.text_error)
    TextView textError;

    @BindView(R2.id.input_phone_number)
    EditText inputPhone;


    @OnClick({R2.id.text_country_code, R2.id.icon_dropdown})
    void onCountryCodeClick() {
        // Sends the same event object each time; update keeps its data pointed at the current
        // model.
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    final SelectCountryEvent event = new SelectCountryEvent();


    public PhoneNumberView(View view, RegExView.ValidCallBack callBack) {
        super(view, callBack);
    }

    public void update(PhoneInputTransform data) {
        super.update(data);
        event.setData(data);
        placeHolderText.setVisibility(data.getPlaceHolderVisibility());
        placeHolderText.setText(data.getPlaceHolderText());
        // The code view shows the flag emoji, and the dropdown view shows the calling code after
        // two spaces.
        textCountryCode.setText(data.getCountryCode().getCountryEmoji());
        iconDropDown.setText("  " + data.getCountryCode().getCallingCode());
        // Replaces the default pattern from init with the selected country's regex on every
        // update, so changing country changes the rule.
        pattern = Pattern.compile(data.getCountryCode().getMobileNumberValidationRegex());

        // Text is only written when the model has a value or the field already holds text, so an
        // empty field with an empty model is not touched and no text-change callback fires.
        if (data.hasValue() || inputPhone.getText().length() != 0)
            inputPhone.setText(data.getValue());

        inputPhone.setImeOptions(data.getImeAction());
        // A null country limit clears any length filter left by a previous country.
        if (data.getCountryCode() != null && data.getCountryCode().getMobileNumberCharLimit() != null)
            inputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getCountryCode().getMobileNumberCharLimit())});
        else inputPhone.setFilters(new InputFilter[]{});
    }



    @Override
    protected void init() {
        super.init();
        emptyMessage = CoreLib.getAppContext().getResources().getString(R.string.enter_valid_number);
        // Default rule until the first update: ten digits, the first one 6, 7, 8 or 9.
        pattern = Pattern.compile("^[6789]\\d{9}$");
        // Focus handling goes through onFocusChange so subclasses can add to it; the placeholder's
        // checked state follows focus.
        inputPhone.setOnFocusChangeListener((view, isFocussed) -> {
            onFocusChange(isFocussed);
            if (placeHolderText != null) this.placeHolderText.setChecked(isFocussed);
        });

        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the generic input field, typing here only reports the raw text and does
                // not validate.
                if (callBack != null) callBack.onValidInput(inputPhone.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // On Done, a valid number hides the keyboard and broadcasts a done event, and the action
        // counts as handled; an invalid one shows its error and returns false, leaving the action
        // to default handling.
        inputPhone.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (validateAndShowError()) {
                    InputMethodManager imm = (InputMethodManager)
                            getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputPhone.getWindowToken(), 0);
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
                    handled = true;
                }

            }
            return handled;
        });
    }

    /**
     * Gaining focus clears the error and requests the soft keyboard; losing it validates and shows
     * or hides the error.
     */
    protected void onFocusChange(boolean isFocused) {
        if (isFocused) {
            hideError();
            InputMethodManager imm = (InputMethodManager) inputPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputPhone, InputMethodManager.SHOW_IMPLICIT);
        } else validateAndShowError();
    }



    /**
     * The pattern sees getValue(), the calling code followed by the typed text, not the digits
     * alone. Example: calling code "+1" and typed "5551234" are matched as "+15551234"; without a
     * pattern the length is compared with count.
     */
    public boolean validate() {
        boolean isValid = false;
        if (inputPhone != null) {
            String value = getValue();
            if (pattern != null) isValid = pattern.matcher(value.trim()).matches();
            else if (value.length() >= count) isValid = true;
        }
        if (inputPhone != null && getData() != null) {
            getData().setValid(isValid);
            // The model stores only the trimmed typed digits, without the calling code.
            getData().setValue(inputPhone.getText().toString().trim());
        }


        return isValid;
    }


    public String getPhoneNumber() {
        return inputPhone.getText().toString();
    }

    public EditText getInputPhone() {
        return inputPhone;
    }

    @Override
    public String getValue() {
        // The calling code is prepended with no separator, and the text is not trimmed.
        if (data != null)
            return data.getCountryCode().getCallingCode() + inputPhone.getText().toString();
        else return inputPhone.getText().toString();
    }

    /**
     * Same as getValue but with '#' between code and number, e.g. "+1#5551234", so the two parts
     * can be split again.
     */
    public String getFormattedValue() {
        if (data != null)
            return data.getCountryCode().getCallingCode() + "#" + inputPhone.getText().toString();
        else return inputPhone.getText().toString();
    }


    public void showError() {
        if (inputPhone != null) {
            // An empty field gets the generic empty message loaded in init; anything else gets the
            // country's own error message.
            if (isEmpty() && emptyMessage != null)
                textError.setText(emptyMessage);
            else textError.setText(data.getCountryCode().getMobileNumberErrorMessage());
            textError.setVisibility(View.VISIBLE);
        }
    }

    public boolean isEmpty() {
        if (inputPhone != null) {
            String value = inputPhone.getText().toString();
            return value == null || value.isEmpty();
        } else return true;
    }

    public void hideError() {
        // GONE here removes the error row from the layout; subclasses can return another
        // visibility.
        textError.setVisibility(hiddenValue());
    }

    public void setHint(int text) {
        placeHolderText.setText(text);
    }

    /**
     * Takes a color resource id, resolves it, and applies it to the dropdown text, the typed
     * number and, through SRC_IN tinting, each compound drawable of the dropdown; it also marks
     * the selection event as not dark.
     */
    public void setDropDownColor(int color) {
        int code = ContextCompat.getColor(view.getContext(), color);
        event.setDarkTheme(false);
        iconDropDown.setTextColor(code);
        inputPhone.setTextColor(code);
        for (Drawable drawable : iconDropDown.getCompoundDrawables()) {
            if (drawable != null) {
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(code, PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(colorFilter);
            }
        }
    }
    public CheckedTextView getPlaceHolderText() {
        return placeHolderText;
    }

    protected int hiddenValue() {
        return View.GONE;
    }
}
