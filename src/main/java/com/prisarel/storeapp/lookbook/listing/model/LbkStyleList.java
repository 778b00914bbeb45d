/*
 * A page of look-book styles: paging counters plus a nested holder whose style list is read
 * through its getter.
 */
package com.prisarel.storeapp.lookbook.listing.model;

import java.util.List;

public class LbkStyleList {
    public int numberOfElements;
    public int pageNumber;
    public int pageSize;
    public Listing styles;
    public int totalElements;
    public int totalPages;

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing style page.
     */
    public class Listing {
        List<LbkStyleItem> styleList;

        public List<LbkStyleItem> getStyleList() {
            return styleList;
        }
    }
}
