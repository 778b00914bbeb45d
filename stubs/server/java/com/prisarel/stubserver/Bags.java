package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: each agent's bag (state "bags": the lines with SKU, quantity and note, the
 * coupon, and once in checkout the pincode, address and each line's delivery choice) and its
 * pricing: selling prices, promotions, the coupon, delivery charges and the tax included in them.
 */
final class Bags {

    static final String EMPTY_MESSAGE = "Your bag is empty";
    static final String[] HOME_METHODS = {"hyperLocal", "sdd", "ndd", "standard"};

    private final StubServer s;
    private final Catalogue c;

    Bags(StubServer s, Catalogue c) {
        this.s = s;
        this.c = c;
    }

    /** The agent's bag, created empty on first use. */
    JsonObject bag(String username) {
        if (!s.state.has("bags")) {
            s.state.add("bags", new JsonArray());
        }
        JsonObject bag = s.find("bags", "username", username);
        if (bag == null) {
            bag = new JsonObject();
            bag.addProperty("username", username);
            bag.add("products", new JsonArray());
            s.array("bags").add(bag);
        }
        if (!bag.has("products")) {
            bag.add("products", new JsonArray());
        }
        return bag;
    }

    static List<JsonObject> lines(JsonObject bag) {
        List<JsonObject> out = new ArrayList<>();
        bag.getAsJsonArray("products").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonObject line(JsonObject bag, String skuId) {
        for (JsonObject line : lines(bag)) {
            if (str(line, "skuId").equalsIgnoreCase(skuId)) {
                return line;
            }
        }
        return null;
    }

    static int count(JsonObject bag) {
        int n = 0;
        for (JsonObject line : lines(bag)) {
            n += integer(line, "qty", 0);
        }
        return n;
    }

    /**
     * Applies one PUT myBag product: its qty is a change (negative removes), its note, when
     * given, replaces the line's. Returns false when the SKU is unknown or stock can't cover it.
     */
    boolean update(JsonObject bag, JsonObject product) {
        String skuId = str(product, "skuId");
        JsonObject style = skuId == null ? null : c.styleOfSku(skuId);
        if (style == null) {
            return false;
        }
        JsonObject sku = Catalogue.sku(style, skuId);
        skuId = sku.get("skuId").getAsString();
        int change = integer(product, "qty", 0);
        JsonObject line = line(bag, skuId);
        int qty = (line == null ? 0 : integer(line, "qty", 0)) + change;
        if (change > 0 && qty > Catalogue.stockTotal(sku)) {
            return false;
        }
        if (line == null) {
            if (qty <= 0) {
                return false;
            }
            line = new JsonObject();
            line.addProperty("productId", str(style, "styleId"));
            line.addProperty("skuId", skuId);
            line.addProperty("qty", qty);
            bag.getAsJsonArray("products").add(line);
        } else if (qty <= 0) {
            bag.getAsJsonArray("products").remove(line);
            return true;
        } else {
            line.addProperty("qty", qty);
        }
        if (product.has("productNote") && !product.get("productNote").isJsonNull()) {
            line.addProperty("productNote", product.get("productNote").getAsString());
        }
        return true;
    }

    static void remove(JsonObject bag, String skuId) {
        JsonObject line = line(bag, skuId);
        if (line != null) {
            bag.getAsJsonArray("products").remove(line);
        }
    }

    /** One priced line: the catalogue's data for its SKU, the quantities and the amounts. */
    final class Priced {
        final JsonObject line;
        final JsonObject style;
        final JsonObject sku;
        final int qty;
        double mrp;
        double gross;
        double promotion;
        final List<String> promotions = new ArrayList<>();

        Priced(JsonObject line) {
            this.line = line;
            style = c.styleOfSku(str(line, "skuId"));
            sku = Catalogue.sku(style, str(line, "skuId"));
            qty = integer(line, "qty", 0);
            mrp = Catalogue.mrp(style) * qty;
            gross = Catalogue.price(style) * qty;
        }

        double net() {
            return gross - promotion;
        }
    }

    /** The bag's pricing: every line with its promotions, then the coupon and delivery charges. */
    final class Pricing {
        final List<Priced> lines = new ArrayList<>();
        double subtotal;
        double discounts;
        double couponDiscount;
        double shippingCost;
        double tax;
        double total;
        String couponCode;
        String invalidCouponReason;
        String invalidReasonMessage;

        Pricing(JsonObject bag, String fcId) {
            for (JsonObject line : lines(bag)) {
                lines.add(new Priced(line));
            }
            for (JsonElement e : s.array("promotions")) {
                JsonObject promotion = e.getAsJsonObject();
                List<Priced> eligible = new ArrayList<>();
                int qty = 0;
                for (Priced p : lines) {
                    if (Catalogue.strings(p.style, "promotions").contains(str(promotion, "id"))) {
                        eligible.add(p);
                        qty += p.qty;
                    }
                }
                if (qty >= integer(promotion, "minQty", 1)) {
                    for (Priced p : eligible) {
                        p.promotion += round(p.gross * integer(promotion, "percent", 0) / 100.0);
                        p.promotions.add(str(promotion, "id"));
                    }
                }
            }
            double net = 0;
            for (Priced p : lines) {
                subtotal += p.mrp;
                discounts += p.mrp - p.net();
                net += p.net();
            }
            String code = str(bag, "couponCode");
            if (code != null && !code.isEmpty()) {
                JsonObject coupon = coupon(code);
                if (coupon == null) {
                    invalidCouponReason = "INVALID_COUPON";
                    invalidReasonMessage = "The coupon " + code + " does not exist";
                } else if (net < integer(coupon, "minSubtotal", 0)) {
                    invalidCouponReason = "MIN_AMOUNT_NOT_MET";
                    invalidReasonMessage = "Add items worth " + round(integer(coupon, "minSubtotal", 0) - net) + " more to use " + str(coupon, "code");
                } else {
                    couponCode = str(coupon, "code");
                    couponDiscount = coupon.has("flat") ? integer(coupon, "flat", 0)
                            : Math.min(round(net * integer(coupon, "percent", 0) / 100.0), integer(coupon, "maxDiscount", Integer.MAX_VALUE));
                }
            }
            discounts += couponDiscount;
            Map<String, Double> byMethod = new LinkedHashMap<>();
            JsonObject methods = bag.has("shipping") ? bag.getAsJsonObject("shipping").getAsJsonObject("methods") : null;
            for (Priced p : lines) {
                String method = methods != null && methods.has(str(p.line, "skuId")) ? str(methods.getAsJsonObject(str(p.line, "skuId")), "shippingMethod") : null;
                if (method != null) {
                    byMethod.merge(method, p.net(), Double::sum);
                }
                double unit = p.qty == 0 ? 0 : p.net() / p.qty;
                double rate = unit <= 1000 ? 0.05 : 0.12;
                tax += p.net() - p.net() / (1 + rate);
            }
            for (Map.Entry<String, Double> entry : byMethod.entrySet()) {
                JsonObject charge = s.find("deliveryCharges", "method", entry.getKey());
                if (charge != null) {
                    int freeAbove = integer(charge, "freeAbove", 0);
                    if (freeAbove == 0 || entry.getValue() < freeAbove) {
                        shippingCost += integer(charge, "charge", 0);
                    }
                }
            }
            tax = round(tax);
            subtotal = round(subtotal);
            discounts = round(discounts);
            total = round(subtotal - discounts + shippingCost);
        }

        JsonObject overview() {
            JsonObject o = new JsonObject();
            o.addProperty("subtotal", subtotal);
            o.addProperty("discounts", discounts);
            o.addProperty("tax", tax);
            o.addProperty("shippingCost", shippingCost);
            o.addProperty("nnnowCash", 0);
            o.addProperty("total", total);
            o.addProperty("netAmount", total);
            o.addProperty("couponCode", couponCode);
            o.addProperty("invalidCouponReason", invalidCouponReason);
            o.addProperty("invalidReasonMessage", invalidReasonMessage);
            o.addProperty("isCouponApplied", couponCode != null);
            o.addProperty("storePickDiscount", 0);
            o.addProperty("totalAppliedStorePickIncentive", 0);
            o.addProperty("CODCharges", 0);
            o.addProperty("loyaltyVal", 0);
            o.addProperty("isPromotionWithPaymentConstraintApplied", false);
            return o;
        }
    }

    JsonObject coupon(String code) {
        for (JsonElement e : s.array("coupons")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A BagItem JSON: the line, its style's product data, its sizes and its colours with their sizes. */
    JsonObject item(Priced p, String fcId) {
        JsonObject o = c.styleItem(p.style, str(p.line, "skuId"));
        o.addProperty("productId", str(p.line, "productId"));
        o.addProperty("skuId", str(p.line, "skuId"));
        o.addProperty("size", str(p.sku, "size"));
        o.addProperty("color", str(p.style, "colour"));
        o.addProperty("qty", p.qty);
        o.addProperty("sellableQty", Catalogue.stockTotal(p.sku));
        o.addProperty("inStore", Catalogue.stockAt(p.sku, fcId) >= p.qty);
        o.addProperty("productNote", str(p.line, "productNote"));
        o.addProperty("image", c.imageUrl(p.style, 1));
        o.addProperty("totalMRP", p.mrp);
        o.addProperty("totalGrossSP", p.net());
        JsonArray applied = new JsonArray();
        for (String id : p.promotions) {
            JsonObject promotion = s.find("promotions", "id", id);
            JsonObject bp = new JsonObject();
            bp.addProperty("name", str(promotion, "displayName"));
            bp.addProperty("description", str(promotion, "tnc"));
            bp.addProperty("status", true);
            bp.addProperty("itemCount", p.qty);
            applied.add(bp);
        }
        o.add("appliedPromotions", applied);
        JsonArray colours = new JsonArray();
        for (JsonObject other : c.colourGroup(p.style)) {
            JsonObject colour = new JsonObject();
            colour.addProperty("colorName", str(other, "colour"));
            colour.addProperty("hexCode", str(other, "hex"));
            colour.addProperty("primaryColor", str(other, "hex"));
            colour.addProperty("styleId", str(other, "styleId"));
            colour.addProperty("isSelected", other == p.style);
            JsonArray skus = new JsonArray();
            for (JsonElement e : other.getAsJsonArray("skus")) {
                skus.add(c.skuJson(other, e.getAsJsonObject(), str(p.line, "skuId")));
            }
            colour.add("skus", skus);
            colours.add(colour);
        }
        JsonObject styles = new JsonObject();
        styles.add("", colours);
        o.add("styles", styles);
        return o;
    }

    /** The applicable promotions of the bag: the coupons, marked by whether the bag meets them. */
    JsonArray applicable(Pricing pricing) {
        double net = 0;
        for (Priced p : pricing.lines) {
            net += p.net();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("id", str(coupon, "code"));
            details.addProperty("name", str(coupon, "code"));
            details.addProperty("displayName", str(coupon, "description"));
            details.addProperty("tnc", str(coupon, "description"));
            JsonObject bp = new JsonObject();
            bp.addProperty("name", str(coupon, "code"));
            bp.addProperty("description", str(coupon, "description"));
            bp.addProperty("status", net >= integer(coupon, "minSubtotal", 0));
            bp.addProperty("itemCount", count(pricing.lines));
            bp.add("promotionDetails", details);
            out.add(bp);
        }
        return out;
    }

    private static int count(List<Priced> lines) {
        int n = 0;
        for (Priced p : lines) {
            n += p.qty;
        }
        return n;
    }

    /** The BagData JSON of the bag. */
    JsonObject data(JsonObject bag, String fcId, boolean applicablePromotions, List<String> notAdded) {
        Pricing pricing = new Pricing(bag, fcId);
        JsonObject data = new JsonObject();
        JsonArray products = new JsonArray();
        for (Priced p : pricing.lines) {
            products.add(item(p, fcId));
        }
        data.add("products", products);
        data.addProperty("bagTotalItemCount", count(bag));
        data.add("overview", pricing.overview());
        if (pricing.lines.isEmpty()) {
            data.addProperty("message", EMPTY_MESSAGE);
        }
        if (notAdded != null && !notAdded.isEmpty()) {
            data.add("skusNotAdded", Catalogue.array(notAdded));
        }
        if (applicablePromotions) {
            data.add("applicablePromotions", applicable(pricing));
        }
        return data;
    }
}
