/*
 * Mutable input for one suggestion lookup. query is sent as the location context. The flag asks
 * the interactor to also build the address fields and auto-populate them from the first result.
 */
package com.prisarel.appui.i18n.pincode.business;

public class LocationSuggestArguments {
    private boolean processAddressFields;
    private String query;

    public LocationSuggestArguments(boolean processAddressFields, String query) {
        this.processAddressFields = processAddressFields;
        this.query = query;
    }

    public boolean isProcessAddressFields() {
        return processAddressFields;
    }

    public void setProcessAddressFields(boolean processAddressFields) {
        this.processAddressFields = processAddressFields;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
