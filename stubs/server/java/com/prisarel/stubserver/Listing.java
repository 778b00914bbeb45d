package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.prisarel.stubserver.Catalogue.bool;
import static com.prisarel.stubserver.Catalogue.str;
import static com.prisarel.stubserver.Catalogue.strings;

/**
 * Stand-in backend: one product listing query (the StoreStyleRequest body of
 * product/listing/stylesAndFilters, with its deeplink), run over the catalogue: the matching styles
 * sorted and paged, the filters with their counts, the sorts and the decoded request.
 */
final class Listing {

    static final String[] AVAILABILITY = {"In Store", "Not In Store", "All Stores"};
    private static final String[][] SORTS = {{"relevance", "Relevance"}, {"newest", "What's new"},
            {"price-asc", "Price: low to high"}, {"price-desc", "Price: high to low"}, {"discount", "Discount"}};
    private static final int[][] PRICE_BANDS = {{0, 999}, {1000, 1999}, {2000, 2999}, {3000, 100000}};

    private final Catalogue catalogue;
    private final String fcId;
    final List<String> brands;
    final List<String> catalogStatus;
    final List<String> collections = new ArrayList<>();
    String availability;
    String freeText;
    String sortBy;
    boolean newArrivals;
    boolean onSale;
    final List<String> articleTypes = new ArrayList<>();
    final Map<String, List<String>> filterBy = new LinkedHashMap<>();
    final List<int[]> priceRanges = new ArrayList<>();
    final int pageSize;
    final int pageNumber;
    /** The style whose similar products the listing shows (collection CUSTOM_SIMILAR_PRODUCTS). */
    String similarTo;

    Listing(Catalogue catalogue, String fcId, JsonObject body, String deeplink) {
        this.catalogue = catalogue;
        this.fcId = fcId;
        JsonObject som = body.has("som") && body.get("som").isJsonObject() ? body.getAsJsonObject("som") : null;
        brands = strings(som, "brands");
        catalogStatus = strings(body, "catalogStatus");
        collections.addAll(strings(body, "collections"));
        freeText = str(body, "freeText");
        if (collections.remove("CUSTOM_SIMILAR_PRODUCTS") && body.has("similarProductsRequest") && body.get("similarProductsRequest").isJsonObject()) {
            similarTo = str(body.getAsJsonObject("similarProductsRequest"), "styleId");
        }
        sortBy = str(body, "sortBy");
        pageSize = Math.max(1, Catalogue.integer(body, "pageSize", 20));
        pageNumber = Math.max(1, Catalogue.integer(body, "pageNumber", 1));
        JsonObject filters = body.has("filters") && body.get("filters").isJsonObject() ? body.getAsJsonObject("filters") : new JsonObject();
        availability = str(filters, "availability");
        newArrivals = bool(filters, "newArrivals");
        onSale = bool(filters, "onSale");
        articleTypes.addAll(strings(filters, "articleType"));
        if (filters.has("filterBy") && filters.get("filterBy").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : filters.getAsJsonObject("filterBy").entrySet()) {
                if (!entry.getValue().isJsonArray()) {
                    continue;
                }
                if (entry.getKey().equalsIgnoreCase("price")) {
                    for (JsonElement range : entry.getValue().getAsJsonArray()) {
                        priceRanges.add(priceRange(range));
                    }
                } else {
                    List<String> values = new ArrayList<>();
                    entry.getValue().getAsJsonArray().forEach(v -> values.add(v.isJsonPrimitive() ? v.getAsString() : str(v.getAsJsonObject(), "value")));
                    filterBy.put(canonical(entry.getKey()), values);
                }
            }
        }
        // The deeplink (a PLP or look book URL) is decoded into the filters while the request has
        // none of its own; once the user filters, the request's own filters win.
        if (deeplink != null && !deeplink.isEmpty() && !anyFilter()) {
            applyDeeplink(deeplink);
        }
    }

    private static int[] priceRange(JsonElement range) {
        if (range.isJsonObject()) {
            return new int[]{(int) Double.parseDouble(str(range.getAsJsonObject(), "min")), (int) Double.parseDouble(str(range.getAsJsonObject(), "max"))};
        }
        String[] parts = range.getAsString().split("-");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    private static String canonical(String key) {
        switch (key.toLowerCase(Locale.ROOT)) {
            case "brand":
            case "brands":
                return "Brands";
            case "color":
            case "colour":
                return "Color";
            case "size":
                return "Size";
            case "gender":
                return "Gender";
            default:
                return key;
        }
    }

    private boolean anyFilter() {
        return newArrivals || onSale || !articleTypes.isEmpty() || !priceRanges.isEmpty()
                || filterBy.values().stream().anyMatch(v -> !v.isEmpty()) || (freeText != null && !freeText.isEmpty());
    }

    private void applyDeeplink(String deeplink) {
        String url = URLDecoder.decode(deeplink, StandardCharsets.UTF_8);
        int q = url.indexOf('?');
        if (q < 0) {
            return;
        }
        for (String pair : url.substring(q + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2 || kv[1].isEmpty()) {
                continue;
            }
            String key = kv[0].toLowerCase(Locale.ROOT);
            String value = kv[1];
            switch (key) {
                case "category":
                    if (catalogue.category(value) == null) {
                        // a category the catalogue doesn't hold narrows the listing to nothing
                        addOnce(collections, value);
                    }
                    for (String leaf : catalogue.leaves(value)) {
                        for (JsonObject style : catalogue.styles()) {
                            if (leaf.equals(str(style, "category"))) {
                                addOnce(filterBy.computeIfAbsent("Gender", k -> new ArrayList<>()), str(style, "gender"));
                                addOnce(articleTypes, str(style, "articleType"));
                            }
                        }
                    }
                    break;
                case "q":
                    freeText = value;
                    break;
                case "newarrivals":
                    newArrivals = Boolean.parseBoolean(value);
                    break;
                case "onsale":
                    onSale = Boolean.parseBoolean(value);
                    break;
                case "sort":
                    sortBy = value;
                    break;
                case "lookbook":
                case "collection":
                    addOnce(collections, value);
                    break;
                case "availability":
                    availability = value;
                    break;
                default:
                    for (String v : value.split(",")) {
                        addOnce(filterBy.computeIfAbsent(canonical(kv[0]), k -> new ArrayList<>()), v);
                    }
            }
        }
    }

    private static void addOnce(List<String> list, String value) {
        if (value != null && !list.contains(value)) {
            list.add(value);
        }
    }

    /** Whether the style is in the listing's scope: brands, catalogue status, collections, availability, text. */
    boolean inScope(JsonObject style) {
        JsonObject brand = catalogue.brand(style);
        if (!brands.isEmpty() && !brands.contains(str(brand, "legalBrandName"))) {
            return false;
        }
        if (!catalogStatus.isEmpty() && !catalogStatus.contains(str(style, "catalogStatus"))) {
            return false;
        }
        if (!inCollections(style, brand)) {
            return false;
        }
        if (similarTo != null && !catalogue.similar(catalogue.style(similarTo), style)) {
            return false;
        }
        if (availability != null && !availability.isEmpty()) {
            int here = Catalogue.styleStockAt(style, fcId);
            int total = Catalogue.styleStockTotal(style);
            if (availability.equalsIgnoreCase(AVAILABILITY[0]) && here == 0
                    || availability.equalsIgnoreCase(AVAILABILITY[1]) && (here > 0 || total == 0)
                    || availability.toLowerCase(Locale.ROOT).startsWith("all store") && total == 0) {
                return false;
            }
        }
        if (freeText != null && !freeText.trim().isEmpty()) {
            String text = (str(style, "name") + " " + str(brand, "name") + " " + str(style, "colour") + " "
                    + str(style, "articleType") + " " + str(style, "gender") + " " + str(style, "styleId")).toLowerCase(Locale.ROOT);
            for (String word : freeText.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Collection ids (look book categories, brand collections, categories, styles) narrow the listing; an id the catalogue doesn't hold has no styles. */
    private boolean inCollections(JsonObject style, JsonObject brand) {
        boolean known = false;
        for (String id : collections) {
            JsonObject lookBook = catalogue.lookBook(id);
            List<String> members = new ArrayList<>();
            if (lookBook != null) {
                members.addAll(catalogue.lookBookStyles(id));
            } else if (catalogue.brandByCollection(id) != null) {
                if (id.equals(str(brand, "collectionId"))) {
                    return true;
                }
                known = true;
                continue;
            } else if (catalogue.category(id) != null) {
                if (catalogue.leaves(id).contains(str(style, "category"))) {
                    return true;
                }
                known = true;
                continue;
            } else if (catalogue.style(id) != null) {
                members.add(id);
            }
            known = true;
            if (members.contains(str(style, "styleId"))) {
                return true;
            }
        }
        return !known;
    }

    /** Whether the style passes the user's filters (apart from the one named, for its counts). */
    boolean passes(JsonObject style, String except) {
        JsonObject brand = catalogue.brand(style);
        if (!"newArrivals".equals(except) && newArrivals && !bool(style, "newArrival")) {
            return false;
        }
        if (!"onSale".equals(except) && onSale && !bool(style, "onSale")) {
            return false;
        }
        if (!"Article Type".equals(except) && !articleTypes.isEmpty() && !articleTypes.contains(str(style, "articleType"))) {
            return false;
        }
        if (!"Price".equals(except) && !priceRanges.isEmpty()) {
            double price = Catalogue.price(style);
            if (priceRanges.stream().noneMatch(r -> price >= r[0] && price <= r[1])) {
                return false;
            }
        }
        for (Map.Entry<String, List<String>> entry : filterBy.entrySet()) {
            if (entry.getKey().equals(except) || entry.getValue().isEmpty()) {
                continue;
            }
            if (facetValues(style, brand, entry.getKey()).stream().noneMatch(entry.getValue()::contains)) {
                return false;
            }
        }
        return true;
    }

    private List<String> facetValues(JsonObject style, JsonObject brand, String facet) {
        List<String> values = new ArrayList<>();
        switch (facet) {
            case "Brands":
                values.add(str(brand, "name"));
                break;
            case "Color":
                values.add(str(style, "colour"));
                break;
            case "Gender":
                values.add(str(style, "gender"));
                break;
            case "Size":
                style.getAsJsonArray("skus").forEach(e -> values.add(str(e.getAsJsonObject(), "size")));
                break;
            case "promotion":
                strings(style, "promotions").forEach(id -> values.add(str(catalogue.server().find("promotions", "id", id), "displayName")));
                break;
            default:
        }
        return values;
    }

    List<JsonObject> scope() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : catalogue.styles()) {
            if (inScope(style)) {
                out.add(style);
            }
        }
        return out;
    }

    List<JsonObject> matches() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject style : scope()) {
            if (passes(style, null)) {
                out.add(style);
            }
        }
        String sort = sortBy == null ? "relevance" : sortBy;
        Comparator<JsonObject> order;
        switch (sort) {
            case "price-asc":
                order = Comparator.comparingDouble(Catalogue::price);
                break;
            case "price-desc":
                order = Comparator.comparingDouble(Catalogue::price).reversed();
                break;
            case "discount":
                order = Comparator.comparingInt(Catalogue::discountPercent).reversed();
                break;
            case "newest":
                order = Comparator.comparing(st -> !bool(st, "newArrival"));
                break;
            default:
                order = null;
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    /** The Filter JSON (filterBy categories, article types, new arrivals and sale) with counts over the scope. */
    JsonObject filters() {
        List<JsonObject> scope = scope();
        JsonArray filterByJson = new JsonArray();
        String[][] facets = {{"Brands", "Brand", "default"}, {"Gender", "Gender", "default"}, {"Color", "Color", "color"}, {"Size", "Size", "default"}};
        int order = 1;
        for (String[] facet : facets) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> colours = new LinkedHashMap<>();
            for (JsonObject style : scope) {
                if (!passes(style, facet[0])) {
                    continue;
                }
                Set<String> values = new LinkedHashSet<>(facetValues(style, catalogue.brand(style), facet[0]));
                for (String value : values) {
                    counts.merge(value, 1, Integer::sum);
                    colours.put(value, str(style, "hex"));
                }
            }
            List<String> selected = filterBy.getOrDefault(facet[0], new ArrayList<>());
            JsonArray list = new JsonArray();
            counts.forEach((value, count) -> {
                JsonObject item = new JsonObject();
                item.addProperty("displayName", value);
                item.addProperty("value", value);
                item.addProperty("count", count);
                item.addProperty("isSelected", selected.contains(value));
                if (facet[2].equals("color")) {
                    item.addProperty("colorCode", colours.get(value));
                }
                list.add(item);
            });
            filterByJson.add(category(facet[0], facet[1], facet[2], order++, list));
        }
        JsonArray prices = new JsonArray();
        for (int[] band : PRICE_BANDS) {
            int count = 0;
            for (JsonObject style : scope) {
                double price = Catalogue.price(style);
                if (passes(style, "Price") && price >= band[0] && price <= band[1]) {
                    count++;
                }
            }
            if (count == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("displayName", band[1] >= 100000 ? band[0] + " and above" : band[0] + " - " + band[1]);
            item.addProperty("value", band[0] + "-" + band[1]);
            item.addProperty("min", band[0]);
            item.addProperty("max", band[1]);
            item.addProperty("count", count);
            item.addProperty("isSelected", priceRanges.stream().anyMatch(r -> r[0] == band[0] && r[1] == band[1]));
            prices.add(item);
        }
        filterByJson.add(category("Price", "Price", "minMaxRange", order, prices));
        Map<String, Integer> types = new LinkedHashMap<>();
        int fresh = 0;
        int sale = 0;
        for (JsonObject style : scope) {
            if (passes(style, "Article Type")) {
                types.merge(str(style, "articleType"), 1, Integer::sum);
            }
            if (passes(style, "newArrivals") && bool(style, "newArrival")) {
                fresh++;
            }
            if (passes(style, "onSale") && bool(style, "onSale")) {
                sale++;
            }
        }
        JsonArray typeList = new JsonArray();
        types.forEach((value, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("displayName", value);
            item.addProperty("value", value);
            item.addProperty("count", count);
            item.addProperty("isSelected", articleTypes.contains(value));
            typeList.add(item);
        });
        JsonObject filter = new JsonObject();
        filter.add("filterBy", filterByJson);
        filter.add("articleType", category("Article Type", "Category", "default", 0, typeList));
        filter.add("newArrivals", flag(fresh, newArrivals));
        filter.add("onSale", flag(sale, onSale));
        return filter;
    }

    private static JsonObject category(String type, String name, String displayType, int order, JsonArray list) {
        JsonObject c = new JsonObject();
        c.addProperty("filterType", type);
        c.addProperty("displayName", name);
        c.addProperty("displayType", displayType);
        c.addProperty("displayOrder", order);
        c.add("list", list);
        return c;
    }

    private static JsonObject flag(int count, boolean selected) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("isSelected", selected);
        return o;
    }

    JsonArray sorts() {
        JsonArray out = new JsonArray();
        String sort = sortBy == null ? "relevance" : sortBy;
        for (String[] s : SORTS) {
            JsonObject o = new JsonObject();
            o.addProperty("code", s[0]);
            o.addProperty("displayName", s[1]);
            o.addProperty("selected", s[0].equals(sort));
            out.add(o);
        }
        return out;
    }

    /** The request as the server understood it, with every filter key the app's parser needs. */
    JsonObject decodedRequest() {
        JsonObject filters = new JsonObject();
        filters.addProperty("availability", availability == null ? "" : availability);
        filters.addProperty("newArrivals", newArrivals);
        filters.addProperty("onSale", onSale);
        filters.add("articleType", Catalogue.array(articleTypes));
        JsonObject by = new JsonObject();
        filterBy.forEach((key, values) -> by.add(key, key.equals("promotion") ? valueObjects(values) : Catalogue.array(values)));
        if (!priceRanges.isEmpty()) {
            JsonArray prices = new JsonArray();
            for (int[] r : priceRanges) {
                JsonObject range = new JsonObject();
                range.addProperty("min", String.valueOf(r[0]));
                range.addProperty("max", String.valueOf(r[1]));
                prices.add(range);
            }
            by.add("Price", prices);
        }
        filters.add("filterBy", by);
        JsonObject request = new JsonObject();
        request.add("filters", filters);
        if (sortBy != null) {
            request.addProperty("sortBy", sortBy);
        }
        if (freeText != null) {
            request.addProperty("freeText", freeText);
        }
        request.add("collections", Catalogue.array(collections));
        request.addProperty("pageSize", pageSize);
        request.addProperty("pageNumber", pageNumber);
        return request;
    }

    /** Promotion filters go back as the objects they came as ({"value": display name}). */
    private static JsonArray valueObjects(List<String> values) {
        JsonArray out = new JsonArray();
        for (String value : values) {
            JsonObject o = new JsonObject();
            o.addProperty("value", value);
            out.add(o);
        }
        return out;
    }

    /** The StoreStyleList JSON of the listing's page. */
    JsonObject page() {
        List<JsonObject> all = matches();
        int from = Math.min((pageNumber - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        JsonArray list = new JsonArray();
        for (JsonObject style : all.subList(from, to)) {
            list.add(catalogue.styleItem(style, null));
        }
        JsonObject filters = filters();
        JsonObject styles = new JsonObject();
        styles.add("styleList", list);
        styles.add("filters", filters);
        JsonObject data = new JsonObject();
        data.add("styles", styles);
        data.addProperty("totalElements", all.size());
        data.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
        data.addProperty("numberOfElements", list.size());
        data.addProperty("pageSize", pageSize);
        data.addProperty("pageNumber", pageNumber);
        data.add("decodedRequest", decodedRequest());
        data.add("sorts", sorts());
        data.add("filters", filters);
        return data;
    }
}
