/*
 * Runs the invoice update through an EnterInvoiceInteractor built from the sheet's arguments, then
 * turns the outcome into a hidden spinner and either a toast or a success event.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network.EnterInvoiceInteractor;
import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network.EnterInvoiceResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class EnterInvoiceBottomSheetPresenter extends InteractorPresenter<EnterInvoiceBottomSheetView,
        EnterInvoiceResponse, EnterInvoiceBottomSheetModuleArguments, EnterInvoiceInteractor> {


    @Override
    protected void createInteractor(EnterInvoiceBottomSheetModuleArguments arguments) {
        interactor = new EnterInvoiceInteractor(arguments);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        getView().hideProgress();
        showToast(errorMessage);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        // Only a true status raises SUCCESS_EVENT, which the dialog answers by closing. A false
        // status just hides progress, shows no message and leaves the sheet open.
        if(getResult().getStatus()) {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SUCCESS_EVENT", new Bundle()));
        }
    }

    @Override
    protected void dispatchEvent() {}

}
