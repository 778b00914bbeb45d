/*
 * Narrows the generic style list response to a list that is typed by the store style request.
 */
package com.prisarel.storeapp.product.plp.business.model;

import com.prisarel.appui.product.plp.business.model.StyleList;
import com.prisarel.appui.product.plp.business.model.StyleListResponse;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;

public class StoreStyleResponse extends StyleListResponse<StoreStyleResponse.StoreStyleList> {

    public static class StoreStyleList extends StyleList<StoreStyleRequest> {
    }

}
