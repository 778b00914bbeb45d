/*
 * Shapes one page of a style listing response: the items, paging counts, the offered sorts and
 * filters, and the request echoed back as decodedRequest, typed by the request class T.
 */
package com.prisarel.appui.product.plp.business.model;

import java.util.List;

/**
 * Style list response
 */
public class StyleList<T extends BaseStyleListRequest> {
    public Listing styles;
    public int totalElements;
    public int totalPages;
    public int numberOfElements;
    public int pageSize;
    public int pageNumber;
    public T decodedRequest;
    public List<SortItem> sorts;
    public Filter filters;

    /**
     * Wraps the item list together with a filters object of its own.
     */
    public static final class Listing {
        List<StyleItem> styleList;
        public Filter filters;

        public List<StyleItem> getStyleList() {
            return styleList;
        }

        public Filter getFilters() {
            return filters;
        }
    }
}
