/*
 * Concrete presenter for the recommendations list, using the store app's PLP adapter, item
 * transforms and RecosAllInteractor. While resumed it also listens for two more events. A store
 * filter selection clears the content and reloads from page one behind the full-screen progress.
 * TOGGLE_PROGRESS shows the full-screen progress.
 */
package com.prisarel.storeapp.recosall;

import com.prisarel.storeapp.product.plp.adapter.PlpAdapter;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpTransform;
import com.prisarel.storeapp.recos.model.AllRecosRequest;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class PlpRecosAllPresenter extends AbstractPlpRecosAllPresenter<PlpItemTransform, PlpAdapter, PlpRecosAllView, PlpTransform, AllRecosRequest, RecosAllInteractor> {


    public static final String TOGGLE_PROGRESS = "TOGGLE_PROGRESS";

    @Override
    protected void createInteractor(AllRecosRequest requestParams) {
        this.interactor = new RecosAllInteractor(requestParams);
    }

    @Override
    protected List<PlpItemTransform> getDataProvider() {
        // The raw cast lets the result itself act as the adapter's list, so pages added to it show
        // up without building a new list.
        return (List) getResult();
    }

    @Override
    protected PlpAdapter getAdapter() {
        return new PlpAdapter(getView().getView().getContext(), picassoTag);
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
        // A filter change that arrives while a load is running falls through to the superclass
        // instead of reloading.
        if (event.getType().equals("STORE_FILTER_SELECTED_EVENT") && !isBusy()) {
            clearContent();
            getView().showProgress("");
            load(this.requestParams);
        } else if (event.getType().equals(TOGGLE_PROGRESS)) {
            toggleProgress(true);
        } else
            super.onEvent(event);
    }
}
