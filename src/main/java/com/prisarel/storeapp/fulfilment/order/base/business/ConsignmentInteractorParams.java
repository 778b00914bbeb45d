/*
 * Holds paging and filter parameters for consignment listing, starting with an empty filter set
 * and version 3, which the listing interactor copies into each request body.
 */
package com.prisarel.storeapp.fulfilment.order.base.business;

import com.prisarel.appui.pagination.PaginationInteractorParam;
import com.prisarel.appui.product.filter.transform.FilterTransform;

public class ConsignmentInteractorParams extends PaginationInteractorParam<FilterTransform> {
    int version ;
    public ConsignmentInteractorParams() {
        this.filters = new FilterTransform();
        this.version = 3;
    }

    public int getVersion() {
        return version;
    }
}
