/*
 * Row model for one consignment's header in the order detail list, holding the texts shown above
 * that consignment's items. Its view type is fixed at 3 because setType ignores its argument.
 */
package com.prisarel.storeapp.fulfilment.orderdetails;

import com.daldelia.arvind.adapter.IViewType;

public class OrderDetailDeliveryHeader implements IViewType {

    public static final int DELIVERY_HEADER_ITEM = 3;

    String deliveryInfo;
    String header;
    String subHeader;
    String consignmentId;
    /**
     * Holds a View visibility constant, assigned after construction by OrderDetailsMapper rather
     * than through the constructor.
     */
    int invoiceVisibility;
    int dateVisibility;
    String serialNumberText;
    int subHeaderVisibility;

    public OrderDetailDeliveryHeader(String header, String subHeader, String deliveryInfo, String consignmentId, String serialNumberText) {
        this.header = header;
        this.subHeader = subHeader;
        this.deliveryInfo = deliveryInfo;
        this.consignmentId = consignmentId;
        this.serialNumberText = serialNumberText;
    }

    @Override
    public int getViewType() {
        return DELIVERY_HEADER_ITEM;
    }

    @Override
    public void setType(int i) {
        //POJO
    }


}
