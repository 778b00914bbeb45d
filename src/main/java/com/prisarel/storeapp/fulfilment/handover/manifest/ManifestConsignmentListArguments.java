/*
 * Carries one manifest's ID, courier name and date between screens, along with the APIType
 * selector that tells ManifestConsignmentListInteractor which request to run. The type is a
 * Parcelable. writeToParcel and the Parcel constructor handle courierName, manifestID,
 * manifestDate and APIType in that order. unselectedConsignmentList is never written to the
 * parcel, so an instance rebuilt from a parcel has it null.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;

public class ManifestConsignmentListArguments extends BaseComponentArguments {
    String courierName;
    String manifestID;
    String manifestDate;
    // This field is used to call respective API
    int APIType=API_MANIFEST_CONSIGNMENT_LIST;
    /**
     * APIType values: 1 fetches the manifest's consignments, and 2 asks for the unselected
     * consignments to be removed. The interactor treats any value other than 1 as a removal.
     */
    public static int API_MANIFEST_CONSIGNMENT_LIST=1;
    public static int API_REMOVE_CONSIGNMENT_LIST=2;
    /**
     * Used only on the removal path, where the interactor sends it as the shipment IDs to take off
     * the manifest. Set it before switching APIType to 2.
     */
    ArrayList<String> unselectedConsignmentList;
    public static final Parcelable.Creator<ManifestConsignmentListArguments> CREATOR = new Parcelable.Creator<ManifestConsignmentListArguments>() {
        @Override
        public ManifestConsignmentListArguments createFromParcel(Parcel in) {
            return new ManifestConsignmentListArguments(in);
        }

        @Override
        public ManifestConsignmentListArguments[] newArray(int size) {
            return new ManifestConsignmentListArguments[size];
        }
    };



    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either method
     * corrupts the other. The parcelled APIType replaces the default of 1.
     */
    protected ManifestConsignmentListArguments(Parcel in) {
        courierName = in.readString();
        manifestID = in.readString();
        manifestDate = in.readString();
        APIType = in.readInt();
    }

    /**
     * APIType keeps its default of API_MANIFEST_CONSIGNMENT_LIST, and the unselected list starts
     * null.
     */
    public ManifestConsignmentListArguments(String manifestID,String courierName,String manifestDate) {
        this.manifestID=manifestID;
        this.courierName=courierName;
        this.manifestDate=manifestDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeString(courierName);
        dest.writeString(manifestID);
        dest.writeString(manifestDate);
        dest.writeInt(APIType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public int getAPIType() {
        return APIType;
    }

    public void setAPIType(int APIType) {
        this.APIType = APIType;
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

    public ArrayList<String> getUnselectedConsignmentList() {
        return unselectedConsignmentList;
    }

    public void setUnselectedConsignmentList(ArrayList<String> unselectedConsignmentList) {
        this.unselectedConsignmentList = unselectedConsignmentList;
    }
}
