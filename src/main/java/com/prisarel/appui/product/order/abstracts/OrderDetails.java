package com.prisarel.appui.product.order.abstracts;

import java.util.List;

/**
 * Data model of one order: customer, date, id, status, payment method, item count and pricing
 * totals. Its consignments are held as ConsignmentItem entries.
 */
public class OrderDetails {
    public String customerName;
    public String orderDate;
    public String orderId;
    public int totalNumberOfItems;
    public TotalPricingDetails totalPricingDetails;
    public String orderStatus;
    public List<ConsignmentItem> consignments;
    public String paymentMethod;

}
