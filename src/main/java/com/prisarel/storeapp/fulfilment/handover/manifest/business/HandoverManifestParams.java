/*
 * Holds the handover request: pickup agent name, phone number, consignment IDs, signature and
 * courier ID. The same object is sent as the confirmHandover POST body and can also be passed
 * between components as a Parcelable.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class HandoverManifestParams extends BaseComponentArguments {
    String pickUpAgentName;
    String phoneNumber;
    List<String> consignmentIds;
    String signature;
    /**
     * Courier ID for the handover, which setCourierId can replace after construction.
     */
    int courierId;

    public HandoverManifestParams(String pickUpAgentName, String phoneNumber, List<String> consignmentIds, String signature,int courierId) {
        this.pickUpAgentName = pickUpAgentName;
        this.phoneNumber = phoneNumber;
        this.consignmentIds = consignmentIds;
        this.signature = signature;
        this.courierId=courierId;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: name, phone, ID list, signature,
     * courier ID. Any change must be made in both places.
     */
    protected HandoverManifestParams(Parcel in) {
        pickUpAgentName = in.readString();
        phoneNumber = in.readString();
        // Always restores an ArrayList whatever List type was written, and restores null if a null
        // list was written.
        consignmentIds = in.createStringArrayList();
        signature = in.readString();
        courierId= in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(pickUpAgentName);
        parcel.writeString(phoneNumber);
        parcel.writeStringList(consignmentIds);
        parcel.writeString(signature);
        parcel.writeInt(courierId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HandoverManifestParams> CREATOR = new Parcelable.Creator<HandoverManifestParams>() {
        @Override
        public HandoverManifestParams createFromParcel(Parcel in) {
            return new HandoverManifestParams(in);
        }

        @Override
        public HandoverManifestParams[] newArray(int size) {
            return new HandoverManifestParams[size];
        }
    };

    @Override
    public String toString() {
        return "HandoverManifestParams{" +
                "pickUpAgentName='" + pickUpAgentName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", consignmentIds=" + consignmentIds +
                ", signature='" + signature + '\'' +
                '}';
    }

    public void setConsignmentIds(List<String> consignmentIds) {
        this.consignmentIds=consignmentIds;
    }

    public List<String> getConsignmentIds(){
        return consignmentIds;
    }

    /**
     * The parameter is a delivery partner ID, which is stored as courierId.
     */
    public void setCourierId(int deliveryPartnerId) {
        courierId=deliveryPartnerId;
    }
}
