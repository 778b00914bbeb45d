/*
 * Base for mappers from a MasterResponse to a MasterVOTransform that only map forward. reverseMap
 * always throws UnsupportedOperationException, and subclasses supply map.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.daldelia.arvind.business.data.Mapper;

public abstract class AbstractMasterTransformMapper<T1 extends MasterResponse, T2 extends
        MasterVOTransform> extends Mapper<T1, T2> {

    public T1 reverseMap(T2 t) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }


}
