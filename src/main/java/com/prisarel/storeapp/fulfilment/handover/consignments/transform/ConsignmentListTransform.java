/*
 * Groups the attribute rows of one courier's consignments with that courier's id and name, as a
 * plain holder that is filled through setters and read back through getters.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.transform;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;

import java.util.List;

/**
 * The consignment rows of one courier, with the courier they belong to.
 */
public class ConsignmentListTransform {
    private List<AttributeRowTransform> attributeRowTransforms;
    /**
     * Stays 0 until setCourierId is called; the row list and the courier name stay null until they
     * are set.
     */
    private int courierId;
    private String courierName;

    public List<AttributeRowTransform> getAttributeRowTransforms() {
        return attributeRowTransforms;
    }

    public void setAttributeRowTransforms(List<AttributeRowTransform> attributeRowTransforms) {
        this.attributeRowTransforms = attributeRowTransforms;
    }

    public int getCourierId() {
        return courierId;
    }

    public void setCourierId(int courierId) {
        this.courierId = courierId;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }
}
