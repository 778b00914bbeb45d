/*
 * Wraps a TextInputLayout and validates its text either against a regex or, when no pattern is
 * set, against a minimum length. Each constructor stores the rule and the messages, then
 * initialize wires the EditText. Gaining focus clears the error and asks for the soft keyboard,
 * losing focus runs validateAndShowError, and every text change is forwarded to the callback.
 * showError picks the empty-field message or the general one depending on the current text.
 */
package com.prisarel.appui.mvp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public class RegExView extends BaseView {


    /**
     * Minimum length used when pattern is null. The pattern constructors set it to -1, which any
     * text meets.
     */
    int count;
    protected String errorMessage;
    protected String emptyMessage;
    @BindView(R2.id.input_layout)
    TextInputLayout inputLayout;
    protected Pattern pattern;
    ValidCallBack callBack;
    /**
     * Only the two constructors that take this flag set it; all others leave it false, so empty
     * input is judged by the pattern or count alone.
     */
    boolean isEmptyAllowed;
    final int inputLayoutResId;
    public interface ValidCallBack {
        void onValidInput(String input);
    }

    public EditText getInput() {
        return inputLayout.getEditText();
    }

    @Override
    protected int getLayout() {
        return 0;
    }


    public void initialize() {
        // A generated id gives each wrapped EditText its own id, even when several come from the
        // same layout.
        inputLayout.getEditText().setId(View.generateViewId());
        inputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                hideError();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            } else {
                validateAndShowError();
            }


        });
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, whether or not the text passes validation, and passes the
                // untrimmed text.
                callBack.onValidInput(inputLayout.getEditText().getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Every constructor calls initialize(), which reads inputLayout, so the binding must be in
     * place once super(root) returns.
     */
    public RegExView(View root, Pattern pattern, String errorMessage, ValidCallBack callBack,int inputLayoutResId) {
        super(root);
        this.inputLayoutResId=inputLayoutResId;
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        count = -1;
        emptyMessage = null;
        this.initialize();
    }

    public RegExView(View root, Pattern pattern, String errorMessage, String emptyMessage,
                     boolean isEmptyAllowed, ValidCallBack callBack) {
        super(root);
        this.inputLayoutResId=0;
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        this.isEmptyAllowed = isEmptyAllowed;
        count = -1;
        this.initialize();
    }



    public RegExView(View root, Pattern pattern, String errorMessage,
                     boolean isEmptyAllowed, ValidCallBack callBack) {
        super(root);
        this.inputLayoutResId=0;
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        this.isEmptyAllowed = isEmptyAllowed;
        count = -1;
        this.initialize();
    }

    public RegExView(View root, Pattern pattern, String errorMessage, String emptyMessage,
                     ValidCallBack callBack,int inputLayoutResId) {
        super(root);
        this.inputLayoutResId=inputLayoutResId;
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        count = -1;
        this.initialize();
    }

    public RegExView(View root, Pattern pattern, String errorMessage, String emptyMessage,
                     ValidCallBack callBack) {
        super(root);
        this.inputLayoutResId=0;
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        count = -1;
        this.initialize();
    }

    /**
     * Length-based form: pattern is null, so validate compares the trimmed length with count.
     */
    public RegExView(View root, int count, String errorMessage, ValidCallBack callBack) {
        super(root);
        this.inputLayoutResId=0;
        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        emptyMessage = null;
        this.initialize();
    }

    public RegExView(View root, int count, String errorMessage, String emptyMessage, ValidCallBack callBack,int inputLayoutResId) {
        super(root);
        this.inputLayoutResId=inputLayoutResId;

        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        this.emptyMessage = emptyMessage;

        this.initialize();
    }

    public RegExView(View root, int count, String errorMessage, String emptyMessage, ValidCallBack callBack, String hint,int inputLayoutResId) {
        super(root);
        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        this.emptyMessage = emptyMessage;
        this.inputLayoutResId=inputLayoutResId;
        inputLayout.setHint(hint);
        this.initialize();
    }

    public void showError() {

        if (inputLayout != null) {
            // Example: with emptyMessage set, a blank field shows emptyMessage and a field with
            // text shows errorMessage; with emptyMessage null, both show errorMessage.
            if (isEmpty() && emptyMessage != null)
                inputLayout.setError(emptyMessage);
            else
                inputLayout.setError(errorMessage);
            inputLayout.setErrorEnabled(true);
        }


    }

    public void showError(String message) {

        inputLayout.setError(message);
        inputLayout.setErrorEnabled(true);

    }

    /**
     * Reads the untrimmed text, so a field of only spaces is not empty here, though getValue
     * returns an empty string; that input then gets errorMessage rather than emptyMessage. With no
     * bound layout it reports empty.
     */
    public boolean isEmpty() {
        if (inputLayout != null) {
            String value = inputLayout.getEditText().getText().toString();
            return value == null || value.isEmpty();
        }
        return true;
    }

    public void hideError() {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    public boolean validateAndShowError() {
        boolean valid = validate();


        // Example: with isEmptyAllowed true, a blank field returns true and clears the error even
        // when the pattern or count would reject it.
        if (valid || (isEmptyAllowed && isEmpty())) {
            hideError();
            return true;
        } else {
            showError();
            return false;
        }
    }

    public boolean validate() {
        if (inputLayout != null) {
            String value = getValue();

            // getValue already trims, so leading and trailing spaces never affect the result.
            // Example with count 3: "ab" fails and " abc " passes as "abc".
            if (pattern != null) {

                return pattern.matcher(value.trim()).matches();
            } else {

                return value.length() >= count;
            }
        }
        // With no bound layout, validation always fails.
        return false;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callBack = null;
    }

    public String getValue() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * The setters only affect later validation; an error already on screen keeps its old text
     * until showError runs again.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
