/*
 * Response carrying a list of StyleItem. isEmpty treats null data and an empty list the same, so
 * callers need only one check.
 */
package com.prisarel.appui.product.horizontallist.business;

import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class ProductListResponse extends BaseResponseModel<List<StyleItem>> {

    public boolean isEmpty() {
        return getData() == null || getData().isEmpty();
    }
}
