/*
 * Carries the gallery's images and the initially selected index into GalleryDialog. It writes them
 * to a Parcel and reads them back, so they can be passed as component arguments.
 */
package com.prisarel.appui.product.base.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class GalleryDialogArguments extends BaseComponentArguments {

    private final int selectedIndex;
    private final List<ImageTransform> images;

    protected GalleryDialogArguments(Parcel in) {
        // Fields are read in the same order writeToParcel writes them after the superclass state:
        // index first, then the list. Changing either order breaks restoring.
        super(in);
        selectedIndex=in.readInt();
        // The ImageTransform class loader lets the list's elements be recreated as ImageTransform
        // objects.
        images=in.readArrayList(ImageTransform.class.getClassLoader());
    }

    public GalleryDialogArguments(int selectedIndex, List<ImageTransform> images) {
        this.selectedIndex = selectedIndex;
        this.images=images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedIndex);
        dest.writeList(images);
    }

    /**
     * CREATOR is the static field Android's Parcelable mechanism looks up to rebuild instances.
     */
    public static final Parcelable.Creator<GalleryDialogArguments> CREATOR = new Parcelable.Creator<GalleryDialogArguments>(){

        @Override
        public GalleryDialogArguments createFromParcel(Parcel source) {
            return new GalleryDialogArguments(source);
        }

        @Override
        public GalleryDialogArguments[] newArray(int size) {
            return new GalleryDialogArguments[size];
        }
    };

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<ImageTransform> getImages() {
        return images;
    }
}
