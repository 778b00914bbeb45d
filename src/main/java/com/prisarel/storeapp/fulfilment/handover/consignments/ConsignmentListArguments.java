/*
 * Parcelable arguments for the handover consignment list, built either from a courier id and name
 * or from a manifest id, courier name and date. Fields the chosen constructor leaves out stay at 0
 * or null and are still written to and read from the parcel, so both shapes survive the round trip
 * through CREATOR.
 */
package com.prisarel.storeapp.fulfilment.handover.consignments;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class ConsignmentListArguments extends BaseComponentArguments {
    /**
     * Stays 0 when the manifest constructor is used, since only the courier constructor sets it.
     */
    int courierId;
    String courierName;
    String manifestID;
    String manifestDate;

    public ConsignmentListArguments(int courierId, String courierName) {
        this.courierId = courierId;
        this.courierName = courierName;
    }

    public ConsignmentListArguments(String manifestID, String courierName, String manifestDate){
        this.manifestID = manifestID;
        this.courierName = courierName;
        this.manifestDate = manifestDate;
    }


    /**
     * Reads fields in the same order writeToParcel writes them: courierId, courierName, manifestID,
     * then manifestDate.
     */
    protected ConsignmentListArguments(Parcel in) {
        this.courierId = in.readInt();
        this.courierName = in.readString();
        this.manifestID = in.readString();
        this.manifestDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must be mirrored in the Parcel constructor, or fields are
        // read into the wrong members.
        dest.writeInt(this.courierId);
        dest.writeString(this.courierName);
        dest.writeString(this.manifestID);
        dest.writeString(this.manifestDate);
    }

    public int getCourierId() {
        return courierId;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getManifestID() {
        return manifestID;
    }

    public void setManifestID(String manifestID) {
        this.manifestID = manifestID;
    }

    public String getManifestDate() {
        return manifestDate;
    }

    public void setManifestDate(String manifestDate) {
        this.manifestDate = manifestDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the arguments, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ConsignmentListArguments> CREATOR = new Parcelable.Creator<ConsignmentListArguments>() {
        @Override
        public ConsignmentListArguments createFromParcel(Parcel in) {
            return new ConsignmentListArguments(in);
        }

        @Override
        public ConsignmentListArguments[] newArray(int size) {
            return new ConsignmentListArguments[size];
        }
    };
}
