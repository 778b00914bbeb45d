/*
 * Request payload carrying paging values, filters and optional scan, tab, AWB and page-type
 * selectors.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

import java.util.List;

public class RequestBody {

    public int totalElements;
    public int totalPages;
    public int pageSize;
    public int pageNumber;
    public int version;
    public List<Filter> filters;
    public String scanValue;
    /**
     * This is a boxed Boolean left null, so "not given" stays distinct from false.
     */
    public Boolean excludeBlocked = null;
    public String tabName;
    public String awbNumber;
    public String pageType;

    /**
     * Carries the same filterType, filterDisplayType and filter fields as FilterGroup, without the
     * display names.
     */
    public static class Filter {
        public String filterType;
        public String filterDisplayType;
        public Object filter;
    }

}
