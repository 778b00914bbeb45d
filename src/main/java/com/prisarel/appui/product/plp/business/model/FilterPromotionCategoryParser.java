/*
 * Gson deserializer that builds a PromotionFilterSubCategory from a JSON object. It copies
 * displayName, isSelected, value and count. It then turns each non-null element of the optional
 * filters array into a FilterCategory through a nested Gson that has FilterCategoryParser
 * registered.
 */
package com.prisarel.appui.product.plp.business.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterPromotionCategoryParser
implements JsonDeserializer<PromotionFilterSubCategory>{

    private static final String TAG = "FilterCategoryParser";

    @Override
    public PromotionFilterSubCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // Built on every call so that nested elements go through the custom parsers instead of
        // Gson's default reflection.
        Gson customGson = new GsonBuilder()
                .registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
                .registerTypeAdapter(FilterCategory.class, new FilterCategoryParser())
                .create();
        PromotionFilterSubCategory filterCategory = new PromotionFilterSubCategory();
        // These four keys must be present in the object: only an explicit JSON null skips the
        // setter, while a missing key makes get return null.
        if (!jsonObject.get("displayName").isJsonNull())
            filterCategory.setDisplayName(jsonObject.get("displayName").getAsString());
        if (!jsonObject.get("isSelected").isJsonNull())
            filterCategory.setSelected(jsonObject.get("isSelected").getAsBoolean());
        if (!jsonObject.get("value").isJsonNull())
            filterCategory.setValue((jsonObject.get("value").getAsString()));
        if (!jsonObject.get("count").isJsonNull())
            filterCategory.setCount(jsonObject.get("count").getAsInt());

        List<FilterCategory> filters =new ArrayList<>();
        // Unlike the scalar fields, filters may be absent or null; in both cases the result gets
        // an empty list, not null.
        if (jsonObject.get("filters") != null && !jsonObject.get("filters").isJsonNull()){
            JsonArray array = jsonObject.get("filters").getAsJsonArray();
            for (JsonElement filterEle : array){
                // Null elements inside the array are skipped, so the list can be shorter than the
                // array.
                if (filterEle != null && !filterEle.isJsonNull()){
                    filters.add(customGson.fromJson(filterEle,FilterCategory.class));
                }
            }
        }
        filterCategory.setFilters(filters);
        
        return filterCategory;
    }
}
