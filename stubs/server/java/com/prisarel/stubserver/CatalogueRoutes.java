package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.prisarel.stubserver.Catalogue.str;
import static com.prisarel.stubserver.Catalogue.strings;

/**
 * Stand-in backend: the catalogue endpoints. Master and template pages, product listings, search
 * filters, carousels, product pages, delivery and store availability, delivery charges, size
 * charts, promotion terms and look books, all built from the catalogue in the state.
 */
final class CatalogueRoutes {

    private CatalogueRoutes() {
    }

    static void register(StubServer s) {
        Catalogue c = new Catalogue(s);

        s.route("POST", "product/listing/stylesAndFilters", r -> {
            Listing listing = new Listing(c, fcId(r), r.json(), r.headers.get("deeplinkurl"));
            return s.ok(listing.page());
        });

        s.route("POST", "product/listing/v2/styleList", r -> {
            JsonObject body = r.json();
            String type = str(body, "type");
            int size = Integer.parseInt(str(body, "size") == null ? "20" : str(body, "size"));
            JsonObject query = new JsonObject();
            JsonObject som = new JsonObject();
            som.add("brands", body.has("brands") ? body.get("brands") : new JsonArray());
            query.add("som", som);
            JsonObject filters = new JsonObject();
            filters.addProperty("newArrivals", "newArrivals".equals(type));
            filters.addProperty("onSale", "onSale".equals(type));
            query.add("filters", filters);
            if (str(body, "collectionId") != null) {
                query.add("collections", Catalogue.array(List.of(str(body, "collectionId"))));
            }
            query.addProperty("pageSize", size);
            JsonArray out = new JsonArray();
            new Listing(c, fcId(r), query, null).matches().stream().limit(size).forEach(st -> out.add(c.styleItem(st, null)));
            return s.ok(out);
        });

        s.route("POST", "globalSearch", r -> {
            JsonObject body = r.json();
            JsonObject query = new JsonObject();
            JsonObject som = new JsonObject();
            som.add("brands", body.has("legalBrands") ? body.get("legalBrands") : new JsonArray());
            query.add("som", som);
            JsonObject filters = new Listing(c, str(body, "storeId") == null ? fcId(r) : str(body, "storeId"), query, null).filters();
            JsonArray out = new JsonArray();
            JsonArray availability = new JsonArray();
            for (String value : Listing.AVAILABILITY) {
                JsonObject item = new JsonObject();
                item.addProperty("displayName", value);
                item.addProperty("value", value);
                item.addProperty("isSelected", false);
                availability.add(item);
            }
            out.add(searchCategory("Availability", "Availability", "radio", availability));
            out.add(searchCategory("Article Type", "Category", "list", filters.getAsJsonObject("articleType").getAsJsonArray("list")));
            for (JsonElement e : filters.getAsJsonArray("filterBy")) {
                JsonObject category = e.getAsJsonObject();
                if (!"minMaxRange".equals(str(category, "displayType"))) {
                    out.add(searchCategory(str(category, "filterType"), str(category, "displayName"), str(category, "displayType"), category.getAsJsonArray("list")));
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", out);
            return s.ok(data);
        });

        s.route("POST", "product/display/details", r -> {
            JsonObject body = r.json();
            String styleId = str(body, "styleId");
            String skuId = str(body, "skuId");
            JsonObject style = skuId != null ? c.styleOfSku(skuId) : c.style(styleId);
            if (style == null) {
                // no product for the code: answered, with a false status
                JsonObject none = new JsonObject();
                none.addProperty("status", false);
                none.add("data", com.google.gson.JsonNull.INSTANCE);
                return none;
            }
            String selected = skuId == null ? null : Catalogue.sku(style, skuId).get("skuId").getAsString();
            return s.ok(c.pdp(style, selected));
        });

        s.route("POST", "product/display/similarProducts", r -> {
            JsonObject body = r.json();
            JsonObject style = c.style(str(body, "styleId"));
            if (style == null) {
                throw new StubServer.HttpError(404, "No product found for " + str(body, "styleId"));
            }
            List<String> brands = strings(body, "brands");
            JsonArray out = new JsonArray();
            for (JsonObject other : c.styles()) {
                if (c.similar(style, other) && (brands.isEmpty() || brands.contains(str(c.brand(other), "legalBrandName")))) {
                    out.add(c.styleItem(other, null));
                }
            }
            return s.ok(out);
        });

        s.route("POST", "product/display/stylesDetails", r -> {
            JsonObject body = r.json();
            List<String> brands = strings(body, "brands");
            JsonArray out = new JsonArray();
            for (String id : strings(body, "styleIds")) {
                JsonObject style = c.style(id);
                if (style != null && (brands.isEmpty() || brands.contains(str(c.brand(style), "legalBrandName")))) {
                    out.add(c.styleItem(style, null));
                }
            }
            return s.ok(out);
        });

        s.route("POST", "product/display/v2/shippingAndStoreDetails", r -> {
            JsonObject body = r.json();
            JsonObject pincode = s.find("pincodes", "pincode", str(body, "pincode"));
            int storesWithStock = 0;
            boolean allOnHand = true;
            for (JsonObject store : stores(s)) {
                boolean all = true;
                for (JsonElement e : body.getAsJsonArray("skus")) {
                    JsonObject wanted = e.getAsJsonObject();
                    JsonObject style = c.styleOfSku(str(wanted, "skuId"));
                    JsonObject sku = style == null ? null : Catalogue.sku(style, str(wanted, "skuId"));
                    if (sku == null || Catalogue.stockAt(sku, str(store, "fcId")) < Math.max(1, Catalogue.integer(wanted, "qty", 1))) {
                        all = false;
                    }
                }
                if (all && Catalogue.bool(store, "storeEnabled")) {
                    storesWithStock++;
                }
            }
            for (JsonElement e : body.getAsJsonArray("skus")) {
                JsonObject wanted = e.getAsJsonObject();
                JsonObject style = c.styleOfSku(str(wanted, "skuId"));
                if (style == null || Catalogue.stockTotal(Catalogue.sku(style, str(wanted, "skuId"))) < Math.max(1, Catalogue.integer(wanted, "qty", 1))) {
                    allOnHand = false;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("pinCode", str(body, "pincode"));
            JsonObject details = new JsonObject();
            JsonArray methods = new JsonArray();
            // every home delivery method is answered, available or not (the page reads each)
            for (String method : Bags.HOME_METHODS) {
                boolean available = pincode != null && allOnHand && strings(pincode, "methods").contains(method);
                JsonObject charge = s.find("deliveryCharges", "method", method);
                JsonObject option = new JsonObject();
                option.addProperty("type", method);
                option.addProperty("available", available);
                option.addProperty("header", str(charge, "title"));
                option.addProperty("charge", Catalogue.integer(charge, "charge", 0));
                details.add(method, option);
                if (available) {
                    methods.add(method);
                }
            }
            if (storesWithStock > 0) {
                JsonObject option = new JsonObject();
                option.addProperty("type", "STOREPICK");
                option.addProperty("available", true);
                option.addProperty("header", str(s.find("deliveryCharges", "method", "STOREPICK"), "title"));
                option.addProperty("charge", 0);
                details.add("STOREPICK", option);
                methods.add("STOREPICK");
            }
            data.add("availableShippingMethods", methods);
            data.add("deliveryDetails", details);
            data.addProperty("availableStoresCount", storesWithStock);
            data.addProperty("storePickUpIncentive", 0);
            return s.ok(data);
        });

        s.route("GET", "delivery_info", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("deliveryCharges")) {
                JsonObject charge = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("mainText", str(charge, "title"));
                JsonArray lines = new JsonArray();
                int amount = Catalogue.integer(charge, "charge", 0);
                int freeAbove = Catalogue.integer(charge, "freeAbove", 0);
                lines.add(amount == 0 ? "Free" : "Charge: " + amount);
                if (amount > 0 && freeAbove > 0) {
                    lines.add("Free on orders above " + freeAbove);
                }
                item.add("secondaryText", lines);
                out.add(item);
            }
            return s.ok(out);
        });

        s.route("GET", "sizeCharts/([^/]+)", r -> {
            JsonObject chart = s.find("sizeCharts", "sizeChartId", r.group(1));
            if (chart == null) {
                throw new StubServer.HttpError(404, "No size chart " + r.group(1));
            }
            JsonArray cm = new JsonArray();
            JsonArray inch = new JsonArray();
            JsonArray rows = chart.getAsJsonArray("rows");
            for (int i = 1; i < rows.size(); i++) {
                JsonArray cmRow = new JsonArray();
                JsonArray inchRow = new JsonArray();
                for (int k = 0; k < rows.get(i).getAsJsonArray().size(); k++) {
                    String attribute = rows.get(0).getAsJsonArray().get(k).getAsString();
                    String value = rows.get(i).getAsJsonArray().get(k).getAsString();
                    cmRow.add(cell(attribute, value));
                    inchRow.add(cell(attribute, k == 0 ? value : String.format(Locale.ROOT, "%.1f", Double.parseDouble(value) / 2.54)));
                }
                cm.add(cmRow);
                inch.add(inchRow);
            }
            JsonObject measurements = new JsonObject();
            measurements.add("cm", cm);
            measurements.add("inch", inch);
            JsonObject guide = new JsonObject();
            guide.addProperty("sizeChartId", r.group(1));
            guide.addProperty("status", "active");
            guide.addProperty("cmColSpan", rows.get(0).getAsJsonArray().size());
            guide.addProperty("inchColSpan", rows.get(0).getAsJsonArray().size());
            guide.add("measurements", measurements);
            JsonObject data = new JsonObject();
            data.add("data", guide);
            return s.ok(data);
        });

        s.route("POST", "promotionsTnC", r -> {
            JsonArray out = new JsonArray();
            for (String id : strings(r.json(), "promotions")) {
                JsonObject promotion = s.find("promotions", "id", id);
                if (promotion != null) {
                    out.add(str(promotion, "tnc"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("promotionsTnC", out);
            return s.ok(data);
        });

        s.route("POST", "brandMaster/details/([^/]+)/([^/]+)", r -> {
            JsonObject brand = s.find("brands", "brandId", r.group(1));
            if (brand == null) {
                throw new StubServer.HttpError(404, "No brand " + r.group(1));
            }
            JsonObject body = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            List<String> brands = strings(body, "brands");
            int size = Catalogue.integer(body, "size", 20);
            return s.ok(masterPage(c, fcId(r), brands.isEmpty() ? List.of(str(brand, "legalBrandName")) : brands, size, brand, null));
        });

        s.route("POST", "categoryMaster/details/([^/]+)", r -> {
            String id = r.group(1);
            JsonObject brand = c.brandByCollection(id);
            JsonObject category = c.category(id);
            if (brand == null && category == null) {
                throw new StubServer.HttpError(404, "No collection " + id);
            }
            return s.ok(masterPage(c, fcId(r), brand != null ? List.of(str(brand, "legalBrandName")) : List.of(), 20, brand, category));
        });

        s.route("GET", "template/([^/]+)/([^/]+)", r -> {
            String id = r.group(2);
            JsonObject brand = s.find("brands", "brandId", id);
            if (brand == null) {
                brand = c.brandByCollection(id);
            }
            if (brand == null) {
                throw new StubServer.HttpError(404, "No template " + r.group(1) + " for " + id);
            }
            return s.ok(baseTemplate(c, brand, "true".equals(r.headers.get("istablet"))));
        });

        s.route("GET", "navTree/([^/]+)", r -> {
            JsonObject root = c.lookBook(r.group(1));
            if (root == null) {
                throw new StubServer.HttpError(404, "No look book " + r.group(1));
            }
            JsonObject tree = new JsonObject();
            addLookBookNodes(c, tree, root);
            JsonObject data = new JsonObject();
            data.add("navtree", tree);
            data.add("rootKeys", Catalogue.array(strings(root, "children")));
            return s.ok(data);
        });

        s.publicRoute("GET", "img/([A-Za-z0-9]+)-([0-9]+)\\.png", r -> {
            JsonObject style = c.style(r.group(1));
            JsonObject brand = style == null ? s.find("brands", "brandId", r.group(1)) : null;
            String hex = style != null ? str(style, "hex") : brand != null ? str(brand, "logo") : null;
            if (hex == null) {
                throw new StubServer.HttpError(404, "No image " + r.path);
            }
            return new StubServer.Binary("image/png", Images.png(hex, Integer.parseInt(r.group(2))));
        });
    }

    static String fcId(StubServer.Request r) throws StubServer.HttpError {
        return r.agent().get("fcId").getAsString();
    }

    /** The store details of every store in the state. */
    static List<JsonObject> stores(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        s.array("stores").forEach(e -> out.add(e.getAsJsonObject().getAsJsonObject("storeDetails")));
        return out;
    }

    /** A brand's hero collection: its own page where the catalogue has one (a typed path), else its product list. */
    private static String collectionUrl(StubServer s, String collection) {
        return s.find("typedIds", "path", "/" + collection) != null ? "/" + collection : "/products?category=" + collection;
    }

    private static JsonObject searchCategory(String type, String name, String displayType, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("filterType", type);
        o.addProperty("displayName", name);
        o.addProperty("displayType", displayType);
        o.add("list", list.deepCopy());
        return o;
    }

    private static JsonObject cell(String attribute, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("attribute", attribute);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject text(String text, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("color", color);
        return o;
    }

    private static JsonObject item(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.add("value", value);
        return o;
    }

    private static JsonObject image(String path, int width, int height) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("width", width);
        o.addProperty("height", height);
        return o;
    }

    private static JsonObject link(String type, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("pcmData", url);
        o.addProperty("url", url);
        return o;
    }

    /** The leaves of the category tree that hold styles in scope, grouped under their roots. */
    private static JsonObject navTree(Catalogue c, StubServer s, Listing scope, String title, String under) {
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        List<String> roots = new ArrayList<>();
        for (JsonElement e : s.array("categories")) {
            JsonObject category = e.getAsJsonObject();
            List<String> children = strings(category, "children");
            if (children.isEmpty() || (under != null && !under.equals(str(category, "id")))) {
                continue;
            }
            List<String> kept = new ArrayList<>();
            for (String child : children) {
                boolean stocked = scope.scope().stream().anyMatch(st -> child.equals(str(st, "category")));
                if (stocked) {
                    kept.add(child);
                    JsonObject node = new JsonObject();
                    node.addProperty("title", str(c.category(child), "title"));
                    node.addProperty("type", "collection");
                    node.addProperty("url", "/products?category=" + child);
                    node.addProperty("pcmData", "/products?category=" + child);
                    nodes.put(child, node);
                }
            }
            if (kept.isEmpty()) {
                continue;
            }
            JsonObject root = new JsonObject();
            root.addProperty("title", str(category, "title"));
            root.addProperty("type", "collection");
            root.addProperty("url", "/products?category=" + str(category, "id"));
            root.addProperty("pcmData", "/products?category=" + str(category, "id"));
            JsonObject firstStyle = c.style(scope.scope().stream().filter(st -> kept.contains(str(st, "category"))).findFirst().get().get("styleId").getAsString());
            root.add("image", image(c.imageUrl(firstStyle, 1), 300, 400));
            root.add("children", Catalogue.array(kept));
            nodes.put(str(category, "id"), root);
            roots.add(str(category, "id"));
        }
        JsonObject tree = new JsonObject();
        nodes.forEach(tree::add);
        JsonObject out = new JsonObject();
        out.addProperty("title", title);
        out.add("rootKeys", Catalogue.array(roots));
        out.add("navTree", tree);
        return out;
    }

    private static JsonObject block(Catalogue c, Listing listing, String type, String id, String title, String description, int size) {
        JsonArray styles = new JsonArray();
        listing.matches().stream().limit(size).forEach(st -> styles.add(c.styleItem(st, null)));
        JsonObject o = new JsonObject();
        o.add("title", text(title, "#222222"));
        o.add("description", text(description, "#555555"));
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.add("styleList", styles);
        return o;
    }

    /**
     * A classic master page (brand or category): the hero story, new arrivals and sale blocks of
     * the styles in scope, the shop-by-category tree and the brand's video story.
     */
    private static JsonArray masterPage(Catalogue c, String fcId, List<String> brands, int size, JsonObject brand, JsonObject category) {
        StubServer s = c.server();
        JsonObject base = new JsonObject();
        JsonObject som = new JsonObject();
        som.add("brands", Catalogue.array(brands));
        base.add("som", som);
        if (category != null) {
            base.add("collections", Catalogue.array(List.of(str(category, "id"))));
        }
        JsonArray data = new JsonArray();
        data.add(item("url_prefix", new com.google.gson.JsonPrimitive("")));
        String title = category != null ? str(category, "title") : str(brand, "name");
        JsonObject hero = new JsonObject();
        JsonObject heroInfo = brand != null ? brand.getAsJsonObject("hero") : null;
        String heroTarget = heroInfo != null && category == null ? str(heroInfo, "collection") : category != null ? str(category, "id") : null;
        Listing heroScope = new Listing(c, fcId, base, heroTarget == null ? null : "/products?category=" + heroTarget);
        List<JsonObject> heroStyles = heroScope.matches();
        if (!heroStyles.isEmpty()) {
            hero.add("title", text(heroInfo != null && category == null ? str(heroInfo, "title") : title, "#ffffff"));
            hero.add("subtitle", text(heroInfo != null && category == null ? str(heroInfo, "subtitle") : heroStyles.size() + " styles", "#ffffff"));
            JsonArray images = new JsonArray();
            images.add(image(c.imageUrl(heroStyles.get(0), 1), 1080, 720));
            hero.add("images", images);
            hero.add("storyType", link("collection", category == null ? collectionUrl(s, heroTarget) : "/products?category=" + heroTarget));
            hero.addProperty("callToAction", "Shop now");
            JsonArray heroes = new JsonArray();
            heroes.add(hero);
            data.add(item("heroBanner", heroes));
        }
        JsonObject fresh = base.deepCopy();
        JsonObject freshFilters = new JsonObject();
        freshFilters.addProperty("newArrivals", true);
        fresh.add("filters", freshFilters);
        fresh.addProperty("sortBy", "newest");
        Listing freshListing = new Listing(c, fcId, fresh, null);
        if (!freshListing.matches().isEmpty()) {
            data.add(item("newArrivals", block(c, freshListing, "newArrivals", brand != null ? str(brand, "collectionId") : str(category, "id"),
                    "New arrivals", "Just in at " + title, size)));
        }
        JsonObject sale = base.deepCopy();
        JsonObject saleFilters = new JsonObject();
        saleFilters.addProperty("onSale", true);
        sale.add("filters", saleFilters);
        Listing saleListing = new Listing(c, fcId, sale, null);
        if (!saleListing.matches().isEmpty()) {
            data.add(item("onSale", block(c, saleListing, "onSale", brand != null ? str(brand, "collectionId") : str(category, "id"),
                    "On sale", "Marked down at " + title, size)));
        }
        JsonObject tree = navTree(c, s, new Listing(c, fcId, base, null), "Shop by category", category != null && !strings(category, "children").isEmpty() ? str(category, "id") : null);
        if (tree.getAsJsonArray("rootKeys").size() > 0) {
            data.add(item("leftNav", tree));
        }
        JsonObject story = brand != null ? brand.getAsJsonObject("story") : null;
        if (story != null && category == null) {
            JsonObject video = new JsonObject();
            video.add("title", text(str(story, "title"), "#222222"));
            video.add("subtitle", text(str(story, "description"), "#555555"));
            JsonArray images = new JsonArray();
            images.add(image(s.baseUrl() + "img/" + str(brand, "brandId") + "-1.png", 1080, 608));
            video.add("storyImages", images);
            JsonObject clip = new JsonObject();
            clip.addProperty("type", "youtubeURL");
            clip.addProperty("url", str(story, "videoUrl"));
            video.add("video", clip);
            video.addProperty("callToAction", "Watch");
            JsonArray videos = new JsonArray();
            videos.add(video);
            data.add(item("youtubeVideo", videos));
        }
        return data;
    }

    /** The base template of a brand: one full-width section of title, hero story, product carousels and the category tree. */
    private static JsonArray baseTemplate(Catalogue c, JsonObject brand, boolean tablet) {
        StubServer s = c.server();
        String pcm = "Brand||" + str(brand, "brandId") + "||/products?brand=" + str(brand, "name") + "||" + str(brand, "legalBrandName");
        JsonArray children = new JsonArray();
        JsonObject title = new JsonObject();
        title.addProperty("width", "12");
        title.add("title", text(str(brand, "name"), "#222222"));
        title.add("subtitle", text(str(brand.getAsJsonObject("hero"), "subtitle"), "#555555"));
        children.add(item("baseTitle", title));
        JsonObject base = new JsonObject();
        JsonObject som = new JsonObject();
        som.add("brands", Catalogue.array(List.of(str(brand, "legalBrandName"))));
        base.add("som", som);
        Listing scope = new Listing(c, "", base, null);
        List<JsonObject> styles = scope.matches();
        if (!styles.isEmpty()) {
            JsonObject story = new JsonObject();
            story.addProperty("width", "12");
            story.addProperty("type", "story");
            JsonArray images = new JsonArray();
            JsonObject img = image(c.imageUrl(styles.get(0), 1), tablet ? 1600 : 1080, 720);
            images.add(img);
            story.add("images", images);
            story.add("title", text(str(brand.getAsJsonObject("hero"), "title"), "#ffffff"));
            story.add("subtitle", text(str(brand.getAsJsonObject("hero"), "subtitle"), "#ffffff"));
            story.add("callToAction", text("Shop now", "#ffffff"));
            story.add("storyType", link("collection", collectionUrl(s, str(brand.getAsJsonObject("hero"), "collection"))));
            story.addProperty("share", true);
            children.add(item("baseStory", story));
        }
        for (String[] carousel : new String[][]{{"newArrivals", "New arrivals", "newArrivals=true"}, {"onSale", "On sale", "onSale=true"}}) {
            JsonObject carouselItem = new JsonObject();
            carouselItem.addProperty("width", "12");
            carouselItem.addProperty("type", "product");
            carouselItem.addProperty("carouselType", "multiple");
            carouselItem.add("title", text(carousel[1], "#222222"));
            JsonObject storyType = new JsonObject();
            storyType.addProperty("type", carousel[0]);
            storyType.addProperty(carousel[0], "true");
            carouselItem.add("storyType", storyType);
            JsonObject viewAll = new JsonObject();
            viewAll.addProperty("text", "View all");
            viewAll.addProperty("color", "#222222");
            // the carousel's own scope: the template's legal brand (the list's brands), not the brand's name alone
            viewAll.addProperty("url", "/products?" + carousel[2]);
            carouselItem.add("viewAll", viewAll);
            children.add(item("baseProductCarousel", carouselItem));
        }
        JsonObject tree = navTree(c, s, scope, "Shop by category", null);
        JsonObject treeTitle = text("Shop by category", "#222222");
        tree.add("title", treeTitle);
        tree.addProperty("width", "12");
        children.add(item("baseLeftNav", tree));
        JsonObject section = new JsonObject();
        section.addProperty("width", "12");
        section.addProperty("backgroundColor", "#ffffff");
        section.addProperty("type", "default");
        section.addProperty("ltr", true);
        section.addProperty("fullWidth", true);
        section.add("children", children);
        JsonArray data = new JsonArray();
        data.add(item("urlPrefix", new com.google.gson.JsonPrimitive("")));
        data.add(item("pcmData", new com.google.gson.JsonPrimitive(pcm)));
        data.add(item("pageTitle", new com.google.gson.JsonPrimitive(str(brand, "name"))));
        data.add(item("section", section));
        return data;
    }

    private static void addLookBookNodes(Catalogue c, JsonObject tree, JsonObject node) {
        for (String childId : strings(node, "children")) {
            JsonObject child = c.lookBook(childId);
            JsonObject out = new JsonObject();
            out.addProperty("title", str(child, "title"));
            out.addProperty("url", "/products?lookbook=" + childId);
            List<String> styles = c.lookBookStyles(childId);
            if (!styles.isEmpty()) {
                out.addProperty("imageUrl", c.imageUrl(c.style(styles.get(0)), 1));
            }
            List<String> grandChildren = strings(child, "children");
            if (!grandChildren.isEmpty()) {
                out.add("children", Catalogue.array(grandChildren));
            }
            tree.add(childId, out);
            addLookBookNodes(c, tree, child);
        }
    }
}
