/*
 * Carries the color groups to the color dialog and moves them through a Parcel: writeToParcel
 * writes the groups as a typed list, and CREATOR rebuilds the arguments by reading that list back
 * with ColorGroupTransform.CREATOR.
 */
package com.prisarel.appui.product.pdp.color;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class ColorDialogArguments extends BaseComponentArguments {

    private final List<ColorGroupTransform> colorGroups;

    public ColorDialogArguments(List<ColorGroupTransform> colorGroups) {
        this.colorGroups = colorGroups;
    }

    protected ColorDialogArguments(Parcel in) {
        super(in);
        // Reads the list in the format writeTypedList uses; if a null list was written, this
        // yields null.
        this.colorGroups = in.createTypedArrayList(ColorGroupTransform.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(colorGroups);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcel contents.
        return 0;
    }

    public List<ColorGroupTransform> getColorGroups() {
        return colorGroups;
    }

    public static final Parcelable.Creator<ColorDialogArguments> CREATOR = new Parcelable.Creator<ColorDialogArguments>() {
        @Override
        public ColorDialogArguments createFromParcel(Parcel source) {
            return new ColorDialogArguments(source);
        }

        @Override
        public ColorDialogArguments[] newArray(int size) {
            // Parcelable arrays are created through this factory.
            return new ColorDialogArguments[size];
        }
    };
}
