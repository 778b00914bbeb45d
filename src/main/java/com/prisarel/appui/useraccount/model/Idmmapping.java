/*
 * Holds one identity-provider string together with a list of associated id strings, and makes the
 * pair Parcelable so it can be written to and read from an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: provider first, then the list.
 */
package com.prisarel.appui.useraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Idmmapping implements Parcelable {

    private String idmProvider;
    /**
     * Starts as an empty list, but the Parcel constructor and setAssociatedIds replace it, so it
     * holds whatever list was last read or passed in.
     */
    private List<String> associatedIds = new ArrayList<>();

    protected Idmmapping(Parcel in) {
        idmProvider = in.readString();
        associatedIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idmProvider);
        dest.writeStringList(associatedIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Idmmapping> CREATOR = new Creator<Idmmapping>() {
        @Override
        public Idmmapping createFromParcel(Parcel in) {
            return new Idmmapping(in);
        }

        @Override
        public Idmmapping[] newArray(int size) {
            return new Idmmapping[size];
        }
    };

    public String getIdmProvider() {
        return idmProvider;
    }

    public void setIdmProvider(String idmProvider) {
        this.idmProvider = idmProvider;
    }

    public List<String> getAssociatedIds() {
        return associatedIds;
    }

    public void setAssociatedIds(List<String> associatedIds) {
        this.associatedIds = associatedIds;
    }


}
