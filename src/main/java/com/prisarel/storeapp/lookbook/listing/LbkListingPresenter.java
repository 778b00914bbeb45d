/*
 * Loads lookbook products through an interactor built from the request, and reloads when the store
 * availability filter changes. On success it shows the cover-flow and strip containers and
 * dispatches LOAD_COMPLETE_EVENT, which the fragment uses to rebuild its adapters. An empty
 * product list is turned into an EMPTY_RESULT failure that shows a dialog, while other failures go
 * to the view's error display. It listens for STORE_FILTER_SELECTED_EVENT only between onResume
 * and onPause.
 */
package com.prisarel.storeapp.lookbook.listing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.listing.business.LbkListingInteractor;
import com.prisarel.storeapp.lookbook.listing.business.LbkListingRequest;
import com.prisarel.storeapp.lookbook.listing.transform.LbkProductListTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class LbkListingPresenter extends InteractorPresenter<LbkListingView,LbkProductListTransform,LbkListingRequest,LbkListingInteractor> {

    /**
     * Package-private so that LbkListingFragment can register for it and match it in its switch.
     */
    static final String LOAD_COMPLETE_EVENT = "LOAD_COMPLETE_EVENT";


    @Override
    protected void createInteractor(LbkListingRequest requestParams) {
        // A new interactor is created for each set of request parameters.
        interactor = new LbkListingInteractor(requestParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("STORE_FILTER_SELECTED_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("STORE_FILTER_SELECTED_EVENT",this);
    }



    @Override
    public void onEvent(Event event) {
        // The base class handles the event first; only the store-filter event is handled here.
        super.onEvent(event);
        switch (event.getType())
        {
            case "STORE_FILTER_SELECTED_EVENT":
                String newFilter = ((CoreEvent) event).getmExtra().getString("ARGUMENTS");
                // Selecting the filter that is already active (compared ignoring case) does
                // nothing.
                if(!requestParams.getFilters().getAvailability().equalsIgnoreCase(newFilter))
                {
                    // The same request object is updated in place and reloaded; its page number is
                    // left as it is.
                    requestParams.getFilters().setAvailability(newFilter);
                    // Content is hidden and progress shown until onComplete or onFail runs.
                    getView().getContentView().setVisibility(View.INVISIBLE);
                    getView().showProgress("");
                    this.load(requestParams);
                }
                break;

        }
    }
    private void loadNextPageIfRequired()
    {
        if(getResult().getTotalPages() == requestParams.getPageNumber())
        {
            return;
        }
        requestParams.setPageNumber(requestParams.getPageNumber()+1);
        getView().showProgress("");
        this.load(requestParams);
    }


    @Override
    public LbkListingRequest getRequestParams() {
        return requestParams;
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // EMPTY_RESULT is the path raised by onComplete. "Go back" dispatches
        // BACK_PRESSED_EVENT, while "OK" keeps the screen with the pager and strip hidden.
        if(errorCode == InteractionException.EMPTY_RESULT)
        {
            getView().hideProgress();
            new AlertDialog.Builder(getView().getContentView().getContext())
                    .setTitle(getView().getResources().getString(R.string.no_prod_found))
                    .setNegativeButton(getView().getResources().getString(R.string.go_back), (dialog, which) -> {
                        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("BACK_PRESSED_EVENT", null));
                    })
                    .setPositiveButton(getView().getResources().getString(R.string.ok_small) ,null).show();
            getView().coverFlowContainer.setVisibility(View.GONE);
            getView().indicatorRecycler.setVisibility(View.GONE);

        }
        else {
            // Every failure other than EMPTY_RESULT goes to the view's error display with its code
            // and message.
            getView().showError(errorMessage,errorCode);
        }
    }

    @Override
    protected void onComplete() {
        // An empty product list is reported as failure EMPTY_RESULT rather than completing.
        if(getView() != null && getResult().getProducts().isEmpty())
        {
            onFail(InteractionException.EMPTY_RESULT,getView().getResources().getString(R.string.no_prods));
            return;
        }
        // A result that arrives with no view attached is dropped without dispatching
        // LOAD_COMPLETE_EVENT.
        if(getView() != null)
        {
            getView().hideProgress();
            getView().coverFlowContainer.setVisibility(View.VISIBLE);
            getView().indicatorRecycler.setVisibility(View.VISIBLE);
            CoreEvent coreEvent = new CoreEvent(LOAD_COMPLETE_EVENT,new Bundle());
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
    }

    @Override
    public void load(LbkListingRequest requestParams) {
        // For a first-page load, a pager with more than one attached page is moved back to
        // position 0 before the base load runs.
        if(requestParams.getPageNumber()==1 )
        {
            if(getView().pagerContainer.getViewPager().getChildCount()>1)
            {
                getView().pagerContainer.getViewPager().setCurrentItem(0);
            }
        }
        super.load(requestParams);
    }

    @Override
    protected void retry() {
        super.retry();
    }
}
