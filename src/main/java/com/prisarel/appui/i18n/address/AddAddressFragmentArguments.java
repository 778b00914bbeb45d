/*
 * Carries the add-address screen's header title between components as a Parcelable. The opener
 * sets the title with setTitle, and the fragment reads it back with getTitle once the arguments
 * have been rebuilt from a parcel.
 */
package com.prisarel.appui.i18n.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Arguments of the add-address screen: the title its header shows.
 */
public class AddAddressFragmentArguments extends BaseComponentArguments {

    private String title;

    public AddAddressFragmentArguments() {
    }

    /**
     * Used by CREATOR; reads the one string writeToParcel wrote, so a title that was never set
     * comes back null.
     */
    protected AddAddressFragmentArguments(Parcel in) {
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddAddressFragmentArguments> CREATOR = new Parcelable.Creator<AddAddressFragmentArguments>() {
        @Override
        public AddAddressFragmentArguments createFromParcel(Parcel in) {
            return new AddAddressFragmentArguments(in);
        }

        @Override
        public AddAddressFragmentArguments[] newArray(int size) {
            return new AddAddressFragmentArguments[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
