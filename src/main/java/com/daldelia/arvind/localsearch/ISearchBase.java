/*
 * Contract for searchable items: they supply the text to match and a sort order.
 */
package com.daldelia.arvind.localsearch;

public interface ISearchBase extends Comparable<ISearchBase> {
    String getSearchableValue();
}
