/*
 * Mutable holder pairing a return id with its POS invoice number. The constructor sets both fields
 * and each has a getter and setter; neither value is validated, so either may be null.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo.network;

public class DownloadVideoRequest {

    private String returnId;
    private String returnPosInvoiceNumber;

    public DownloadVideoRequest(String returnId, String returnPosInvoiceNumber) {
        this.returnId = returnId;
        this.returnPosInvoiceNumber = returnPosInvoiceNumber;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnPosInvoiceNumber() {
        return returnPosInvoiceNumber;
    }

    public void setReturnPosInvoiceNumber(String returnPosInvoiceNumber) {
        this.returnPosInvoiceNumber = returnPosInvoiceNumber;
    }

}
