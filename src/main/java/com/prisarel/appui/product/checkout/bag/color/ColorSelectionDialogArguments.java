/*
 * Parcelable arguments for the color selection sheet: an optional selected color group and the
 * full list of groups. The parcel order is superclass fields, then the selected group, then the
 * list, and the Parcel constructor reads them back in that order. The dialog reads the selected
 * group's chosen color as its starting point and shows the list in its color adapter.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class ColorSelectionDialogArguments extends BaseComponentArguments {
    /**
     * May be null; hasSelectedGroup checks this, and in that case the dialog starts with no color
     * or size chosen.
     */
    private ColorGroupTransform selectedColorGroup;
    private List<ColorGroupTransform> colorGroups;

    public ColorSelectionDialogArguments(ColorGroupTransform selectedColorGroup, List<ColorGroupTransform> colorGroups) {
        this.selectedColorGroup = selectedColorGroup;
        this.colorGroups = colorGroups;
    }

    protected ColorSelectionDialogArguments(Parcel in) {
        super(in);
        // Read with ColorGroupTransform's class loader so the group's own parcelable class can be
        // found.
        selectedColorGroup = in.readParcelable(ColorGroupTransform.class.getClassLoader());
        // Built with ColorGroupTransform.CREATOR to match writeTypedList. A null list is written
        // as a length of -1 and comes back as null.
        colorGroups = in.createTypedArrayList(ColorGroupTransform.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(selectedColorGroup, flags);
        dest.writeTypedList(colorGroups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds through the Parcel constructor, so the order kept there is the order used here.
     */
    public static final Parcelable.Creator<ColorSelectionDialogArguments> CREATOR = new Parcelable.Creator<ColorSelectionDialogArguments>() {
        @Override
        public ColorSelectionDialogArguments createFromParcel(Parcel in) {
            return new ColorSelectionDialogArguments(in);
        }

        @Override
        public ColorSelectionDialogArguments[] newArray(int size) {
            return new ColorSelectionDialogArguments[size];
        }
    };

    public ColorGroupTransform getSelectedColorGroup() {
        return selectedColorGroup;
    }

    public void setSelectedColorGroup(ColorGroupTransform selectedColorGroup) {
        this.selectedColorGroup = selectedColorGroup;
    }

    /**
     * Returns the stored list itself. The dialog's adapter uses it directly, so changes the dialog
     * makes to its transforms show up in this list.
     */
    public List<ColorGroupTransform> getColorGroups() {
        return colorGroups;
    }

    public void setColorGroups(List<ColorGroupTransform> colorGroups) {
        this.colorGroups = colorGroups;
    }

    /**
     * True whenever a selected group is present, even if that group has no selected color.
     */
    public boolean hasSelectedGroup() {
        return selectedColorGroup != null;
    }
}
