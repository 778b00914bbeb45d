/*
 * Carries the title and the add-or-edit mode across a Parcel, so the arguments can be put in a
 * bundle and rebuilt. The no-arg constructor starts empty arguments that are then filled by
 * setters. CREATOR rebuilds them through the Parcel constructor.
 */
package com.prisarel.appui.useraccount.address.add;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Arguments of the add/edit address screens: the title and whether the screen adds (31) or edits
 * (32) an address.
 */
public class AddEditAddressFragmentArguments extends BaseComponentArguments {

    private String title;
    private int type;

    public AddEditAddressFragmentArguments() {
    }

    /**
     * Reads title and type in the order writeToParcel writes them.
     */
    protected AddEditAddressFragmentArguments(Parcel in) {
        title = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read back in the Parcel constructor at the same
        // position; otherwise every later read gets the wrong value.
        dest.writeString(title);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddEditAddressFragmentArguments> CREATOR = new Parcelable.Creator<AddEditAddressFragmentArguments>() {
        @Override
        public AddEditAddressFragmentArguments createFromParcel(Parcel in) {
            return new AddEditAddressFragmentArguments(in);
        }

        @Override
        public AddEditAddressFragmentArguments[] newArray(int size) {
            return new AddEditAddressFragmentArguments[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * The value is stored unchecked; it should be one of the add or edit codes.
     */
    public void setType(int type) {
        this.type = type;
    }
}
