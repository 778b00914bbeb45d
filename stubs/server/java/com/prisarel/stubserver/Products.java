package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend: the catalogue's styles (state "styles") as the customer pages show them, the
 * product tiles of the recommendations and profile, and the lines of what a customer bought.
 */
final class Products {

    private Products() {
    }

    static List<JsonObject> styles(StubServer s) {
        List<JsonObject> styles = new ArrayList<>();
        if (s.state.has("styles")) {
            for (JsonElement e : s.array("styles")) {
                styles.add(e.getAsJsonObject());
            }
        }
        return styles;
    }

    static JsonObject style(StubServer s, String styleId) {
        return s.state.has("styles") ? s.find("styles", "styleId", styleId) : null;
    }

    /** StyleItem JSON of the styles, in the order given. */
    static JsonArray items(StubServer s, List<String> styleIds) {
        JsonArray items = new JsonArray();
        for (String id : styleIds) {
            JsonObject style = style(s, id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", style.get("name").getAsString() + " - " + style.get("colour").getAsString());
            o.add("brand", brandName(s, style));
            o.addProperty("url", "/p/" + id.toLowerCase(Locale.ROOT));
            o.add("gender", style.get("gender"));
            o.add("pcmArticleType", style.get("articleType"));
            o.add("actualPrice", style.get("mrp"));
            o.add("sellingPrice", style.get("price"));
            o.add("allImages", new JsonArray());
            o.add("skus", new JsonArray());
            items.add(o);
        }
        return items;
    }

    /** LastBought JSON: brand, description and MRP of the style. */
    static JsonObject lastBought(StubServer s, String styleId) {
        JsonObject style = style(s, styleId);
        if (style == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.add("brand", brandName(s, style));
        o.addProperty("description", style.get("name").getAsString() + " - " + style.get("colour").getAsString());
        o.add("mrp", style.get("mrp"));
        return o;
    }

    private static JsonElement brandName(StubServer s, JsonObject style) {
        JsonObject brand = s.state.has("brands") ? s.find("brands", "brandId", style.get("brandId").getAsString()) : null;
        return brand == null ? null : brand.get("name");
    }
}
