/*
 * Gson deserializer that rebuilds a request filter set from JSON. The flags and article types are
 * read directly, and each filterBy entry is parsed into a list whose element type depends on its
 * key.
 */
package com.prisarel.appui.product.plp.business.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractFilterRequestParser<T extends Filters> implements JsonDeserializer<T> {


    /**
     * Supplies the empty filter set that each deserialize call fills and returns.
     */
    public abstract T initialiseFilter();

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        T filters = initialiseFilter();
        JsonObject jsonObject = json.getAsJsonObject();
        Gson gson = new Gson();
        // newArrivals, onSale and filterBy are read without presence checks, so the JSON must
        // contain all three.
        filters.setNewArrivals(jsonObject.get("newArrivals").getAsBoolean());
        filters.setOnSale(jsonObject.get("onSale").getAsBoolean());
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        filters.setArticleType((List) gson.fromJson(jsonObject.get("articleType"), listType));
        HashMap filterByMap = new HashMap<>();
        JsonObject filterObjectAsJson = jsonObject.get("filterBy").getAsJsonObject();
        for (Map.Entry entry : filterObjectAsJson.entrySet()) {
            // Keys are matched ignoring case but stored as sent. For example, a Price key selects
            // the price range list type and stays Price in the map. Promotion entries become
            // PromotionFilter lists, and any other key becomes a list of strings.
            switch (((String) entry.getKey()).toLowerCase()) {
                case "price": {
                    Type priceListType = new TypeToken<ArrayList<PriceRangeString>>() {
                    }.getType();
                    filterByMap.put((String) entry.getKey(), gson.fromJson((JsonElement) entry.getValue(), priceListType));
                    break;
                }
                case "promotion": {
                    Type promotionListType = new TypeToken<ArrayList<PromotionFilter>>() {
                    }.getType();
                    filterByMap.put((String) entry.getKey(), gson.fromJson((JsonElement) entry.getValue(), promotionListType));
                    break;
                }
                default: {
                    filterByMap.put((String) entry.getKey(), gson.fromJson((JsonElement) entry.getValue(), listType));
                    break;
                }
            }
        }
        filters.setFilterBy(filterByMap);
        return filters;
    }
}
