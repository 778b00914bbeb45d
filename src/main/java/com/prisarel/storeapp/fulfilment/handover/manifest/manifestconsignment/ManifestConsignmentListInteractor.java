/*
 * Runs one of two manifest requests, chosen by the argument's APIType, and turns each reply into a
 * ManifestConsignmentListTransform through ManifestConsignmentListTransformer. Type 1 fetches the
 * consignment list, throws when it is empty, and otherwise transforms it. Any other type sends the
 * unselected consignments for removal and merges the reply into the previous result. Both paths
 * store the output in the inherited result, which the removal path reads back.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment;

import com.prisarel.storeapp.fulfilment.handover.manifest.ManifestConsignmentListArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business.ManifestConsignmentListResponse;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform.ManifestConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform.ManifestConsignmentListTransformer;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.ApiClient;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.RemoveConsignmentRequestParam;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class ManifestConsignmentListInteractor extends AbstractHTTPInteractorWithTransformer<ManifestConsignmentListResponse, ManifestConsignmentListTransform,
        ManifestConsignmentListArguments, ManifestConsignmentListTransformer> {

    public ManifestConsignmentListInteractor(ManifestConsignmentListArguments param) {
        super(param);
    }

    @Override
    protected ManifestConsignmentListTransform transform(Response<ManifestConsignmentListResponse> rawResult, ManifestConsignmentListArguments param) {
        // Passes only the response body and the original arguments to the transformer, dropping
        // HTTP metadata such as headers.
        return transformer.transform(rawResult.body(), param);
    }

    /**
     * Takes the previous transform so the transformer can update the existing list rather than
     * build a new one.
     */
    protected ManifestConsignmentListTransform transformUpdateManifest(Response<JsonObject> rawResult, ManifestConsignmentListArguments param, ManifestConsignmentListTransform transformOut) {
        return transformer.transformUpdateManifest(rawResult.body(), param, transformOut);
    }

    /**
     * @param rawResult raw result
     * @return result that is empty when the response has no consignments
     */
    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ManifestConsignmentListResponse rawResult) {
        // The result is empty if any level of data, data, consignmentList is null or the list has
        // no entries. Checking each level in turn stops the chain before it reads a null.
        return new AbstractHTTPInteractor.EmptyResult("Empty", rawResult.getData() == null || rawResult.getData().getData() == null ||
                rawResult.getData().getData().getConsignmentList() == null || rawResult.getData().getData().getConsignmentList().isEmpty());
    }

    @Override
    protected void initiateTransformer() {
        transformer = new ManifestConsignmentListTransformer();
    }

    @Override
    protected Call<ManifestConsignmentListResponse> fetch(ManifestConsignmentListArguments param) {
        // Uses the interactor's own param rather than the argument passed in, though both come
        // from the same construction.
        return ApiClient.getInstance().getManifestConsignmentList(this.param.getManifestID());
    }

    @Override
    protected ManifestConsignmentListTransform process(ManifestConsignmentListArguments param) throws InteractionException {
        // Any APIType other than 1, not just 2, takes the removal branch.
        if(param.getAPIType()==ManifestConsignmentListArguments.API_MANIFEST_CONSIGNMENT_LIST){
            Response<ManifestConsignmentListResponse> rawResult;
            rawResult = execute(ApiClient.getInstance().getManifestConsignmentList(param.getManifestID()));
            AbstractHTTPInteractor.EmptyResult emptyResult = isEmpty(rawResult.body());
            if (emptyResult.isEmpty) {
                // An empty list is reported as an InteractionException carrying the "Empty"
                // message and code 2, so callers handle it as an error rather than as an empty
                // screen.
                throw new InteractionException(emptyResult.message, 2);
            } else {
                result = transform(rawResult, param);
            }
        }else {
            // Builds the removal request from the manifest ID, sent as the master bag ID, and the
            // unselected consignment list, sent as shipment IDs.
            RemoveConsignmentRequestParam removeConsignmentRequestParam=new RemoveConsignmentRequestParam();
            removeConsignmentRequestParam.setMasterBagId(param.getManifestID());
            removeConsignmentRequestParam.setShipmentIds(param.getUnselectedConsignmentList());
            Response<JsonObject> rawResult;
            rawResult = execute(ApiClient.getInstance().updateManifestList(removeConsignmentRequestParam));
            // getResult() returns what the previous run stored, which should be the list loaded by
            // type 1. Running a removal first passes that previous value, possibly null, to the
            // transformer.
            result = transformUpdateManifest(rawResult, param, getResult());
        }
        return result;
    }
}
