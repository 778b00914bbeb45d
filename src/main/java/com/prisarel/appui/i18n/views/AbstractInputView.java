/*
 * Defines the shared contract for validated input fields bound to a data model. Subclasses supply
 * validate, showError and hideError, and validateAndShowError runs validation and then shows or
 * hides the error to match. startListening subscribes the field to a broadcast validation request,
 * so one dispatched event can validate every listening field at once.
 */
package com.prisarel.appui.i18n.views;

import android.view.View;

import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.RegExView;
import com.daldelia.arvind.CoreLib;

import java.util.regex.Pattern;

public abstract class AbstractInputView<T> extends BaseModelView<T> {
    public static final String VALIDATE_EVENT = "VALIDATE_EVENT";
    protected RegExView.ValidCallBack callBack;
    protected String emptyMessage;
    protected Pattern pattern;
    protected int count;

    @Override
    protected int getLayout() {
        return 0;
    }

    public AbstractInputView(View view, RegExView.ValidCallBack validCallBack) {
        super(view);
        this.callBack = validCallBack;
    }

    public AbstractInputView(View view) {
        super(view);
    }

    public AbstractInputView() {
        super();
    }


    @Override
    public void update(T data) {
        this.data = data;
    }

    /**
     * Returns the same result validate gives, after switching the error display to match it.
     */
    public boolean validateAndShowError() {
        boolean isValid = validate();
        if (isValid) hideError();
        else showError();
        return isValid;
    }

    protected abstract void hideError();

    protected abstract void showError();

    public abstract boolean validate();

    public abstract boolean isEmpty();

    public abstract String getValue();

    /**
     * Each call adds another listener for VALIDATE_EVENT on the shared dispatcher, so a field that
     * starts listening twice validates twice per event.
     */
    public void startListening() {
        CoreLib.getmDispatcher().addEventListener(VALIDATE_EVENT, event -> {
            validateAndShowError();
        });
    }
}
