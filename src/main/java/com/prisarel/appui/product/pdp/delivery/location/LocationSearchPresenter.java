/*
 * Drives location suggestions for the search view. On bind it loads stored PIN codes with an empty
 * query. While resumed it listens for SEARCH_LOCATION_EVENT, cancels any lookup in progress and
 * starts a new one for the typed text. Progress shows when a load starts and hides on completion
 * or failure; results or the error reach the view only while it is attached.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import io.reactivex.schedulers.Schedulers;

public class LocationSearchPresenter extends InteractorPresenter<LocationSuggestionView, LocationSuggestionTransform, LocationSuggestionParams, LocationInteractor> {
    /**
     * One params object is reused and changed for every load.
     */
    LocationSuggestionParams params = new LocationSuggestionParams();

    @Override
    protected void createInteractor(LocationSuggestionParams locationSuggestionParams) {
        interactor = new LocationInteractor(locationSuggestionParams, Schedulers.io());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    public void bindView(LocationSuggestionView locationSuggestionView) {
        super.bindView(locationSuggestionView);
        params.setFetchLocalData(true);
        params.setQuery("");
        load(params);
    }

    @Override
    protected void onFail(int errorType, String errror) {
        if (didViewAttached()) {
            getView().hideProgress();
            getView().showError(errror, errorType);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            getView().update(getResult());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("SEARCH_LOCATION_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SEARCH_LOCATION_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("SEARCH_LOCATION_EVENT")) {
            Bundle extras = ((CoreEvent) event).getmExtra();
            // Cancelling happens before the PIN code check, so an event this presenter then
            // ignores still stops a lookup in progress.
            if(isBusy()) {
                interactor.cancel();

            }
            String searchText = extras.getString("RESULT");
            // In PIN code mode the activity handles the text instead; here an empty string
            // switches back to the local list.
            if (!getView().isPincode()) {
                params.setQuery(searchText);
                params.setFetchLocalData(searchText.isEmpty());
                load(params);
            }
        } else {
            super.onEvent(event);
        }
    }
}
