/*
 * Loads one page of styles and filters for a StoreStyleRequest through StorePlpClient and decides
 * whether the reply holds any styles. It then turns the reply into a PlpTransform with the
 * PlpTransformer created in initiateTransformer. Before transforming, it copies the server's
 * decoded filters into the request, so the transformer sees the filters the server applied.
 */
package com.prisarel.storeapp.product.plp.business;

import com.prisarel.appui.product.plp.business.AbstractPlpInteractor;
import com.prisarel.storeapp.product.plp.business.client.StorePlpClient;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpTransform;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpTransformer;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;

import retrofit2.Call;
import retrofit2.Response;

public class PlpInteractor extends AbstractPlpInteractor<PlpTransform, StoreStyleRequest, PlpTransformer, StoreStyleResponse> {

    public PlpInteractor(StoreStyleRequest request){
        super(request);
    }

    @Override
    protected void initiateTransformer() {
        this.transformer = new PlpTransformer();
    }

    @Override
    protected Call<StoreStyleResponse> fetch(StoreStyleRequest request) {
        // the deeplink header is only sent for the first page
        return StorePlpClient.getInstance().stylesAndFilters(request, request.getPageNumber() == 1 ? request.getDeeplinkUrl() : null, request.getPageType());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(StoreStyleResponse model) {
        // Empty when data, styles or the style list is null, or when the list has no entries; the
        // message passed along is always an empty string.
        boolean isEmpty = model.getData() == null || model.getData().styles == null
                || model.getData().styles.getStyleList() == null || model.getData().styles.getStyleList().isEmpty();
        return new AbstractHTTPInteractor.EmptyResult("", isEmpty);
    }

    @Override
    protected PlpTransform transform(Response<StoreStyleResponse> response, StoreStyleRequest request) {
        // Without decoded filters, the request keeps the filters it was sent with.
        if (response.body().getData().decodedRequest != null)
            request.setFilters(response.body().getData().decodedRequest.getFilters());
        return transformer.transform(response.body(), request);
    }

}
