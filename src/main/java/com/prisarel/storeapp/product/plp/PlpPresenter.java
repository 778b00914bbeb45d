/*
 * Presents the listing. It builds a PlpInteractor for each request, feeds the result's products to
 * a PlpAdapter, and reacts to two events while resumed. A store filter choice clears the list,
 * writes the chosen availability into the current request and reloads it, unless a load is already
 * running. A TOGGLE_PROGRESS event shows progress.
 */
package com.prisarel.storeapp.product.plp;

import com.prisarel.appui.product.plp.AbstractPlpPresenter;
import com.prisarel.storeapp.product.plp.adapter.PlpAdapter;
import com.prisarel.storeapp.product.plp.business.PlpInteractor;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpTransform;
import com.prisarel.storeapp.product.plp.view.PlpView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

/**
 * Plp Presenter
 */
public class PlpPresenter extends
        AbstractPlpPresenter<PlpItemTransform, PlpAdapter, PlpView,
                PlpTransform, StoreStyleRequest, PlpInteractor> {
    /**
     * Same event name that PlpNavigator dispatches before adding an item to the bag.
     */
    public static final String TOGGLE_PROGRESS = "TOGGLE_PROGRESS";

    @Override
    protected void createInteractor(StoreStyleRequest request) {
        interactor = new PlpInteractor(request);
    }

    @Override
    protected List<PlpItemTransform> getDataProvider() {
        // Reads from the current result, so it is meant for use after a load has returned.
        return getResult().getProducts();
    }

    @Override
    protected PlpAdapter getAdapter() {
        return new PlpAdapter(getView().getView().getContext(),
                picassoTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("STORE_FILTER_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(TOGGLE_PROGRESS, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("STORE_FILTER_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(TOGGLE_PROGRESS, this);
    }

    @Override
    public void onEvent(Event event) {
        // Store filter choices are ignored while isBusy() is true, so a second choice cannot start
        // an overlapping load.
        if (event.getType().equals("STORE_FILTER_SELECTED_EVENT") && !isBusy()) {
            clearContent();
            // The current requestParams is changed in place and reloaded, so its other filters are
            // kept.
            requestParams.getFilters()
                    .setAvailability(((CoreEvent) event).getmExtra()
                            .getString("ARGUMENTS"));
            getView().showProgress("");
            load(requestParams);
        } else if (event.getType().equals(TOGGLE_PROGRESS)) {
            toggleProgress(true);
        } else {
            super.onEvent(event);
        }
    }
}
