/*
 * Drives force assignment from dispatcher events. While resumed, it listens for FORCE_ASSIGN_EVENT
 * and turns a CLICKED event into a ForceAssignRequest, which it loads through
 * ForceAssignInteractor. Progress shows in onStart and hides on completion or failure, and a
 * failure shows its message in a dialog. On completion the stored event is sent again as COMPLETE,
 * so other listeners learn the assignment finished.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.forceassign;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class ForceAssignPresenter extends InteractorPresenter<ConsignmentListView, ForceAssignResponse,
        ForceAssignRequest, ForceAssignInteractor> {

    /**
     * The last force-assign event received; onComplete reuses and re-sends this same object.
     */
    ForceAssignEvent forceAssignEvent;

    @Override
    protected void createInteractor(ForceAssignRequest param) {
        this.interactor = new ForceAssignInteractor(param);
    }

    @Override
    protected void onFail(int code, String message) {
        if(!didViewAttached()){
            return;
        }
        // The dialog needs the attached view's context, hence the early return when detached; it
        // has one OK button and cannot be dismissed by cancelling.
        AlertDialog.Builder alertDialog = SkuListUtils.getAlertBuilder(getView().getView().getContext());
        alertDialog.setMessage(message)
                .setPositiveButton(CoreLib.getAppContext().getResources().getString(R.string.ok), null)
                .setCancelable(false);
        alertDialog.show();
        if(didViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    protected void onComplete() {
        if(didViewAttached()){
            getView().hideProgress();
        }

        forceAssignEvent.setEventType(ForceAssignEvent.FORCE_ASSIGN_COMPLETE);
        CoreLib.getmDispatcher().dispatchEvent(forceAssignEvent);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The listener is removed on pause and added back on resume, so events dispatched while
        // paused are not received.
        CoreLib.getmDispatcher().removeEventListener(ForceAssignEvent.FORCE_ASSIGN_EVENT, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        CoreLib.getmDispatcher().addEventListener(ForceAssignEvent.FORCE_ASSIGN_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        // A COMPLETE event also lands here and is stored, but only CLICKED starts a request; other
        // event types go to the superclass.
        if (event.getType().equals(ForceAssignEvent.FORCE_ASSIGN_EVENT)) {
            forceAssignEvent = (ForceAssignEvent) event;

            if(forceAssignEvent.getEventType() == ForceAssignEvent.FORCE_ASSIGN_CLICKED){
                ForceAssignRequest forceAssignRequest = new ForceAssignRequest();
                // The contentTwo value of the consignment attribute serves as the consignment id.
                forceAssignRequest.setConsignmentId(forceAssignEvent.getData().getContentTwo());
                load(forceAssignRequest);
            }
        } else {
            super.onEvent(event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        getView().showProgress("");
    }
}
