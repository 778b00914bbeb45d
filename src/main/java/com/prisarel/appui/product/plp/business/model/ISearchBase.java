/*
 * Searchable item exposing its match text and, through Comparable, an ordering.
 */
package com.prisarel.appui.product.plp.business.model;

public interface ISearchBase extends Comparable<ISearchBase> {
    public String getSearchableValue();
}
