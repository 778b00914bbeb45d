/*
 * Parcelable arguments for the consignment detail screen. The constructor sets type, subType,
 * title, awbNumber and inputMode, and these five travel through the parcel. The fragment uses
 * type, subType and awbNumber to build the load request. It uses title for the screen title and
 * subType for analytics. TYPES maps the module constants to their type strings.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class ReturnFragmentArguments extends BaseComponentArguments {
    /**
     * LIST_DETAILS maps to DETAILS, while SCAN_V2 and LIST_DETAILS_TYPE map to themselves.
     */
    public static HashMap<String, String> TYPES = new HashMap<>(4);
    public static final String LIST_DETAILS = "LIST_DETAILS";
    public static final String SCAN_V2 = "SCAN_V2";
    public static final String LIST_DETAILS_TYPE = "LIST_DETAILS_TYPE";

    static {
        CoreLib.getAppContext().getResources();
        TYPES.put(LIST_DETAILS, "DETAILS");
        TYPES.put(SCAN_V2, SCAN_V2);
        TYPES.put(LIST_DETAILS_TYPE, LIST_DETAILS_TYPE);
    }

    @Module
    private final String type;
    private final String subType;
    private final String title;
    private final String awbNumber;
    int inputMode;
    private String reverseType;
    private String status;
    private String packageId;
    private ChipTransform chipTransform;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LIST_DETAILS, SCAN_V2})
    public @interface Module {
    }

    public ReturnFragmentArguments(String type, String subType, String title, String awbNumber, int inputMode) {
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.awbNumber = awbNumber;
        this.inputMode = inputMode;
    }

    /**
     * Reads the fields after the superclass's part, in the order writeToParcel writes them. If one
     * order changes without the other, the values are mixed up.
     */
    protected ReturnFragmentArguments(Parcel in) {
        super(in);
        type = in.readString();
        subType = in.readString();
        title = in.readString();
        awbNumber = in.readString();
        inputMode = in.readInt();
    }

    /**
     * Required by Parcelable so the platform can rebuild these arguments from a parcel.
     */
    public static final Parcelable.Creator<ReturnFragmentArguments> CREATOR = new Parcelable.Creator<ReturnFragmentArguments>() {
        @Override
        public ReturnFragmentArguments createFromParcel(Parcel in) {
            return new ReturnFragmentArguments(in);
        }

        @Override
        public ReturnFragmentArguments[] newArray(int size) {
            return new ReturnFragmentArguments[size];
        }
    };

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

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching the super(in) call in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeString(title);
        dest.writeString(awbNumber);
        dest.writeInt(inputMode);
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getAwbNumber() {
        return awbNumber;
    }

    public int getInputMode() {
        return inputMode;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
