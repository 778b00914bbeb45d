/*
 * Builds the content of the add-phone-number dialog: a closable title, a phone input that reports
 * validation back to this view, and a done action. The layout decides whether the done action is
 * the inline save button or a button in the title bar. Errors either stay inside the dialog as an
 * empty view, or are broadcast as a server error followed by CLOSE_EVENT, which the hosting dialog
 * answers by dismissing itself.
 */
package com.prisarel.storeapp.storeinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class AddPhoneNumberView extends ProgressView<View, CommonEmptyView> implements RegExView.ValidCallBack {


    private PhoneNumberView phoneView;

    private ClosableTitleView titleView;


    @Override
    public View getContentView() {
        return view;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // init looks up children of view, so it runs only after the base createView has returned.
        super.createView(inflater, container);
        init();
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    protected void init() {
        super.init();
        titleView = new ClosableTitleView(view);
        // If the layout shows the save button, its click goes through titleView.onDoneClick so
        // both routes behave the same; if the layout hides it, the title bar gets a done button
        // labelled with the done text instead.
        AppCompatButton saveButton = view.findViewById(R.id.save_address_button);
        titleView.setTitle(view.getContext().getString(R.string.add_another_phone_number));
        phoneView = new PhoneNumberView(view.findViewById(R.id.phone_holder), this);
        phoneView.setHint(R.string.enter_phone_number);
        // The phone field takes focus as soon as the dialog opens.
        phoneView.getInputPhone().requestFocus();
        if (saveButton.getVisibility() == View.VISIBLE) {
            saveButton.setOnClickListener(v -> titleView.onDoneClick());
        } else {
            titleView.setDoneButton(CoreLib.getAppContext().getResources().getString(R.string.done_text));
        }
        phoneView.setDropDownColor(R.color.black);
    }

    public PhoneNumberView getPhoneView() {
        return phoneView;
    }


    @Override
    public void onValidInput(String text) {

    }


    @Override
    public void showError(String message, int errorType) {
        // The error state and type are recorded before choosing how to show the error.
        viewState.setState(LoadingViewState.ERROR);
        viewState.setErrorType(errorType);
        hideProgressViews();
        // Only error type 2 with showEmptyError() false keeps the user in the dialog with the
        // empty view. For example, type 1 hides the empty view, broadcasts SHOW_SERVER_ERROR with
        // the message, then closes the dialog through CLOSE_EVENT.
        if (errorType != 2 || showEmptyError()) {
            emptyView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            CoreEvent coreEvent = new CoreEvent("SHOW_SERVER_ERROR", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            CoreEvent closeEvent = new CoreEvent("CLOSE_EVENT", null);
            CoreLib.getmDispatcher().dispatchEvent(closeEvent);
        } else {
            emptyView.show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.add_phone_number_dialog;
    }
}
