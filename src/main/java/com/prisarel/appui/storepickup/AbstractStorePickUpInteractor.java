/*
 * Base interactor for the store lists that ties the HTTP interactor framework to the store-pickup
 * response, argument and transformer types. It also supplies the transformer that subclasses use
 * to turn raw stores into view objects. The fetch, transform and empty-check overrides return
 * null. StorePickUpInteractor does the request, sorting and transformation itself in process.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.storepickup.transform.StoreTransformer;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AbstractStorePickUpInteractor extends AbstractHTTPInteractorWithTransformer<StorePickupResponse, List<StoreVOTransform>, StorePickUpArguments, StoreTransformer> {
    public AbstractStorePickUpInteractor(StorePickUpArguments arguments) {
        super(arguments);
    }

    /**
     * Framework hook. The StoreTransformer created here becomes the transformer field that
     * StorePickUpInteractor.process calls as its last step.
     */
    @Override
    protected void initiateTransformer() {
        transformer = new StoreTransformer();
    }

    @Override
    protected Call<StorePickupResponse> fetch(StorePickUpArguments storePickUpArguments) {
        return null;
    }

    @Override
    protected List<StoreVOTransform> transform(Response<StorePickupResponse> storePickupResponseResponse, StorePickUpArguments storePickUpArguments) {
        return null;
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(StorePickupResponse storePickupResponse) {
        return null;
    }
}
