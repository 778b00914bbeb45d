/*
 * Holds the return id and the user-typed invoice number that EnterInvoiceInteractor sends as the
 * body of the update POST.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network;

public class EnterInvoiceRequest {

    private String returnId;
    private String returnPosInvoiceNumber;

    public EnterInvoiceRequest(String returnId, String returnPosInvoiceNumber) {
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
