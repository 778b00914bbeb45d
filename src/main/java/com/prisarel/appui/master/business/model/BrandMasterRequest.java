/*
 * Parcelable request that names a list of brands and a result size, which defaults to 20 when no
 * size is given. It is written to and read from an Android Parcel in a fixed order, the brand list
 * and then the size, so writeToParcel and the Parcel constructor must stay in step.
 */
package com.prisarel.appui.master.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandMasterRequest implements Parcelable {

    /**
     * Default size, used by the single-argument constructor and by the field initializer.
     */
    private static final int BRAND_NEW_ARRIVAL_SIZE = 20;

    List<String> brands;
    int size = BRAND_NEW_ARRIVAL_SIZE;

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing one side
     * alone misreads the size.
     */
    protected BrandMasterRequest(Parcel in) {
        brands = in.createStringArrayList();
        size = in.readInt();
    }


    public static final Creator<BrandMasterRequest> CREATOR = new Creator<BrandMasterRequest>() {
        @Override
        public BrandMasterRequest createFromParcel(Parcel in) {
            return new BrandMasterRequest(in);
        }

        @Override
        public BrandMasterRequest[] newArray(int size) {
            return new BrandMasterRequest[size];
        }
    };

    public BrandMasterRequest(ArrayList<String> stringArrayListExtra) {
        this.brands = stringArrayListExtra;
        this.size = BRAND_NEW_ARRIVAL_SIZE;
    }

    public BrandMasterRequest(List<String> stringArrayListExtra, int size) {
        this.brands = stringArrayListExtra;
        this.size = size;
    }

    public List<String> getBrands() {
        return brands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(brands);
        dest.writeInt(size);
    }
}
