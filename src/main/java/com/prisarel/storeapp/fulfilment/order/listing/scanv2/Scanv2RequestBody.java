/*
 * Request body carrying one scanned value in a public field.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

public class Scanv2RequestBody {
    public String scanValue;
}
