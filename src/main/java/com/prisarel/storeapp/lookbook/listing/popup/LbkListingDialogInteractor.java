/*
 * Sends a bag update request to the server and returns the parsed bag response. The presenter
 * creates one interactor per request, and the base class runs process with the request given at
 * construction.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.storeapp.product.checkout.bag.business.ApiClient;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

public class LbkListingDialogInteractor extends AbstractHTTPInteractor<BagResponse, BagUpdateRequest> {

    public LbkListingDialogInteractor(BagUpdateRequest bagUpdateRequest) {
        super(bagUpdateRequest);
    }

    @Override
    protected BagResponse process(BagUpdateRequest bagUpdateRequest) throws InteractionException {
        // Runs the updateBag call through the base class's execute and returns the response body.
        return execute(ApiClient.getClient().updateBag(bagUpdateRequest)).body();
    }
}
