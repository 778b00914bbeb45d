package com.prisarel.appui.product.plp.business;

import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.prisarel.appui.product.plp.business.model.StyleListResponse;
import com.prisarel.appui.product.plp.business.transform.AbstractPlpTransformer;
import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.JsonSyntaxException;

/**
 * Product list interactor that reports response parse failures as the no-data error code.
 */
public abstract class AbstractPlpInteractor<R extends BasePLPTransform, P extends BaseStyleListRequest, T extends AbstractPlpTransformer, A extends StyleListResponse>
        extends AbstractHTTPInteractorWithTransformer<A, R, P, T> {

    /**
     * @param requestParams The input parameters for use case
     *                      request param
     */
    public AbstractPlpInteractor(P requestParams) {
        super(requestParams);
    }

    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        // A response that cannot be parsed is reported as EMPTY_RESULT, which
        // AbstractPlpPresenter.onFail treats as an empty result rather than a general failure.
        if (e instanceof JsonSyntaxException) {
            throw new InteractionException("No items found", InteractionException.EMPTY_RESULT);
        } else {
            super.handleCommonException(e);
        }
    }
}
