/*
 * Converts a product detail response into its item transform by passing the response data to the
 * mapper.
 */
package com.prisarel.appui.product.pdp.usecase;

import com.prisarel.appui.product.pdp.business.BasePdpResponse;
import com.prisarel.appui.product.pdp.business.PdpModel;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

public abstract class AbstractPdpTransformer<T1 extends PdpModel, T2 extends BasePdpItemTransform, A extends BasePdpResponse<T1>, P extends PdpInteractorParams, IM extends AbstractPdpMapper<T1, T2, P>> extends AbstractTransformer<T2, A, P> {
    protected IM mapper;

    public AbstractPdpTransformer() {
        // getMapper runs inside this constructor, before subclass field initialisers, so it must
        // not depend on subclass instance fields.
        mapper = getMapper();
    }

    @Override
    public T2 transform(A data, P params) {
        return mapper.map(data.getData());
    }

    protected abstract IM getMapper();

}
