/*
 * Binds the store style list type, the PLP transform and PlpItemMapper to the generic transform
 * mapper. It supplies a fresh PlpTransform as the container whenever the base asks, and passes the
 * item mapper on to the base.
 */
package com.prisarel.storeapp.product.plp.business.mapper;

import com.prisarel.appui.product.plp.business.mapper.AbstractPlpTransformMapper;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpTransform;

public class PlpTransformMapper extends AbstractPlpTransformMapper<StoreStyleResponse.StoreStyleList,
        PlpTransform, PlpItemMapper> {

    public PlpTransformMapper(PlpItemMapper itemMapper) {
        super(itemMapper);
    }

    @Override
    protected PlpTransform getTransform() {
        return new PlpTransform();
    }

}
