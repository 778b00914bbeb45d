/*
 * Adapts the shared transformer contract to this app by producing the view object through
 * MasterTransformMapper.
 */
package com.prisarel.storeapp.master.business;

import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.votransform.AbstractMasterTransformer;
import com.prisarel.appui.master.business.votransform.MasterVOTransform;

public class MasterTransformer extends AbstractMasterTransformer<MasterVOTransform, MasterResponse, BrandParams, MasterTransformMapper> {
    @Override
    protected MasterTransformMapper getMapper() {
        return new MasterTransformMapper();
    }

    @Override
    public MasterVOTransform transform(MasterResponse masterResponse, BrandParams brandParams) {
        // A new mapper is built on each call rather than through getMapper, and brandParams is not
        // used in the mapping.
        return new MasterTransformMapper().map(masterResponse);
    }


}
