/*
 * Base for transformers that build master-screen view objects, getting a mapper once from the
 * subclass when constructed and keeping it for later transformation calls.
 */
package com.prisarel.appui.master.business.votransform;

import com.prisarel.appui.master.business.mapper.AbstractMasterTransformMapper;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

public abstract class AbstractMasterTransformer <T2 extends MasterVOTransform, A extends MasterResponse, P extends BrandParams, M extends AbstractMasterTransformMapper> extends AbstractTransformer<T2, A, P>{

    M mapper;

    public AbstractMasterTransformer() {
        // getMapper runs inside the base constructor, before subclass field initialisers, so
        // implementations must return the mapper without relying on their own instance fields.
        mapper = getMapper();
    }

    protected abstract M getMapper();
}
