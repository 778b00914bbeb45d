/*
 * Base HTTP interactor for horizontal product lists that turns a ProductListResponse into a list
 * of view transforms through the superclass's mapper. It also reports emptiness from the response
 * itself, and subclasses fix the transform, mapper and parameter types.
 */
package com.prisarel.appui.product.horizontallist.usecase;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.prisarel.appui.product.horizontallist.business.ProductListResponse;
import com.prisarel.appui.product.plp.business.mapper.AbstractPlpItemMapper;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.List;

public abstract class AbstractProductListInteractor<R extends BaseProductTransform, M extends AbstractPlpItemMapper, P>
        extends AbstractHttpInteractorWithMapper<ProductListResponse, List<R>, P, M> {

    public AbstractProductListInteractor(P params) {
        super(params);
    }

    @Override
    protected List<R> map(ProductListResponse data) {
        // The raw List cast hands the response's data to the mapper whatever its declared element
        // type.
        return mapper.map((List) data.getData());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ProductListResponse data) {
        // The message argument is left blank, so only the response's own isEmpty flag decides
        // emptiness.
        return new AbstractHTTPInteractor.EmptyResult("", data.isEmpty());
    }
}
