/*
 * Filters a held list of searchable items for an Android filter. A null or blank query returns the
 * whole list, and any other query is handed to LocalSearch. setList must be called before
 * filtering, because both branches call size() on a result taken from that list.
 */
package com.daldelia.arvind.localsearch;

import android.widget.Filter;

import java.util.List;

public abstract class AbstractFilter<F extends ISearchBase> extends Filter {

    List<F> list;

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A new instance for each call, so results still being published are not overwritten.
        FilterResults results = new FilterResults();
        String filterString = charSequence == null ? "" : charSequence.toString();
        // A query of only spaces counts as empty, so "  " returns the held list instance itself,
        // not a copy.
        if (filterString.trim().isEmpty()) {
            results.values = list;
            results.count = list.size();
        } else {
            // The result can be the same list instance when the query normalises to nothing, e.g.
            // "!!" strips to "" and LocalSearch returns its input.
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
