package com.prisarel.appui.product.order.abstracts;

/**
 * Data model pairing a shipment's airway bill number with its tracking link.
 */
public class LogisticsDetails {
    public String airwayBillNumber;
    public String trackingLink;
}
