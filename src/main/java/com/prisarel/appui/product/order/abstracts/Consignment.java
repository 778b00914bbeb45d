/*
 * Data model of one consignment, grouping its consignment items with logistics details, address
 * details and an item count.
 */
package com.prisarel.appui.product.order.abstracts;

import java.util.List;

public class Consignment {
    public String consignmentId;
    public String ffType;
    public Integer itemCount;
    public List<ConsignmentItem> items;
    public String returnAddrTitle;
    public LogisticsDetails logisticsDetails;
    public AddressDetails addressDetails;
}
