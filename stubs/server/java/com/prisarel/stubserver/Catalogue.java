package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend: the catalogue in the state (brands, styles with their SKUs, EANs, sizes,
 * colours, prices and stock per store, promotions, categories) and the product JSON the app reads
 * (StyleItem, PdpModel, SkuModel), built from it.
 */
final class Catalogue {

    private final StubServer s;

    Catalogue(StubServer s) {
        this.s = s;
    }

    StubServer server() {
        return s;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int integer(JsonObject o, String key, int fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    List<JsonObject> styles() {
        List<JsonObject> out = new ArrayList<>();
        s.array("styles").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    JsonObject style(String styleId) {
        return styleId == null ? null : s.find("styles", "styleId", styleId);
    }

    JsonObject brand(JsonObject style) {
        return s.find("brands", "brandId", str(style, "brandId"));
    }

    /** The style that holds the SKU with this id or EAN, or null. */
    JsonObject styleOfSku(String skuIdOrEan) {
        for (JsonObject style : styles()) {
            if (sku(style, skuIdOrEan) != null) {
                return style;
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject style, String skuIdOrEan) {
        for (JsonElement e : style.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (sku.get("skuId").getAsString().equalsIgnoreCase(skuIdOrEan) || sku.get("ean").getAsString().equals(skuIdOrEan)) {
                return sku;
            }
        }
        return null;
    }

    static int stockAt(JsonObject sku, String fcId) {
        return integer(sku.getAsJsonObject("stock"), fcId, 0);
    }

    static int stockTotal(JsonObject sku) {
        int total = 0;
        for (String fc : sku.getAsJsonObject("stock").keySet()) {
            total += sku.getAsJsonObject("stock").get(fc).getAsInt();
        }
        return total;
    }

    static int styleStockAt(JsonObject style, String fcId) {
        int total = 0;
        for (JsonElement e : style.getAsJsonArray("skus")) {
            total += stockAt(e.getAsJsonObject(), fcId);
        }
        return total;
    }

    static int styleStockTotal(JsonObject style) {
        int total = 0;
        for (JsonElement e : style.getAsJsonArray("skus")) {
            total += stockTotal(e.getAsJsonObject());
        }
        return total;
    }

    static double mrp(JsonObject style) {
        return style.get("mrp").getAsDouble();
    }

    static double price(JsonObject style) {
        return style.get("price").getAsDouble();
    }

    static int discountPercent(JsonObject style) {
        return (int) Math.round((mrp(style) - price(style)) * 100 / mrp(style));
    }

    /** The other colours of the style: the styles of its group, itself first. */
    List<JsonObject> colourGroup(JsonObject style) {
        List<JsonObject> out = new ArrayList<>();
        out.add(style);
        for (JsonObject other : styles()) {
            if (other != style && str(other, "group").equals(str(style, "group"))) {
                out.add(other);
            }
        }
        return out;
    }

    /** Whether the other style is similar to the style: same gender, another product, in stock somewhere. */
    boolean similar(JsonObject style, JsonObject other) {
        return style != null && !str(other, "group").equals(str(style, "group")) && str(other, "gender").equals(str(style, "gender"))
                && styleStockTotal(other) > 0;
    }

    JsonObject category(String id) {
        return s.find("categories", "id", id);
    }

    /** The category's leaves (itself when it has no children). */
    List<String> leaves(String categoryId) {
        List<String> out = new ArrayList<>();
        JsonObject category = category(categoryId);
        if (category == null) {
            return out;
        }
        List<String> children = strings(category, "children");
        if (children.isEmpty()) {
            out.add(categoryId);
        }
        for (String child : children) {
            out.addAll(leaves(child));
        }
        return out;
    }

    JsonObject brandByCollection(String collectionId) {
        return s.find("brands", "collectionId", collectionId);
    }

    JsonObject lookBook(String id) {
        return s.find("lookBooks", "id", id);
    }

    /** The styles of a look book node and of every node under it. */
    List<String> lookBookStyles(String id) {
        List<String> out = new ArrayList<>();
        JsonObject node = lookBook(id);
        if (node != null) {
            out.addAll(strings(node, "styles"));
            for (String child : strings(node, "children")) {
                out.addAll(lookBookStyles(child));
            }
        }
        return out;
    }

    /** The styles worn with this one: the others of the look book looks it is in, not its own colours. */
    List<String> lookCompanions(JsonObject style) {
        List<String> out = new ArrayList<>();
        List<JsonObject> colours = colourGroup(style);
        for (JsonElement e : s.array("lookBooks")) {
            List<String> members = strings(e.getAsJsonObject(), "styles");
            if (!members.contains(str(style, "styleId"))) {
                continue;
            }
            for (String id : members) {
                if (!out.contains(id) && colours.stream().noneMatch(c -> id.equals(str(c, "styleId")))) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    String imageUrl(JsonObject style, int n) {
        return s.baseUrl() + "img/" + str(style, "styleId") + "-" + n + ".png";
    }

    JsonArray images(JsonObject style) {
        JsonArray images = new JsonArray();
        for (int i = 1; i <= integer(style, "images", 1); i++) {
            images.add(imageUrl(style, i));
        }
        return images;
    }

    JsonArray promotions(JsonObject style) {
        JsonArray out = new JsonArray();
        for (String id : strings(style, "promotions")) {
            JsonObject promotion = s.find("promotions", "id", id);
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("name", str(promotion, "name"));
            p.addProperty("displayName", str(promotion, "displayName"));
            p.addProperty("displayDiscount", bool(promotion, "displayDiscount"));
            out.add(p);
        }
        return out;
    }

    /** SkuModel JSON; the selected SKU (or the only one) is the default. */
    JsonObject skuJson(JsonObject style, JsonObject sku, String selectedSkuId) {
        JsonObject o = new JsonObject();
        int total = stockTotal(sku);
        o.addProperty("skuId", sku.get("skuId").getAsString());
        o.addProperty("qty", 0);
        o.addProperty("size", sku.get("size").getAsString());
        o.addProperty("ean", sku.get("ean").getAsString());
        o.addProperty("sellableQuantity", total);
        o.addProperty("maxQuantityDisplayed", Math.min(total, 5));
        o.addProperty("price", price(style));
        o.addProperty("mrp", mrp(style));
        o.addProperty("discountInPercentage", discountPercent(style));
        o.addProperty("inStock", total > 0);
        o.addProperty("isDefault", sku.get("skuId").getAsString().equals(selectedSkuId));
        return o;
    }

    /** StyleItem JSON as the listings, carousels and strips read it. */
    JsonObject styleItem(JsonObject style, String selectedSkuId) {
        JsonObject brand = brand(style);
        JsonObject o = new JsonObject();
        String id = str(style, "styleId");
        o.addProperty("id", id);
        o.addProperty("name", str(style, "name") + " - " + str(style, "colour"));
        o.addProperty("brand", str(brand, "name"));
        o.addProperty("url", "/p/" + id.toLowerCase(Locale.ROOT));
        o.addProperty("gender", str(style, "gender"));
        o.addProperty("pcmArticleType", str(style, "articleType"));
        o.addProperty("sizeChartId", str(style, "sizeChartId"));
        o.addProperty("sapStyleId", "SAP" + id.substring(1));
        o.addProperty("actualPrice", mrp(style));
        o.addProperty("sellingPrice", price(style));
        o.addProperty("discountInPercentage", discountPercent(style));
        o.add("allImages", images(style));
        o.add("promotions", promotions(style));
        o.addProperty("moreColors", colourGroup(style).size() - 1);
        o.add("secondaryStyleIds", array(lookCompanions(style)));
        JsonArray info = new JsonArray();
        info.add(str(style, "colour"));
        info.add(str(style, "articleType"));
        o.add("styleInfo", info);
        if (style.has("video")) {
            o.addProperty("video", str(style, "video"));
        }
        if (selectedSkuId != null) {
            o.addProperty("skuId", selectedSkuId);
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : style.getAsJsonArray("skus")) {
            skus.add(skuJson(style, e.getAsJsonObject(), selectedSkuId));
        }
        o.add("skus", skus);
        return o;
    }

    /** PdpModel JSON: the style item with stock, colours, product details and the quantity range. */
    JsonObject pdp(JsonObject style, String selectedSkuId) {
        JsonObject o = styleItem(style, selectedSkuId);
        o.addProperty("inStock", styleStockTotal(style) > 0);
        o.addProperty("returnable", true);
        o.addProperty("sellOn", "store");
        o.add("productInfo", style.get("details").deepCopy());
        JsonArray colours = new JsonArray();
        for (JsonObject other : colourGroup(style)) {
            JsonObject c = new JsonObject();
            c.addProperty("colorName", str(other, "colour"));
            c.addProperty("hexCode", str(other, "hex"));
            c.addProperty("primaryColor", str(other, "hex"));
            c.addProperty("swatchType", "hex");
            c.addProperty("styleId", str(other, "styleId"));
            c.addProperty("isSelected", other == style);
            colours.add(c);
        }
        JsonObject groups = new JsonObject();
        groups.add("", colours);
        o.add("colors", groups);
        JsonObject quantity = new JsonObject();
        quantity.addProperty("default", 1);
        quantity.addProperty("maximum", 5);
        o.add("quantity", quantity);
        return o;
    }
}
