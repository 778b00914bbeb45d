/*
 * Converts one raw consignment, a key-value map from the listing response, into a row model for a
 * listing screen whose behaviour depends on the page type given at construction. Attributes and
 * the timer come from an AttributeMapper that shares that page type and the column keys set
 * through setKeys. The row then gets its id, status, images and an optional shipping address.
 * Page-specific steps reshape the attribute list for FULLFILLED_BY_ME and set the row type for
 * ASSIGNED, and a shared utility reorders the attributes last.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.daldelia.arvind.business.data.Mapper;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentMapper extends Mapper<BaseConsignment, AttributeRowTransform> {

    /**
     * Keys and values looked up in the raw consignment and in its shipping details.
     */
    private final String FULFILMENT_TYPE = "fulfillmentType";
    private final String STORE_PICKUP = "store pickup";
    private final String SHIPPING_DETAIL = "orderLineShippingDetails";
    private final String SHIPPING_ADDRESS = "shippingAddress";
    private final String CUSTOMER_NAME = "customerName";
    private final String MOBILE = "mobileNumber";
    private final String ALTERNATE_MOBILE = "alternateMobileNumber";
    private final String STORE_SELF_DELIVERY = "storeSelfDelivery";
    private final String MOBILE_NUMBERS = "mobileNumbers";
    private final String THREE_HOUR_DELIVERY = "3-hour delivery";
    private final String HYPER_LOCAL_ORDER = "hyperLocalOrder";
    ImageMapper imageMapper = new ImageMapper("CONSIGNMENT_LISTING");
    AttributeMapper attributeMapper;
    final String pageType;

    public ConsignmentMapper(String pageType) {
        attributeMapper = new AttributeMapper(pageType);
        // A static shared flag, set back to true every time a mapper is built, so each new listing
        // starts with it true.
        ConsignmentAttributeUtil.isFirst = true;
        this.pageType = pageType;
    }

    /**
     * Column keys drive the attribute mapping; ConsignmentResponseMapper sets them from the
     * response fields before any row is mapped.
     */
    public void setKeys(List<Column> keys) {
        attributeMapper.setKeys(keys);
    }

    @Override
    public AttributeRowTransform map(final BaseConsignment consignment) {
        AttributeRowTransform transform = new AttributeRowTransform();
        // The page-type checks here ignore case, while the ones further down compare exactly.
        transform.setShowNextButton(pageType.equalsIgnoreCase("UPCOMING")
                || pageType.equalsIgnoreCase("DELIVERED_NOT_PROCESSED") );
        transform.setAttributes(attributeMapper.map(consignment));
        // Taken from attributeMapper after it has mapped this consignment's attributes.
        transform.setTimerVO(attributeMapper.getTimerVO());

        setItemId(consignment, transform);
        // String.valueOf makes a missing status the text "null" rather than an exception.
        transform.setConsignmentStatus(String.valueOf(consignment.get("consignmentStatusToOms")));

        // allImages wins when present; otherwise a single image url is wrapped in a one-element
        // list, and with neither the row gets no images set.
        if (consignment.get("allImages") == null) {
            String url = (String) consignment.get("image");
            if (url != null) {

                List<String> urls = new ArrayList<>();
                urls.add(url);
                transform.setImages(imageMapper.map(urls));
            }
        } else {
            transform.setImages(imageMapper.map((List<String>) consignment.get("allImages")));
        }
        mapAddress(consignment, transform);

        if (attributeMapper.getPageType().equals("FULLFILLED_BY_ME")) {
            boolean isStoreSelfDelivery = (Boolean) consignment.get(STORE_SELF_DELIVERY);
            if (consignment.getValue(FULFILMENT_TYPE).equalsIgnoreCase(STORE_PICKUP) || isStoreSelfDelivery) {
                // The attribute at index 5 is replaced by a new one built from its second content
                // and column name, keeping its span. The new one is appended before the old one is
                // removed, so it ends up last: with eight attributes it lands at index 8, and
                // after the removal it sits at index 7.
                ConsignmentAttribute consignmentAttribute = transform.getAttributes().get(5);
                ConsignmentAttribute secondContentAttribute = new ConsignmentAttribute(consignmentAttribute.getContentTwo(), 3, consignmentAttribute.getColumnNameTwo());
                secondContentAttribute.setSpanCount(consignmentAttribute.getSpanCount());
                transform.getAttributes().add(secondContentAttribute);
                transform.getAttributes().remove(5);
            }
            // This index is read after any removal above, so it refers to the already reshaped
            // list; an attribute there with null or empty content is dropped.
            if (transform.getAttributes().get(2).getContent() == null || transform.getAttributes().get(2).getContent().isEmpty()) {
                transform.getAttributes().remove(2);

            }
        }
        if(attributeMapper.getPageType().equals("ASSIGNED")){
            // Any exception in this check is swallowed and leaves the row type as it was.
            try {
                Boolean isHyperLocalDelivery =(Boolean)consignment.get(HYPER_LOCAL_ORDER);
                // Three-hour delivery, compared ignoring case, or a hyperlocal flag of true marks
                // the row as type 7; a null flag counts as false.
                if (consignment.getValue(FULFILMENT_TYPE).equalsIgnoreCase(THREE_HOUR_DELIVERY) || Boolean.TRUE.equals(isHyperLocalDelivery)) {
                    transform.setType(7);
                }
            }catch (Exception ignored){
            }
        }
        // Runs for every page type, after all page-specific changes to the attribute list.
        ConsignmentAttributeUtil.reorderAttribute(transform, false
                , attributeMapper.getPageType().equals("FULLFILLED_BY_ME"));
        return transform;
    }

    private void setItemId(
            final BaseConsignment rawConsignment,
            final AttributeRowTransform arg) {

        // Order-level pages use orderId as the row id, and all other page types use consignmentId;
        // the comparison is case-sensitive.
        if (pageType.equals("FULLFILLED_BY_ME") ||
                pageType.equals("PLACED_ORDERS_BY_STORE"))
            arg.setId((String) rawConsignment.get("orderId"));
        else
            arg.setId((String) rawConsignment.get("consignmentId"));
    }


    @Override
    public BaseConsignment reverseMap(final AttributeRowTransform arg) {
        throw new UnsupportedOperationException();
    }

    private void mapAddress(BaseConsignment consignment, AttributeRowTransform transform) {
        // Runs only when shipping details exist and are non-null; otherwise the row is left with
        // no address.
        if (consignment.containsKey(SHIPPING_DETAIL) && consignment.get(SHIPPING_DETAIL) != null) {
            LinkedTreeMap orderLineShippingDetails = (LinkedTreeMap) consignment.get(SHIPPING_DETAIL);
            AddressTransform addressTransform = new AddressTransform(orderLineShippingDetails.get(SHIPPING_ADDRESS).toString(),
                    consignment.get(CUSTOMER_NAME).toString());
            ArrayList localmobileNumberList = (ArrayList) orderLineShippingDetails.get(MOBILE_NUMBERS);
            List<AddressTransform.MobileNumber> mobileNumberList = new ArrayList<>();
            // Each entry of mobileNumbers is a map whose phoneNumber and countryCallingCode become
            // one MobileNumber, kept in list order.
            for (LinkedTreeMap mobileNumber : (ArrayList<LinkedTreeMap>) localmobileNumberList) {
                mobileNumberList.add(new AddressTransform.MobileNumber((String) mobileNumber.get("phoneNumber"), (String) mobileNumber.get("countryCallingCode")));
            }
            addressTransform.setMobileNumberList(mobileNumberList);
            transform.setAddressTransform(addressTransform);
        }
    }
}
