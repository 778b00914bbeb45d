/*
 * Response that holds a list of master items; isEmpty treats a null list the same as an empty one.
 */
package com.prisarel.appui.master.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class MasterResponse extends BaseResponseModel<List<MasterResponseItem>> {

    public boolean isEmpty() {
        return getData() == null || getData().isEmpty();
    }
}
