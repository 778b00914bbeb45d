/*
 * Parcelable group of color transforms with a title, its visibility, the selected color and its
 * index. writeToParcel and the Parcel constructor must keep the same field order; colors go as a
 * typed list and the selected color as a parcelable that may be null.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ColorGroupTransform implements Parcelable {
    /**
     * Starts empty so a group built with the no-argument constructor has a list until setColors
     * replaces it.
     */
    private List<ColorTransform> colors = new ArrayList<>();
    private String title;
    /**
     * Public and also behind a getter and setter; holds a View visibility value set by the mapper.
     */
    public int titleVisibility;
    private ColorTransform selectedColor;
    /**
     * AbstractPdpMapper sets it only on the group it selects; other groups keep 0.
     */
    private int selectedIndex;

    protected ColorGroupTransform(Parcel in) {
        // createTypedArrayList builds a new list, replacing the default one.
        colors = in.createTypedArrayList(ColorTransform.CREATOR);
        title = in.readString();
        titleVisibility = in.readInt();
        selectedColor = in.readParcelable(ColorTransform.class.getClassLoader());
        selectedIndex = in.readInt();
    }

    public ColorGroupTransform() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(colors);
        dest.writeString(title);
        dest.writeInt(titleVisibility);
        dest.writeParcelable(selectedColor, flags);
        dest.writeInt(selectedIndex);
    }

    public static final Parcelable.Creator<ColorGroupTransform> CREATOR = new Parcelable.Creator<ColorGroupTransform>() {
        @Override
        public ColorGroupTransform createFromParcel(Parcel in) {
            return new ColorGroupTransform(in);
        }

        @Override
        public ColorGroupTransform[] newArray(int size) {
            return new ColorGroupTransform[size];
        }
    };

    public List<ColorTransform> getColors() {
        return colors;
    }

    public void setColors(List<ColorTransform> colors) {
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public ColorTransform getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(ColorTransform selectedColor) {
        this.selectedColor = selectedColor;
    }

    public boolean hasMultipleStyles() {
        // True from two colors up; a null or single-color list gives false.
        return colors != null && colors.size() > 1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
