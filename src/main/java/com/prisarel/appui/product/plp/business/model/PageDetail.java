package com.prisarel.appui.product.plp.business.model;

/**
 * Paging of a listing response: how many pages and items the whole listing has.
 */
public class PageDetail {
    public int totalPages;
    public int totalElements;
}
