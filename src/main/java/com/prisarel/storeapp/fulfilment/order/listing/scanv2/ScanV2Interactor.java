/*
 * Runs one scan-v2 request chosen by the param's reverse type, lower-cased, with null treated as
 * "default". "rto" and "return" post synchronously inside fetch and announce success with
 * REFRESH_LIST_EVENT. "verify_ean_number" returns a verification call, and every other type
 * returns a scan-v2 lookup call. checkSuccess turns an HTTP 400 on EAN verification into an
 * InteractionException carrying the server's message. map converts the response data through a
 * ScanV2ResponseMapper, except for EAN verification.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import android.os.Bundle;
import android.util.Log;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ConsignmentListDetailsResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.ApiClient;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.ReturnInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateRequestBody;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.RtoInitiateResponse;
import com.prisarel.storeapp.fulfilment.reversepickup.business.model.VerifyEanRequestBody;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ScanV2Interactor extends AbstractHttpInteractorWithMapper<ConsignmentListDetailsResponse, ConsignmentListTransform, ScanV2Param, ScanV2ResponseMapper> {

    public ScanV2Interactor(ScanV2Param params) {
        super(params);
    }

    @Override
    protected void initiateMapper() {
        // map relies on this mapper, built from the param's page type and sub type.
        mapper = new ScanV2ResponseMapper(param.getPageType(), param.getSubType());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ConsignmentListDetailsResponse response) {
        // Never reports a response as empty: the message is empty and the flag false for every
        // input.
        return new AbstractHTTPInteractor.EmptyResult("",false);
    }

    @Override
    protected ConsignmentListTransform map(ConsignmentListDetailsResponse response) {
        String type = getParam().getReverseType() == null ? "default" : getParam().getReverseType().toLowerCase();

        // EAN verification returns the inherited result unmapped and logs no analytics.
        if (type.equalsIgnoreCase("verify_ean_number")) {
            return  result;
        }

        // 1: scanned with camera, 2: entered manually
        if (param.getInputMode() == 1) {
            NowAnalytics.getInstance().logEvent("Return_RTO_Scancam_Success");
            // Resetting to 0 makes each success event log once per scan input; a later map logs
            // nothing until the mode is set to 1 or 2 again.
            param.setInputMode(0);
        } else if (param.getInputMode()== 2){
            NowAnalytics.getInstance().logEvent("Returns_RTO_Manual_AWB_successful");
            param.setInputMode(0);
        }
        return mapper.map(response.getData());
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        // Same null-to-"default" rule as map and fetch.
        String type = getParam().getReverseType() == null ? "default" : getParam().getReverseType().toLowerCase();
        Log.e("type", type);

        if (type.equalsIgnoreCase("verify_ean_number")) {

            Log.e("checkSuccess", "VERIFY_EAN_NUMBER");
            // Only a failed EAN verification with HTTP 400 is handled here. The
            // InteractionException (code 7) is not a JSONException or IOException, so it escapes
            // the catch below. An unparsable body, or a missing data.message.error path, falls
            // through to the parent's check.
            if(response.isSuccessful() == false){
                if (response.raw().code() == 400){
                    try {
                        String message;
                        // The error body is read as a string before parsing it as JSON.
                        JSONObject jObject = new JSONObject(response.errorBody().string());
                        message = jObject.getJSONObject("data").getJSONObject("message").getJSONObject("error").getString("message");
                        throw new InteractionException(message, 7);

                    } catch (JSONException | IOException e) {
                        // unreadable error body: fall back to the default handling
                    }
                }

            }

        }
        // All other types, and any EAN response not handled above, use the parent's success check.
        return  super.checkSuccess(response);

    }

    @Override
    protected Call<ConsignmentListDetailsResponse> fetch(ScanV2Param param) throws InteractionException {

        // -1 is kept for types not listed below and leads to the default branch.
        int requestNameId = -1;
        RequestBody body = new RequestBody();
        body.scanValue = param.getScannedItem();
        String type = param.getReverseType() == null ? "default" : param.getReverseType().toLowerCase();
        // Example: reverse type "REFRESH" becomes "refresh", maps to 3, and, having no case of its
        // own, falls to the default scan-v2 call.
        switch (type) {
            case "rto":
                requestNameId = 0;
                break;
            case "return":
                requestNameId = 1;
                break;
            case "verify_ean_number":
                requestNameId = 2;
                break;
            case "refresh":
                requestNameId = 3;
                break;

        }
        // RTO and return run their request synchronously here and return null instead of a Call.
        // Success is announced with REFRESH_LIST_EVENT, and a failure is thrown on to the caller.
        switch (requestNameId) {

            // RTO: package status comes from the param, and the package id goes into the call.
            case 0:
                RtoInitiateRequestBody rtoinitiateRequestBody = new RtoInitiateRequestBody();
                rtoinitiateRequestBody.setPackageStatus(param.getStatus());
                // The reason chip is optional for RTO; without it no comment or reason id is sent.
                if (param.getChipTransform() != null) {
                    ChipTransform ct = param.getChipTransform();
                    int reasonId = ct.getId();
                    String title = ct.getDisplayText();
                    // For reason id 161 or 166, or a display text containing "other" in any case,
                    // the comment uses the chip's value text instead of its display text.
                    if (reasonId == 161
                            || reasonId == 166
                            || title.toLowerCase().contains("other")) {
                        title = ct.getValueText();
                    }
                    rtoinitiateRequestBody.setComment(title);
                    rtoinitiateRequestBody.setReasonId(param.getChipTransform().getId());
                }

                Call<RtoInitiateResponse> rtoCall = ApiClient.getInstance().initiateRto(rtoinitiateRequestBody, param.getPackageId());
                try {
                    RtoInitiateResponse data = execute(rtoCall).body();
                    // Only a true status triggers analytics and the refresh event; a false status
                    // returns null silently.
                    if (data.getStatus()) {
                        // Status "INTACT" (any case) logs the sale event; any other status logs
                        // the non-sale event.
                        if (param.getStatus().equalsIgnoreCase("INTACT")) {
                            NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_sale");
                        } else {
                            NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_nonsale");
                        }
                        CoreEvent rtoSuccessEvent = new CoreEvent("REFRESH_LIST_EVENT", new Bundle());
                        // RETURN_TYPE tells listeners which flow asked for the refresh.
                        rtoSuccessEvent.getmExtra().putString("RETURN_TYPE", "rto");
                        CoreLib.getmDispatcher().dispatchEvent(rtoSuccessEvent);
                    }
                } catch (InteractionException e) {
                    // Failures from execute propagate unchanged to the caller.
                    throw e;
                }
                return null;

            case 1:
                ReturnInitiateRequestBody returnInitiateRequestBody = new ReturnInitiateRequestBody();
                // Unlike RTO, the chip is required here; a null chip throws a
                // NullPointerException.
                int reasonId = param.getChipTransform().getId();
                String title = param.getChipTransform().getDisplayText();
                if (reasonId == 161
                        || reasonId == 166
                        || title.toLowerCase().contains("other")) {
                    title = param.getChipTransform().getValueText();
                }
                returnInitiateRequestBody.comment = title;
                returnInitiateRequestBody.reasonId = reasonId;
                returnInitiateRequestBody.status = param.getStatus();
                Call<RtoInitiateResponse> returnCall = ApiClient.getInstance().initiateReturn(returnInitiateRequestBody, param.getPackageId());
                try {
                    RtoInitiateResponse data = execute(returnCall).body();
                    if (data.getStatus()) {
                        // Only "RET_QC_PASS" (any case) counts as a sale.
                        if (param.getStatus().equalsIgnoreCase("RET_QC_PASS")) {
                            NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_sale");
                        } else {
                            NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_nonsale");
                        }
                        CoreEvent returnSuccessEvent = new CoreEvent("REFRESH_LIST_EVENT", new Bundle());
                        returnSuccessEvent.getmExtra().putString("RETURN_TYPE", "return");
                        CoreLib.getmDispatcher().dispatchEvent(returnSuccessEvent);
                    }
                } catch (InteractionException e) {
                    throw e;
                }
                return null;

            case 2:
                VerifyEanRequestBody verifyEanRequestBody = new VerifyEanRequestBody();
                verifyEanRequestBody.setIdentifierName(param.getIdentifierName());
                verifyEanRequestBody.setIdentifierValue(param.getIdentifierValue());
                verifyEanRequestBody.setScannedInput(param.getScannedEanValue());
                // This call is returned for the caller to run, and its errors pass through
                // checkSuccess above.
                return ApiClient.getInstance().verifyEANNumber(verifyEanRequestBody);

            default:
                // Covers "default", "refresh" and any unlisted type, sending the scanned item as
                // the scan value.
                Scanv2RequestBody scanv2RequestBody = new Scanv2RequestBody();
                scanv2RequestBody.scanValue = param.getScannedItem();
                return ApiClient.getInstance().getScanV2(scanv2RequestBody);

        }
    }
}
