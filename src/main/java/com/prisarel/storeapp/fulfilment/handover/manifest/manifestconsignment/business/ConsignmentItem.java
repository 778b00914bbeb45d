/*
 * Holds one manifest consignment's id, AWB number, status and image list, read through getters.
 * None of them has a setter, and any field that is never filled stays null.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business;

import java.util.List;

/**
 * One consignment of a manifest, as the server sends it.
 */
public class ConsignmentItem {
    String consignmentId;
    String awbNumber;
    String status;
    List<String> imagesList;

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getAwb() {
        return awbNumber;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getAllImages() {
        return imagesList;
    }
}
