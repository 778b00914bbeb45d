/*
 * Mutable paging and filter state passed to an interactor. The page size defaults to 20 and the
 * page number to 1, and the total pages and elements are copied from a result. A filter object of
 * type F, together with a changed flag, describes the current filter. PaginationPresenter advances
 * pageNumber, sets and clears the filters, and resets filterChanged after each load.
 */
package com.prisarel.appui.pagination;

public abstract class PaginationInteractorParam<F> {
    protected int pageSize = 20;
    /**
     * Pages are numbered from 1, and the presenter's clearContent resets to this value.
     */
    protected int pageNumber = 1;
    protected int totalPages;
    protected int totalElements;
    protected String pageType;
    protected String subType;
    public String awbNumber;
    public String getPageTypeStatus() {
        return pageTypeStatus;
    }

    public void setPageTypeStatus(String pageTypeStatus) {
        this.pageTypeStatus = pageTypeStatus;
    }


    protected String pageTypeStatus;
    protected F filters;

    public boolean isFilterChanged() {
        return filterChanged;
    }

    public void setFilterChanged(boolean filterChanged) {
        this.filterChanged = filterChanged;
    }

    /**
     * Set true by the presenter's filter call and cleared after every completion or failure.
     */
    private boolean filterChanged;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getAwbNumber() { return awbNumber; }

    public void setAwbNumber(String awbNumber) { this.awbNumber = awbNumber; }

    public F getFilters() {
        return filters;
    }

    public void setFilters(F filters) {
        this.filters = filters;
    }

    /**
     * True whenever a filter object is set, whatever filterChanged says.
     */
    public boolean hasFilter() {
        return filters != null;
    }
}
