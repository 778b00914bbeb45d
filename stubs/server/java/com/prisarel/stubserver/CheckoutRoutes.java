package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.prisarel.stubserver.Catalogue.bool;
import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: checkout. The agent's bag (GET, POST and PUT myBag with coupons), shipping
 * (delivery choices per line, same-store and store pickup, the customer's addresses, stores on
 * the map, pincode suggestions), payment options, final pricing, placing the order, the payment
 * status of external payments (their stand-ins never pay: pending until the link expires), the
 * loyalty points and the order confirmation with the POS invoice.
 */
final class CheckoutRoutes {

    static final String[] FIXED = {"hyperLocal", "sdd", "ndd", "standard", "SAMESTOREPICK", "STOREPICK"};

    private CheckoutRoutes() {
    }

    static void register(StubServer s) {
        Catalogue c = new Catalogue(s);
        Bags bags = new Bags(s, c);

        s.route("GET", "myBag/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            bag.addProperty("couponCode", r.group(1));
            return s.ok(bags.data(bag, fcId(r), "true".equals(r.headers.get("isapplicablepromotions")), null));
        });

        s.route("POST", "myBag/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            for (JsonElement e : products(r.json())) {
                Bags.remove(bag, str(e.getAsJsonObject(), "skuId"));
            }
            bag.addProperty("couponCode", r.group(1));
            return s.ok(bags.data(bag, fcId(r), "true".equals(r.headers.get("isapplicablepromotions")), null));
        });

        s.route("PUT", "myBag/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            List<String> notAdded = new ArrayList<>();
            boolean added = false;
            for (JsonElement e : products(r.json())) {
                if (!bags.update(bag, e.getAsJsonObject())) {
                    notAdded.add(str(e.getAsJsonObject(), "skuId"));
                } else {
                    added |= integer(e.getAsJsonObject(), "qty", 0) > 0;
                }
            }
            bag.addProperty("couponCode", r.group(1));
            JsonObject data = bags.data(bag, fcId(r), "true".equals(r.headers.get("isapplicablepromotions")), notAdded);
            if (!notAdded.isEmpty()) {
                data.addProperty("message", "Not enough stock to add " + String.join(", ", notAdded));
            } else if (!Bags.lines(bag).isEmpty()) {
                data.addProperty("message", added ? "Added to your bag" : "Your bag is updated");
            }
            return s.ok(data);
        });

        s.route("GET", "shipping/v4/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            shipping(bag).addProperty("pincode", r.group(1));
            return s.ok(shippingData(s, c, bags, bag, r));
        });

        s.route("POST", "shipping/update/v4/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            JsonObject body = r.json();
            applyShipping(bag, body, r.group(1));
            for (JsonElement e : products(body)) {
                bags.update(bag, e.getAsJsonObject());
            }
            return s.ok(shippingData(s, c, bags, bag, r));
        });

        s.route("POST", "shipping/remove/v4/([^/]*)", r -> {
            JsonObject bag = bags.bag(username(r));
            JsonObject body = r.json();
            applyShipping(bag, body, r.group(1));
            for (JsonElement e : products(body)) {
                Bags.remove(bag, str(e.getAsJsonObject(), "skuId"));
            }
            return s.ok(shippingData(s, c, bags, bag, r));
        });

        s.route("POST", "shipping/stores/v2", r -> {
            JsonObject body = r.json();
            boolean excludeSame = "true".equals(r.query.get("isExcludeSameStore"));
            JsonObject pincode = s.find("pincodes", "pincode", str(body, "pincode"));
            JsonObject byStore = new JsonObject();
            for (JsonElement e : body.getAsJsonArray("skus")) {
                JsonObject wanted = e.getAsJsonObject();
                String skuId = str(wanted, "skuId");
                int qty = Math.max(Math.max(integer(wanted, "qty", 0), integer(wanted, "quantity", 0)), 1);
                JsonArray list = new JsonArray();
                for (JsonObject store : storesWithStock(s, c, skuId, qty, excludeSame ? fcId(r) : null, pincode)) {
                    list.add(store);
                }
                byStore.add(skuId, list);
            }
            JsonObject data = new JsonObject();
            data.add("skuToNearByStores", byStore);
            return s.ok(data);
        });

        s.route("GET", "auto-suggest", r -> {
            String text = r.query.getOrDefault("locationContext", "").trim().toLowerCase(Locale.ROOT);
            int limit = Integer.parseInt(r.headers.getOrDefault("numberofresults", "10"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("pincodes")) {
                JsonObject pin = e.getAsJsonObject();
                String label = str(pin, "pincode") + " " + str(pin, "area") + " " + str(pin, "city");
                if (out.size() < limit && !text.isEmpty() && label.toLowerCase(Locale.ROOT).contains(text)) {
                    JsonObject location = new JsonObject();
                    location.addProperty("displayText", str(pin, "pincode") + ", " + str(pin, "area") + ", " + str(pin, "city"));
                    location.addProperty("id", str(pin, "pincode"));
                    JsonObject fields = new JsonObject();
                    fields.addProperty("pincode", str(pin, "pincode"));
                    fields.addProperty("city", str(pin, "city"));
                    fields.addProperty("state", str(pin, "state"));
                    location.add("autoPopulateFields", fields);
                    out.add(location);
                }
            }
            return s.ok(out);
        });

        s.route("GET", "address/shippingAddress", r -> s.ok(addresses(s, customer(r), false)));

        s.route("POST", "address/v2/shippingAddress", r -> {
            JsonObject body = r.json();
            String customer = customer(r);
            JsonArray list = addresses(s, customer, true);
            JsonObject address = new JsonObject();
            body.entrySet().forEach(entry -> {
                if (entry.getValue().isJsonPrimitive()) {
                    address.addProperty(entry.getKey(), entry.getValue().getAsString());
                }
            });
            if (str(address, "pincode") == null || str(address, "pincode").isEmpty()) {
                throw new StubServer.HttpError(400, "A pincode is required");
            }
            JsonObject pin = s.find("pincodes", "pincode", str(address, "pincode"));
            if (pin != null) {
                address.addProperty("latitude", String.valueOf(pin.get("lat").getAsDouble()));
                address.addProperty("longitude", String.valueOf(pin.get("lng").getAsDouble()));
            }
            address.addProperty("id", "ADR" + (s.array("customerAddresses").size() + 1));
            address.addProperty("customerId", customer);
            address.addProperty("default", String.valueOf(list.size() == 0 || "true".equals(str(address, "default"))));
            if ("true".equals(str(address, "default"))) {
                list.forEach(a -> a.getAsJsonObject().addProperty("default", "false"));
            }
            address.addProperty("lastModifiedDate", LocalDate.now().toString());
            s.array("customerAddresses").add(address);
            return s.ok(addresses(s, customer, false));
        });

        s.route("PUT", "viaThorMob/account/([^/]+)/address/SHIPPINGADDRESS/([^/]+)/([^/]+)", r -> {
            JsonObject address = ownAddress(s, r, r.group(2));
            if (Boolean.parseBoolean(r.group(3))) {
                addresses(s, str(address, "customerId"), true).forEach(a -> a.getAsJsonObject().addProperty("default", "false"));
            }
            address.addProperty("default", String.valueOf(Boolean.parseBoolean(r.group(3))));
            return s.ok(address);
        });

        s.route("PUT", "viaThorMob/account/([^/]+)/address/shippingaddress/([^/]+)", r -> {
            JsonObject address = ownAddress(s, r, r.group(2));
            r.json().entrySet().forEach(entry -> {
                if (entry.getValue().isJsonPrimitive() && !entry.getKey().equals("id") && !entry.getKey().equals("customerId")) {
                    address.addProperty(entry.getKey(), entry.getValue().getAsString());
                }
            });
            address.addProperty("lastModifiedDate", LocalDate.now().toString());
            return s.ok(address);
        });

        s.route("DELETE", "viaThorMob/account/([^/]+)/address/SHIPPINGADDRESS/([^/]+)", r -> {
            JsonObject address = ownAddress(s, r, r.group(2));
            s.array("customerAddresses").remove(address);
            JsonArray rest = addresses(s, str(address, "customerId"), true);
            if ("true".equals(str(address, "default")) && rest.size() > 0) {
                rest.get(0).getAsJsonObject().addProperty("default", "true");
            }
            return s.ok(rest);
        });

        s.route("POST", "payment/methods/v7", r -> {
            JsonObject body = r.json();
            List<String> allowed = Catalogue.strings(body, "paymentTypes");
            boolean homeDelivery = true;
            for (JsonElement e : products(body)) {
                String method = str(e.getAsJsonObject(), "shippingMethod");
                if (method == null || method.toUpperCase(Locale.ROOT).contains("STOREPICK")) {
                    homeDelivery = false;
                }
            }
            JsonArray options = new JsonArray();
            for (JsonObject method : paymentMethods(s, fcId(r))) {
                if (!allowed.isEmpty() && !allowed.contains(str(method, "paymentTypeCode"))
                        || bool(method, "homeDeliveryOnly") && !homeDelivery) {
                    continue;
                }
                JsonObject option = new JsonObject();
                option.addProperty("paymentTypeCode", str(method, "paymentTypeCode"));
                option.addProperty("displayValue", str(method, "displayValue"));
                option.addProperty("description", str(method, "description"));
                option.addProperty("requestedPG", str(method, "requestedPG"));
                JsonObject details = new JsonObject();
                details.addProperty("mode", str(method, "paymentTypeCode"));
                details.addProperty("paymentModeBasedCashFlowType", str(method, "cashFlow"));
                details.addProperty("paymentModeBasedDiscountOrChargeAmount", integer(method, "amount", 0));
                option.add("paymentDetails", details);
                if (method.has("supportedOption")) {
                    option.add("supportedOption", method.get("supportedOption").deepCopy());
                }
                options.add(option);
            }
            LocalDate today = LocalDate.now();
            JsonObject data = new JsonObject();
            data.add("paymentOptions", options);
            data.addProperty("currentMonth", today.getMonthValue());
            data.addProperty("currentYear", today.getYear());
            JsonObject loyalty = loyalty(s, str(body, "mobileNumber"), body.has("amount") ? body.get("amount").getAsDouble() : 0, false);
            data.add("loyalty", loyalty == null ? JsonNull.INSTANCE : loyalty);
            return s.ok(data);
        });

        s.route("POST", "finalPricingOverview", r -> {
            JsonObject body = r.json();
            JsonObject bag = bags.bag(username(r));
            if (Bags.lines(bag).isEmpty()) {
                Orders.abandon(s, c, username(r));
            }
            if (body.has("couponCode") && !body.get("couponCode").isJsonNull()) {
                bag.addProperty("couponCode", body.get("couponCode").getAsString());
            }
            Bags.Pricing pricing = bags.new Pricing(bag, fcId(r));
            JsonObject overview = pricing.overview();
            double payable = pricing.total;
            JsonObject mode = str(body, "selectedPaymentMode") == null ? null : s.find("paymentMethods", "paymentTypeCode", str(body, "selectedPaymentMode"));
            if (mode != null && "CHARGE".equals(str(mode, "cashFlow"))) {
                payable += integer(mode, "amount", 0);
                overview.addProperty("CODCharges", String.valueOf(integer(mode, "amount", 0)));
            }
            boolean loyaltyCheck = bool(body, "loyaltyCheck");
            JsonObject loyalty = loyalty(s, str(body, "mobileNumber"), payable, loyaltyCheck);
            if (loyaltyCheck && loyalty != null) {
                double used = loyalty.get("totalLoyaltyAmount").getAsDouble();
                overview.addProperty("loyaltyVal", used);
            }
            // the payable before loyalty: the payment options show what is left after the points
            // (PaymentResponseMapper.getLoyaltyItem takes the points off it)
            overview.addProperty("totalPayableAmount", Bags.round(payable));
            JsonObject data = new JsonObject();
            data.add("overview", overview);
            // the payment step reads the details of every customer: with no account, nothing to spend
            data.add("loyaltyDetails", loyalty == null ? noLoyalty() : loyalty);
            return s.ok(data);
        });

        s.route("POST", "payment/initiate/v2", r -> Orders.place(s, c, bags, r));

        s.route("GET", "payment/paymentStatus/([^/]+)/([^/]+)", r -> {
            JsonObject txn = Orders.transaction(s, r.group(2));
            if (txn == null) {
                throw new StubServer.HttpError(404, "No transaction " + r.group(2));
            }
            if (!str(txn, "paymentTypeCode").equalsIgnoreCase(r.group(1))) {
                throw new StubServer.HttpError(400, "Transaction " + r.group(2) + " is not a " + r.group(1) + " payment");
            }
            Orders.poll(s, c, txn);
            JsonObject data = new JsonObject();
            data.addProperty("status", str(txn, "status"));
            data.addProperty("transactionId", str(txn, "transactionId"));
            data.addProperty("orderId", str(txn, "orderId"));
            data.addProperty("amount", txn.get("amount").getAsDouble());
            return s.ok(data);
        });

        s.route("GET", "payment/resendPaymentLink/([^/]+)", r -> {
            JsonObject txn = Orders.transaction(s, r.group(1));
            if (txn == null || !"PAY_VIA_LINK".equals(str(txn, "paymentTypeCode"))) {
                throw new StubServer.HttpError(404, "No payment link for " + r.group(1));
            }
            if (!"PENDING".equals(str(txn, "status"))) {
                throw new StubServer.HttpError(400, "The payment link has " + ("FAILED".equals(str(txn, "status")) ? "expired" : "been paid"));
            }
            txn.addProperty("linksSent", integer(txn, "linksSent", 1) + 1);
            JsonObject data = new JsonObject();
            data.addProperty("paymentLink", str(txn, "paymentLink"));
            return s.ok(data);
        });

        s.route("POST", "paymentTransactions/nonbanking/updatestatus/([^/]+)/([^/]+)/([^/]+)", r -> {
            JsonObject txn = Orders.transaction(s, r.group(2));
            if (txn == null) {
                throw new StubServer.HttpError(404, "No transaction " + r.group(2));
            }
            if (!"PENDING".equals(str(txn, "status"))) {
                throw new StubServer.HttpError(400, "Transaction " + r.group(2) + " is already " + str(txn, "status"));
            }
            if (Math.abs(Double.parseDouble(r.group(3)) - txn.get("amount").getAsDouble()) > 0.01) {
                throw new StubServer.HttpError(400, "Received " + r.group(3) + " but " + txn.get("amount").getAsDouble() + " is due");
            }
            Orders.settle(s, c, txn, r.group(1).equalsIgnoreCase("SUCCESS") ? "SUCCESS" : "FAILED");
            return s.ok(JsonNull.INSTANCE);
        });

        s.route("POST", "payment/validator", r -> {
            JsonObject txn = Orders.transaction(s, str(r.json(), "transactionId"));
            if (txn == null) {
                throw new StubServer.HttpError(404, "No transaction " + str(r.json(), "transactionId"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("transactionId", str(txn, "transactionId"));
            data.addProperty("status", str(txn, "status"));
            return s.ok(data);
        });

        s.route("GET", "loyaltyPointsData/([^/]+)", r -> {
            JsonObject order = Orders.order(s, r.group(1));
            if (order == null) {
                throw new StubServer.NotMine();
            }
            JsonArray out = new JsonArray();
            JsonObject account = s.find("loyaltyAccounts", "mobileNumber", str(order, "mobileNumber"));
            if (account != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("brand", str(account, "brand"));
                entry.addProperty("totalPoints", account.get("totalPoints").getAsDouble());
                entry.addProperty("loyaltyValue", account.get("totalPoints").getAsDouble() * account.get("pointValue").getAsDouble());
                entry.addProperty("earnedPoints", order.has("earnedPoints") ? order.get("earnedPoints").getAsDouble() : 0);
                out.add(entry);
            }
            return s.ok(out);
        });

        s.route("POST", "orderConfirm/([^/]+)", r -> Orders.confirm(s, c, r));
    }

    static String username(StubServer.Request r) throws StubServer.HttpError {
        return r.agent().get("username").getAsString();
    }

    static String fcId(StubServer.Request r) throws StubServer.HttpError {
        return r.agent().get("fcId").getAsString();
    }

    /** The logged-in customer's id (the X-Consumer-User-Id header). */
    static String customer(StubServer.Request r) throws StubServer.HttpError {
        String id = r.headers.get("x-consumer-user-id");
        if (id == null || id.isEmpty()) {
            throw new StubServer.HttpError(401, "No customer is logged in");
        }
        return id;
    }

    /** The mobile number of the customer with this id, from the customers the state keeps, if any. */
    static String customerMobile(StubServer s, String customerId) {
        if (customerId == null || !s.state.has("customers")) {
            return null;
        }
        for (JsonElement e : s.array("customers")) {
            JsonObject customer = e.getAsJsonObject();
            for (String key : new String[]{"id", "customerId", "userId"}) {
                if (customerId.equals(str(customer, key))) {
                    for (String phone : new String[]{"mobileNumber", "primaryMobileNumber", "phone"}) {
                        if (str(customer, phone) != null) {
                            return str(customer, phone);
                        }
                    }
                }
            }
        }
        return null;
    }

    static JsonArray products(JsonObject body) {
        return body.has("products") && body.get("products").isJsonArray() ? body.getAsJsonArray("products") : new JsonArray();
    }

    static JsonObject shipping(JsonObject bag) {
        if (!bag.has("shipping")) {
            JsonObject shipping = new JsonObject();
            shipping.add("methods", new JsonObject());
            bag.add("shipping", shipping);
        }
        return bag.getAsJsonObject("shipping");
    }

    private static void applyShipping(JsonObject bag, JsonObject body, String pincode) {
        JsonObject shipping = shipping(bag);
        shipping.addProperty("pincode", pincode);
        if (str(body, "addressId") != null) {
            shipping.addProperty("addressId", str(body, "addressId"));
        }
        if (body.has("couponCode") && !body.get("couponCode").isJsonNull()) {
            bag.addProperty("couponCode", body.get("couponCode").getAsString());
        }
        if (body.has("shippingMethods") && body.get("shippingMethods").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("shippingMethods")) {
                JsonObject method = e.getAsJsonObject();
                if (str(method, "skuId") != null && str(method, "shippingMethod") != null) {
                    JsonObject choice = new JsonObject();
                    choice.addProperty("shippingMethod", str(method, "shippingMethod"));
                    choice.addProperty("storeId", str(method, "storeId"));
                    shipping.getAsJsonObject("methods").add(str(method, "skuId"), choice);
                }
            }
        }
    }

    static List<JsonObject> paymentMethods(StubServer s, String fcId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("paymentMethods")) {
            if (Catalogue.strings(e.getAsJsonObject(), "fcIds").contains(fcId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject storeEntry(StubServer s, String fcId) {
        for (JsonElement e : s.array("stores")) {
            if (fcId.equals(str(e.getAsJsonObject().getAsJsonObject("storeDetails"), "fcId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double distanceKm(JsonObject pincode, JsonObject store) {
        if (pincode == null) {
            return 0;
        }
        JsonArray at = store.getAsJsonArray("coordinates");
        double lat1 = Math.toRadians(pincode.get("lat").getAsDouble());
        double lat2 = Math.toRadians(at.get(0).getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(at.get(1).getAsDouble() - pincode.get("lng").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Bags.round(2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    /** A Store JSON as the store pickup screens read it. */
    static JsonObject storeJson(JsonObject details, JsonObject pincode) {
        JsonObject o = new JsonObject();
        JsonArray at = details.getAsJsonArray("coordinates");
        o.addProperty("fcId", str(details, "fcId"));
        o.addProperty("fcName", str(details, "fcName"));
        o.addProperty("latitude", at.get(0).getAsDouble());
        o.addProperty("longitude", at.get(1).getAsDouble());
        o.addProperty("distance", distanceKm(pincode, details));
        o.addProperty("streetNo", str(details, "streetNo"));
        o.addProperty("streetName", str(details, "streetName"));
        o.addProperty("town", str(details, "town"));
        o.addProperty("postCode", str(details, "location"));
        o.addProperty("city", str(details, "city"));
        o.addProperty("storeEnabled", bool(details, "storeEnabled"));
        o.addProperty("country", str(details, "country"));
        JsonArray contacts = details.has("contactNo") ? details.getAsJsonArray("contactNo") : new JsonArray();
        if (contacts.size() > 0) {
            JsonObject contact = contacts.get(0).getAsJsonObject();
            String code = str(contact, "countryCallingCode") != null ? str(contact, "countryCallingCode") : str(contact, "callingCode");
            String number = str(contact, "phoneNumber") != null ? str(contact, "phoneNumber") : str(contact, "number");
            o.addProperty("contactNo", code + number);
        }
        o.addProperty("workingDays", str(details, "workingDays"));
        o.addProperty("openingTime", str(details, "openingTime"));
        o.addProperty("closingTime", str(details, "closingTime"));
        o.addProperty("entityType", "STORE");
        return o;
    }

    /** The enabled stores holding the quantity of the SKU, nearest to the pincode first. */
    static List<JsonObject> storesWithStock(StubServer s, Catalogue c, String skuId, int qty, String excludeFcId, JsonObject pincode) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject style = c.styleOfSku(skuId);
        if (style == null) {
            return out;
        }
        JsonObject sku = Catalogue.sku(style, skuId);
        for (JsonObject details : CatalogueRoutes.stores(s)) {
            if (str(details, "fcId").equals(excludeFcId) || !bool(details, "storeEnabled") || Catalogue.stockAt(sku, str(details, "fcId")) < qty) {
                continue;
            }
            out.add(storeJson(details, pincode));
        }
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return out;
    }

    static JsonArray addresses(StubServer s, String customer, boolean live) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("customerAddresses")) {
            if (customer.equals(str(e.getAsJsonObject(), "customerId"))) {
                out.add(live ? e : e.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject ownAddress(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        JsonObject address = s.find("customerAddresses", "id", id);
        if (address == null || !str(address, "customerId").equals(r.group(1))) {
            throw new StubServer.HttpError(404, "No address " + id + " for this customer");
        }
        return address;
    }

    /**
     * The customer's loyalty (the Loyalty JSON): points and their value, and how much of the
     * amount they can pay. Null when the customer has no loyalty account.
     */
    static JsonObject loyalty(StubServer s, String mobile, double amount, boolean checked) {
        JsonObject account = mobile == null ? null : s.find("loyaltyAccounts", "mobileNumber", mobile);
        if (account == null) {
            return null;
        }
        double points = account.get("totalPoints").getAsDouble();
        double value = Bags.round(points * account.get("pointValue").getAsDouble());
        double usable = Math.min(value, amount);
        JsonObject brand = new JsonObject();
        brand.addProperty("brand", str(account, "brand"));
        brand.addProperty("loyaltyTier", str(account, "tier"));
        brand.addProperty("loyaltyValue", value);
        brand.addProperty("totalPoints", points);
        JsonArray brands = new JsonArray();
        brands.add(brand);
        JsonObject pointsJson = new JsonObject();
        pointsJson.add("brandLoyaltyList", brands);
        pointsJson.addProperty("loyaltyValue", value);
        pointsJson.addProperty("totalPoints", points);
        JsonObject applicable = new JsonObject();
        applicable.addProperty(str(account, "brand"), usable);
        JsonObject o = new JsonObject();
        o.addProperty("loyaltyEnabled", value > 0);
        o.addProperty("loyaltyCheck", checked);
        o.addProperty("type", "POINTS");
        o.addProperty("totalLoyaltyAmount", usable);
        o.add("totalApplicableLoyalty", applicable);
        o.add("points", pointsJson);
        return o;
    }

    /** The loyalty details of a customer without a loyalty account: not enabled, no points. */
    static JsonObject noLoyalty() {
        JsonObject points = new JsonObject();
        points.add("brandLoyaltyList", new JsonArray());
        points.addProperty("loyaltyValue", 0);
        points.addProperty("totalPoints", 0);
        JsonObject o = new JsonObject();
        o.addProperty("loyaltyEnabled", false);
        o.addProperty("loyaltyCheck", false);
        o.addProperty("type", "POINTS");
        o.addProperty("totalLoyaltyAmount", 0);
        o.add("totalApplicableLoyalty", new JsonObject());
        o.add("points", points);
        return o;
    }

    /** ShippingData JSON: the bag with each line's delivery options and choice, the address, the payment types and the loyalty. */
    static JsonObject shippingData(StubServer s, Catalogue c, Bags bags, JsonObject bag, StubServer.Request r) throws StubServer.HttpError {
        String fcId = fcId(r);
        JsonObject shipping = shipping(bag);
        JsonObject pincode = s.find("pincodes", "pincode", str(shipping, "pincode"));
        JsonObject entry = storeEntry(s, fcId);
        boolean sameStoreFlow = entry != null && bool(entry.getAsJsonObject("brandConfig"), "sameStoreFlow");
        JsonObject methods = shipping.getAsJsonObject("methods");
        for (JsonObject line : Bags.lines(bag)) {
            String skuId = str(line, "skuId");
            Map<String, JsonObject> options = options(s, c, line, fcId, pincode, sameStoreFlow);
            JsonObject choice = methods.has(skuId) ? methods.getAsJsonObject(skuId) : null;
            String chosen = choice == null ? null : str(choice, "shippingMethod");
            if (chosen != null && chosen.equals("STOREPICK") && fcId.equals(str(choice, "storeId")) && options.containsKey("SAMESTOREPICK")) {
                chosen = "SAMESTOREPICK";
            }
            if (chosen == null || !options.containsKey(chosen)) {
                chosen = options.containsKey("SAMESTOREPICK") ? "SAMESTOREPICK" : options.isEmpty() ? null : options.keySet().iterator().next();
                if (chosen == null) {
                    methods.remove(skuId);
                } else {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("shippingMethod", chosen);
                    fresh.addProperty("storeId", chosen.equals("SAMESTOREPICK") ? fcId : chosen.equals("STOREPICK") ? str(options.get("STOREPICK"), "nearest") : "");
                    methods.add(skuId, fresh);
                }
            } else if (!chosen.equals(str(choice, "shippingMethod"))) {
                choice.addProperty("shippingMethod", chosen);
            }
        }
        JsonObject data = bags.data(bag, fcId, "true".equals(r.headers.get("isapplicablepromotions")), null);
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = Bags.line(bag, str(item, "skuId"));
            Map<String, JsonObject> options = options(s, c, line, fcId, pincode, sameStoreFlow);
            JsonObject details = new JsonObject();
            options.forEach((method, option) -> {
                JsonObject copy = option.deepCopy();
                copy.remove("nearest");
                copy.remove("count");
                details.add(method, copy);
            });
            item.add("deliveryDetails", details);
            JsonObject choice = methods.has(str(item, "skuId")) ? methods.getAsJsonObject(str(item, "skuId")) : null;
            if (choice != null) {
                String method = str(choice, "shippingMethod");
                item.addProperty("shippingMethod", method);
                if (method.contains("STOREPICK")) {
                    String storeId = str(choice, "storeId") == null || str(choice, "storeId").isEmpty() ? fcId : str(choice, "storeId");
                    JsonObject store = storeEntry(s, storeId);
                    if (store != null) {
                        item.add("storeDetails", storeJson(store.getAsJsonObject("storeDetails"), pincode));
                    }
                }
            }
            item.addProperty("storeCount", options.containsKey("STOREPICK") ? integer(options.get("STOREPICK"), "count", 0) : 0);
            item.addProperty("eligibleStorepickIncentive", 0);
        }
        data.addProperty("pincode", str(shipping, "pincode"));
        String customer = r.headers.get("x-consumer-user-id");
        if (customer != null && !customer.isEmpty()) {
            JsonObject address = null;
            for (JsonElement e : addresses(s, customer, false)) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "id").equals(str(shipping, "addressId")) || address == null && "true".equals(str(a, "default"))) {
                    address = a;
                }
            }
            if (address != null) {
                JsonObject map = new JsonObject();
                map.add(str(address, "id"), address);
                data.add("shippingAddress", map);
            }
            JsonObject loyalty = loyalty(s, customerMobile(s, customer), data.getAsJsonObject("overview").get("total").getAsDouble(), false);
            if (loyalty != null && entry != null && bool(entry.getAsJsonObject("brandConfig"), "isloyaltyEnabled")) {
                data.add("loyaltyDetails", loyalty);
            }
        }
        JsonArray types = new JsonArray();
        paymentMethods(s, fcId).forEach(m -> types.add(str(m, "paymentTypeCode")));
        data.add("paymentTypes", types);
        return data;
    }

    /** The delivery options of a bag line, in the app's fixed order. */
    private static Map<String, JsonObject> options(StubServer s, Catalogue c, JsonObject line, String fcId, JsonObject pincode, boolean sameStoreFlow) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        String skuId = str(line, "skuId");
        int qty = integer(line, "qty", 1);
        JsonObject style = c.styleOfSku(skuId);
        JsonObject sku = Catalogue.sku(style, skuId);
        boolean shippable = Catalogue.stockTotal(sku) >= qty;
        for (String method : FIXED) {
            JsonObject charge = s.find("deliveryCharges", "method", method);
            JsonObject option = new JsonObject();
            option.addProperty("type", method);
            option.addProperty("available", true);
            option.addProperty("header", str(charge, "title"));
            option.addProperty("charge", integer(charge, "charge", 0));
            if (method.equals("SAMESTOREPICK")) {
                if (sameStoreFlow && Catalogue.stockAt(sku, fcId) >= qty) {
                    option.addProperty("header", "Take it from this store");
                    out.put(method, option);
                }
            } else if (method.equals("STOREPICK")) {
                List<JsonObject> stores = storesWithStock(s, c, skuId, qty, fcId, pincode);
                if (!stores.isEmpty()) {
                    option.addProperty("nearest", str(stores.get(0), "fcId"));
                    option.addProperty("count", stores.size());
                    out.put(method, option);
                }
            } else if (shippable && pincode != null && Catalogue.strings(pincode, "methods").contains(method)) {
                out.put(method, option);
            }
        }
        return out;
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
    }
}
