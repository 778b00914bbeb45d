/*
 * Response model for the terms call; its data carries a list of terms texts as strings.
 */
package com.prisarel.appui.product.promotion.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class TnCResponse extends BaseResponseModel<TnCResponse.Data> {

    public static final class Data {
        public List<String> promotionsTnC;
    }


}
