/*
 * Flattens an OrderDetails model into the single row list that OrderDetailsAdapter shows: for each
 * consignment, one header row followed by one row per item. The global message is copied onto the
 * transform only when it is non-empty, which also switches its visibility on. Item rows come from
 * OrderItemMapper and are then forced to view type 4 with EAN and SAP id hidden.
 */
package com.prisarel.storeapp.fulfilment.orderdetails;

import android.view.View;

import com.prisarel.appui.product.order.abstracts.OrderItem;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.mapper.OrderItemMapper;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.prisarel.storeapp.fulfilment.orderdetails.business.ConsignmentItem;
import com.prisarel.storeapp.fulfilment.orderdetails.business.OrderDetails;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsMapper extends Mapper<OrderDetails, OrderDetailsTransform> {
    @Override
    public OrderDetailsTransform map(OrderDetails data) {
        OrderDetailsTransform tranform = new OrderDetailsTransform();
        if (data.hasGlobalMessage()) {
            tranform.setGlobalAmountMessage(data.getGlobalPickupMessage());
            tranform.setGlobalMessageVisibility(View.VISIBLE);
        }
        tranform.data = new ArrayList<>();
        OrderItemMapper orderItemMapper = new OrderItemMapper("CONSIGNMENT_LISTING", 16,true);
        // Numbers headers from 1 in consignment order, so the second consignment's header gets the
        // text "#2 : ".
        int serialCount = 1;
        for(ConsignmentItem consignmentItem:data.getConsignments()) {
            String txtEstimatedDelivery = CoreLib.getAppContext().getString(R.string.estimated_delivery_date);
            String formatedTxtEstimatedDelivery = String.format(txtEstimatedDelivery, consignmentItem.getDeliveryTimeText());
            OrderDetailDeliveryHeader header = new OrderDetailDeliveryHeader(
                    consignmentItem.getHeader(),
                    consignmentItem.getSubHeader(),
                    formatedTxtEstimatedDelivery,
                    consignmentItem.getConsignmentId(),"#"+serialCount+" : ");
            header.invoiceVisibility=consignmentItem.isShowInoviceButton()? View.VISIBLE : View.GONE;
            // The date line shows only with a non-empty delivery date and no invoice button. For
            // example, a consignment with a date and showInoviceButton true shows the button and
            // hides the date.
            header.dateVisibility= consignmentItem.hasDeliveryDate()&&!consignmentItem.isShowInoviceButton()? View.VISIBLE: View.GONE;
            header.subHeaderVisibility = consignmentItem.hasSubHeader() ? View.VISIBLE: View.GONE;
            tranform.data.add(header);
            ++serialCount;
            List<OrderItem> items = consignmentItem.getItems();
            for(OrderItem  item : items){
                OrderItemTransform itemTransform = orderItemMapper.map(item);
                itemTransform.setEanVisibility(View.GONE);
                itemTransform.setSapIdVisibility(View.GONE);
                // Type 4 sends these rows to the lite item holder in OrderDetailsAdapter.
                itemTransform.setType(4);
                tranform.data.add(itemTransform);
            }

        }
        return tranform;
    }

    @Override
    public OrderDetails reverseMap(OrderDetailsTransform data) {
        return null;
    }
}
