/*
 * Maps a StyleItem through the base PLP mapping into an LbkProductTransform, then adds the
 * lookbook-only data.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import com.prisarel.appui.product.plp.business.mapper.AbstractPlpItemMapper;
import com.prisarel.appui.product.plp.business.model.StyleItem;

public class LbkProductMapper extends AbstractPlpItemMapper<StyleItem, LbkProductTransform> {

    public LbkProductMapper(String module) {
        super(module);
    }

    @Override
    public LbkProductTransform map(StyleItem item) {
        // The added fields feed later steps: the video link sets indicator video visibility, and
        // the SAP style id becomes the pop-up arguments' name.
        LbkProductTransform  itemTransform =  super.map(item);
        itemTransform.setProductInfo(item.getProductInfo());
        itemTransform.setVideoLink(item.getVideo());
        itemTransform.setSapStyleId(item.sapStyleId);
        return itemTransform;
    }

    @Override
    protected LbkProductTransform createTransform() {
        return new LbkProductTransform();
    }

    @Override
    protected boolean showFlatNextLine() {
        return false;
    }
}
