/*
 * Builds the transform for a consignment-details screen from the response content. The attribute
 * mapper turns the content into header attributes and a timer, using the column keys given to
 * setKeys beforehand. The content is serialised with Gson and parsed back as OrderDetails, which
 * yields typed order items and customer data. The resulting item list holds the header transform
 * at index 0, followed by one transform per order item. Subclasses supply the object to fill
 * through initiateItem, so they can set their own fields before or after this shared mapping.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.mapper;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.prisarel.appui.product.order.abstracts.OrderItem;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.AbstractConsignmentDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.AbstractConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.AttributeMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConsignmentDetailsMapper<T1 extends AbstractConsignmentDetailsResponse, T2 extends AbstractConsignmentDetailsTransform> extends Mapper<T1, T2> {

    protected final AttributeMapper attributeMapper;
    protected final OrderItemMapper orderItemMapper;
    /**
     * Used only for the JSON round trip that turns the untyped content into OrderDetails.
     */
    Gson gson = new GsonBuilder().create();


    public AbstractConsignmentDetailsMapper(String pageType) {
        this.attributeMapper = new AttributeMapper(pageType);
        this.orderItemMapper = new OrderItemMapper("CONSIGNMENT_LISTING", pageType);
        // Resets a static flag shared through ConsignmentAttributeUtil each time a mapper is
        // built, so later span calculations start fresh.
        ConsignmentAttributeUtil.isFirst = true;
    }

    public void setKeys(List<Column> fields) {
        attributeMapper.setKeys(fields);
    }

    public T2 map(T1 response) {
        // The subclass decides whether this is a new object or one it has already partly filled.
        T2 item = initiateItem();
        BaseConsignment content = response.getData().content;
        String consignmentStatusToOms = content.getValue("consignmentStatusToOms");
        // Span sizes are set from resources before the attributes are mapped and before
        // updateSpanCount reads them.
        ConsignmentAttributeUtil.initSpanSize(CoreLib.getAppContext().getResources());
        item.setAttributes(attributeMapper.map(content));
        item.setTimerVO(attributeMapper.getTimerVO());
        item.setId(content.getValue("consignmentId"));
        item.setPageType(attributeMapper.getPageType());

        // Serialising the content and parsing it back gives typed OrderDetails. This only works
        // where the JSON keys match the field names in OrderDetails and CustomerDetails.
        String consignmentJsonString = gson.toJson(content);
        OrderDetails orderDetails = gson.fromJson(consignmentJsonString, OrderDetails.class);
        ArrayList allList = new ArrayList<>();
        orderItemMapper.setColorCode(ContextCompat.getColor(CoreLib.getAppContext(), R.color.success));
        List<OrderItemTransform> orderItemTansforms = orderItemMapper.map(orderDetails.items);
        if (orderItemTansforms != null && orderItemTansforms.size() > 0)
            item.setHasItemAttributes(true);
        else
            item.setHasItemAttributes(false);
        allList.addAll(orderItemTansforms);
        // The header goes in at index 0 after the items are added, so the list is the header
        // followed by the items in their original order.
        allList.add(0, item);
        item.setItems(allList);
        item.setType(2);
        item.setCustomerDetails(orderDetails.getFormatedCustomerAndPaymentDetails());
        item.setSource(content.getValue("source"));
        // Runs after setItems so the span count can take the full list into account.
        ConsignmentAttributeUtil.updateSpanCount(item);
        item.setConsignmentStatus(consignmentStatusToOms);
        return item;
    }

    protected abstract T2 initiateItem();


    @Override
    public T1 reverseMap(T2 from) {
        throw new UnsupportedOperationException();
    }

    /**
     * Target of the Gson round trip; its private field names must match the content's JSON keys.
     */
    public static class OrderDetails {

        private CustomerDetails customerDetails;
        private boolean isPaymnentCompleted;
        private List<OrderItem> items;


        /**
         * Produces one of three shapes. When the customer text is non-empty it ends in ")", and
         * each ")" is replaced with the payment part, plus the destination state when one is
         * present, followed by a new ")". When the customer text is empty, no ")" is found, so
         * only "Payment: Done" or "Payment: Pending" is returned, using the resource strings.
         */
        String getFormatedCustomerAndPaymentDetails() {
            Resources resources = CoreLib.getAppContext().getResources();
            String customerDetailsString = customerDetails.getFormatedCustomerDetails();
            // Payment is added without a destination state when the state is null or empty.
            if (customerDetailsString.contains(")") && !hasDestnState(customerDetails.destinationState)) {
                String replacewithPayment = customerDetailsString.replace(")",
                        // Payment section
                        " ; " + resources.getString(R.string.payment)
                                + ": " + (isPaymnentCompleted ? resources.getString(R.string.done)
                                : resources.getString(R.string.pending))

                                // closing braces
                                + ")");
                return replacewithPayment;
            } else if (customerDetailsString.contains(")")) {
                String replacewithPayment = customerDetailsString.replace(")",

                        // Payment section
                        " ; " + resources.getString(R.string.payment)
                                + ": " + (isPaymnentCompleted ? resources.getString(R.string.done)
                                : resources.getString(R.string.pending))

                                // Destn State section
                                + "; " + resources.getString(R.string.destn_state) + " " + customerDetails.destinationState

                                // closing braces
                                + ")");
                return replacewithPayment;
            } else
                return customerDetailsString + resources.getString(R.string.payment)
                        + ": " + (isPaymnentCompleted ? resources.getString(R.string.done)
                        : resources.getString(R.string.pending));

        }

        private boolean hasDestnState(String destinationState) {
            return destinationState != null && !destinationState.isEmpty();
        }

    }

    /**
     * Filled by Gson; any missing JSON key leaves the matching field null.
     */
    private static class CustomerDetails {
        String name;
        String phoneNumber;
        String email;
        String destinationState;

        String getFormatedCustomerDetails() {
            // A null part drops out together with its separator. For example, name "N", phone "P"
            // and a null email format to "N, P, null", which becomes "N, P". If all three are null
            // the result is empty, and no label or ")" is added.
            String customerDetails = String.format("%s, %s, %s", name, phoneNumber, email).replace("null, ", "").replace(", null", "").replace("null", "");
            return !customerDetails.isEmpty() ? CoreLib.getAppContext().getResources().getString(R.string.customer_details) + " " + customerDetails + ")" : customerDetails;
        }
    }
}
