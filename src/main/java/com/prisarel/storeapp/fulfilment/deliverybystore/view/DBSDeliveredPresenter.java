/*
 * Sends the delivered request through `DBSDeliveredInteractor` and reports the result on the
 * global dispatcher: `DELIVERED_SUCCESS` with no extras, or `DELIVERED_FAILURE` with the error
 * message.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDeliveredInteractor;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDeliveredParams;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDeliveredResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DBSDeliveredPresenter extends InteractorPresenter<DBSDetailFragmentView, DBSDeliveredResponse, DBSDeliveredParams, DBSDeliveredInteractor> {

    public static final String DELIVERED_SUCCESS = "DELIVERED_SUCCESS";
    public static final String DELIVERED_FAILURE = "DELIVERED_FAILURE";

    @Override
    protected void createInteractor(DBSDeliveredParams params) {
        interactor = new DBSDeliveredInteractor(params);
    }

    @Override
    protected void onComplete() {
        // The success event carries no bundle, so listeners get only its type.
        CoreEvent coreEvent = new CoreEvent(DELIVERED_SUCCESS, null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        CoreEvent coreEvent = new  CoreEvent(DELIVERED_FAILURE, new Bundle());
        // This "message" key is the same text as `DBSComeLaterPresenter.MESSAGE`, so one listener
        // can read both failure events the same way.
        coreEvent.getmExtra().putString("message",message);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
