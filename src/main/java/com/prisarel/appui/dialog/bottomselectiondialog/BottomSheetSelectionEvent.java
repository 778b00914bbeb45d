/*
 * Carries the result of a bottom-sheet selection as an event: a chip, an int request type, free
 * input text and a package id, each filled in through plain setters by whoever builds the event.
 * It always reports BOTTOM_SHEET_RESULT_EVENT as its type, has no source, and always says it has
 * extras.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import com.daldelia.arvind.events.Event;

public class BottomSheetSelectionEvent implements Event {
    public static final String BOTTOM_SHEET_RESULT_EVENT = "BOTTOM_SHEET_RESULT_EVENT";
    private ChipTransform transform;
    private int requestType;
    private String input;
    private String packageId;

    public ChipTransform getTransform() {
        return transform;
    }

    public void setTransform(ChipTransform transform) {
        this.transform = transform;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public String getType() {
        return BOTTOM_SHEET_RESULT_EVENT;
    }

    @Override
    public boolean hasExtra() {
        return true;
    }

    /**
     * The passed source is dropped, so getSource keeps returning null whatever is set here.
     */
    @Override
    public void setSource(Object source) {

    }
}
