/*
 * Parcelable set of options for a scan flow. It holds whether a finished scan opens the product
 * page or adds to the bag, titles, expected results, manual-entry behaviour, a validation pattern,
 * error text, a flow id and an input mode. It travels inside fragment bundles, so the parcel
 * constructor must read fields in exactly the order writeToParcel writes them, after the base
 * class's own fields.
 */
package com.prisarel.appui.product.scanandshop;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

public class ScanAndShopArgument extends BaseComponentArguments {

    /**
     * Rebuilds instances from a parcel through the protected constructor, as Android requires for
     * Parcelable types.
     */
    public static final Parcelable.Creator<ScanAndShopArgument> CREATOR = new Parcelable.Creator<ScanAndShopArgument>() {
        @Override
        public ScanAndShopArgument createFromParcel(Parcel in) {
            return new ScanAndShopArgument(in);
        }

        @Override
        public ScanAndShopArgument[] newArray(int size) {
            return new ScanAndShopArgument[size];
        }
    };


    /**
     * Reads fields in the same order writeToParcel writes them, and each boolean comes back from a
     * byte where only 1 means true. readStringList fills the list made by the field initializer,
     * which runs after super(in) and before these reads.
     */
    protected ScanAndShopArgument(Parcel in) {
        super(in);
        proceedToProductPage = in.readByte() == 1;
        title = in.readString();
        scanTitle = in.readString();
        expectedScanResult = in.readString();
        in.readStringList(expectedScanResultList);
        manualEntryTitle = in.readString();
        helperIconVisibility = in.readByte() == 1;
        validateScan = in.readByte() == 1;
        isHintLargeTextSize = in.readByte() == 1;
        attributeRegex = in.readString();
        errorMessage = in.readString();
        id = in.readString();
        inputMode = in.readInt();
        stopManualEntry = in.readByte() == 1;
    }

    /**
     * Sets only the two final fields; the rest keep their defaults. The helper icon is shown,
     * large hint text is on, validation is off, input mode is 0, manual entry is not stopped and
     * the expected list is empty.
     */
    public ScanAndShopArgument(final boolean proceedToProductPage, final String title) {
        this.proceedToProductPage = proceedToProductPage;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (proceedToProductPage ? 1 : 0));
        dest.writeString(title);
        dest.writeString(scanTitle);
        dest.writeString(expectedScanResult);
        dest.writeStringList(expectedScanResultList);
        dest.writeString(manualEntryTitle);
        dest.writeByte((byte) (helperIconVisibility ? 1 : 0));
        dest.writeByte((byte) (validateScan ? 1 : 0));
        dest.writeByte((byte) (isHintLargeTextSize ? 1 : 0));
        dest.writeString(attributeRegex);
        dest.writeString(errorMessage);
        dest.writeString(id);
        dest.writeInt(inputMode);
        dest.writeByte((byte) (stopManualEntry ? 1 : 0));
    }


    /**
     * Fixed at construction: true sends a finished code to the product page, and false sends it to
     * the bag.
     */
    private final boolean proceedToProductPage;

    private String expectedScanResult;
    private String scanTitle;
    private final String title;
    /**
     * Starts empty so that the parcel constructor has a list to fill; the setter replaces the list
     * itself.
     */
    private List<String> expectedScanResultList = new ArrayList<>();

    private String manualEntryTitle;
    /**
     * Defaults to true; when false, manual entry hides its help button and resizes the text as it
     * changes.
     */
    private boolean helperIconVisibility = true;
    private boolean validateScan;
    /**
     * Defaults to true; while true, manual entry leaves its text size unchanged.
     */
    private boolean isHintLargeTextSize = true;
    private String attributeRegex;
    private String errorMessage;
    /**
     * Package-private. The navigator and manual entry compare it, ignoring case, against SCAN_V2
     * and MANIFEST_CONSIGNMENT_SCAN.
     */
    String id;
    /**
     * The navigator sets it to 1 or 2 on a SCAN_V2 done event that carries Input; otherwise it
     * keeps its value.
     */
    int inputMode;
    /**
     * Chooses rev_manual over scan_manual as the screen name in manual entry analytics.
     */
    private boolean isReverse;
    private boolean stopManualEntry = false;


    public boolean isProceedToProductPage() {
        return proceedToProductPage;
    }

    public String getTitle() {
        return title;
    }

    public String getExpectedScanResult() {
        return expectedScanResult;
    }

    public void setExpectedScanResult(String expectedScanResult) {
        this.expectedScanResult = expectedScanResult;
    }

    public boolean isValidateScan() {
        return validateScan;
    }

    public void setValidateScan(boolean validateScan) {
        this.validateScan = validateScan;
    }

    public String getScanTitle() {
        return scanTitle;
    }

    public void setScanTitle(String scanTitle) {
        this.scanTitle = scanTitle;
    }

    public String getManualEntryTitle() {
        return manualEntryTitle;
    }

    public void setManualEntryTitle(String manualEntryTitle) {
        this.manualEntryTitle = manualEntryTitle;
    }

    public boolean isHelperIconVisibility() {
        return helperIconVisibility;
    }

    public void setHelperIconVisibility(boolean helperIconVisibility) {
        this.helperIconVisibility = helperIconVisibility;
    }

    public void setExpectedScanResultList(List<String> expectedScanResultList) {
        this.expectedScanResultList = expectedScanResultList;
    }

    public List<String> getExpectedScanResultList() {
        return expectedScanResultList;
    }

    public boolean isHintLargeTextSize() {
        return isHintLargeTextSize;
    }

    public void setHintLargeTextSize(boolean hintLargeTextSize) {
        isHintLargeTextSize = hintLargeTextSize;
    }

    public boolean isReverse() {
        return isReverse;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public String getAttributeRegex() {
        return attributeRegex;
    }

    public void setAttributeRegex(String attributeRegex) {
        this.attributeRegex = attributeRegex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInputMode() {
        return inputMode;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public boolean isStopManualEntry() {
        return stopManualEntry;
    }

    public void setStopManualEntry(boolean stopManualEntry) {
        this.stopManualEntry = stopManualEntry;
    }
}
