/*
 * Holds one consignment from the courier consignment response, which ConsignmentMapper reads to
 * build a list row. The fields are package-visible and there are no setters, so values are placed
 * directly into the fields and only read through the getters.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.business;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class ConsignmentItem {
    String shippmentId;
    String orderId;
    String consignmentId;
    String awbNumber;
    List<String> imagesList;
    boolean isMarketPlace;
    String invoiceStatus;
    String videoPath;
    String thumbnailVideoImagePath;
    boolean forwardScanVideoEnabled;

    public String getShipmentId() {
        return shippmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAwb() {
        return awbNumber;
    }

    public boolean isMarketPlace() {
        return isMarketPlace;
    }

    public List<String> getAllImages() {
        return imagesList;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    /**
     * When no invoice status is present, the localized invoice string from the app resources is
     * stored in the field and returned. Later calls reuse it without another lookup, and an empty
     * string is kept as it is.
     */
    public String getInvoiceStatus() {
        if (invoiceStatus == null)
            invoiceStatus = CoreLib.getAppContext().getResources().getString(R.string.invoice);
        return invoiceStatus;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getThumbnailVideoImagePath() {
        return thumbnailVideoImagePath;
    }

    public boolean isForwardScanVideoEnabled() {
        return forwardScanVideoEnabled;
    }
}
