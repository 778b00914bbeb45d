/*
 * Plugs LbkProductMapper into the generic list mapper and supplies a fresh LbkProductListTransform
 * as the result container; LbkListTransformer creates one through getMapper for each transform.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import com.prisarel.appui.product.plp.business.mapper.AbstractPlpTransformMapper;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;

public class LbkProductListMapper extends AbstractPlpTransformMapper<StoreStyleResponse.StoreStyleList, LbkProductListTransform, LbkProductMapper> {

    public LbkProductListMapper(LbkProductMapper itemMapper) {
        super(itemMapper);
    }

    @Override
    protected LbkProductListTransform getTransform() {
        return new LbkProductListTransform();
    }
}
