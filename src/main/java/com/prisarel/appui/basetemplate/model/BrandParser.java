/*
 * Gson JsonDeserializer for MasterResponseItem. It defines the JSON key names used for brand pages
 * and reads each element's "key" string before returning a new MasterResponseItem.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BrandParser implements JsonDeserializer<MasterResponseItem> {

    /**
     * JSON key names for brand page sections, public so other code can match on the same strings.
     */
    public static final String BRAND_ID = "brandId";
    public static final String TRENDING_TITLE = "trendingTitle";
    public static final String BRAND_STORY = "brandStory";
    public static final String PRIMARY_STORY = "primaryStories";
    public static final String SECONDARY_STORY = "secondaryStories";
    public static final String LOOK_CAROUSEL = "looks";

    /**
     * Key names for page-level parts: top bar, page title, URL prefix, hero banner and left
     * navigation.
     */
    public static final String TOP_BAR = "topBar";
    public static final String PAGE_TITLE = "pageTitle";
    public static final String PREFIX_URL = "url_prefix";
    public static final String HERO_BANNER = "heroBanner";
    public static final String LEFT_NAV = "leftNav";

    public static final String BRAND_NEW_ARRIVAL = "NewArrival";

    public static final String LOOK_CAROUSEL_COLOR = "carousel";

    @Override
    public MasterResponseItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        MasterResponseItem item = new MasterResponseItem();
        // The element must be a JSON object with a string "key" member; otherwise getAsJsonObject
        // or getAsString throws.
        String key = json.getAsJsonObject().get("key").getAsString();
        return item;
    }

    /**
     * Builds a one-entry map on each call. It returns String.class for "brandId" and Void.class
     * for any other key, including null.
     */
    private Class getBrandClass(String key) {
        HashMap<String, Class> classHashMap = new HashMap<>();
        classHashMap.put(BRAND_ID, String.class);
        if(classHashMap.containsKey(key)) return String.class;
        return Void.class;
    }
}
