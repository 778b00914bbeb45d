/*
 * A paged list of view-typed rows with FilterTransform filters. The constructor sets the inherited
 * items to a new empty ArrayList so rows can be added right away.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.prisarel.appui.pagination.PaginationTransform;
import com.prisarel.appui.product.filter.transform.FilterTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.ArrayList;

public class DBSListFragmentTransform extends PaginationTransform<IViewType, FilterTransform> {

	public DBSListFragmentTransform() {
		items = new ArrayList<IViewType>();
	}
}
