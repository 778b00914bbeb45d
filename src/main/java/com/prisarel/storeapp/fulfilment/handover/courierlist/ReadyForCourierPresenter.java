/*
 * Drives the courier list. It creates a CourierListInteractor with no arguments and exposes the
 * loaded List<CourierItem> as the adapter's data. It builds the ReadyForCourierAdapter from the
 * view's context.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.storeapp.fulfilment.handover.courierlist.business.CourierItem;
import com.prisarel.storeapp.fulfilment.handover.courierlist.business.CourierListInteractor;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class ReadyForCourierPresenter extends PresenterWithAdapter<CourierItem, ReadyForCourierAdapter,
        ReadyForCourierView, List<CourierItem>, Void, CourierListInteractor> {

    @Override
    protected ReadyForCourierAdapter getAdapter() {
        // The view must already exist, since the adapter takes its context from the content view.
        return new ReadyForCourierAdapter(getView().getContentView().getContext());
    }

    @Override
    protected List<CourierItem> getDataProvider() {
        return getResult();
    }

    @Override
    protected void createInteractor(Void arguments) {
        interactor = new CourierListInteractor(arguments);
    }

    @Override
    public void onEvent(Event e) {
        switch (e.getType()) {
            case "RETRY_BUTTON_CLICK":
                // A retry click reloads only when no couriers are loaded, whether the result is
                // null or an empty list; otherwise the click is ignored.
                if (getResult() == null || getResult().isEmpty())
                    retry();
                break;
            default: {
                // Every other event type goes to the base presenter.
                super.onEvent(e);
            }
        }
    }
}
