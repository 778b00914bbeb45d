/*
 * Carries the search screen's options between components as a Parcelable: a toolbar title, the
 * catalog list sent with listing requests, and a flag that switches between filtered search and
 * plain style search.
 */
package com.prisarel.storeapp.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.Utils;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class SearchComponentArgument extends BaseComponentArguments {

    final String title;
    final String[] catalogList;
    final boolean showFilter;

    /**
     * Uses the app-wide catalog list from Utils and enables filters by default.
     */
    public SearchComponentArgument(String title) {
        this.title = title;
        this.catalogList = Utils.getCatalogList();
        this.showFilter = true;
    }

    public SearchComponentArgument(String title,String[] catalogList,boolean showFilter) {
        this.title = title;
        this.catalogList=catalogList;
        this.showFilter=showFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be read back in exactly this order (title, catalog array, flag byte) by the
        // Parcel constructor below, or the values shift.
        dest.writeString(title);
        dest.writeStringArray(catalogList);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (showFilter ? 1 : 0));
    }

    protected SearchComponentArgument(Parcel in) {
        title = in.readString();
        catalogList = in.createStringArray();
        // Any nonzero byte reads back as true.
        this.showFilter = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract so the argument can be rebuilt from an Intent or Bundle.
     */
    public static final Parcelable.Creator<SearchComponentArgument> CREATOR = new Parcelable.Creator<SearchComponentArgument>() {
        @Override
        public SearchComponentArgument createFromParcel(Parcel in) {
            return new SearchComponentArgument(in);
        }

        @Override
        public SearchComponentArgument[] newArray(int size) {
            return new SearchComponentArgument[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String[] getCatalogList() {
        return catalogList;
    }

    public boolean isShowFilter() {
        return showFilter;
    }
}
