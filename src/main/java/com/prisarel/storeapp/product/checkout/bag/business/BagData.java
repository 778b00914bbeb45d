/*
 * Bag payload whose items are BagItem, binding the generic base bag data.
 */
package com.prisarel.storeapp.product.checkout.bag.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagData;

public class BagData extends BaseBagData<BagItem> {}
