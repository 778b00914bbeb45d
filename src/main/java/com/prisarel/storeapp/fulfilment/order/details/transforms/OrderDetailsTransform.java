/*
 * Plain holder for three values: an AttributeRowTransform, an Overview, and a list of IViewType
 * items that a list adapter can map to row layouts by view type. No field has a default, so each
 * getter returns null until its setter has been called.
 */
package com.prisarel.storeapp.fulfilment.order.details.transforms;

import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class OrderDetailsTransform {
    private AttributeRowTransform orderAttributes;
    private Overview overview;
    private List<IViewType> consignments;

    public AttributeRowTransform getOrderAttributes() {
        return orderAttributes;
    }

    public void setOrderAttributes(AttributeRowTransform orderAttributes) {
        this.orderAttributes = orderAttributes;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public List<IViewType> getConsignments() {
        return consignments;
    }

    public void setConsignments(List<IViewType> consignments) {
        this.consignments = consignments;
    }
}
