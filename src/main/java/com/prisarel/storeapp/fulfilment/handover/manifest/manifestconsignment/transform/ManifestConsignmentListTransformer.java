/*
 * Builds the screen model for one manifest's consignments. `transform` maps the response's nested
 * consignment list into attribute rows through `ManifestConsignmentMapper`. It takes courier name
 * and manifest id from the arguments, and date and code from the response.
 * `transformUpdateManifest` instead updates an existing model after an update call, taking id,
 * date and courier from the arguments and the success message from the raw JSON body.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform;

import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business.ManifestConsignmentListResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.business.interactors.AbstractTransformer;
import com.google.gson.JsonObject;

import java.util.List;

public class ManifestConsignmentListTransformer extends AbstractTransformer<ManifestConsignmentListTransform, ManifestConsignmentListResponse, ManifestConsignmentListArguments> {


    @Override
    public ManifestConsignmentListTransform transform(ManifestConsignmentListResponse result, ManifestConsignmentListArguments arguments) {
        ManifestConsignmentListTransform consignmentListTransform = new ManifestConsignmentListTransform();
        // When the result or its data is null, the freshly created model is returned with nothing
        // set, so callers always receive a non-null object.
        if (result != null && result.getData() != null) {
            // A new mapper per call: its constructor resets `ConsignmentAttributeUtil.isFirst`, so
            // each transform starts a fresh mapping pass.
            ManifestConsignmentMapper myConsignmentMapper = new ManifestConsignmentMapper();
            List<AttributeRowTransform> transformList = myConsignmentMapper.map(result.getData().getData().getConsignmentList());
            consignmentListTransform.setAttributeRowTransforms(transformList);
            consignmentListTransform.setCourierName(arguments.getCourierName());
            consignmentListTransform.setManifestId(arguments.getManifestID());
            consignmentListTransform.setManifestDate(result.getData().getData().getDate());
            consignmentListTransform.setCode(result.getData().getData().getCode());
        }
        return consignmentListTransform;
    }

    public ManifestConsignmentListTransform transformUpdateManifest(JsonObject response,ManifestConsignmentListArguments parameter,ManifestConsignmentListTransform oldListTransform) {
        // The caller's model is modified in place and the same instance is returned, so the old
        // reference sees these changes too.
        ManifestConsignmentListTransform consignmentListTransform = oldListTransform;
        consignmentListTransform.setManifestId(parameter.getManifestID());
        consignmentListTransform.setManifestDate(parameter.getManifestDate());
        consignmentListTransform.setCourierName(parameter.getCourierName());
        // The success message is the string found at data.data in the response, as in
        // {"data":{"data":"..."}}.
        consignmentListTransform.setSuccessMessage(response.get("data").getAsJsonObject().get("data").getAsString());
        return consignmentListTransform;
    }
}
