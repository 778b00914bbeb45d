/*
 * Sends a return request through DBSReturnInteractor and reports the outcome only as dispatcher
 * events, without touching the view. Success sends RETURN_SUCCESS with no extras. Failure sends
 * RETURN_FAILURE carrying the error message under the key "message".
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSComeLaterResponse;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSReturnInteractor;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSReturnRequestParam;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DBSReturnPresenter extends InteractorPresenter<DBSDetailFragmentView, DBSComeLaterResponse, DBSReturnRequestParam, DBSReturnInteractor> {
    public static final String RETURN_SUCCESS = "RETURN_SUCCESS";
    public static final String RETURN_FAILURE = "RETURN_FAILURE";

    @Override
    protected void createInteractor(DBSReturnRequestParam param) {
        interactor = new DBSReturnInteractor(param);
    }

    @Override
    protected void onComplete() {
        // Listeners get no payload; the response itself is not passed on.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(RETURN_SUCCESS, null));
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        // A fresh Bundle gives the event somewhere to hold the message put on the next line.
        final CoreEvent coreEvent = new CoreEvent(RETURN_FAILURE, new Bundle());
        coreEvent.getmExtra().putString("message", message);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
