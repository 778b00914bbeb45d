/*
 * Carries one bottom-navigation entry across a Parcel: its label, id, icon (as a resource id or as
 * a string), badge key, module and a list of child groups. The constructor reads the fields back
 * in the order writeToParcel writes them. The nested groups are parcelled through
 * NavGroupTransform.CREATOR, so the whole tree of groups and rows travels in one parcel.
 */
package com.prisarel.appui.bottomnavigation.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class BottomNavItemTransform extends BaseComponentArguments
{
    String name;
    String id;
    int iconRes;
    String badge;
    List<NavGroupTransform> children;

    String icon;
    String module;

    /**
     * The read order must match writeToParcel field for field. If a field is added or moved on one
     * side only, every later read picks up the wrong value. children comes back as a new list, or
     * as null when a null list was written.
     */
    protected BottomNavItemTransform (Parcel in) {
        name = in.readString();
        id = in.readString();
        iconRes = in.readInt();
        badge = in.readString();
        icon = in.readString();
        module = in.readString();
        children = in.createTypedArrayList(NavGroupTransform.CREATOR);
    }

    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeInt(iconRes);
        dest.writeString(badge);
        dest.writeString(icon);
        dest.writeString(module);
        dest.writeTypedList(children);
    }

    /**
     * Lets Android rebuild single instances and arrays of this type from a parcel.
     */
    public static final Parcelable.Creator<BottomNavItemTransform> CREATOR = new Parcelable.Creator<BottomNavItemTransform>() {
        @Override
        public BottomNavItemTransform createFromParcel (Parcel in) {
            return new BottomNavItemTransform(in);
        }

        @Override
        public BottomNavItemTransform[] newArray (int size) {
            return new BottomNavItemTransform[size];
        }
    };

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public int getIconRes ()
    {
        return iconRes;
    }

    public String getBadge ()
    {
        return badge;
    }

    public List<NavGroupTransform> getChildren ()
    {
        return children;
    }

    public String getIcon ()
    {
        return icon;
    }

    public void setIconRes (int iconRes)
    {
        this.iconRes = iconRes;
    }

    public String getId ()
    {
        return id;
    }

    public String getModule ()
    {
        return module;
    }

    public void setModule (String module)
    {
        this.module = module;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }
}
