/*
 * Loads the details of one consignment, or sends a status change for it, and turns the reply into
 * a ConsignmentDetailsTransform. fetch chooses the endpoint from the request type and page type in
 * ConsignmentDetailsParams. initiateMapper builds a ConsignmentDetailsMapper for that page type,
 * and map feeds it the response's column keys and then the response itself. map depends on
 * initiateMapper having run first, because the mapper field is only assigned there. checkSuccess
 * turns 409 and 406 replies that carry a readable message into InteractionException codes 18 and
 * 7; every other outcome is left to the base class.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business;

import com.prisarel.storeapp.fulfilment.order.assigned.business.abstracts.ConsignmentDetailsResponse;
import com.prisarel.storeapp.fulfilment.order.assigned.business.mapper.ConsignmentDetailsMapper;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ConsignmentDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentStatusRequestBody;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentStatusUpdateInteractorParams;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;
import com.daldelia.arvind.business.interactors.ErrorResponseModel;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ConsignmentDetailsInteractor extends AbstractHttpInteractorWithMapper<ConsignmentDetailsResponse, ConsignmentDetailsTransform, ConsignmentDetailsParams, ConsignmentDetailsMapper> {

    /**
     * Stays null until initiateMapper runs.
     */
    ConsignmentDetailsMapper consignmentDetailsMapper;

    public ConsignmentDetailsInteractor(ConsignmentDetailsParams params) {
        super(params);
    }

    @Override
    protected ConsignmentDetailsTransform map(ConsignmentDetailsResponse response) {
        // The column keys must reach the mapper before map runs, because the attribute mapper uses
        // them to label the content values.
        if (response.getData() != null) {
            consignmentDetailsMapper.setKeys(response.getData().fields);
            return consignmentDetailsMapper.map(response);
        } else {
            // With no data, the inherited result is emptied and returned instead of a newly built
            // transform.
            result.getItems().clear();
            return result;
        }

    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ConsignmentDetailsResponse response) {
        // Never reports the response as empty, whatever it contains.
        return new AbstractHTTPInteractor.EmptyResult("", false);

    }

    @Override
    protected Call<ConsignmentDetailsResponse> fetch(ConsignmentDetailsParams param) {
        // Request type 2 is the default set in ConsignmentDetailsParams and means a read. For
        // example, type 2 with page type "ONHOLD_DETAILS" calls the hold-label endpoint. The page
        // type must not be null, since equals is called on it.
        if (param.getRequestType() == 2 && param.getPageType().equals("ASSIGNED")) {
            return ApiClient.getInstance().getConsignmentDetailsV2(param);
        } else if (param.getRequestType() == 2 && param.getPageType().equals("ONHOLD_DETAILS")) {
            return ApiClient.getInstance().getOnHoldConsignmentsDetails(param);
        } else if (param.getRequestType() == 2) {
            return ApiClient.getInstance().getConsignmentDetails(param);
        } else {
            // Any type other than 2 is a write. For page type "READY_FOR_CUSTOMERPICK" the write
            // goes through the base fulfilment ApiClient, setting the status to
            // "CUSTOMERPICKCOMPLETE".
            if (param.getPageType().equals("READY_FOR_CUSTOMERPICK")) {
                ConsignmentStatusRequestBody consignmentStatusRequestBody = new ConsignmentStatusRequestBody();
                consignmentStatusRequestBody.setStatus("CUSTOMERPICKCOMPLETE");
                ConsignmentStatusUpdateInteractorParams consignmentStatusUpdateInteractorParams = new ConsignmentStatusUpdateInteractorParams();
                consignmentStatusUpdateInteractorParams.setConsignmentId(param.getId());
                consignmentStatusUpdateInteractorParams.setConsignmentStatusRequestBody(consignmentStatusRequestBody);
                return com.prisarel.storeapp.fulfilment.order.base.business.ApiClient.getInstance().updateConsignmentStatus(consignmentStatusUpdateInteractorParams);
            }
            // Every other write is a QC update, and its body is read from the interactor's own
            // stored params.
            return ApiClient.getInstance().updateQCStatus(param.getId(), this.param.getQcStatusParam());
        }
    }

    @Override
    protected void initiateMapper() {
        // The mapper's page type decides how attributes and order items are laid out.
        consignmentDetailsMapper = new ConsignmentDetailsMapper(param.getPageType());
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (!response.isSuccessful()) {
            // Only these two status codes get special handling; other failures go straight to the
            // base check.
            if (response.code() == 409 || response.code() == 406) {
                String errorBody = null;
                try {
                    // If the error body cannot be read, the reply falls back to the base check.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    return super.checkSuccess(response);
                }
                ErrorResponseModel errorResponseModel = constructUsingGson(ErrorResponseModel.class, errorBody);
                String errorMessage = errorResponseModel.getData().message.errorMessage;
                String messageData = errorResponseModel.getData().message.message;
                // The message is taken from three places in order: data.message.errorMessage, then
                // data.message.message, then data.message.errors.errorMessage, stopping at the
                // first one that is non-empty.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = messageData;
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    if (errorResponseModel.getData().message.errors != null) {
                        errorMessage = errorResponseModel.getData().message.errors.errorMessage;
                    }
                }
                // When none of the three yields text, the code falls through to the base check
                // below.
                if (errorMessage != null && !errorMessage.isEmpty())
                    if (response.code() == 409) {
                        // A 409 maps to code 18 and a 406 maps to code 7, letting callers tell the
                        // two apart.
                        throw new InteractionException(errorMessage, 18);
                    } else {
                        throw new InteractionException(errorMessage, 7);
                    }
            }
        }
        return super.checkSuccess(response);
    }
}
