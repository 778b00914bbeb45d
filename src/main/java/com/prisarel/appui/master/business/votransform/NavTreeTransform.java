/*
 * Navigation tree held as a flat list of items plus a title and a list of root keys. getRootList
 * picks out the top-level items, using the number of root keys as the expected count of roots.
 * Parcelling appends the item list, the title and the root keys after the base fields.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransform extends BaseMasterItemTransform {

    /**
     * Flat list in display order; getRootList treats items whose getLevel is 0 as roots.
     */
    List<NavTreeItemTransform> list;
    ColoredText title;
    /**
     * Only its size is used in this class, as the number of roots to collect.
     */
    List<String> rootKeys;

    public NavTreeTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    protected NavTreeTransform(Parcel in) {
        super(in);
        // The read order matches writeToParcel: items, title, root keys.
        list = in.createTypedArrayList(NavTreeItemTransform.CREATOR);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        rootKeys = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(title,flags);
        dest.writeStringList(rootKeys);
    }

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

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public void setRootKeys(List<String> rootKeys) {
        this.rootKeys = rootKeys;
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

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    // Collects the level-0 items, stopping once one per root key has been found
    public List<NavTreeItemTransform> getRootList(){
        // Both list and rootKeys must be non-null. The size check runs after each item, so with
        // three root keys and roots at positions 0, 4 and 9 the loop stops at 9 and skips later
        // items. If there are fewer roots than keys, the whole list is scanned and fewer items are
        // returned.
        List<NavTreeItemTransform> nav=new ArrayList<>();
        for (NavTreeItemTransform nt :list){
            if(nt.getLevel()==0){
                nav.add(nt);
            }
            if(nav.size()==rootKeys.size()){
                break;
            }
        }

        return nav;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public int getViewType() {
        return NAV_TREE;
    }
}
