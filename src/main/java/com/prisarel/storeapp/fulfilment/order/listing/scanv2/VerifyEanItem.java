package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

/**
 * Payload of VerifyEanResponse. No field of it is read.
 */
public class VerifyEanItem {
}
