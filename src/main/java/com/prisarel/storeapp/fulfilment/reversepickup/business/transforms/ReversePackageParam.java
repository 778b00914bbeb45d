/*
 * Parcelable arguments that carry a scan into ReversePackageInteractor and later carry the user's
 * decision back into it. scannedItemId is fixed at construction and drives the fetch. status,
 * chipTransform and packageId are filled before the second run, which posts a return or RTO.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class ReversePackageParam extends BaseComponentArguments {

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ReversePackageParam> CREATOR = new Parcelable.Creator<ReversePackageParam>() {
        @Override
        public ReversePackageParam createFromParcel(Parcel in) {
            return new ReversePackageParam(in);
        }

        @Override
        public ReversePackageParam[] newArray(int size) {
            return new ReversePackageParam[size];
        }
    };

    /**
     * Final, so it is the only field every constructor must set; it is used as the path id for the
     * package lookup.
     */
    private final String scannedItemId;
    private String status;
    /**
     * Supplies the comment and reasonId for return posts.
     */
    private ChipTransform chipTransform;
    private String packageId;
    private String awbNumber;

    public ReversePackageParam(String scannedItemId) {
        this.scannedItemId = scannedItemId;
    }

    /**
     * The order id takes the scannedItemId slot, so a lookup made with this param uses the order
     * id.
     */
    public ReversePackageParam(String orderId, String orderAwbNumber) {
        scannedItemId = orderId;
        awbNumber = orderAwbNumber;
    }

    /**
     * Reads scannedItemId, packageId, status and awbNumber in the same relative order that
     * writeToParcel writes them.
     */
    protected ReversePackageParam(Parcel in) {
        scannedItemId = in.readString();
        packageId = in.readString();
        status = in.readString();
        awbNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(scannedItemId);
        dest.writeString(packageId);
        dest.writeString(status);
        dest.writeString(awbNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getScannedItemId() {
        return scannedItemId;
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

    public String getAwbNumber() {
        return awbNumber;
    }

    public void setAwbNumber(String awbNumber) {
        this.awbNumber = awbNumber;
    }
}
