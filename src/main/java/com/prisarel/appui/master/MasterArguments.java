/*
 * Parcelable argument bundle that carries BrandParams and a title between components, with a
 * CREATOR that rebuilds it from a Parcel.
 */
package com.prisarel.appui.master;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.model.BrandParams;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class MasterArguments extends BaseComponentArguments {

    BrandParams params;
    String title;

    public MasterArguments(BrandParams params, String title) {
        this.params = params;
        this.title = title;
    }


    /**
     * Reads in the same order writeToParcel writes, params then title; changing either side alone
     * would misassign the fields.
     */
    protected MasterArguments(Parcel in) {
        params = in.readParcelable(BrandParams.class.getClassLoader());
        title = in.readString();
    }


    public BrandParams getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Required by Parcelable for unparcelling; newArray returns a typed array of nulls.
     */
    public static final Parcelable.Creator<MasterArguments> CREATOR = new Parcelable.Creator<MasterArguments>() {
        @Override
        public MasterArguments createFromParcel(Parcel in) {
            return new MasterArguments(in);
        }

        @Override
        public MasterArguments[] newArray(int size) {
            return new MasterArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through, so the nested BrandParams is written with the same write
        // flags.
        dest.writeParcelable(params, flags);
        dest.writeString(title);
    }
}
