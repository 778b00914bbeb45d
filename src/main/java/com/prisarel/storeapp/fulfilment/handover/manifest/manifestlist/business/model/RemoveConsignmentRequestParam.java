/*
 * Body of the PUT that removes shipments from a master bag: the bag id plus the shipment ids, with
 * the setter keeping the caller's list rather than a copy.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model;

import java.util.ArrayList;

public class RemoveConsignmentRequestParam {

    private String masterBagId;
    private ArrayList<String> shipmentIds;

    public String getMasterBagId() {
        return masterBagId;
    }

    public void setMasterBagId(String masterBagId) {
        this.masterBagId = masterBagId;
    }

    public ArrayList<String> getShipmentIds() {
        return shipmentIds;
    }

    public void setShipmentIds(ArrayList<String> shipmentIds) {
        this.shipmentIds = shipmentIds;
    }
}
