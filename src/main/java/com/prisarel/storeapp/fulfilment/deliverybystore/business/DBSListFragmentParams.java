/*
 * Paging parameters for the list call, with filters typed as FilterTransform; the list interactor
 * builds its mapper from the inherited getPageType.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.appui.pagination.PaginationInteractorParam;
import com.prisarel.appui.product.filter.transform.FilterTransform;

public class DBSListFragmentParams extends PaginationInteractorParam<FilterTransform> {
}
