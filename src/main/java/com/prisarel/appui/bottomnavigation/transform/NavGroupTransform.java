/*
 * Groups navigation rows under a heading and carries them, with customer and login flags, across a
 * Parcel. The rows are parcelled through NavChildTransform.CREATOR, so one group writes its whole
 * list as a single typed-list entry.
 */
package com.prisarel.appui.bottomnavigation.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NavGroupTransform implements Parcelable
{
    String name;
    List<NavChildTransform> items;
    boolean isCustomer;
    boolean isLoggedIn;
    boolean isGreaterThanOne;

    /**
     * Reads the name, then the two flag bytes, then the item list, which is the order
     * writeToParcel uses. items is null when a null list was written.
     */
    protected NavGroupTransform (Parcel in) {
        name = in.readString();
        isCustomer = in.readByte() != 0;
        isLoggedIn = in.readByte() != 0;
        items = in.createTypedArrayList(NavChildTransform.CREATOR);
    }

    public static final Creator<NavGroupTransform> CREATOR = new Creator<NavGroupTransform>() {
        @Override
        public NavGroupTransform createFromParcel (Parcel in) {
            return new NavGroupTransform(in);
        }

        @Override
        public NavGroupTransform[] newArray (int size) {
            return new NavGroupTransform[size];
        }
    };

    public String getName ()
    {
        return name;
    }

    public List<NavChildTransform> getItems ()
    {
        return items;
    }

    public boolean isCustomer ()
    {
        return isCustomer;
    }

    public boolean isLoggedIn ()
    {
        return isLoggedIn;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeByte((byte) (isCustomer ? 1 : 0));
        parcel.writeByte((byte) (isLoggedIn ? 1 : 0));
        parcel.writeTypedList(items);
    }
}
