/*
 * Supplies the look-book parts of the AbstractPlpInteractor base. fetch builds the
 * styles-and-filters call from the request and its deeplink URL, and transform passes the response
 * body and the request to LbkListTransformer. isEmpty returns the same result for every response.
 */
package com.prisarel.storeapp.lookbook.listing.business;

import com.prisarel.appui.product.plp.business.AbstractPlpInteractor;
import com.prisarel.storeapp.lookbook.listing.transform.LbkListTransformer;
import com.prisarel.storeapp.lookbook.listing.transform.LbkProductListTransform;
import com.prisarel.storeapp.product.plp.business.client.StorePlpClient;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class is used to load the products for look book.
 * This class extends {@link AbstractPlpInteractor} for implementing generic methods.
 */
public class LbkListingInteractor extends AbstractPlpInteractor<LbkProductListTransform, LbkListingRequest, LbkListTransformer, StoreStyleResponse> {

    public LbkListingInteractor(LbkListingRequest request) {
        super(request);
    }

    @Override
    protected void initiateTransformer() {
        // transform reads this field, so it depends on initiateTransformer having run first.
        transformer = new LbkListTransformer();
    }

    @Override
    protected Call<StoreStyleResponse> fetch(LbkListingRequest request) {
        // The request supplies both the call parameters and the deeplink URL.
        return StorePlpClient.getInstance().stylesAndFilters(request, request.getDeeplinkUrl(), null);
    }

    @Override
    protected LbkProductListTransform transform(Response<StoreStyleResponse> response, LbkListingRequest request) {
        // The response body is handed to the transformer as is, together with the original
        // request.
        return transformer.transform(response.body(), request);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(StoreStyleResponse styleResponse) {
        // Builds the same EmptyResult, with the message "No products" and the flag false, for
        // every response, without looking at styleResponse.
        return new AbstractHTTPInteractor.EmptyResult("No products", false);
    }


}
