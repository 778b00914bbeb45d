/*
 * Parcelable view model for a navigation tree, holding the flat list of tree items, a coloured
 * title and the root key list. The Parcel constructor reads the base part first and then the list,
 * title and root keys, in the same order writeToParcel writes them. titleVisiblity is not part of
 * the parcel.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.ColoredText;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends BaseMasterItemTransform {

    /**
     * Identity, type and pcm data go straight to the base class.
     */
    public NavTreeTransform(String identity, String type, String _pcmData) {
        super(identity, type, _pcmData);
    }

    /**
     * For saving multiple Array level items where one of them is expandable
     */
    List<NavTreeItemTransform> list;
    /**
     * Title for this item can have color and value
     */
    ColoredText title;

    /**
     * View visibility value set by callers; not written to or read from the parcel.
     */
    int titleVisiblity;

    List<String> rootKeys;

    /**
     * The read order must match writeToParcel: base, list, title, rootKeys.
     */
    protected NavTreeTransform(Parcel in) {
        super(in);
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        rootKeys = in.createStringArrayList();
    }

    /**
     * Creator that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<NavTreeTransform> CREATOR = new Parcelable.Creator<NavTreeTransform>() {
        @Override
        public NavTreeTransform createFromParcel(Parcel in) {
            return new NavTreeTransform(in);
        }

        @Override
        public NavTreeTransform[] newArray(int size) {
            return new NavTreeTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(title, flags);
        dest.writeStringList(rootKeys);
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public void setRootKeys(List<String> rootKeys) {
        this.rootKeys = rootKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return NAV_TREE;
    }

    @Override
    public RedirectionType getRedirectionType(int index) {
        // Returns null for every index.
        return null;
    }

    public List<NavTreeItemTransform> getList() {
        return list;
    }

    public void setList(List<NavTreeItemTransform> list) {
        this.list = list;
    }

    public ColoredText getTitle() {
        return title;
    }

    public int getTitleVisiblity() {
        return titleVisiblity;
    }

    public void setTitleVisiblity(int titleVisiblity) {
        this.titleVisiblity = titleVisiblity;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    /**
     * Collects level-0 items in list order and stops once it has as many as there are root keys,
     * so later level-0 items are ignored. Example: with two root keys and levels [0, 1, 0, 0], it
     * returns the first and third items.
     */
    public List<NavTreeItemTransform> getRootList() {
        List<NavTreeItemTransform> rootList = new ArrayList<>();
        for (NavTreeItemTransform item : list) {
            if (item.getLevel() == 0) {
                rootList.add(item);
            }

            if (rootList.size() == rootKeys.size()) {
                break;
            }
        }
        return rootList;
    }
}
