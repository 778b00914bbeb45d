/*
 * Base for product detail HTTP interactors: fetch hands the request params to the mapper, then
 * picks the style or the SKU request by isStyleRequest, both of which subclasses implement.
 */
package com.prisarel.appui.product.pdp.usecase;

import com.prisarel.appui.product.pdp.business.BasePdpResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public abstract class AbstractPdpInteractor<A extends BasePdpResponse, R extends BasePdpItemTransform, P extends PdpInteractorParams, M extends AbstractPdpMapper> extends AbstractHttpInteractorWithMapper<A, R, P, M> {
    public AbstractPdpInteractor(P inputParams) {
        super(inputParams);
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(A response) {
        // A response whose status is false counts as empty and carries the could_not_find message.
        return new AbstractHTTPInteractor.EmptyResult(CoreLib.getAppContext().getResources().getString(com.prisarel.appui.R.string.could_not_find), !response.getStatus());
    }

    @Override
    protected Call<A> fetch(P params) {
        // Set before the request is built, so the mapper holds these params when this response is
        // mapped.
        mapper.setParams(params);
        return params.isStyleRequest() ? fetchWithStyle(params) : fetchWithSku(params);
    }


    protected abstract Call<A> fetchWithStyle(P params);

    protected abstract Call<A> fetchWithSku(P params);


}
