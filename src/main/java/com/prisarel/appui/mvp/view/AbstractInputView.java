/*
 * A labelled single-line text field with inline validation, bound to the input_view_layout widgets
 * through ButterKnife. Focus and text events from the EditText come in through the annotated
 * handlers. They then reach the overridable onFocusChange(boolean) and onTextChange(String) hooks.
 * Validation runs when focus is lost: isValid and getErrorMessage decide whether an error shows
 * and which text it shows. Subclasses refine the rules by overriding those two methods. Binding
 * happens in init, which BaseView calls from its constructor, so every bound field is set before
 * any other method here runs.
 */
package com.prisarel.appui.mvp.view;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;

public class AbstractInputView
extends BaseView
implements InputView {

    private static String EMPTY_ERROR = "This field cannot be empty!";
    private static String INVALID_ERROR = "Something is not right here!";

    @BindView(R2.id.text_input_label) AppCompatTextView label;
    @BindView(R2.id.text_input_error) AppCompatTextView error;
    @BindView(R2.id.edit_input_query) EditText queryText;
    @BindView(R2.id.frame_input_query) FrameLayout queryFrame;

    /**
     * Marks the surrounding frame as selected while the field has focus, so a selector background
     * can style it, then runs the validation hook.
     */
    @OnFocusChange(R2.id.edit_input_query)
    void onFocusChange(View view, boolean hasFocus) {
        queryFrame.setSelected(hasFocus);
        onFocusChange(hasFocus);
    }

    /**
     * Ignores the raw change range and passes the whole current text to the hook, which subclasses
     * override.
     */
    @OnTextChanged(R2.id.edit_input_query)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        onTextChange(getText());
    }

    @Override
    public void onTextChange(String text) {
    }

    public AbstractInputView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after binding, so the field is already found by its layout id. Each instance's
        // EditText then gets its own id, so several input views from the same layout do not share
        // one.
        queryText.setId(View.generateViewId());
    }

    @Override
    protected int getLayout() {
        return R.layout.input_view_layout;
    }

    @Override
    public boolean isEmpty() {
        return queryText.getText().length() == 0;
    }

    @Override
    public boolean isValid() {
        return !isEmpty();
    }

    /**
     * Gaining focus always clears the error. Losing focus shows an error only when isValid fails,
     * and isEmpty chooses between the empty message and the invalid message.
     */
    @Override
    public void onFocusChange(boolean hasFocus) {
        if(hasFocus) {
            hideError();
        }
        else if(!isValid()) {
            showError(getErrorMessage(isEmpty()));
        }
    }

    @Override
    public String getText() {
        return queryText.getText().toString();
    }

    @Override
    public void setText(String text) {
        queryText.setText(text);
    }

    @Override
    public void setHint(String hint) {
        queryText.setHint(hint);
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
    }

    @Override
    public void showError(String error) {
        this.error.setText(error);
        this.error.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        // INVISIBLE rather than GONE keeps the error line's space, so the field does not jump when
        // the error shows or hides.
        error.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getErrorMessage(boolean isEmpty) {
        return isEmpty? EMPTY_ERROR : INVALID_ERROR;
    }

    public void setInputType(int type) {
        queryText.setInputType(type);
    }

    /**
     * Adds a length limit after any filters already set. For example, with no filters the new
     * array has one slot, holding LengthFilter(count). Each call adds another limit, and since
     * every filter applies, the smallest count wins.
     */
    public void setMaxCount(int count) {
        InputFilter[] filters = queryText.getFilters();
        InputFilter[] newFilters = filters==null? new InputFilter[1] : new InputFilter[filters.length+1];
        if(filters!=null) System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[newFilters.length-1] = new InputFilter.LengthFilter(count);
        queryText.setFilters(newFilters);
    }

    public void requestFocus() {
        queryText.requestFocus();
    }

    public void clearFocus() {
        queryText.clearFocus();
    }

}
