/*
 * JSON body for the details request, holding awbNumber and tabName.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

public class RequestBodyDisplay {
    public String awbNumber;
    public String tabName;
}
