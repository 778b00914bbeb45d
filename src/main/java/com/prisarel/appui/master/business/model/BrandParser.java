/*
 * Gson deserializer for master response entries, each a JSON object with a "key" field, along with
 * string constants for the section keys. deserialize reads the key as a string and returns a new
 * MasterResponseItem.
 */
package com.prisarel.appui.master.business.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BrandParser implements JsonDeserializer<MasterResponseItem> {
    public static final String LEFT_NAV = "leftNav";
    public static final String TOP_BAR = "topBar";
    public static final String HERO_BANNER = "heroBanner";
    public static final String PRIMARY_STORY = "primaryStories";
    public static final String SECONDARY_STORY = "secondaryStories";
    public static final String LOOK_CAROUSEL_COLOR = "carousel";
    public static final String LOOK_CAROUSEL = "looks";
    public static final String TRENDING_TITLE = "trendingTitle";
    public static final String BRAND_NEW_ARRIVAL = "NewArrival";
    public static final String BRAND_STORY = "brandStory";
    public static final String BRAND_ID = "brandId";
    public static final String PREFIX_URL = "url_prefix";
    public static final String PAGE_TITLE = "pageTitle";

    @Override
    public MasterResponseItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Gson gson = new Gson();
        MasterResponseItem masterResponseItem = new MasterResponseItem();
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object. A
        // missing "key" makes get return null, so getAsString then fails.
        String key = jsonElement.getAsJsonObject().get("key").getAsString();

        return masterResponseItem;
    }

    /**
     * Builds a fresh one-entry lookup on each call: "brandId" gives String.class, and any other
     * key, null included, gives Void.class.
     */
    private Class getBrandClass(String key) {
        HashMap<String, Class> map = new HashMap<>();
        map.put("brandId", String.class);
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return Void.class;
    }
}
