/*
 * Parcelable suggested location holding display text, an id, and a map from field name to value
 * used to fill address fields. writeToParcel and the Parcel constructor must use the same order:
 * two strings, an entry count, then alternating keys and values. Any change to one side has to be
 * mirrored in the other, or every later field is read misaligned.
 */
package com.prisarel.appui.i18n.pincode.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Location implements Parcelable {

    public String displayText;

    public String id;

    public HashMap<String, String> autoPopulateFields;

    public Location() {

    }

    protected Location(Parcel in) {
        displayText = in.readString();
        id = in.readString();
        int size = in.readInt();
        // A count of zero leaves the map null, so an empty map that is written out comes back as
        // null.
        if (size > 0) {
            autoPopulateFields = new HashMap<>(size);
            for (int ic = 0, l = size; ic < l; ic++) {
                autoPopulateFields.put(in.readString(), in.readString());
            }
        }
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayText);
        dest.writeString(id);
        // A null map is written as count 0, exactly like an empty one.
        int s = autoPopulateFields != null ? autoPopulateFields.size() : 0;
        if (s > 0) {
            dest.writeInt(s);
            for (String n : autoPopulateFields.keySet()) {
                dest.writeString(n);
                dest.writeString(autoPopulateFields.get(n));
            }
        } else {
            dest.writeInt(0);
        }
    }
}
