/*
 * Result of the detail mapping: a mixed list of view-typed rows, null until setProduct is called.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class DBSDetailFragmentTransform{
    private List<IViewType> product;

    public List<IViewType> getProduct() {
        return product;
    }

    public void setProduct(List<IViewType> product) {
        this.product = product;
    }
}
