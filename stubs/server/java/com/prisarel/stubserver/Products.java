package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in backend: the catalogue's styles as the customer pages show them: the product tiles of
 * the recommendations and the profile, and the lines of what a customer bought.
 */
final class Products {

    private Products() {
    }

    static List<JsonObject> styles(StubServer s) {
        return new Catalogue(s).styles();
    }

    static JsonObject style(StubServer s, String styleId) {
        return new Catalogue(s).style(styleId);
    }

    /** StyleItem JSON of the styles, in the order given. */
    static JsonArray items(StubServer s, List<String> styleIds) {
        Catalogue c = new Catalogue(s);
        JsonArray items = new JsonArray();
        for (String id : styleIds) {
            items.add(c.styleItem(c.style(id), null));
        }
        return items;
    }

    /** LastBought JSON: picture, brand, description and MRP of the style. */
    static JsonObject lastBought(StubServer s, String styleId) {
        Catalogue c = new Catalogue(s);
        JsonObject style = c.style(styleId);
        if (style == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("image", c.imageUrl(style, 1));
        o.addProperty("brand", Catalogue.str(c.brand(style), "name"));
        o.addProperty("description", Catalogue.str(style, "name") + " - " + Catalogue.str(style, "colour"));
        o.addProperty("mrp", Catalogue.mrp(style));
        return o;
    }
}
