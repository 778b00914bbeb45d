/*
 * Matches items against a query after normalising both strings, and returns the matches with
 * prefix hits placed ahead of substring hits.
 */
package com.daldelia.arvind.localsearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearch<S extends ISearchBase> {
    public List<S> performFilter(String filterString, List<S> masterList) {
        // Null or empty input returns masterList itself, which may be null, and not a new list.
        if (masterList == null || masterList.isEmpty() || filterString == null || filterString.isEmpty()) {
            return masterList;
        }
        if (getSearchableString(filterString).isEmpty()) {
            return masterList;
        }
        final String filterText = getSearchableString(filterString);

        List<S> filteredList = new ArrayList<>();

        ArrayList<S> tempList = new ArrayList<>();
        tempList.addAll(masterList);
        // Sorting a copy leaves the caller's list untouched and sets the order within each group
        // by the items' compareTo.
        Collections.sort(tempList);
        int index = 0;
        for (S model : tempList) {
            String text = getSearchableString(model.getSearchableValue());
            if (text.startsWith(filterText)) {
                // Each prefix match is inserted after the earlier prefix matches, so prefix
                // matches come before all substring matches. E.g. with query "an" and sorted items
                // "Dan", "Andy", the list goes [Dan] and then [Andy, Dan].
                filteredList.add(index, model);
                index++;
            } else if (text.contains(filterText)) {
                filteredList.add(model);
            }
        }
        return filteredList;
    }

    String getSearchableString(String searchableString) {
        // Lowercases and removes every non-word character, including '+', plus underscores, e.g. "
        // Mary-Jo_2 " becomes "maryjo2".
        return searchableString.trim().toLowerCase().replaceAll("[\\W+_]", "");
    }
}
