/*
 * Models one row inside a navigation group and is parcelled so it can travel inside a group or
 * inside a click event's Bundle. The four int constants are view types: NavChildAdapter picks a
 * layout from viewType, and a row keeps NAV_CHILD unless something sets another type.
 * NavChildViewHolder uses the badge string as a key into user preferences, not as display text.
 */
package com.prisarel.appui.bottomnavigation.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class NavChildTransform implements Parcelable
{
    /**
     * The values 291 to 294 are only compared with one another through getViewType, so they must
     * stay distinct. NAV_CHILD is the type the adapter renders with the plain row layout.
     */
    public static final int NAV_USER_LOG_IN_VIEW = 291;
    public static final int NAV_USER_ADDRESS_UNAVAILABLE = 292;
    public static final int NAV_USER_ADDRESS_AVAILABLE = 293;
    public static final int NAV_CHILD = 294;
    String name;
    String module;
    String id;
    String badge;
    int iconRes;
    String icon;
    boolean isCustomer;
    boolean isHyperLocal;
    int viewType = NAV_CHILD;

    /**
     * Reads in the same order writeToParcel writes: five strings, the icon resource int,
     * isCustomer as a byte, then viewType. A field added to one method must be added at the same
     * position in the other.
     */
    protected NavChildTransform (Parcel in) {
        name = in.readString();
        module = in.readString();
        id = in.readString();
        badge = in.readString();
        icon = in.readString();
        iconRes = in.readInt();
        // A byte of 0 means false and any non-zero byte means true.
        isCustomer = in.readByte() != 0;
        viewType = in.readInt();
    }

    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(module);
        dest.writeString(id);
        dest.writeString(badge);
        dest.writeString(icon);
        dest.writeInt(iconRes);
        dest.writeByte((byte) (isCustomer ? 1 : 0));
        dest.writeInt(viewType);
    }

    public static final Creator<NavChildTransform> CREATOR = new Creator<NavChildTransform>() {
        @Override
        public NavChildTransform createFromParcel (Parcel in) {
            return new NavChildTransform(in);
        }

        @Override
        public NavChildTransform[] newArray (int size) {
            return new NavChildTransform[size];
        }
    };

    public String getName ()
    {
        return name;
    }

    public String getModule ()
    {
        return module;
    }

    public String getId ()
    {
        return id;
    }

    public String getBadge ()
    {
        return badge;
    }

    public int getIconRes ()
    {
        return iconRes;
    }

    public void setIconRes (int iconRes)
    {
        this.iconRes = iconRes;
    }

    public String getIcon ()
    {
        return icon;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public boolean isCustomer ()
    {
        return isCustomer;
    }

    public void setCustomer (boolean customer)
    {
        isCustomer = customer;
    }

    public int getViewType ()
    {
        return viewType;
    }

    public void setViewType (int viewType)
    {
        this.viewType = viewType;
    }

    public boolean isHyperLocal ()
    {
        return isHyperLocal;
    }

    public void setHyperLocal (boolean hyperLocal)
    {
        isHyperLocal = hyperLocal;
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }
}
