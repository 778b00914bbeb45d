/*
 * Models one node of a navigation tree in the master page list. It carries display data (title,
 * image and width) and its destination as a RedirectionType, and children holds the category Node
 * list below it. The node is parceled after the base item's fields. getViewType reports
 * NAV_TREE_ITEM so that a list adapter can tell it apart from other master items.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.categorymenu.Node;

import java.util.List;

/**
 * One entry of the "shop by" navigation tree: its title and round image, its size in px, where it
 * leads, its depth and id, and the category menu below it.
 */
public class NavTreeItemTransform extends BaseMasterItemTransform {

    /**
     * May be empty; getTitleVisibility then hides the title view.
     */
    String title;
    MasterImage image;
    RedirectionType type;
    int level;
    String id;
    int width;
    List<Node> children;

    public NavTreeItemTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    /**
     * Base fields first, then this class's fields in the order writeToParcel writes them.
     */
    protected NavTreeItemTransform(Parcel in) {
        super(in);
        title = in.readString();
        type = in.readParcelable(RedirectionType.class.getClassLoader());
        level = in.readInt();
        id = in.readString();
        width = in.readInt();
        // createTypedArrayList pairs with writeTypedList, so a children list that was null when
        // written comes back null, not empty.
        children = in.createTypedArrayList(Node.CREATOR);
        // image is read last because writeToParcel writes it last, after children, not in the
        // order the fields are declared.
        image = in.readParcelable(MasterImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields go first, so the Parcel constructor's super(in) reads them
        // before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeParcelable(type, flags);
        dest.writeInt(level);
        dest.writeString(id);
        dest.writeInt(width);
        dest.writeTypedList(children);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NavTreeItemTransform> CREATOR = new Parcelable.Creator<NavTreeItemTransform>() {
        @Override
        public NavTreeItemTransform createFromParcel(Parcel in) {
            return new NavTreeItemTransform(in);
        }

        @Override
        public NavTreeItemTransform[] newArray(int size) {
            return new NavTreeItemTransform[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title shows only when it has text.
     */
    public int getTitleVisibility() {
        // GONE rather than INVISIBLE, so a row without a title takes no space for it.
        return Utils.checkEmpty(title) ? View.GONE : View.VISIBLE;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public void setType(RedirectionType type) {
        this.type = type;
    }

    /**
     * An entry has one redirection, whatever position is asked for.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns the list as it was set. It is null if none was set or if the parcel carried null.
     */
    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    @Override
    public int getViewType() {
        return NAV_TREE_ITEM;
    }
}
