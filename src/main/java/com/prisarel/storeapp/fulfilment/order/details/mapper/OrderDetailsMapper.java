/*
 * Builds the whole order details screen model from one response: an order-level attribute row, the
 * pricing overview, and a flat list with each consignment's header row followed by its product
 * rows. Consignment and product mapping is delegated to the mapper fields. These are created once
 * per OrderDetailsMapper and reused for every consignment. The order-level row is also placed
 * first in that flat list.
 */
package com.prisarel.storeapp.fulfilment.order.details.mapper;

import com.prisarel.appui.product.order.abstracts.ConsignmentItem;
import com.prisarel.appui.product.order.abstracts.OrderDetails;
import com.prisarel.appui.product.order.mapper.OverviewMapper;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.details.transforms.OrderDetailsTransform;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsMapper extends Mapper<OrderDetails, OrderDetailsTransform> {

    private OverviewMapper overviewMapper = new OverviewMapper();
    private ConsignmentMapper consignmentMapper = new ConsignmentMapper();
    private ProductMapper productMapper = new ProductMapper();

    @Override
    public OrderDetailsTransform map(OrderDetails orderDetails) {
        OrderDetailsTransform orderDetailsTransform = new OrderDetailsTransform();
        orderDetailsTransform.setOrderAttributes(getOrderAttributes(orderDetails));
        orderDetailsTransform.setOverview(overviewMapper.map(orderDetails.totalPricingDetails));
        List<IViewType> consignmentItems = new ArrayList<>();
        int index = 0;
        // consignments must be non-null; an empty list still yields a list holding just the order
        // row.
        for (ConsignmentItem consignmentItem : orderDetails.consignments) {
            // The shared consignmentMapper keeps the index between calls, so it has to be set
            // before each map to number titles by position.
            consignmentMapper.setIndex(index);
            consignmentItems.add(consignmentMapper.map(consignmentItem));
            // Product rows go straight after their consignment's header. For two consignments with
            // two items and one item, the list becomes header, product, product, header, product,
            // and then has six entries once the order row is added.
            consignmentItems.addAll(productMapper.map(consignmentItem.items));
            index++;
        }
        // Inserted at position 0 after the loop so the order-level row leads the list; it is the
        // same object stored by setOrderAttributes.
        consignmentItems.add(0, orderDetailsTransform.getOrderAttributes());
        orderDetailsTransform.setConsignments(consignmentItems);
        return orderDetailsTransform;
    }

    private AttributeRowTransform getOrderAttributes(OrderDetails orderDetails) {
        List<ConsignmentAttribute> orderAttributes = new ArrayList<>();
        int textCcolor = ColorUtil.getColor(R.color.black);
        ConsignmentAttribute orderDate = new ConsignmentAttribute(orderDetails.orderDate, 1, CoreLib.getAppContext().getString(R.string.ordered_on), textCcolor);
        // Each order attribute gets the width from getAttributeWidth before the row-level span
        // update below runs.
        orderDate.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
        orderAttributes.add(orderDate);

        ConsignmentAttribute customer = new ConsignmentAttribute(orderDetails.customerName, 1, CoreLib.getAppContext().getString(R.string.customer), textCcolor);
        customer.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
        orderAttributes.add(customer);

        // totalPricingDetails must be non-null here, as in map; the net amount is formatted and
        // then given the currency.
        ConsignmentAttribute value = new ConsignmentAttribute(CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(com.prisarel.appui.product.base.mapper.ProductMapper.format(orderDetails.totalPricingDetails.netAmount)), 6, CoreLib.getAppContext().getString(R.string.value), textCcolor);
        value.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
        orderAttributes.add(value);

        ConsignmentAttribute products = new ConsignmentAttribute(String.valueOf(orderDetails.totalNumberOfItems), 1, CoreLib.getAppContext().getString(R.string.products), textCcolor);
        products.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
        orderAttributes.add(products);

        ConsignmentAttribute paymentMethod = new ConsignmentAttribute(orderDetails.paymentMethod, 1, CoreLib.getAppContext().getString(R.string.payment_method), textCcolor);
        paymentMethod.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
        orderAttributes.add(paymentMethod);

        AttributeRowTransform attributeRowTransform = new AttributeRowTransform();
        attributeRowTransform.setAttributes(orderAttributes);
        // This row is tagged 3, while ProductMapper tags product rows 5.
        attributeRowTransform.setType(3);
        ConsignmentAttributeUtil.updateSpanCount(attributeRowTransform);
        return attributeRowTransform;
    }

    @Override
    public OrderDetails reverseMap(OrderDetailsTransform orderDetailsTransform) {
        throw new UnsupportedOperationException();
    }
}
