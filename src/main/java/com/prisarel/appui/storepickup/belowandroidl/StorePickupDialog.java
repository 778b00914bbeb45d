/*
 * Bottom sheet dialog that hosts the store list view and presenter, loads stores from its argument
 * as soon as the presenter exists, and reacts to retry and store pick events from the global
 * dispatcher. The navigator is created in onStart and destroyed in onStop. It is registered with
 * the dispatcher, together with the dialog, in onResume and unregistered in onPause, so listeners
 * stay attached only while the dialog is resumed.
 */
package com.prisarel.appui.storepickup.belowandroidl;

import com.prisarel.appui.storepickup.StoreEvent;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.dialog.bottomsheet.MVPBottomSheetDialog;
import com.daldelia.arvind.events.Event;

public class StorePickupDialog extends MVPBottomSheetDialog<BaseStorePickupView, LStorePickupPresenter, StorePickUpArguments> {
    /**
     * Rebuilt on every onStart from the current activity and arguments.
     */
    LStorePickNavigator navigator;

    @Override
    public Class<LStorePickupPresenter> getPresenterClass() {
        return LStorePickupPresenter.class;
    }

    @Override
    public Class<BaseStorePickupView> getViewClass() {
        return BaseStorePickupView.class;
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();

        presenter.load(getComponentArgument());
    }

    @Override
    public void onPause() {
        super.onPause();
        navigator.removeEventListeners();
        CoreLib.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("STORE_PICKUP_CTA_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("STORE_PICKUP_CTA_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "RETRY_BUTTON_CLICK":
                // Retry reloads with the same arguments and puts the view back into its progress
                // state with an empty message.
                presenter.load(getComponentArgument());
                view.showProgress("");
                break;
            case "STORE_PICKUP_CTA_EVENT":
                StoreEvent storeEvent = (StoreEvent) event;
                // Only event type 2 is acted on: the navigator publishes the pickup result, then
                // the sheet closes. Other types are ignored here.
                switch (storeEvent.getEventType()) {
                    case 2:
                        navigator.handleStorePickUp(storeEvent);
                        dismiss();
                        break;
                }
                break;
        }
        // Every event, handled or not, is also passed on to the base dialog.
        super.onEvent(event);
    }

    @Override
    public void onStart() {
        // Created before super.onStart so that it exists when onResume registers its listeners.
        navigator = new LStorePickNavigator((AtomicActivity) getActivity(), getComponentArgument());
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        navigator.destroy();
    }
}
