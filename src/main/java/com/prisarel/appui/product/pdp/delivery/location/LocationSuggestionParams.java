/*
 * Input for one suggestion load: whether to read the stored PIN codes, and otherwise the query
 * text for the server lookup.
 */
package com.prisarel.appui.product.pdp.delivery.location;

public class LocationSuggestionParams {
    private boolean fetchLocalData;
    private String query;

    public boolean isFetchLocalData() {
        return fetchLocalData;
    }

    public void setFetchLocalData(boolean fetchLocalData) {
        this.fetchLocalData = fetchLocalData;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
