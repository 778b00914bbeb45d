/*
 * Describes one entry in a navigation tree: an image, a title with its visibility, a single
 * redirection target, child nodes, an id, a depth level and a width. It parcels all of these after
 * the parent's fields and reports NAV_TREE_ITEM as its view type. getRedirectionType ignores the
 * index and returns the one stored target, so every position maps to the same redirection.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import com.prisarel.appui.categorymenu.Node;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.List;

public class NavTreeItemTransform extends BaseMasterItemTransform {
    MasterImage image;
    RedirectionType type;
    ColoredText title;
    int titleVisibility;
    List<Node> children;
    /**
     * This id is separate from the id argument passed to super. The constructor leaves it null
     * until setId is called or the Parcel constructor reads it.
     */
    String id;
    int navWidth;
    int level;

    public NavTreeItemTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    /**
     * Reads level before navWidth, matching writeToParcel even though the fields are declared the
     * other way round. Changing the order on only one side would swap the two values.
     */
    protected NavTreeItemTransform(Parcel in) {
        super(in);
        image = in.readParcelable(MasterImage.class.getClassLoader());
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        title = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        // Node.CREATOR rebuilds each child, and a list written as null comes back as null.
        children = in.createTypedArrayList(Node.CREATOR);
        id = in.readString();
        level = in.readInt();
        navWidth = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
        // The single redirection target is written as a parcelable, so a null type survives the
        // round trip as null.
        dest.writeParcelable(type, flags);
        dest.writeParcelable(title, flags);
        dest.writeInt(titleVisibility);
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeInt(level);
        dest.writeInt(navWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NavTreeItemTransform> CREATOR = new Creator<NavTreeItemTransform>() {
        @Override
        public NavTreeItemTransform createFromParcel(Parcel in) {
            return new NavTreeItemTransform(in);
        }

        @Override
        public NavTreeItemTransform[] newArray(int size) {
            return new NavTreeItemTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return NAV_TREE_ITEM;
    }


    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public RedirectionType getType() {
        return type;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return type;
    }

    public int getNavWidth() {
        return navWidth;
    }

    public void setNavWidth(int navWidth) {
        this.navWidth = navWidth;
    }
}
