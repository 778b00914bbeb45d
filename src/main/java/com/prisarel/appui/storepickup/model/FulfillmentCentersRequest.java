/*
 * Request model naming the brands and pin code used to look up fulfillment centers. It is
 * parcelled as brands, then pin code, then parent brand.
 */
package com.prisarel.appui.storepickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCentersRequest implements Parcelable {
    public List<String> brands = new ArrayList<>();
    public String pinCode;
    public String parentBrand;

    public FulfillmentCentersRequest() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one side without the
     * other shifts every value.
     */
    protected FulfillmentCentersRequest(Parcel in) {
        brands = new ArrayList<>();
        in.readStringList(brands);
        pinCode = in.readString();
        parentBrand = in.readString();
    }

    public FulfillmentCentersRequest(String parentBrand, String pinCode) {
        this.brands = new ArrayList<>();
        // A null or empty parent brand leaves brands empty. For example, ("A", "123456") gives
        // brands [A] and parentBrand A.
        if (parentBrand != null && !parentBrand.isEmpty()) {
            brands.add(parentBrand);
        }
        this.pinCode = pinCode;
        this.parentBrand = parentBrand;
    }

    public FulfillmentCentersRequest(String parentBrand, ArrayList<String> childBrand, String pinCode) {
        this.brands = new ArrayList<>();
        // brands becomes the passed list itself, and parentBrand is not added to it.
        this.brands = childBrand;
        this.pinCode = pinCode;
        this.parentBrand = parentBrand;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(brands);
        dest.writeString(pinCode);
        dest.writeString(parentBrand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FulfillmentCentersRequest> CREATOR = new Creator<FulfillmentCentersRequest>() {
        @Override
        public FulfillmentCentersRequest createFromParcel(Parcel in) {
            return new FulfillmentCentersRequest(in);
        }

        @Override
        public FulfillmentCentersRequest[] newArray(int size) {
            return new FulfillmentCentersRequest[size];
        }
    };
}
