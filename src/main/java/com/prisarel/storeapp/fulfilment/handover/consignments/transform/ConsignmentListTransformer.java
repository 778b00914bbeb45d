/*
 * Converts a consignment response into the screen model. Items become attribute rows through a new
 * ConsignmentMapper, while the courier id and name are copied from the request arguments rather
 * than from the response.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments.transform;

import com.prisarel.storeapp.fulfilment.handover.consignments.ConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.consignments.business.ConsignmentListResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.List;

public class ConsignmentListTransformer extends AbstractTransformer<ConsignmentListTransform, ConsignmentListResponse, ConsignmentListArguments> {
    @Override
    public ConsignmentListTransform transform(ConsignmentListResponse serverModel, ConsignmentListArguments arguments) {
        ConsignmentListTransform listTransform = new ConsignmentListTransform();
        // A fresh mapper per call matters because its constructor resets
        // ConsignmentAttributeUtil.isFirst before mapping starts, and the whole data list goes to
        // the mapper's list form of map.
        List<AttributeRowTransform> mappedConsignments = new ConsignmentMapper().map(serverModel.getData());
        listTransform.setAttributeRowTransforms(mappedConsignments);
        listTransform.setCourierId(arguments.getCourierId());
        listTransform.setCourierName(arguments.getCourierName());
        return listTransform;
    }
}
