package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the store's customers (state "customers") and their visits to the stores
 * (state "storeVisits", each with what was bought): the account lookup by mobile number, the
 * visit log as the agent logs a customer in and out, the customer's profile with preferences drawn
 * from what they bought and liked, and the recommendations built from those preferences.
 */
final class CustomerRoutes {

    /** The recommendation rows: page type and header (the app puts the customer's name in %s). */
    static final String[][] RECO_ROWS = {
            {"recommended", "Picked for %s"},
            {"myBagAndFavt", "%s's favourites"},
            {"newArrivals", "New in store for %s"}};

    private CustomerRoutes() {
    }

    static void register(StubServer s) {
        // An unknown number answers without an account.
        s.route("POST", "user/accountDetails", r -> {
            JsonObject body = r.json();
            JsonObject customer = byMobile(s, AccountRoutes.text(body, "mobileNumber"));
            String code = AccountRoutes.text(body, "countryCallingCode");
            if (customer == null || (!code.isEmpty() && !code.equals(customer.get("countryCallingCode").getAsString()))) {
                JsonObject none = new JsonObject();
                none.addProperty("status", false);
                none.add("data", JsonNull.INSTANCE);
                return none;
            }
            JsonObject data = account(customer);
            // What the agent's bag holds: the app keeps it as the bag count once the customer logs in.
            JsonObject bag = s.find("bags", "username", r.agent().get("username").getAsString());
            data.addProperty("bagTotalItemCount", bag == null ? 0 : Bags.count(bag));
            return s.ok(data);
        });

        // Login opens a visit of the customer (X-Consumer-User-ID) at the agent's store; logout closes it.
        s.route("POST", "customerStoreVisit", r -> {
            JsonObject body = r.json();
            String customerId = r.headers.getOrDefault("x-consumer-user-id", "");
            if (s.find("customers", "id", customerId) == null) {
                throw new StubServer.HttpError(404, "No customer has the id " + customerId);
            }
            JsonObject visit;
            if ("login".equals(AccountRoutes.text(body, "type"))) {
                visit = new JsonObject();
                visit.addProperty("transactionId", String.format("TV%04d", s.array("storeVisits").size() + 1));
                visit.addProperty("customerId", customerId);
                visit.add("fcId", r.agent().get("fcId"));
                visit.add("username", r.agent().get("username"));
                visit.addProperty("date", SupportRoutes.UTC.format(Instant.now()));
                visit.add("bought", new JsonArray());
                s.array("storeVisits").add(visit);
            } else if ("logout".equals(AccountRoutes.text(body, "type"))) {
                visit = s.find("storeVisits", "transactionId", AccountRoutes.text(body, "transactionId"));
                if (visit == null || !visit.get("customerId").getAsString().equals(customerId) || visit.has("logoutAt")) {
                    throw new StubServer.HttpError(404, "No open visit of this customer has that transaction id");
                }
                visit.addProperty("logoutAt", SupportRoutes.UTC.format(Instant.now()));
                visit.addProperty("logoutMode", AccountRoutes.text(body, "logoutMode"));
            } else {
                throw new StubServer.HttpError(400, "type must be login or logout");
            }
            JsonObject data = new JsonObject();
            data.add("transactionId", visit.get("transactionId"));
            return s.ok(data);
        });

        // The customer of the X-Consumer-User-Id header (the store CRM's profile puts there the id
        // of the customer it shows, whoever is logged in), else of the number sent.
        s.route("POST", "ai/getPreferences", r -> {
            JsonObject body = r.json();
            JsonObject customer = s.find("customers", "id", r.headers.getOrDefault("x-consumer-user-id", ""));
            if (customer == null) {
                customer = byMobile(s, AccountRoutes.text(body, "mobile_number"));
            }
            if (customer == null) {
                JsonObject none = new JsonObject();
                none.addProperty("status", false);
                none.add("data", new JsonArray());
                return none;
            }
            JsonArray data = new JsonArray();
            data.add(section("profileInfo", "profile", profile(s, customer)));
            JsonArray preferences = preferences(s, customer);
            if (preferences.size() > 0) {
                data.add(section("aiPreferenceInfo", "preferences", content(preferences)));
            }
            JsonObject lastVisit = lastVisit(s, customer, r.agent().get("fcId").getAsString());
            if (lastVisit != null) {
                data.add(section("lastVisitInfo", "last visit", lastVisit));
            }
            List<String> picks = recoStyles(s, customer, "recommended");
            int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
            data.add(section("productListingInfo", "you may also like",
                    content(Products.items(s, picks.subList(0, Math.min(size, picks.size()))))));
            return s.ok(data);
        });

        // No page type: every row, first page each. A page type: that row's page.
        s.route("POST", "ai/getRecoProducts", r -> {
            JsonObject body = r.json();
            JsonObject customer = byMobile(s, AccountRoutes.text(body, "mobile_number"));
            if (customer == null) {
                JsonObject none = new JsonObject();
                none.addProperty("status", false);
                none.add("data", JsonNull.INSTANCE);
                return none;
            }
            String pageType = AccountRoutes.text(body, "pageType");
            int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            int page = pageType.isEmpty() ? 1 : Math.max(1, body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1);
            JsonArray data = new JsonArray();
            for (String[] row : RECO_ROWS) {
                if (!pageType.isEmpty() && !pageType.equals(row[0])) {
                    continue;
                }
                List<String> styles = recoStyles(s, customer, row[0]);
                if (styles.isEmpty()) {
                    continue;
                }
                int from = Math.min((page - 1) * size, styles.size());
                JsonObject block = new JsonObject();
                block.addProperty("header", row[1]);
                block.addProperty("pageType", row[0]);
                block.addProperty("isViewAllEnable", styles.size() > size);
                JsonObject pageDetail = new JsonObject();
                pageDetail.addProperty("totalPages", (styles.size() + size - 1) / size);
                pageDetail.addProperty("totalElements", styles.size());
                block.add("pageDetail", pageDetail);
                block.add("content", Products.items(s, styles.subList(from, Math.min(from + size, styles.size()))));
                data.add(block);
            }
            return s.ok(data);
        });
    }

    static JsonObject byMobile(StubServer s, String mobile) {
        return s.find("customers", "mobileNumber", mobile);
    }

    /** UserAccount as the account lookup answers it. */
    private static JsonObject account(JsonObject customer) {
        JsonObject account = new JsonObject();
        account.add("id", customer.get("id"));
        account.add("typeOfUser", customer.get("typeOfUser"));
        JsonObject info = new JsonObject();
        info.add("firstName", customer.get("firstName"));
        info.add("lastName", customer.get("lastName"));
        account.add("userInfo", info);
        JsonObject mobile = new JsonObject();
        mobile.addProperty("verified", true);
        mobile.add("phoneNumber", customer.get("mobileNumber"));
        mobile.add("countryCallingCode", customer.get("countryCallingCode"));
        mobile.addProperty("type", "Primary");
        JsonArray mobiles = new JsonArray();
        mobiles.add(mobile);
        account.add("mobileNumbers", mobiles);
        JsonArray emails = new JsonArray();
        if (customer.has("email")) {
            JsonObject email = new JsonObject();
            email.add("emailID", customer.get("email"));
            email.addProperty("type", "Primary");
            emails.add(email);
        }
        account.add("emails", emails);
        account.add("idmmappings", new JsonArray());
        return account;
    }

    private static JsonObject section(String key, String title, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("title", title);
        o.add("value", value);
        return o;
    }

    private static JsonObject content(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("content", items);
        return o;
    }

    private static JsonObject titleValue(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    /** Name, number and gender, with the loyalty account of the number when it has one. */
    private static JsonObject profile(StubServer s, JsonObject customer) {
        JsonObject o = new JsonObject();
        o.add("firstName", customer.get("firstName"));
        o.add("lastName", customer.get("lastName"));
        o.add("mobileNumber", customer.get("mobileNumber"));
        o.add("gender", customer.get("gender"));
        JsonArray loyalty = new JsonArray();
        JsonObject account = s.state.has("loyaltyAccounts")
                ? s.find("loyaltyAccounts", "mobileNumber", customer.get("mobileNumber").getAsString()) : null;
        if (account != null) {
            loyalty.add(titleValue("Tier", account.get("tier").getAsString()));
            loyalty.add(titleValue("Points", String.valueOf(account.get("totalPoints").getAsLong())));
            loyalty.add(titleValue("Worth", String.valueOf(Math.round(account.get("totalPoints").getAsDouble()
                    * account.get("pointValue").getAsDouble()))));
        }
        o.add("loyaltyInfo", loyalty);
        return o;
    }

    /** Visit dates: a recorded date, or a seeded number of days before now. */
    static Instant visitDate(JsonObject visit) {
        return visit.has("date") ? Instant.from(SupportRoutes.UTC.parse(visit.get("date").getAsString()))
                : Instant.now().minus(visit.get("daysAgo").getAsInt(), ChronoUnit.DAYS);
    }

    private static List<JsonObject> visits(StubServer s, JsonObject customer) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement e : s.array("storeVisits")) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                visits.add(e.getAsJsonObject());
            }
        }
        visits.sort(Comparator.comparing(CustomerRoutes::visitDate).reversed());
        return visits;
    }

    /** The styles the customer bought (newest first) and liked, each once. */
    private static List<String> history(StubServer s, JsonObject customer) {
        List<String> styles = new ArrayList<>();
        for (JsonObject visit : visits(s, customer)) {
            for (JsonElement b : visit.getAsJsonArray("bought")) {
                String id = b.getAsJsonObject().get("styleId").getAsString();
                if (!styles.contains(id)) {
                    styles.add(id);
                }
            }
        }
        for (JsonElement f : customer.getAsJsonArray("favourites")) {
            if (!styles.contains(f.getAsString())) {
                styles.add(f.getAsString());
            }
        }
        return styles;
    }

    /** Colours, categories and sizes of what the customer bought and liked, most frequent first. */
    private static JsonArray preferences(StubServer s, JsonObject customer) {
        Map<String, Map<String, Integer>> groups = new LinkedHashMap<>();
        groups.put("colours", new LinkedHashMap<>());
        groups.put("categories", new LinkedHashMap<>());
        groups.put("sizes", new LinkedHashMap<>());
        for (String id : history(s, customer)) {
            JsonObject style = Products.style(s, id);
            if (style != null) {
                groups.get("colours").merge(style.get("colour").getAsString(), 1, Integer::sum);
                groups.get("categories").merge(style.get("articleType").getAsString(), 1, Integer::sum);
            }
        }
        for (JsonObject visit : visits(s, customer)) {
            for (JsonElement b : visit.getAsJsonArray("bought")) {
                groups.get("sizes").merge(b.getAsJsonObject().get("size").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray preferences = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> group : groups.entrySet()) {
            if (group.getValue().isEmpty()) {
                continue;
            }
            int total = group.getValue().values().stream().mapToInt(Integer::intValue).sum();
            JsonArray values = new JsonArray();
            group.getValue().entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(v -> values.add(titleValue(v.getKey(), v.getValue() + "|" + (100 * v.getValue() / total) + "%")));
            JsonObject preference = new JsonObject();
            preference.addProperty("title", group.getKey());
            preference.addProperty("key", group.getKey());
            preference.add("image", JsonNull.INSTANCE);
            preference.add("value", values);
            preferences.add(preference);
        }
        return preferences;
    }

    /** The customer's last finished visit to this store and what was bought then. */
    private static JsonObject lastVisit(StubServer s, JsonObject customer, String fcId) {
        for (JsonObject visit : visits(s, customer)) {
            if (!visit.get("fcId").getAsString().equals(fcId) || (visit.has("date") && !visit.has("logoutAt"))) {
                continue;
            }
            JsonArray bought = new JsonArray();
            for (JsonElement b : visit.getAsJsonArray("bought")) {
                JsonObject item = Products.lastBought(s, b.getAsJsonObject().get("styleId").getAsString());
                if (item != null) {
                    bought.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("lastVisitDate", SupportRoutes.UTC.format(visitDate(visit)));
            o.addProperty("title", "bought on that visit");
            o.add("lastBought", bought);
            return o;
        }
        return null;
    }

    /**
     * A row's styles. recommended: not bought or liked yet, sharing a colour or a category with
     * what was, the closer first; myBagAndFavt: the liked ones; newArrivals: new styles not bought.
     */
    static List<String> recoStyles(StubServer s, JsonObject customer, String row) {
        List<String> history = history(s, customer);
        List<String> styles = new ArrayList<>();
        if (row.equals("myBagAndFavt")) {
            for (JsonElement f : customer.getAsJsonArray("favourites")) {
                if (Products.style(s, f.getAsString()) != null) {
                    styles.add(f.getAsString());
                }
            }
            return styles;
        }
        Map<String, Integer> score = new LinkedHashMap<>();
        for (JsonObject style : Products.styles(s)) {
            String id = style.get("styleId").getAsString();
            if (history.contains(id)) {
                continue;
            }
            if (row.equals("newArrivals")) {
                if (style.has("newArrival") && style.get("newArrival").getAsBoolean()) {
                    styles.add(id);
                }
                continue;
            }
            int points = 0;
            for (String seen : history) {
                JsonObject other = Products.style(s, seen);
                if (other != null) {
                    points += style.get("colour").equals(other.get("colour")) ? 1 : 0;
                    points += style.get("articleType").equals(other.get("articleType")) ? 2 : 0;
                }
            }
            if (points > 0) {
                score.put(id, points);
            }
        }
        if (row.equals("recommended")) {
            score.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(e -> styles.add(e.getKey()));
        }
        return styles;
    }
}
