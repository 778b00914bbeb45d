/*
 * Fixes the types of the generic PLP transformer and builds the mapper chain it uses. getMapper
 * wraps a new item mapper, and that item mapper takes the module name from getModule with the
 * discount-next-line option off. The mappers are not cached, so each call builds a new pair.
 */
package com.prisarel.storeapp.product.plp.business.viewtransform;

import com.prisarel.appui.product.plp.business.transform.AbstractPlpTransformer;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.mapper.PlpItemMapper;
import com.prisarel.storeapp.product.plp.business.mapper.PlpTransformMapper;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;

public class PlpTransformer extends
        AbstractPlpTransformer<StoreStyleResponse.StoreStyleList, StoreStyleResponse,
                PlpTransform, StoreStyleRequest,PlpItemMapper,
                PlpTransformMapper> {

    @Override
    protected PlpTransformMapper getMapper() {
        return new PlpTransformMapper(getItemMapper());
    }

    @Override
    protected PlpItemMapper getItemMapper() {
        // The false here is what PlpItemMapper later returns from showFlatNextLine.
        return new PlpItemMapper(getModule(), false);
    }

    @Override
    public String getModule() {
        return "plp";
    }

}
