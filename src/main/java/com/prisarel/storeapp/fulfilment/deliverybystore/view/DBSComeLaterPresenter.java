/*
 * Runs the come-later request for a consignment id through `DBSComeLaterInteractor` and reports
 * the outcome as a global event. On success, the response data is sent under `COME_LATER_SUCCESS`;
 * on failure, the error message is sent under `COME_LATER_FAILURE`. In both cases the text is
 * carried in the bundle under `MESSAGE`.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSComeLaterInteractor;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSComeLaterResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DBSComeLaterPresenter extends InteractorPresenter<DBSDetailFragmentView, DBSComeLaterResponse,String, DBSComeLaterInteractor> {

    public static final String COME_LATER_SUCCESS = "COME_LATER_SUCCESS";
    public static final String COME_LATER_FAILURE = "COME_LATER_FAILURE";
    public static final String MESSAGE = "message";

    @Override
    protected void createInteractor(String params) {
        interactor =  new DBSComeLaterInteractor(params);
    }

    @Override
    protected void onComplete() {
        // The response's data string is sent as the message text, so listeners read it from the
        // `MESSAGE` key.
        dispatchEvent(getResult().getData(),COME_LATER_SUCCESS);
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        // The base failure handling runs first, then the failure event is dispatched.
        dispatchEvent(message,COME_LATER_FAILURE);
    }

    /**
     * Each event gets a fresh `Bundle`, so `getmExtra()` is not null when the message is added.
     */
    private void dispatchEvent(String message,String eventType){
        CoreEvent coreEvent = new CoreEvent(eventType, new Bundle());
        coreEvent.getmExtra().putString(MESSAGE,message);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
