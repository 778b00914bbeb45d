/*
 * Loads a navigation tree for one id over HTTP and turns it into the view model. The id given to
 * the constructor becomes the param passed to fetch and transform. fetch returns the call without
 * running it. transform hands the response body to the transformer that initiateTransformer
 * creates. isEmpty flags a response that has no root keys.
 */
package com.prisarel.storeapp.lookbook.collection.business;

import com.prisarel.storeapp.lookbook.collection.transform.NavTransform;
import com.prisarel.storeapp.lookbook.collection.transform.NavTreeTransformer;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;

import retrofit2.Call;
import retrofit2.Response;

public class LbkCollectionInteractor extends AbstractHTTPInteractorWithTransformer<NavTreeResponse, NavTransform, String, NavTreeTransformer> {
    public LbkCollectionInteractor(String navId) {
        super(navId);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new NavTreeTransformer();
    }

    @Override
    protected Call<NavTreeResponse> fetch(String param) {
        return new ApiClient().getNavTree(param);
    }

    @Override
    protected NavTransform transform(Response<NavTreeResponse> response, String param) {
        return transformer.transform(response.body(), param);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(NavTreeResponse navTreeResponse) {
        // A null root-key list and an empty one both count as empty; getData() must not return
        // null here.
        return new AbstractHTTPInteractor.EmptyResult("Empty", navTreeResponse.getData().getRootKeys() == null || navTreeResponse.getData().getRootKeys().isEmpty());
    }
}
