/*
 * Turns a paged consignment listing response into a ConsignmentListTransform of display rows for a
 * scan screen. map copies each entry of the response's "items" list into its own BaseConsignment
 * and splits the response's field columns into per-item columns and consignment-level header
 * columns. It then runs the ConsignmentMapper once for the item rows and once for a header row
 * that is placed first. For the SCAN_V2 subtype it may first dispatch a dialog event, and it adds
 * video thumbnail and action-button columns. map fills the transform created in the constructor
 * rather than building a new one.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import android.os.Bundle;

import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.ConsignmentMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.prisarel.storeapp.fulfilment.order.listing.listingdetails.ConsignmentListDetails;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.ReqParamAcknowledgement;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.events.CoreEvent;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScanV2ResponseMapper extends Mapper<ConsignmentListDetails, ConsignmentListTransform> {
    ConsignmentMapper consignmentMapper;
    /**
     * The same object is returned by every map call, including the early return after the INCREFF
     * error dialog.
     */
    final ConsignmentListTransform transform;
    /**
     * Compared case-insensitively with "SCAN_V2" at two points in map, so it must not be null.
     */
    String subType;

    public ScanV2ResponseMapper(String className, String subType) {
        consignmentMapper = new ConsignmentMapper(className);
        transform = new ConsignmentListTransform();
        this.subType = subType;
    }

    @Override
    public ConsignmentListTransform map(ConsignmentListDetails details) {

        // The cast is unchecked, and a response without "items" leaves this null; every later use
        // checks for that.
        List<LinkedTreeMap> items = (List<LinkedTreeMap>) details.contentBase.get("items");
        BaseConsignment baseConsignment = null;

        List<BaseConsignment> baseConsignments = new ArrayList<>();
        BaseConsignment consignment = details.contentBase;
        Object itemsKeys[] = new Object[]{};
        // Only the first item's keys are used as the column set for every item row.
        if (items != null && !items.isEmpty()) {
            itemsKeys = items.get(0).keySet().toArray();
        }
        if (subType.equalsIgnoreCase("SCAN_V2")) {
            // If every item has already passed QC, the transform is flagged as processed and no
            // dialog is considered. Otherwise a dialog is considered only while "videoPath" is
            // present but null, meaning nothing has been recorded yet.
            if (consignment.containsKey("allItemsAlreadyQcPassed")) {
                if ((Boolean) consignment.get("allItemsAlreadyQcPassed")) {
                    transform.isItemsProcessed = true;
                } else {
                    if (consignment.containsKey("videoPath")) {
                        if (consignment.get("videoPath") == null) {
                            boolean isMulti = false;
                            // The count arrives as a Double, so 2.0 marks a multi-item recording
                            // and 1.0 does not.
                            if (consignment.containsKey("itemCount") && (Double) consignment.get("itemCount") > 1) {
                                isMulti = true;
                            }

                            // 1 means a return, for returnType "RETURN" in any case. Anything
                            // else, including a missing or null value, counts as 2, the RTO case.
                            int returnType = 2;
                            if (consignment.containsKey("returnType") && consignment.get("returnType") != null && consignment.get("returnType").toString().equalsIgnoreCase("RETURN")) {
                                returnType = 1;
                            }
                            // When the brand enables POS type validation and the first item's
                            // posType contains "INCREFF", an error dialog event is sent. The
                            // transform is then returned without any rows being mapped.
                            if (AgentManager.getInstance().getAccountData().getBrandConfig().isPostypeValidationEnableOnScan()) {
                                if (items != null && !items.isEmpty() && items.get(0).get("posType") != null && Objects.requireNonNull(items.get(0).get("posType")).toString().contains("INCREFF")) {
                                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("INCREFF_ERROR_DIALOG_SHOW", null));
                                    return transform;
                                }
                            }
                            // The record-video dialog is requested only if the brand config
                            // enables video for this kind of scan: return scans for 1, RTO scans
                            // for 2.
                            if ((returnType == 1 && AgentManager.getInstance().getAccountData().getBrandConfig().isReturnScanVideoEnabled()) || (returnType == 2 && AgentManager.getInstance().getAccountData().getBrandConfig().isRtoScanVideoEnabled())) {
                                Bundle bundle = new Bundle();
                                ReqParamAcknowledgement reqParamAcknowledgement = getItemName(consignment);
                                bundle.putBoolean("isMulti", isMulti);
                                bundle.putInt("returnType", returnType);
                                bundle.putString("ITEM_NAME", reqParamAcknowledgement.inputValue);
                                bundle.putString("ITEM_TYPE", reqParamAcknowledgement.inputType);
                                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_RECORD_DIALOG", bundle));
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            baseConsignment = new BaseConsignment();
            // A later item that lacks one of the first item's keys still gets that key, with
            // whatever its map returns for it.
            for (Object key : itemsKeys) {
                baseConsignment.put(key, items.get(i).get(key));
            }
            baseConsignments.add(baseConsignment);
        }
        // The keys come from the first built row and are empty when there are no items, which
        // sends every field to the header columns.
        String[] keys = baseConsignments.isEmpty() ? new String[0] : baseConsignments.get(0).keySet().toArray(new String[0]);
        List<Column> baseconsignments = new ArrayList<>();
        List<Column> baseconsignmentsresponse = new ArrayList<>();
        // Fields that match an item key become item columns, except scanActionRequired, which
        // still counts as matched and so goes to neither list. Unmatched fields other than
        // videoPath become header columns. For example, fields [awbNumber, sku,
        // scanActionRequired, videoPath] with item keys {sku, scanActionRequired} give item
        // columns [sku] and header columns [awbNumber].
        for (int i = 0; i < details.fields.size(); i++) {
            boolean isFlag = false;
            for (String key : keys) {
                if (details.fields.get(i).value.equals(key)) {
                    Column field = details.fields.get(i);
                    if (!details.fields.get(i).value.equalsIgnoreCase("scanActionRequired")) {
                        baseconsignments.add(field);
                    }
                    isFlag = true;
                }
            }
            if (!isFlag && !details.fields.get(i).value.equalsIgnoreCase("videoPath")) {
                baseconsignmentsresponse.add(details.fields.get(i));
            }
        }

        if (subType.equalsIgnoreCase("SCAN_V2")) {
            Column button = new Column();
            button.type = "RETURN_ACTION_BUTTON";
            button.displayName = "";
            button.value = "RETURN_ACTION_BUTTON";
            Column imagethumbnail = new Column();
            imagethumbnail.type = "IMAGE_THUMBNAIL";
            imagethumbnail.displayName = "Recorded video";
            imagethumbnail.value = "IMAGE_THUMBNAIL";
            // Both synthetic columns are added on every device; only their order differs, with the
            // thumbnail first on tablets and the button first on phones.
            if (CoreLib.isTablet) {
                baseconsignments.add(imagethumbnail);
                baseconsignments.add(button);
            } else {
                baseconsignments.add(button);
                baseconsignments.add(imagethumbnail);
            }
            // Every item row gets the same consignment-level thumbnail, video path and returnType,
            // the last stored as "reverseType", so each row can show the recording.
            for (int i = 0; i < baseConsignments.size(); i++) {
                String thumbnailVideoImagePath = consignment.getValue("thumbnailVideoImagePath");
                String videoPath = consignment.getValue("videoPath");
                baseConsignments.get(i).put("IMAGE_THUMBNAIL", thumbnailVideoImagePath);
                baseConsignments.get(i).put("videoPath", videoPath);
                baseConsignments.get(i).put("reverseType", consignment.get("returnType"));
            }
        }
        // The mapper uses whatever keys were set last, so setKeys must come right before each map
        // call: item columns for the item rows, then header columns for the consignment itself.
        consignmentMapper.setKeys(baseconsignments);
        transform.setTotalItems(details.totalElements);
        transform.setTotalPages(details.totalPages);
        transform.setPageNumber(details.pageNumber);
        if (items != null && !items.isEmpty()) {
            // String.valueOf turns a missing id into the text "null" rather than leaving it empty.
            transform.setReturnID(String.valueOf(items.get(0).get("returnId")));
            transform.setConsignmentID(String.valueOf(items.get(0).get("consignmentId")));
        }
        transform.getItems().addAll(consignmentMapper.map(baseConsignments));
        consignmentMapper.setKeys(baseconsignmentsresponse);
        AttributeRowTransform keysTransform = consignmentMapper.map(consignment);
        // The header row goes to index 0, ahead of the item rows, and its images are cleared.
        transform.getItems().add(0, keysTransform);
        transform.getItems().get(0).setImages(null);
        // Runs last so the timers of both the header row and the item rows are included.
        setHighestDuration();
        return transform;
    }

    /**
     * Prefers awbNumber, then marketplaceReturnId, then returnId. For the two ids, the last item
     * holding a non-null value wins. When none of the three is valid, inputType and inputValue are
     * not set here.
     */
    private ReqParamAcknowledgement getItemName(BaseConsignment consignment) {
        String items = consignment.getValue("awbNumber");
        ReqParamAcknowledgement reqParamAcknowledgement = new ReqParamAcknowledgement();
        if (isValidItemName(items)) {
            reqParamAcknowledgement.inputType = "AWB_NUMBER";
            reqParamAcknowledgement.inputValue = items;
            return reqParamAcknowledgement;
        } else {
            List<LinkedTreeMap> linkedTreeMaps = consignment.get("items") != null ? (List<LinkedTreeMap>) consignment.get("items") : new ArrayList<>();
            String marketplaceReturnID = "";
            String returnID = "";
            for (LinkedTreeMap linkedTreeMap : linkedTreeMaps) {
                if (linkedTreeMap.containsKey("marketplaceReturnId") && linkedTreeMap.get("marketplaceReturnId") != null) {
                    marketplaceReturnID = linkedTreeMap.get("marketplaceReturnId").toString();
                }
                if (linkedTreeMap.containsKey("returnId") && linkedTreeMap.get("returnId") != null) {
                    returnID = linkedTreeMap.get("returnId").toString();
                }
            }
            if (isValidItemName(marketplaceReturnID)) {
                reqParamAcknowledgement.inputType = "MP_RETURN_ID";
                reqParamAcknowledgement.inputValue = marketplaceReturnID;
            } else if (isValidItemName(returnID)) {
                reqParamAcknowledgement.inputType = "RETURN_ID";
                reqParamAcknowledgement.inputValue = returnID;
            }
            return reqParamAcknowledgement;
        }
    }

    private boolean isValidItemName(String items) {
        // Rejects null, empty, the text "null" in any case, and "-". For example, "-" gives false
        // and "AB12" gives true.
        return items != null && !items.isEmpty() && !items.equalsIgnoreCase("null") && !items.equalsIgnoreCase("-");
    }

    @Override
    public ConsignmentListDetails reverseMap(ConsignmentListTransform aConsignmentListTransform) {
        // Mapping runs in one direction only.
        throw new UnsupportedOperationException();
    }

    /**
     * Finds the longest remaining time, in whole seconds, across all rows that have a timer.
     * Integer division truncates, so a timer 90,500 ms ahead gives 90. Since the maximum starts at
     * 0, a list where every timer has passed, or no row has a timer, gives 0.
     */
    private void setHighestDuration() {
        long longestDuration = 0;
        for (AttributeRowTransform consignment : transform.getItems()) {
            if (consignment.getTimerVO() != null) {
                long duration = (consignment.getTimerVO().getTimeInMilliSeconds() - System.currentTimeMillis()) / 1000;
                if (longestDuration < duration) {
                    longestDuration = duration;
                }
            }
        }
        transform.setLongestDuration(longestDuration);
    }
}
