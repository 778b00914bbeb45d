/*
 * Drives a Material text input from an InputFieldInfo model. update copies the model's length
 * limit, hint, keyboard type and value into the field, and the listeners set in init validate on
 * focus loss, check while typing and report each text change to the callback. Validation uses the
 * model's regex when it has one and a minimum length otherwise, and writes the valid flag and
 * trimmed text back into the model. Errors appear on the layout itself, shown through showError
 * and cleared through hideError.
 */
package com.prisarel.appui.i18n.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.google.android.material.textfield.TextInputLayout;

public class InputFieldView extends AbstractInputView<InputFieldInfo> {


    @BindView(R2.id.input_layout)
    TextInputLayout inputLayout;


    /**
     * Optional; when set it hears every focus gain and loss of the edit text before error handling
     * runs.
     */
    InputFocusListener focusListener;


    public void setFocusListener(InputFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public InputFieldView(View view) {
        super(view);
    }

    public void update(InputFieldInfo data) {
        super.update(data);
        // A null limit clears any length filter left by an earlier model, since this view can be
        // updated with different fields.
        if (data.getCharLimit() != null)
            inputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getCharLimit())});
        else
            inputLayout.getEditText().setFilters(new InputFilter[]{});

        hideError();
        inputLayout.setHint(data.getPlaceHolderText());
        inputLayout.getEditText().setInputType(data.getKeybordType());
        // Setting the text fires the text watcher, so the callback and the typing check also run
        // for the model's value.
        inputLayout.getEditText().setText(data.getValue());
    }

    @Override
    protected void init() {
        super.init();
        // Gives each EditText its own id so several fields built from one layout do not share one.
        // The platform generates an id that no other view in this process uses.
        inputLayout.getEditText().setId(View.generateViewId());
        // Gaining focus hides the error and asks for the soft keyboard; losing focus validates and
        // shows or hides the error.
        inputLayout.getEditText().setOnFocusChangeListener((view, b) -> {
            if (focusListener != null)
                focusListener.onFocus(b);
            if (b) {
                hideError();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            } else {
                validateAndShowError();
            }
        });
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reports the untrimmed current text on every change, whether it is valid or not.
                if (callBack != null)
                    callBack.onValidInput(inputLayout.getEditText().getText().toString());
                onTextChangeValidation();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Runs on each keystroke; an empty field or a field without a model clears the error, so only
     * non-empty invalid text shows the model's error message.
     */
    public void onTextChangeValidation() {
        if (!isEmpty() && hasData() && !validate()) {
            showError(data.getErrorMessage());
        } else hideError();
    }

    /**
     * The message is set here for an empty field or when no message is set. Otherwise the error is
     * enabled with whatever message was set last.
     */
    public void showError() {
        // Does nothing before a model is set, since the message comes from it.
        if (inputLayout != null && hasData()) {
            if (isEmpty() || inputLayout.getError() == null) inputLayout.setError(data.getErrorMessage());
            inputLayout.setErrorEnabled(true);
        }
    }

    protected void showError(String error) {
        inputLayout.setError(error);
        inputLayout.setErrorEnabled(true);
    }

    /**
     * With no layout bound the field counts as empty.
     */
    public boolean isEmpty() {
        if (inputLayout != null) {
            String value = inputLayout.getEditText().getText().toString();
            return value == null || value.isEmpty();
        } else return true;
    }

    public void hideError() {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    /**
     * Example: no regex and a minimum count of 3, typed "ab " trims to "ab", length 2, so the
     * field is invalid; with a regex the whole trimmed text must match.
     */
    public boolean validate() {
        boolean isValid = false;
        if (inputLayout != null) {
            String value = getValue();
            if (getData().hasRegex()) {
                isValid = getData().getPattern().matcher(value.trim()).matches();
            } else if (value.length() >= getData().getMinCount()) isValid = true;
        }
        // Records the result and the trimmed text on the model, so the model mirrors the field
        // after every validation, including those run while typing.
        getData().setValid(isValid);
        if (inputLayout != null && inputLayout.getEditText() != null)
            getData().setValue(inputLayout.getEditText().getText().toString().trim());
        return isValid;
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getValue() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    public interface InputFocusListener {
        void onFocus(boolean focus);
    }
}
