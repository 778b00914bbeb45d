/*
 * Plain holder for a list of filter categories; the no-argument constructor leaves the list null
 * until setList is called.
 */
package com.prisarel.storeapp.filter;

import com.prisarel.appui.product.plp.business.model.FilterCategory;

import java.util.List;

public class FilterVO {
    private List<FilterCategory> list;

    public FilterVO(List<FilterCategory> list) {
        this.list = list;
    }

    public FilterVO() {
    }

    public List<FilterCategory> getList() {
        return list;
    }

    public void setList(List<FilterCategory> list) {
        this.list = list;
    }
}
