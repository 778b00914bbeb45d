/*
 * Base for mappers from a MasterResponse subtype to any target; reverseMap always throws
 * UnsupportedOperationException.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.MasterResponse;
import com.daldelia.arvind.business.data.Mapper;

public abstract class AbstractMasterTransformMapper<T1 extends MasterResponse, T2> extends Mapper<T1, T2> {

    @Override public T1 reverseMap(T2 element) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }


}
