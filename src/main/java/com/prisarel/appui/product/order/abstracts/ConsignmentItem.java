/*
 * Data model of one consignment within an order, holding its order items, status fields, store
 * details and tracking link. The two has-methods let callers skip an absent delivery date or
 * tracking link.
 */
package com.prisarel.appui.product.order.abstracts;

import java.util.List;

public class ConsignmentItem {
    public String delivereyDateInfo;
    public List<OrderItem> items;
    public String consignmentId;
    public String ffType;
    public String consignmentStatus;
    public String consignmentStatusToOms;
    public StoreInfo fcDetails;
    public String trackingLink;
    public String colorCode;

    /**
     * A null string and an empty string both count as absent.
     */
    public boolean hasDate() {
        return delivereyDateInfo != null && !delivereyDateInfo.isEmpty();
    }

    public boolean hasTrackLink() {
        return trackingLink != null && !trackingLink.isEmpty();
    }

    public final static class StoreInfo {
        public String id;
        public String town;
        public String fcName;
        public String[] contactNos;
    }
}
