/*
 * Models one entry of the category menu tree as a Parcelable, so a whole tree can be passed on or
 * saved and then rebuilt. A Node starts empty and is filled through setters. Its children hold
 * further Nodes, and parcelling walks them recursively through the same CREATOR. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.prisarel.appui.categorymenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One entry of the category menu tree: its label and url, its depth and indent, the tile it shows
 * as (52 header, 53 subheader, 54 sublevel, 55 button), whether it opens and whether it is open,
 * and its children.
 */
public class Node implements Parcelable {

    /**
     * These three flags are independent. Nothing in this class keeps them in step with each other.
     */
    boolean alwaysExpanded;
    boolean expanded;
    boolean expandable;
    String label;
    String url;
    int level;
    int viewType;
    int leftMargin;
    /**
     * Null for a node made with the no-argument constructor until setChildren is called.
     */
    List<Node> children;

    public Node() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the children are read with this
     * CREATOR, so the whole subtree comes back.
     */
    protected Node(Parcel in) {
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        alwaysExpanded = in.readByte() != 0;
        expanded = in.readByte() != 0;
        expandable = in.readByte() != 0;
        label = in.readString();
        url = in.readString();
        level = in.readInt();
        viewType = in.readInt();
        leftMargin = in.readInt();
        // A null list written by writeTypedList reads back as null and an empty list as empty, so
        // leaf nodes keep the form they had.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (alwaysExpanded ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (expandable ? 1 : 0));
        dest.writeString(label);
        dest.writeString(url);
        dest.writeInt(level);
        dest.writeInt(viewType);
        dest.writeInt(leftMargin);
        // Each child's writeToParcel runs in turn and writes its own children, so the parcel grows
        // with the whole subtree, not just this node.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };

    public boolean isAlwaysExpanded() {
        return alwaysExpanded;
    }

    public void setAlwaysExpanded(boolean alwaysExpanded) {
        this.alwaysExpanded = alwaysExpanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this node's children.
     */
    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
