package com.prisarel.appui.pagination;

import java.util.List;

/**
 * The pages of a paged list loaded so far: their items, which page came last out of how many, the
 * total item count and the filters the server returned. Subclasses create the item list.
 */
public class PaginationTransform<T, F> {

    protected List<T> items;
    private int totalPages;
    private int totalItems;
    private int pageNumber;
    private F filters;

    public List<T> getItems() {
        return items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public F getFilters() {
        return filters;
    }

    public void setFilters(F filters) {
        this.filters = filters;
    }

    /**
     * Pages are numbered from 1, so more remain while the last page loaded is below the total.
     */
    public boolean isMoreToLoad() {
        return pageNumber < totalPages;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * Drops the loaded items and counts, so the next page read starts the list again; the filters
     * stay.
     */
    public void clear() {
        items.clear();
        totalPages = 0;
        totalItems = 0;
        pageNumber = 0;
    }
}
