/*
 * Runs the reverse-pickup flow in two phases on one interactor. With no result yet, it fetches the
 * scanned package and maps it into a ReversePackageTransform. Once that result exists with a
 * reverseType of "return" or "rto", it posts the chosen outcome and writes completion and success
 * text onto the same result object. Callers must therefore run the fetch first, then fill status
 * and packageId (and the chip, for returns) on the param before running again.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.reversepickup.business.mapper.ReversePackageMapper;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReturnInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReversePackageResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

public class ReversePackageInteractor extends AbstractHTTPInteractor<ReversePackageTransform, ReversePackageParam> {

    /**
     * map() sets this mapper's keys from each response's fields before mapping.
     */
    ReversePackageMapper reversePackageMapper = new ReversePackageMapper("");

    public ReversePackageInteractor(ReversePackageParam param) {
        super(param);
    }

    /**
     * Returns null when the response has no data, which leaves the result null, so a later
     * process() call takes the fetch branch again.
     */
    protected ReversePackageTransform map(ReversePackageResponse reversePackageResponse) {
        if (reversePackageResponse.getData() != null) {

            // The keys come from the response itself, so they are refreshed before every mapping.
            reversePackageMapper.setKeys(reversePackageResponse.getData().fields);

            return reversePackageMapper.map(reversePackageResponse);
        } else {
            return null;
        }
    }

    @Override
    protected ReversePackageTransform process(ReversePackageParam param) throws InteractionException {
        // A null result selects the fetch branch; any reverseType other than "return" or "rto"
        // also falls through to it and fetches again.
        switch (getResult() == null ? "default" : getResult().getReverseType()) {
            case "return":
                // The return body takes its comment and reasonId from the selected chip, so
                // chipTransform must be set on the param for this branch.
                ReturnInitiateRequestBody returnInitiateRequestBody = new ReturnInitiateRequestBody();
                returnInitiateRequestBody.comment = param.getChipTransform().getDisplayText();
                returnInitiateRequestBody.reasonId = param.getChipTransform().getId();
                returnInitiateRequestBody.status = param.getStatus();

                // The response status becomes returnComplete on the existing result, and the
                // success message is formatted with the param's packageId.
                RtoInitiateResponse returnResponse = execute(ApiClient.getInstance().initiateReturn(returnInitiateRequestBody, param.getPackageId())).body();
                getResult().setReturnComplete(returnResponse.getStatus());
                getResult().setSuccessTitle(CoreLib.getAppContext().getString(R.string.return_processed));
                getResult().setSuccessMessage(String.format(CoreLib.getAppContext().getString(R.string.return_id_processed), param.getPackageId()));
                break;
            case "rto":
                // An RTO post sends only the status, so no chip is needed here.
                RtoInitiateRequestBody rtoInitiateRequestBody = new RtoInitiateRequestBody();
                rtoInitiateRequestBody.setPackageStatus(param.getStatus());
                RtoInitiateResponse rtoInitiateResponse = execute(ApiClient.getInstance().initiateRto(rtoInitiateRequestBody, param.getPackageId())).body();
                getResult().setReturnComplete(rtoInitiateResponse.getStatus());
                getResult().setSuccessTitle(CoreLib.getAppContext().getString(R.string.rto_processed));
                getResult().setSuccessMessage(String.format(CoreLib.getAppContext().getString(R.string.consignment_id_is_processed), param.getPackageId()));
                break;
            default:
                ReversePackageResponse response = execute(ApiClient.getInstance().getReturnPackageInfo(param)).body();
                result = map(response);
                break;
        }
        return result;
    }
}
