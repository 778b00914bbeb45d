/*
 * Parcelable holder of mapped fulfilment config: packaging options by key, four reason lists and
 * an askPOS flag. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: map, reject, return-reject, return-accept, RTO-reject, then the flag byte.
 */
package com.prisarel.storeapp.fulfilment.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;

import java.util.HashMap;
import java.util.List;

public class ConfigTransform implements Parcelable {
    /**
     * Written with writeSerializable, so the map and its ChipTransform values must be Serializable
     * at runtime for parcelling to work.
     */
    private HashMap<String,List<ChipTransform>> packagingOption;
    private List<ChipTransform> rejectReason;
    private List<ChipTransform> returnRejectReasons;
    private List<ChipTransform> returnAcceptReasons;
    private List<ChipTransform> rtoRejectReasons;

    private boolean askPOS;

    public ConfigTransform() {
    }


    protected ConfigTransform(Parcel in) {
        packagingOption = (HashMap<String,List<ChipTransform>>) in.readSerializable();
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so absent reason lists stay null after a round trip.
        rejectReason = in.createTypedArrayList(ChipTransform.CREATOR);
        returnRejectReasons = in.createTypedArrayList(ChipTransform.CREATOR);
        returnAcceptReasons = in.createTypedArrayList(ChipTransform.CREATOR);
        rtoRejectReasons = in.createTypedArrayList(ChipTransform.CREATOR);
        // One byte stores the flag: 1 for true, 0 for false.
        askPOS = in.readByte() != 0;

    }

    /**
     * Required by Parcelable so the platform can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ConfigTransform> CREATOR = new Creator<ConfigTransform>() {
        @Override
        public ConfigTransform createFromParcel(Parcel in) {
            return new ConfigTransform(in);
        }

        @Override
        public ConfigTransform[] newArray(int size) {
            return new ConfigTransform[size];
        }
    };

    public HashMap<String,List<ChipTransform>> getPackagingOption() {
        return packagingOption;
    }

    public void setPackagingOption(HashMap<String,List<ChipTransform>> packagingOption) {
        this.packagingOption = packagingOption;
    }

    public List<ChipTransform> getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(List<ChipTransform> rejectReason) {
        this.rejectReason = rejectReason;
    }


    public List<ChipTransform> getRtoRejectReasons() {
        return rtoRejectReasons;
    }

    public void setRtoRejectReasons(List<ChipTransform> rtoRejectReasons) {
        this.rtoRejectReasons = rtoRejectReasons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(packagingOption);
        dest.writeTypedList(rejectReason);
        dest.writeTypedList(returnRejectReasons);
        dest.writeTypedList(returnAcceptReasons);
        dest.writeTypedList(rtoRejectReasons);
        dest.writeByte((byte) (askPOS ? 1 : 0));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAskPOS() {
        return askPOS;
    }

    public void setAskPOS(boolean askPOS) {
        this.askPOS = askPOS;
    }

    public List<ChipTransform> getReturnAcceptReasons() {
        return returnAcceptReasons;
    }

    public void setReturnAcceptReasons(List<ChipTransform> returnAcceptReasons) {
        this.returnAcceptReasons = returnAcceptReasons;
    }

    public List<ChipTransform> getReturnRejectReasons() {
        return returnRejectReasons;
    }

    public void setReturnRejectReasons(List<ChipTransform> returnRejectReasons) {
        this.returnRejectReasons = returnRejectReasons;
    }

    /**
     * True whenever the map is set, even if it is empty; ConfigMapper leaves it null only when the
     * server sent no packaging options.
     */
    public boolean hasPackageOption() {
        return packagingOption != null;
    }
}
