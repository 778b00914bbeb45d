/*
 * Builds a tree of look book tiles that can be passed whole in a Parcel. writeToParcel writes the
 * four plain fields and then the children as a typed list. The Parcel constructor, reached through
 * CREATOR, rebuilds them, so one parcel carries a tile with its full subtree.
 */
package com.prisarel.storeapp.lookbook.collection.transform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One look book tile: its label, image, placeholder colour and redirection link, and the tiles
 * under it. A leaf has no children (null).
 */
public class NavItemTransform implements Parcelable {

    private String label;
    private String imageUrl;
    private String redirectionUrl;
    private int placeHolder;
    private List<NavItemTransform> children;

    public NavItemTransform() {
    }

    // Reads fields in the same order as writeToParcel writes them
    protected NavItemTransform(Parcel in) {
        label = in.readString();
        imageUrl = in.readString();
        redirectionUrl = in.readString();
        placeHolder = in.readInt();
        // createTypedArrayList calls CREATOR for each child, so nested tiles are rebuilt level by
        // level. A null list written by writeTypedList reads back as null, so a leaf stays a leaf
        // after the round trip.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(imageUrl);
        dest.writeString(redirectionUrl);
        dest.writeInt(placeHolder);
        // Each child goes through its own writeToParcel, so the size of the parcel grows with the
        // number of tiles in the subtree.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }

    public List<NavItemTransform> getChildren() {
        return children;
    }

    public void setChildren(List<NavItemTransform> children) {
        this.children = children;
    }
}
