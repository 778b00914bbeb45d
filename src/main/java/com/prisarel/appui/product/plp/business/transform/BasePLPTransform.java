/*
 * Holds one page of listing results: the product items, sort options, filters and page counters
 * that a mapper fills through the setters. Callers check hasItems before showing products and call
 * clear to reset the holder for reuse.
 */
package com.prisarel.appui.product.plp.business.transform;

import com.prisarel.appui.product.plp.business.model.Filter;
import com.prisarel.appui.product.plp.business.model.SortItem;

import java.util.ArrayList;
import java.util.List;

public class BasePLPTransform<T extends  BasePlpItemTransform> {
    private List<T> products = new ArrayList<>();
    List<SortItem> sorts = new ArrayList<>();
    Filter filters;
    private int totalItems;
    private int totalPages;
    private int pageNumber;

    public List<T> getProducts() {
        return products;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setProducts(List<T> products) {
        this.products = products;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<SortItem> getSorts() {
        return sorts;
    }

    public Filter getFilters() {
        return filters;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setSorts(List<SortItem> sorts) {
        this.sorts = sorts;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Treats a null list the same as an empty one, so it returns false after setProducts(null).
     */
    public boolean hasItems() {
        return products != null && !products.isEmpty();
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Empties the existing lists in place rather than replacing them. pageNumber keeps its value,
     * so a caller reloading from page one has to set it separately.
     */
    public void clear(){
        products.clear();
        sorts.clear();
        filters=null;
        totalItems=0;
        totalPages=0;
    }
}
