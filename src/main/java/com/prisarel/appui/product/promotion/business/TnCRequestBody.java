/*
 * Request payload that collects promotion ids, in insertion order, for the terms-and-conditions
 * call.
 */
package com.prisarel.appui.product.promotion.business;

import java.util.ArrayList;
import java.util.List;

public class TnCRequestBody {
    private List<String> promotions = new ArrayList<>();

    public void addPromotionsId(final String id) {
        promotions.add(id);
    }

}
