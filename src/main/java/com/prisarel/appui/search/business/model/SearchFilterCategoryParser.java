/*
 * Extends the shared filter-category JSON parser so that it builds SearchFilterCategory objects
 * and also reads their icon field.
 */
package com.prisarel.appui.search.business.model;

import com.prisarel.appui.product.plp.business.model.AbstractFilterCategoryParser;
import com.google.gson.JsonObject;

public class SearchFilterCategoryParser extends
        AbstractFilterCategoryParser<SearchFilterCategory> {

    @Override
    protected SearchFilterCategory getFilterCategory() {
        return new SearchFilterCategory();
    }

    @Override
    protected void handleExtraField(JsonObject jsonObject,
                                    SearchFilterCategory searchFilterCategory) {
        super.handleExtraField(jsonObject, searchFilterCategory);
        // An absent key or a JSON null leaves the icon null, and the parent's extra fields are
        // handled before this check.
        if (jsonObject.get("icon") != null &&
                !jsonObject.get("icon").isJsonNull()) {
            searchFilterCategory
                    .setIcon(jsonObject.get("icon").getAsString());
        }
    }
}
