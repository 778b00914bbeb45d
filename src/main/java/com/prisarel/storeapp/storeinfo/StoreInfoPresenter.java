/*
 * Runs the remove-phone-number request. On a REMOVE_PHONE_NUMBER_REQUEST event, heard only between
 * onResume and onPause, it shows the progress indicator, builds parameters from the event's
 * phoneNumbers list and starts the interactor through load. On completion it stores the returned
 * numbers on the account's store details, nulls contactNumberString, then refreshes the number
 * text and hides the progress indicator.
 */
package com.prisarel.storeapp.storeinfo;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.storeinfo.business.RemovePhoneNumberInteractor;
import com.prisarel.storeapp.storeinfo.business.RemovePhoneNumberParams;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class StoreInfoPresenter extends InteractorPresenter<StoreInfoView, List<PhoneInfo>,
        RemovePhoneNumberParams, RemovePhoneNumberInteractor> {
    @Override
    protected void createInteractor(RemovePhoneNumberParams params) {
        interactor = new RemovePhoneNumberInteractor(params);
    }

    @Override
    protected void onComplete() {
        List<PhoneInfo> updatedNumberList = getResult();
        AgentManager.getInstance().getAccountData().getStoreDetails().addRemainingNumber(updatedNumberList);
        // Nulled after the list update and before updateView, which reads
        // getContactNumbersAsString through the view.
        AgentManager.getInstance().getAccountData().getStoreDetails().contactNumberString = null;
        updateView();
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("REMOVE_PHONE_NUMBER_REQUEST",this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("REMOVE_PHONE_NUMBER_REQUEST",this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "REMOVE_PHONE_NUMBER_REQUEST":
                // The event must be a CoreEvent whose extras hold a parcelable list under
                // "phoneNumbers"; the analytics click is logged after the request is started.
                callRemoveNumberApi(((CoreEvent)event).getmExtra());
                NowAnalytics.nowAnalyticsClickEvents("store_info__remn");
        }
    }

    private void callRemoveNumberApi(Bundle extras) {
        getView().show();
        RemovePhoneNumberParams params = new RemovePhoneNumberParams();
        params.setPhoneNumbers(extras.getParcelableArrayList("phoneNumbers"));
        load(params);
    }

    private void updateView() {
        getView().updatePhoneNumberView();
        getView().hide();
    }
}
