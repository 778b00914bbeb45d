/*
 * Turns each `ConsignmentItem` into an `AttributeRowTransform` for the manifest consignment list.
 * Each row gets three labelled attributes (consignment id, AWB number, readable status), the
 * item's images, a checkbox and an enabled flag. The list form `map(List)` used by the transformer
 * is inherited from `Mapper`. `reverseMap` returns null.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform;

import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business.ConsignmentItem;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.ManifestItemStatus;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ManifestConsignmentMapper extends Mapper<ConsignmentItem,AttributeRowTransform> {
    /**
     * One image mapper keyed "CONSIGNMENT_LISTING", shared by every row this mapper produces.
     */
    ImageMapper imageMapper = new ImageMapper("CONSIGNMENT_LISTING");
    public ManifestConsignmentMapper() {
        // Resets the static flag in `ConsignmentAttributeUtil` each time a mapper is created, so a
        // new mapping pass starts from the flag's initial state.
        ConsignmentAttributeUtil.isFirst=true;
    }

    @Override
    public AttributeRowTransform map(ConsignmentItem object) {
        AttributeRowTransform attributeRowTransform = new AttributeRowTransform();
        attributeRowTransform.setType(6);
        int colorPrimary= ColorUtil.getColor(R.color.black);
        // Status text always uses `pendingColor`, whatever the status is; the id and AWB use
        // black.
        int statusFontColor=ColorUtil.getColor(R.color.pendingColor);
        /*Consignment data*/
        List<ConsignmentAttribute> attributes=new ArrayList<>();
        attributes.add(new ConsignmentAttribute(object.getConsignmentId(),1,
                CoreLib.getAppContext().getResources().getString(R.string.consignment_id),colorPrimary));
        attributes.add(new ConsignmentAttribute(object.getAwb(),1,
                CoreLib.getAppContext().getResources().getString(R.string.awb_number),colorPrimary));
        // Raw status codes become display text, e.g. "RTO_INTRANSIT" shows as "RTO In Transit";
        // unknown codes are shown unchanged.
        attributes.add(new ConsignmentAttribute(ManifestItemStatus.getValidatedString(object.getStatus())
                ,1,CoreLib.getAppContext().getResources().getString(R.string.status),statusFontColor));

        attributeRowTransform.setAttributes(attributes);

        // Only rows whose status is exactly "PACKED" are enabled; every other status gives a
        // disabled row.
        attributeRowTransform.setRowEnabled(object.getStatus().equals(ManifestItemStatus.PACKED));
        attributeRowTransform.setId(object.getConsignmentId());
        List<String> stringList = object.getAllImages();
        // A missing image list is replaced by an empty one, so `imageMapper` always receives a
        // list.
        if (stringList == null){
            stringList = new ArrayList<>();
        }
        attributeRowTransform.setImages(imageMapper.map(stringList));
        attributeRowTransform.setShowCheckbox(true);
        /*Reorder attribute*/
        ConsignmentAttributeUtil.reorderAttribute(attributeRowTransform,false,true);
        return attributeRowTransform;
    }

    @Override
    public ConsignmentItem reverseMap(AttributeRowTransform obj) {
        return null;
    }

}
