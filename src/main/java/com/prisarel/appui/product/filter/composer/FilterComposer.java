/*
 * Interactor that runs on the computation scheduler and always returns its single ComposedFilters.
 * For a CLEAR request it first clears the request's transform and the user selection held there;
 * any other type returns the same instance unchanged.
 */
package com.prisarel.appui.product.filter.composer;

import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import io.reactivex.schedulers.Schedulers;

public class FilterComposer  extends AbstractInteractor<ComposedFilters,FilterComposerParams> {

    ComposedFilters composedFilters = new ComposedFilters();

    public FilterComposer(FilterComposerParams params) {
        super(params, Schedulers.computation());
    }

    @Override
    protected ComposedFilters process(FilterComposerParams params) throws InteractionException {

        if(params.getType() ==  FilterComposerParams.CLEAR){
            params.getTransform().clear();
            composedFilters.clear();
        }

        return composedFilters;
    }
}
