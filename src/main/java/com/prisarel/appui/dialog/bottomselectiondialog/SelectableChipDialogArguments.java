/*
 * Parcelable bundle of settings for the chip dialog. The chip list, title, request type and
 * subtitle are fixed by the constructor, and everything else is set through setters. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, with booleans stored as
 * ints. hasList and hasChips are derived from the stored fields for the dialog's checks.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class SelectableChipDialogArguments extends BaseComponentArguments {
    /**
     * The reference is final, but the chips themselves are mutable; the dialog sets and clears
     * their selected flag.
     */
    private final List<ChipTransform> chipCollection;
    private final String title;
    private final int requestType;
    private final String subTitle;
    private String inputTitleExtra;
    private String packageId;
    private String inputTitle;
    private String inputError;
    /**
     * Defaults to VISIBLE, so hasList is true unless a caller changes it.
     */
    private int listVisibility = View.VISIBLE;
    private boolean showInput;
    private boolean validateInput;
    private boolean camera;

    private String errorText;

    public List<ChipTransform> getChipCollection() {
        return chipCollection;
    }

    public String getTitle() {
        return title;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }


    public int getTitleLayoutResourceFile() {
        return titleLayoutResourceFile;
    }

    public void setTitleLayoutResourceFile(int titleLayoutResourceFile) {
        this.titleLayoutResourceFile = titleLayoutResourceFile;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getInputTitle() {
        return inputTitle;
    }

    public void setInputTitle(String inputTitle) {
        this.inputTitle = inputTitle;
    }

    public String getInputError() {
        return inputError;
    }

    public void setInputError(String inputError) {
        this.inputError = inputError;
    }

    public boolean isShowInput() {
        return showInput;
    }

    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    public boolean isValidateInput() {
        return validateInput;
    }

    public void setValidateInput(boolean validateInput) {
        this.validateInput = validateInput;
    }

    /**
     * Declared here but written sixth in the parcel, right after errorText.
     */
    private int titleLayoutResourceFile;


    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added or moved field
     * must change both methods together.
     */
    protected SelectableChipDialogArguments(Parcel in) {
        chipCollection = in.createTypedArrayList(ChipTransform.CREATOR);
        title = in.readString();
        requestType = in.readInt();
        subTitle = in.readString();
        errorText = in.readString();
        titleLayoutResourceFile = in.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        showInput = in.readInt() == 1;
        validateInput = in.readInt() == 1;
        inputTitle = in.readString();
        inputError = in.readString();
        listVisibility = in.readInt();
        inputTitleExtra = in.readString();
        packageId = in.readString();
        camera = in.readInt() == 1;

    }


    public int getListVisibility() {
        return listVisibility;
    }

    public void setListVisibility(int listVisibility) {
        this.listVisibility = listVisibility;
    }

    /**
     * Only VISIBLE counts as having a list; INVISIBLE and GONE both return false.
     */
    public boolean hasList() {
        return listVisibility == View.VISIBLE;
    }

    public String getInputTitleExtra() {
        return inputTitleExtra;
    }

    public void setInputTitleExtra(String inputTitleExtra) {
        this.inputTitleExtra = inputTitleExtra;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    /**
     * Fields not passed here keep their defaults: null strings, false flags, 0 ints and a visible
     * list.
     */
    public SelectableChipDialogArguments(List<ChipTransform> chipCollection, String title, int requestType, String subTitle) {
        this.chipCollection = chipCollection;
        this.title = title;
        this.requestType = requestType;
        this.subTitle = subTitle;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is list, title, request type, subtitle, error text, layout id, showInput,
        // validateInput, input title, input error, list visibility, input title extra, package id,
        // camera.
        dest.writeTypedList(chipCollection);
        dest.writeString(title);
        dest.writeInt(requestType);
        dest.writeString(subTitle);
        dest.writeString(errorText);
        dest.writeInt(titleLayoutResourceFile);
        dest.writeInt(showInput ? 1 : 0);
        dest.writeInt(validateInput ? 1 : 0);
        dest.writeString(inputTitle);
        dest.writeString(inputError);
        dest.writeInt(listVisibility);
        dest.writeString(inputTitleExtra);
        dest.writeString(packageId);
        dest.writeInt(camera ? 1 : 0);
    }

    /**
     * Parcel uses this to rebuild instances through the protected Parcel constructor and to size
     * arrays.
     */
    public static final Parcelable.Creator<SelectableChipDialogArguments> CREATOR = new Parcelable.Creator<SelectableChipDialogArguments>() {
        @Override
        public SelectableChipDialogArguments createFromParcel(Parcel source) {
            return new SelectableChipDialogArguments(source);
        }

        @Override
        public SelectableChipDialogArguments[] newArray(int size) {
            return new SelectableChipDialogArguments[size];
        }
    };

    public boolean hasChips() {
        // False for both a null and an empty list; the dialog checks this before preselecting a
        // lone chip.
        return chipCollection != null && chipCollection.size() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
