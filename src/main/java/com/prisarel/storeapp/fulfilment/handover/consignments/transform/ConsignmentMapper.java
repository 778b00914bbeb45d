/*
 * Turns a ConsignmentItem into an AttributeRowTransform for the consignment list. Three attributes
 * are built: consignment id, AWB number, and an invoice entry carrying video data. Images are then
 * mapped, a checkbox is enabled, and ConsignmentAttributeUtil.reorderAttribute rearranges the row.
 * The constructor resets the static flag ConsignmentAttributeUtil.isFirst, so that shared state
 * restarts each time a mapper is created.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.transform;

import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.consignments.business.ConsignmentItem;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentMapper extends Mapper<ConsignmentItem, AttributeRowTransform> {

    ImageMapper imageMapper = new ImageMapper("CONSIGNMENT_LISTING");

    public ConsignmentMapper() {
        // The write goes to a static field, so it affects every reader of
        // ConsignmentAttributeUtil.isFirst, not only this mapper.
        ConsignmentAttributeUtil.isFirst = true;
    }

    @Override
    public AttributeRowTransform map(ConsignmentItem item) {
        AttributeRowTransform attributeRowTransform = new AttributeRowTransform();
        int blackTxtColor = ColorUtil.getColor(R.color.black);
        List<ConsignmentAttribute> attributeList = new ArrayList<>();

        ConsignmentAttribute consignmentAttribute = new ConsignmentAttribute(item.getConsignmentId(), 1, CoreLib.getAppContext().getResources().getString(R.string.consignment_id), blackTxtColor);
        attributeList.add(consignmentAttribute);

        consignmentAttribute = new ConsignmentAttribute(item.getAwb(), 1, CoreLib.getAppContext().getResources().getString(R.string.awb_number), blackTxtColor);
        attributeList.add(consignmentAttribute);

        // The third attribute reuses the consignment id as its value, has type 3 and uses the
        // invoice status as its label; the two video paths are attached to it below.
        consignmentAttribute = new ConsignmentAttribute(item.getConsignmentId(), 3, item.getInvoiceStatus(), blackTxtColor);
        consignmentAttribute.setThumbnailVideoImagePath(item.getThumbnailVideoImagePath());
        consignmentAttribute.setVideoPath(item.getVideoPath());
        // Recording is offered only when forward-scan video is enabled and neither a video nor a
        // thumbnail exists. For example, enabled with a null video path but a thumbnail "t.jpg"
        // gives false.
        consignmentAttribute.setShowRecord(item.isForwardScanVideoEnabled() && (item.getVideoPath() == null || item.getVideoPath().isEmpty()) && (item.getThumbnailVideoImagePath() == null || item.getThumbnailVideoImagePath().isEmpty()));
        attributeList.add(consignmentAttribute);

        attributeRowTransform.setAttributes(attributeList);
        attributeRowTransform.setId(item.getConsignmentId());
        // A null image list becomes an empty list, so imageMapper always receives a list.
        List<String> images = item.getAllImages() == null ? new ArrayList<>() : item.getAllImages();
        attributeRowTransform.setImages(imageMapper.map(images));
        attributeRowTransform.setShowCheckbox(true);
        // Reordering runs last, after the attributes, id, images and checkbox are set, so it works
        // on the complete row.
        ConsignmentAttributeUtil.reorderAttribute(attributeRowTransform,false,true);
        return attributeRowTransform;
    }

    @Override
    public ConsignmentItem reverseMap(AttributeRowTransform model) {
        return null;
    }
}
