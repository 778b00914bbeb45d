/*
 * Read-only model of one consignment in an order, with getters only. OrderDetailsMapper reads it
 * to build a header row and the item rows beneath it.
 */
package com.prisarel.storeapp.fulfilment.orderdetails.business;

import com.prisarel.appui.product.order.abstracts.OrderItem;

import java.util.List;

public class ConsignmentItem {

    String consignmentId;
    String header;
    String subHeader;
    String deliveryType;
    String paymentMode;
    String delivereyDateInfo;
    List<OrderItem> items;
    String invoice;
    boolean showInoviceButton;

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getHeader() {
        return header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public List<OrderItem> getItems() {
        return items;
    }


    public String getInvoice() {
        return invoice;
    }

    /**
     * Returns the same field that hasDeliveryDate checks, so the mapper formats this text into the
     * header even when that check fails and the date line is hidden.
     */
    public String getDeliveryTimeText() {
        return delivereyDateInfo;
    }

    public boolean isShowInoviceButton() {
        return showInoviceButton;
    }

    public boolean hasDeliveryDate() {
        return delivereyDateInfo!=null&&!delivereyDateInfo.isEmpty();
    }

    public boolean hasSubHeader() {
        return subHeader!=null&&!subHeader.isEmpty();
    }
}
