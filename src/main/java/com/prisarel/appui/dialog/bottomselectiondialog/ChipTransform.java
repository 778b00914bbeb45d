/*
 * Holds the data for one chip: display text, value text, an int id, and availability and selection
 * flags. It travels between adapter, dialog and events as a Parcelable. The parcel constructor
 * reads fields in the exact order writeToParcel writes them: text, id, then each flag as one byte.
 * valueText is not written, so a parcelled copy comes back with it null.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.os.Parcel;
import android.os.Parcelable;

public class ChipTransform implements Parcelable {
    /**
     * Android uses this to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<ChipTransform> CREATOR = new Creator<ChipTransform>() {
        @Override
        public ChipTransform createFromParcel(Parcel in) {
            return new ChipTransform(in);
        }

        @Override
        public ChipTransform[] newArray(int size) {
            return new ChipTransform[size];
        }
    };
    private String displayText;
    private String valueText;
    private int id;
    private boolean isAvailable;
    private boolean selected;

    /**
     * id defaults to 0 and both flags to false, so a chip made here starts unavailable and
     * unselected until setAvailable is called.
     */
    public ChipTransform(String name) {
        this.displayText = name;
    }

    public ChipTransform(String displayName, int id) {
        this.displayText = displayName;
        this.id = id;
    }

    protected ChipTransform(Parcel in) {
        this.displayText = in.readString();
        this.id = in.readInt();
        // Any nonzero byte reads as true. writeToParcel only ever emits 0 or 1.
        this.isAvailable = in.readByte() != 0x00;
        this.selected = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
        dest.writeInt(this.id);
        dest.writeByte((byte) (isAvailable ? 0x01 : 0x00));
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public String getValueText() {
        return valueText;
    }


    public int getId() {
        return id;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
