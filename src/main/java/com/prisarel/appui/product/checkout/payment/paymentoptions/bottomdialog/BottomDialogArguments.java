/*
 * Parcelable bundle of text, limits and flags handed to the bottom-sheet dialog.
 * CustomSearchableView.update reads the two error messages, the hint and the input type, and
 * BottomDialog reads isPayAtStoreEnabled to choose which field gets focus. Instances are built
 * with the no-argument or three-argument constructor plus setters, then sent through a Parcel.
 * writeToParcel and the Parcel constructor must list the same thirteen fields in the same order.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Send and receive your data to component using this BottomDialogArguments class.
 * This needs to be Parcelable.
 */

public class BottomDialogArguments extends BaseComponentArguments
{

    /**
     * Message CustomSearchableView shows when the search field is empty on submit.
     */
    private String emptyError;
    /**
     * Message CustomSearchableView shows when the field is non-empty but shorter than its
     * character threshold.
     */
    private String maxCharacterError;
    private String title;
    private String titleDescription;
    private String hint;
    private int maxChar;
    private int inputType;
    private int resultAction;
    private int requestType;
    /**
     * Chooses the focused field in BottomDialog.onBindView; it crosses the Parcel as a single
     * byte.
     */
    private boolean isPayAtStoreEnabled;
    private String payAtStoreError;
    private String payAtStoreTitle;
    private String StoreAgentTitle;


    public BottomDialogArguments()
    {

    }

    public boolean isPayAtStoreEnabled() {
        return isPayAtStoreEnabled;
    }

    public void setPayAtStoreEnabled(boolean payAtStoreEnabled) {
        isPayAtStoreEnabled = payAtStoreEnabled;
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. Moving
     * or adding a field on one side only shifts every later read onto the wrong value.
     */
    protected BottomDialogArguments(Parcel in) {
        emptyError = in.readString();
        maxCharacterError = in.readString();
        title = in.readString();
        titleDescription = in.readString();
        hint = in.readString();
        maxChar = in.readInt();
        inputType = in.readInt();
        resultAction = in.readInt();
        requestType = in.readInt();
        isPayAtStoreEnabled = in.readByte() != 0;
        payAtStoreError = in.readString();
        payAtStoreTitle = in.readString();
        StoreAgentTitle = in.readString();
    }

    /**
     * The Parcelable contract requires this static field, named CREATOR, to rebuild single
     * instances and typed arrays.
     */
    public static final Parcelable.Creator<BottomDialogArguments> CREATOR = new Parcelable.Creator<BottomDialogArguments>() {
        @Override
        public BottomDialogArguments createFromParcel(Parcel in) {
            return new BottomDialogArguments(in);
        }

        @Override
        public BottomDialogArguments[] newArray(int size) {
            return new BottomDialogArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(emptyError);
        parcel.writeString(maxCharacterError);
        parcel.writeString(title);
        parcel.writeString(titleDescription);
        parcel.writeString(hint);
        parcel.writeInt(maxChar);
        parcel.writeInt(inputType);
        parcel.writeInt(resultAction);
        parcel.writeInt(requestType);
        // Stored as one byte, 1 or 0; the Parcel constructor turns any nonzero byte back into
        // true.
        parcel.writeByte((byte) (isPayAtStoreEnabled ? 1 : 0));
        parcel.writeString(payAtStoreError);
        parcel.writeString(payAtStoreTitle);
        parcel.writeString(StoreAgentTitle);
    }


    /**
     * Sets only the two error messages and the title; every other field keeps its default of null,
     * 0 or false until a setter runs.
     */
    public BottomDialogArguments(String emptyError, String maxCharacterError, String title)
    {
        this.emptyError = emptyError;
        this.maxCharacterError = maxCharacterError;
        this.title = title;
    }

    public String getEmptyError() {
        return emptyError;
    }

    public void setEmptyError(String emptyError) {
        this.emptyError = emptyError;
    }

    public String getMaxCharacterError() {
        return maxCharacterError;
    }

    public void setMaxCharacterError(String maxCharacterError) {
        this.maxCharacterError = maxCharacterError;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDescription() {
        return titleDescription;
    }

    public void setTitleDescription(String titleDescription) {
        this.titleDescription = titleDescription;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxChar() {
        return maxChar;
    }

    public void setMaxChar(int maxChar) {
        this.maxChar = maxChar;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getResultAction() {
        return resultAction;
    }

    public void setResultAction(int resultAction) {
        this.resultAction = resultAction;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getPayAtStoreError() {
        return payAtStoreError;
    }

    public void setPayAtStoreError(String payAtStoreError) {
        this.payAtStoreError = payAtStoreError;
    }

    public String getPayAtStoreTitle() {
        return payAtStoreTitle;
    }

    public void setPayAtStoreTitle(String payAtStoreTitle) {
        this.payAtStoreTitle = payAtStoreTitle;
    }

    public String getStoreAgentTitle() {
        return StoreAgentTitle;
    }

    public void setStoreAgentTitle(String storeAgentTitle) {
        StoreAgentTitle = storeAgentTitle;
    }
}
