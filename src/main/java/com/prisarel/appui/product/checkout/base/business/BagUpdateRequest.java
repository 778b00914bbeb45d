/*
 * Request body whose products are a list of UpdateProduct items, plus a flag that defaults to
 * false.
 */
package com.prisarel.appui.product.checkout.base.business;

import java.util.List;

public class BagUpdateRequest extends BagRequestBodyAbstract<List<UpdateProduct>> {
    private boolean fetchBagDetails;

    public boolean isFetchBagDetails() {
        return fetchBagDetails;
    }

    public void setFetchBagDetails(boolean fetchBagDetails) {
        this.fetchBagDetails = fetchBagDetails;
    }
}
