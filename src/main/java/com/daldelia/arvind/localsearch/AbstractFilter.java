package com.daldelia.arvind.localsearch;

import android.widget.Filter;

import java.util.List;

/**
 * Base Filter over ISearchBase items; call setList before filtering.
 */
public abstract class AbstractFilter<F extends ISearchBase> extends Filter {

    List<F> list;
    /**
     * One instance is reused, so each call overwrites the results of the previous one.
     */
    private FilterResults results = new FilterResults();

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterString = charSequence.toString();
        if (filterString.trim().isEmpty()) {
            results.values = list;
            results.count = list.size();
        } else {
            List<F> filteredList = new LocalSearch<F>().performFilter(filterString, list);
            results.values = filteredList;
            results.count = filteredList.size();
        }
        return results;
    }

    public void setList(List<F> data) {
        this.list = data;
    }
}
