/*
 * Gson deserializer that builds one filter category from a JSON object. Subclasses choose the
 * concrete category and the shared code fills the display and filter fields. A hook then lets
 * subclasses read extra members, and the child list is parsed by a nested Gson that sends
 * promotion sub-categories through their own parser. How children are parsed depends on
 * displayType, so that value is read before the list.
 */
package com.prisarel.appui.product.plp.business.model;

import com.daldelia.arvind.CoreLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFilterCategoryParser<T extends FilterCategory> implements JsonDeserializer<T> {

    private static final String TAG = "FilterCategoryParser";

    /**
     * Supplies the instance that each deserialize call fills and returns.
     */
    protected abstract T getFilterCategory();

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String type = null;

        // Built anew on every call. It parses the list children and routes
        // PromotionFilterSubCategory through FilterPromotionCategoryParser.
        Gson promoSubCatJson = new GsonBuilder()
                .registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
                .create();
        T filterCategory = getFilterCategory();

        if (jsonObject.get("displayType") != null && !jsonObject.get("displayType").isJsonNull()) {
            type = jsonObject.get("displayType").getAsString();
        }
        // Names equal to color or size, ignoring case, are replaced by the COLOR_LABEL or
        // SIZE_LABEL preference, or by an empty string when that preference is unset. Any other
        // name is kept as sent.
        if (jsonObject.get("displayName") != null && !jsonObject.get("displayName").isJsonNull()) {
            if (jsonObject.get("displayName").getAsString().equalsIgnoreCase("color")) {
                filterCategory.setDisplayName(CoreLib.getAppPreferences().getString("COLOR_LABEL", ""));
            } else if (jsonObject.get("displayName").getAsString().equalsIgnoreCase("size")) {
                filterCategory.setDisplayName(CoreLib.getAppPreferences().getString("SIZE_LABEL", ""));
            } else {
                filterCategory.setDisplayName(jsonObject.get("displayName").getAsString());
            }
        }
        if (jsonObject.get("filterType") != null && !jsonObject.get("filterType").isJsonNull()) {
            filterCategory.setFilterType(jsonObject.get("filterType").getAsString());
        }
        // Set even when displayType is absent, so a missing value leaves the category's
        // displayType null.
        filterCategory.setDisplayType(type);
        if (jsonObject.get("displayOrder") != null && !jsonObject.get("displayOrder").isJsonNull()) {
            filterCategory.setDisplayOrder(jsonObject.get("displayOrder").getAsInt());
        }

        // hook
        handleExtraField(jsonObject, filterCategory);
        // Level categories mix kinds. A child object with a non-null filters member becomes a
        // PromotionFilterSubCategory and any other child becomes a FilterItem. JSON null children
        // are skipped.
        if (type != null && type.equals("level")) {
            List<FilterSubCategoryBase> filterItemList = new ArrayList<>();
            if (jsonObject.get("list") != null &&
                    !jsonObject.get("list").isJsonNull()) {
                for (JsonElement childCategory : jsonObject.get("list").getAsJsonArray()) {

                    if (childCategory != null && !childCategory.isJsonNull()) {
                        JsonObject listJsonObject = childCategory.getAsJsonObject();

                        if (listJsonObject.get("filters") != null && !listJsonObject.get("filters").isJsonNull()) {
                            PromotionFilterSubCategory promotionFilterSubCategory = promoSubCatJson.fromJson(childCategory, PromotionFilterSubCategory.class);
                            filterItemList.add(promotionFilterSubCategory);
                        } else {
                            FilterItem filterItem = promoSubCatJson.fromJson(childCategory, FilterItem.class);
                            filterItemList.add(filterItem);
                        }
                    }

                }
            }

            filterCategory.setList(filterItemList);

        } else {

            // Every child here, JSON null or not, is handed to Gson as a FilterItem.
            List<FilterSubCategoryBase> filterItemList = new ArrayList<>();

            if (jsonObject.get("list") != null &&
                    !jsonObject.get("list").isJsonNull()) {

                for (JsonElement childCategory : jsonObject.get("list").getAsJsonArray()) {

                    FilterItem filterItem = promoSubCatJson.fromJson(childCategory, FilterItem.class);
                    filterItemList.add(filterItem);
                }
            }
            // The list is assigned in both branches, and it is empty when list is missing or null,
            // so the category never ends up with a null list from this parser.
            filterCategory.setList(filterItemList);

        }
        return filterCategory;
    }

    /**
     * Does nothing by default. It runs after the base fields are set and before the list is
     * parsed, so an override can read any extra JSON member into the category.
     */
    protected void handleExtraField(JsonObject jsonObject, T filterCategory) {

    }
}
