/*
 * Declares what a text input view offers: text, label and hint setters, validity and emptiness
 * checks, error display, and text and focus change hooks.
 */
package com.prisarel.appui.mvp.view;

public interface InputView {

    boolean isValid();

    void setText(String text);

    void setLabel(String text);

    void showError(String error);

    void hideError();

    boolean isEmpty();

    void setHint(String hint);

    String getText();

    void onTextChange(String text);

    void onFocusChange(boolean hasFocus);

    String getErrorMessage(boolean isEmptyError);

}
