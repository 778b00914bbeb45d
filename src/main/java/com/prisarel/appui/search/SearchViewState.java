/*
 * Carries the search text and a SearchVO list through a Parcel. writeToParcel writes the string
 * and then the typed list, and the Parcel constructor reads them in that same order, so the two
 * must be changed together. CREATOR rebuilds instances through that constructor.
 */
package com.prisarel.appui.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.search.business.transform.SearchVO;

import java.util.List;

public class SearchViewState implements Parcelable {
    String searchQuery;
    List<SearchVO> searchVOList;


    public SearchViewState() {
    }

    protected SearchViewState(Parcel in) {
        searchQuery = in.readString();
        // If a null list was written, createTypedArrayList returns null, so searchVOList can come
        // back null.
        searchVOList = in.createTypedArrayList(SearchVO.CREATOR);
    }

    public static final Creator<SearchViewState> CREATOR = new Creator<SearchViewState>() {
        @Override
        public SearchViewState createFromParcel(Parcel in) {
            return new SearchViewState(in);
        }

        @Override
        public SearchViewState[] newArray(int size) {
            return new SearchViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchQuery);
        dest.writeTypedList(searchVOList);
    }
}
