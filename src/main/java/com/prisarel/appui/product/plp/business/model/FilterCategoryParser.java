/*
 * Supplies a plain FilterCategory for the parent parser to fill from JSON.
 */
package com.prisarel.appui.product.plp.business.model;

public class FilterCategoryParser extends AbstractFilterCategoryParser<FilterCategory> {


    @Override
    protected FilterCategory getFilterCategory() {
        return new FilterCategory();
    }
}
