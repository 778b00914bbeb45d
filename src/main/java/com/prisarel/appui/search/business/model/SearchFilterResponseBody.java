/*
 * Wraps the list of filter categories, which may be null, and exposes it through
 * getSearchFilterList.
 */
package com.prisarel.appui.search.business.model;

import java.util.List;

public class SearchFilterResponseBody {

    List<SearchFilterCategory> data;


    public List<SearchFilterCategory> getSearchFilterList() {
        return data;
    }

}
