/*
 * Wraps a list of FaqData as the response payload and treats a null payload the same as an empty
 * list.
 */
package com.prisarel.appui.faq.buisness.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class FaqResponse extends BaseResponseModel<List<FaqData>> {

    public boolean isEmpty() {
        return getData() == null || getData().isEmpty();
    }
}
