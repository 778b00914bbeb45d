/*
 * Dialog that hosts the add-card form. It passes card data, the current year and month, and the
 * six-digit card prefix from its arguments to the view and presenter. It dismisses itself when a
 * CLOSE_EVENT arrives on the shared dispatcher, but only while resumed.
 */
package com.prisarel.appui.payment.cards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;

public class AddCardDialog extends MViewstatePDialog<LoadingViewState, AddCardDialogView, AddCardPresenter, BaseComponentArguments, CommonNavigator> {

    boolean updateView;
    @Override
    public Class<AddCardPresenter> getPresenterClass() {
        return AddCardPresenter.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // True only on first creation. After a state restore, the form fields keep their restored
        // text and are not overwritten from the arguments.
        updateView = (savedInstanceState ==  null);
       return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Class<AddCardDialogView> getViewClass() {
        return AddCardDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        CardTransform transform = getArguments().getParcelable("ARGUMENTS");
        if (transform != null){
            // The presenter gets the first six characters of the stored card number. substring
            // throws if the number is shorter than that.
            presenter.param = transform.getCardNumber().substring(0, AddCardDialogView.PREFIX_COUNT);
            getview().update(transform,updateView);
        }
        // Year and month drive the expiry popups and the expiry check in the form.
        getview().addCardFormView.year = getArguments().getInt("YEAR");
        getview().addCardFormView.month = getArguments().getInt("MONTH");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Opens the soft keyboard together with the dialog, since the card number field takes
        // focus.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so events arriving while paused are ignored.
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        NowAnalytics.getInstance().logScreenView("checkout_card", null);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CLOSE_EVENT")){
            dismiss();
        }
    }

    @Override
    protected CommonNavigator getNavigator() {
        // No navigator is supplied for this dialog.
        return null;
    }
}
