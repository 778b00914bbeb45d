/*
 * Request body for the globalSearch POST, carrying the store id and that store's brand names.
 */
package com.prisarel.storeapp.search.business;

import java.util.List;

public class SearchRequest {
    String storeId;
    List<String> legalBrands;

    public SearchRequest(String storeId, List<String> legalBrands) {
        this.storeId = storeId;
        this.legalBrands = legalBrands;
    }
}
