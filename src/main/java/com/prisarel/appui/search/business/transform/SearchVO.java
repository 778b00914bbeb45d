/*
 * A single row model for the search screen that holds either a filter category or a recent search,
 * told apart by viewType. The FilterCategory constructor copies the category's fields and
 * sub-items and sets TYPE_FILTER. The RecentSearchQuery constructor keeps only the text and the
 * stored request and sets TYPE_RECENT. Selection state and a selected-child count can be changed
 * later, and every field is written to and read from a Parcel in one fixed order.
 */
package com.prisarel.appui.search.business.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.appui.search.RecentSearchQuery;

import java.util.ArrayList;
import java.util.List;

public class SearchVO implements Parcelable {

    public static final int TYPE_FILTER = 1;
    public static final int TYPE_RECENT = 2;
    public boolean selected = false;
    /**
     * Neither public constructor sets this, so it stays 0 until setSelectedChildCount is called.
     */
    int selectedChildCount = 0;
    String filterType;
    String displayName;
    String displayType;
    /**
     * Only the recent-search constructor sets this, so filter rows keep it null.
     */
    String recentRequest;
    int displayOrder;
    List<FilterItem> list;
    int viewType;
    String imageUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with selectedChildCount
     * last, so a new field must be added at the same position in both methods.
     */
    protected SearchVO(Parcel in) {
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        recentRequest = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterItem.CREATOR);
        viewType = in.readInt();
        imageUrl = in.readString();
        selectedChildCount = in.readInt();
    }

    public SearchVO(FilterCategory item) {
        selected = item.selected;
        this.filterType = item.getFilterType();
        this.displayName = item.getDisplayName();
        this.displayType = item.getDisplayType();
        this.displayOrder = item.getDisplayOrder();
        list = new ArrayList<>();
        // Every sub-category must be a FilterItem or the cast throws ClassCastException, and a
        // null list from getList throws NullPointerException here.
        for (FilterSubCategoryBase filterSubCategoryBase : item.getList()) {
            this.list.add((FilterItem)filterSubCategoryBase);
        }
        viewType = TYPE_FILTER;
    }

    /**
     * Leaves list, filterType, displayType and imageUrl null and selected false; writeTypedList
     * writes a null list as a marker that createTypedArrayList reads back as null.
     */
    public SearchVO(RecentSearchQuery recentSearchQuery) {
        this.displayName = recentSearchQuery.getFreeText();
        this.recentRequest = recentSearchQuery.getRequest();
        this.viewType = TYPE_RECENT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filterType);
        dest.writeString(displayName);
        dest.writeString(displayType);
        dest.writeString(recentRequest);
        dest.writeInt(displayOrder);
        dest.writeTypedList(list);
        dest.writeInt(viewType);
        dest.writeString(imageUrl);
        dest.writeInt(selectedChildCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public List<FilterItem> getList() {
        return list;
    }

    public String getRecentRequest() {
        return recentRequest;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getViewType() {
        return viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSelectedChildCount() {
        return selectedChildCount;
    }

    public void setSelectedChildCount(int selectedChildCount) {
        this.selectedChildCount = selectedChildCount;
    }

    public static final Creator<SearchVO> CREATOR = new Creator<SearchVO>() {
        @Override
        public SearchVO createFromParcel(Parcel in) {
            return new SearchVO(in);
        }

        @Override
        public SearchVO[] newArray(int size) {
            return new SearchVO[size];
        }
    };
}
