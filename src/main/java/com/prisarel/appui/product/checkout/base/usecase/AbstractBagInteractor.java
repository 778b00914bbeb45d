/*
 * Base for the bag HTTP calls. fetch routes each request to one of three abstract calls, chosen by
 * the params type code. isEmpty reports whether a response counts as empty, and clears the held
 * result when it does. Subclasses supply update, get and remove, and may override the empty
 * message.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import com.prisarel.appui.product.checkout.base.business.BaseBagResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public abstract class AbstractBagInteractor<A extends BaseBagResponse, R extends BagDataTransform, P extends BagInteractorParams, M extends BagDataMapper>
        extends AbstractHttpInteractorWithMapper<A, R, P, M> {

    public AbstractBagInteractor(P requestValues) {
        super(requestValues);
    }

    @Override
    protected Call<A> fetch(P requestValues) {
        // ADD, UPDATE and UPDATE_SKU all go to update. Any other code, such as CLEAN_BAG or a type
        // left at 0, falls to default and fetches the bag.
        switch (requestValues.getType()) {
            case BagInteractorParams.UPDATE:
                return update(requestValues);
            case BagInteractorParams.FETCH:
                return get(requestValues);
            case BagInteractorParams.REMOVE:
                return remove(requestValues);
            case BagInteractorParams.ADD:
                return update(requestValues);
            case BagInteractorParams.UPDATE_SKU:
                return update(requestValues);
            default:
                return get(requestValues);
        }
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(A response) {
        // On an empty response, the held result (if one exists) is reset to no overview, no items
        // and a count of zero, so earlier bag contents do not remain in it.
        if (response.isEmpty()) {
            final R result = getResult();
            if (result != null) {
                result.setOverView(null);
                result.setItems(null);
                result.setBagCount(0);
            }
        }
        return new AbstractHTTPInteractor.EmptyResult(getEmptyMessage(response), response.isEmpty());
    }

    protected String getEmptyMessage(final A response) {
        return "";
    }

    protected abstract Call<A> update(P requestValues);

    protected abstract Call<A> get(P requestValues);

    protected abstract Call<A> remove(P requestValues);

}
