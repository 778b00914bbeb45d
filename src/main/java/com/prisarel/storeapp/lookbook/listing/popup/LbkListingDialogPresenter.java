/*
 * Sends bag update requests for the look-book dialog and reports the result as a BAG_UPDATE_EVENT
 * with a boolean EVENT_ARGUMENTS extra: true on completion, false on failure. In both cases the
 * view's progress is hidden first. On success it also shows the server message and stores the new
 * bag count in user preferences before the event goes out.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import android.os.Bundle;
import android.widget.Toast;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class LbkListingDialogPresenter extends InteractorPresenter<LbkListingPopUpView,
        BagResponse, BagUpdateRequest, LbkListingDialogInteractor> {
    static final String BAG_UPDATE_EVENT = "BAG_UPDATE_EVENT";
    /**
     * One event instance is reused for every result, with only its boolean extra rewritten before
     * each dispatch.
     */
    CoreEvent lbkListingEvent = new CoreEvent(BAG_UPDATE_EVENT, new Bundle());

    @Override
    protected void createInteractor(BagUpdateRequest bagUpdateRequest) {
        interactor = new  LbkListingDialogInteractor(bagUpdateRequest);
    }

    /**
     * The failure code and message are not shown. The dialog learns of the failure only through
     * the false flag.
     */
    @Override
    protected void onFail(int code, String message) {
        getView().hideProgress();
        dispatchEvent(false);
    }

    @Override
    protected void onComplete() {
        getView().hideProgress();
        showToast(getResult().getData().message);
        // The new bag count is stored before dispatch, so listeners already see it.
        CoreLib.getUserPreferences().put("PREF_MY_BAG_COUNT",
                getResult().getData().bagTotalItemCount);
        dispatchEvent(true);
    }

    private void dispatchEvent(boolean status) {
        lbkListingEvent.getmExtra().putBoolean("EVENT_ARGUMENTS", status);
        CoreLib.getmDispatcher().dispatchEvent(lbkListingEvent);
    }

    /**
     * Shows nothing for a null or empty message, so a response without a message fails silently.
     */
    @Override
    protected void showToast(String message) {
        if (message != null && !message.isEmpty())
        Toast.makeText(getView().getContentView().getContext(), message, Toast.LENGTH_SHORT).show();

    }
}
