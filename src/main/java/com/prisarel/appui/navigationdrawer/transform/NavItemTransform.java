/*
 * Parcelable value for one drawer entry: display name, icon, selection and customer flags, the
 * module class name that decides what a click opens, whether it opens as an activity, and an id
 * used to match entries. writeToParcel and the Parcel constructor must handle the eight fields in
 * the same order, and CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.prisarel.appui.navigationdrawer.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class NavItemTransform implements Parcelable {

    private String name;
    private boolean isSelected;
    private int icon;
    private boolean isCustomer;
    private String module;
    private boolean isMainAction;
    private boolean isSelectable;
    private String id;

    /**
     * Leaves module null and isMainAction false, so an item built here has no action until
     * setModule is called.
     */
    public NavItemTransform(String name, boolean isSelected, int
            icon, boolean isCustomer, boolean isSelectable, String actionId) {
        this.name = name;
        this.id = actionId;
        this.isSelected = isSelected;
        this.icon = icon;
        this.isCustomer = isCustomer;
        this.isSelectable = isSelectable;
    }

    // Reads fields in the same order as writeToParcel writes them
    protected NavItemTransform(Parcel in) {
        // Java evaluates arguments left to right, so the first four reads fill name, isSelected,
        // icon and isCustomer in write order; the false and null passed here are replaced by the
        // reads below.
        this(in.readString(), in.readByte() != 0, in.readInt(), in.readByte() != 0, false, null);
        module = in.readString();
        isMainAction = in.readByte() != 0;
        isSelectable = in.readByte() != 0;
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(icon);
        dest.writeByte((byte) (isCustomer ? 1 : 0));
        // module and id may be null; writeString and readString carry null through unchanged.
        dest.writeString(module);
        dest.writeByte((byte) (isMainAction ? 1 : 0));
        dest.writeByte((byte) (isSelectable ? 1 : 0));
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<NavItemTransform> CREATOR = new Creator<NavItemTransform>() {
        @Override
        public NavItemTransform createFromParcel(Parcel in) {
            return new NavItemTransform(in);
        }

        @Override
        public NavItemTransform[] newArray(int size) {
            return new NavItemTransform[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public boolean isMainAction() {
        return isMainAction;
    }

    public void setMainAction(boolean mainAction) {
        isMainAction = mainAction;
    }

    /**
     * A null or empty module means the item has no action, and the navigator hands it to
     * handleNavClick.
     */
    public boolean hasAction() {
        return module != null && !module.isEmpty();
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
