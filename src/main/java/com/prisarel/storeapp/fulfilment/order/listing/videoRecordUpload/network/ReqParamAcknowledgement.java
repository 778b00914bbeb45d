/*
 * Request body for the acknowledge PUT calls, holding an input type and value.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

public class ReqParamAcknowledgement {
    public String inputType;
    public String inputValue;
}
