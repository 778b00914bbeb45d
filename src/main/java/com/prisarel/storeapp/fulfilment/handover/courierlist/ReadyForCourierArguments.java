/*
 * Parcelable arguments for a courier handover screen: a title, courier name and id, a list of
 * consignment strings, and a flag for showing the manifest dialog. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances from a
 * parcel.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class ReadyForCourierArguments extends BaseComponentArguments {

    String title;
    String courierName;
    List<String> consignments;
    int courierId;
    boolean showManifestDialog;

    public ReadyForCourierArguments(String title, String courierName, List<String> consignments, int courierId) {
        this.title = title;
        this.courierName = courierName;
        this.consignments = consignments;
        this.courierId = courierId;
        // New arguments always start with the manifest dialog enabled, and only the setter can
        // turn it off.
        showManifestDialog = true;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (title, courier name, list,
     * id, flag). Changing one side without the other shifts every later field.
     */
    protected ReadyForCourierArguments(Parcel in) {
        title = in.readString();
        courierName = in.readString();
        consignments = in.createStringArrayList();
        courierId = in.readInt();
        showManifestDialog = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(courierName);
        dest.writeStringList(consignments);
        dest.writeInt(courierId);
        // The boolean is stored as one byte, 1 for true and 0 for false, and on reading any
        // non-zero byte means true.
        dest.writeByte((byte) (showManifestDialog ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Android uses this CREATOR to rebuild the arguments after they travel in a Bundle or Intent.
     */
    public static final Parcelable.Creator<ReadyForCourierArguments> CREATOR = new Parcelable.Creator<ReadyForCourierArguments>() {
        @Override
        public ReadyForCourierArguments createFromParcel(Parcel in) {
            return new ReadyForCourierArguments(in);
        }

        @Override
        public ReadyForCourierArguments[] newArray(int size) {
            return new ReadyForCourierArguments[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getCourierName() {
        return courierName;
    }

    public List<String> getConsignments() {
        return consignments;
    }

    public int getCourierId() {
        return courierId;
    }

    public boolean isShowManifestDialog() {
        return showManifestDialog;
    }

    public void setShowManifestDialog(boolean showManifestDialog) {
        this.showManifestDialog = showManifestDialog;
    }
}
