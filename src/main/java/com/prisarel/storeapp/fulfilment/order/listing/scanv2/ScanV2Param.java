/*
 * Mutable parameter bag for ScanV2Interactor. The reverse type selects which request is sent, and
 * the other fields feed that request: the scanned item, package id, status, reason chip, EAN
 * verification fields and input mode. The scanned item can only be set through the constructor.
 */
package com.prisarel.storeapp.fulfilment.order.listing.scanv2;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.pagination.PaginationInteractorParam;
import com.prisarel.appui.product.filter.transform.FilterTransform;

public class ScanV2Param extends PaginationInteractorParam<FilterTransform> {

    /**
     * All strings start as null; the interactor treats a null reverse type as "default".
     */
    private String scannedItem, packageId,reverseType,status,scannedEanValue,identifierName,identifierValue;

    /**
     * Optional for "rto" but dereferenced without a check for "return".
     */
    private ChipTransform chipTransform;
    /**
     * 1 for camera scan, 2 for manual entry; the interactor resets it to 0 after logging the
     * matching analytics event.
     */
    int inputMode;

    public ScanV2Param(String scannedItem) {
        this.scannedItem = scannedItem;
    }

    /**
     * Leaves the scanned item null, and the default request then sends null as its scan value.
     */
    public ScanV2Param() {
    }

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ChipTransform getChipTransform() {
        return chipTransform;
    }

    public void setChipTransform(ChipTransform chipTransform) {
        this.chipTransform = chipTransform;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getScannedItem() {
        return scannedItem;
    }

    public int getInputMode() {return inputMode;}


    public void setInputMode(int inputMode) {this.inputMode = inputMode;}

    public void setScannedEanValue(String scannedEanValue) {
        this.scannedEanValue = scannedEanValue;
    }

    public void setIdentifierName(String identifierName) {
        this.identifierName = identifierName;
    }

    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    public String getScannedEanValue() {
        return scannedEanValue;
    }

    public String getIdentifierName() {
        return identifierName;
    }

    public String getIdentifierValue() {
        return identifierValue;
    }
}
