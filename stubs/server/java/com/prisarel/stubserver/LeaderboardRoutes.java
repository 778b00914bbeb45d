package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the leaderboard, ranked from the stores' sales (state "sales": store, agent,
 * day, amount, and whether the order was later cancelled or returned). Revenue and orders are
 * counted before (BCBR) and after (ACAR) cancellations and returns, over the chosen days. The
 * store-type option's value says what a row is (an agent or a store) and its name the scope
 * (THIS STORE or ALL STORES).
 */
final class LeaderboardRoutes {

    private LeaderboardRoutes() {
    }

    static void register(StubServer s) {
        s.route("POST", "leaderboard", r -> {
            JsonObject body = r.json();
            JsonArray filters = body.has("filters") ? body.getAsJsonArray("filters") : new JsonArray();
            JsonObject dates = selected(filters, "orderDate");
            JsonObject scope = selected(filters, "storeType");
            // Days are the app's (the host's zone and clock, as the app's calendar reads them); a
            // sale counts at noon of its day; a custom range comes as two UTC timestamps.
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            Instant from;
            Instant to = today.plusDays(1).atStartOfDay(zone).toInstant();
            JsonArray value = dates == null || !dates.get("value").isJsonArray() ? new JsonArray() : dates.getAsJsonArray("value");
            if (value.size() == 1 && value.get(0).getAsString().equals("LAST 7 DAYS")) {
                from = today.minusDays(6).atStartOfDay(zone).toInstant();
            } else if (value.size() == 1 && value.get(0).getAsString().equals("LAST 30 DAYS")) {
                from = today.minusDays(29).atStartOfDay(zone).toInstant();
            } else if (value.size() == 2) {
                try {
                    from = Instant.parse(value.get(0).getAsString());
                    to = Instant.parse(value.get(1).getAsString());
                } catch (DateTimeParseException e) {
                    throw error("Dates must be timestamps like 2024-03-05T00:00:00Z");
                }
                if (from.isAfter(to)) {
                    throw error("The start date must not come after the end date");
                }
            } else {
                throw error("Choose the days to rank");
            }
            boolean byAgent = scope == null || !"store".equals(AccountRoutes.text(scope, "value"));
            boolean thisStore = scope == null || "THIS STORE".equalsIgnoreCase(AccountRoutes.text(scope, "displayName"));
            String fcId = r.agent().get("fcId").getAsString();

            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonElement e : s.array("sales")) {
                JsonObject sale = e.getAsJsonObject();
                Instant at = today.minusDays(sale.get("daysAgo").getAsInt()).atTime(12, 0).atZone(zone).toInstant();
                if (at.isBefore(from) || at.isAfter(to) || (thisStore && !sale.get("fcId").getAsString().equals(fcId))) {
                    continue;
                }
                String key = byAgent ? sale.get("fcId").getAsString() + "/" + sale.get("agent").getAsString() : sale.get("fcId").getAsString();
                JsonObject row = rows.computeIfAbsent(key, k -> newRow(s, sale, byAgent));
                double amount = sale.get("amount").getAsDouble();
                boolean kept = !sale.has("cancelledOrReturned") || !sale.get("cancelledOrReturned").getAsBoolean();
                add(row, "revenueBCBR", amount);
                add(row, "totalOrdersBCBR", 1);
                add(row, "revenueACAR", kept ? amount : 0);
                add(row, "totalOrdersACAR", kept ? 1 : 0);
            }
            List<JsonObject> ranked = new ArrayList<>(rows.values());
            ranked.sort(Comparator.<JsonObject>comparingDouble(o -> o.get("revenueACAR").getAsDouble()).reversed()
                    .thenComparing(Comparator.<JsonObject>comparingDouble(o -> o.get("totalOrdersACAR").getAsDouble()).reversed()));

            int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            int page = Math.max(1, body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1);
            JsonArray content = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, ranked.size()); i++) {
                content.add(ranked.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalElements", ranked.size());
            data.addProperty("totalPages", Math.max(1, (ranked.size() + size - 1) / size));
            data.addProperty("pageSize", size);
            data.addProperty("pageNumber", page);
            data.add("fields", fields(byAgent));
            data.add("content", content);
            data.add("filters", filters.deepCopy());
            return s.ok(data);
        });
    }

    /** The chosen option of the filter group, or null. */
    private static JsonObject selected(JsonArray filters, String type) {
        for (JsonElement g : filters) {
            JsonObject group = g.getAsJsonObject();
            if (type.equals(AccountRoutes.text(group, "filterType")) && group.get("filter").isJsonArray()) {
                for (JsonElement f : group.getAsJsonArray("filter")) {
                    if (f.getAsJsonObject().has("selected") && f.getAsJsonObject().get("selected").getAsBoolean()) {
                        return f.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject newRow(StubServer s, JsonObject sale, boolean byAgent) {
        JsonObject row = new JsonObject();
        JsonObject store = null;
        for (JsonElement e : s.array("stores")) {
            if (e.getAsJsonObject().getAsJsonObject("storeDetails").get("fcId").equals(sale.get("fcId"))) {
                store = e.getAsJsonObject().getAsJsonObject("storeDetails");
            }
        }
        row.addProperty("store", store == null ? sale.get("fcId").getAsString()
                : store.get("displayName").getAsString() + ", " + store.get("city").getAsString());
        if (byAgent) {
            row.add("agent", sale.get("agent"));
        }
        row.addProperty("revenueACAR", 0);
        row.addProperty("totalOrdersACAR", 0);
        row.addProperty("revenueBCBR", 0);
        row.addProperty("totalOrdersBCBR", 0);
        return row;
    }

    private static void add(JsonObject row, String key, double amount) {
        row.addProperty(key, row.get(key).getAsDouble() + amount);
    }

    /** The columns; an agent board ends with the agent, which marks its first row as an agent's. */
    private static JsonArray fields(boolean byAgent) {
        JsonArray fields = new JsonArray();
        fields.add(column("Store", "store"));
        fields.add(column("Revenue", "revenueACAR"));
        fields.add(column("Orders", "totalOrdersACAR"));
        fields.add(column("Revenue", "revenueBCBR"));
        fields.add(column("Orders", "totalOrdersBCBR"));
        if (byAgent) {
            fields.add(column("Agent", "agent"));
        }
        return fields;
    }

    private static JsonObject column(String displayName, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("displayName", displayName);
        o.addProperty("value", value);
        o.addProperty("type", "Text");
        return o;
    }

    /** A 400 whose data.message.errorMessage the leaderboard shows. */
    private static StubServer.HttpError error(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("errorMessage", message);
        JsonObject data = new JsonObject();
        data.add("message", inner);
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.add("data", data);
        return new StubServer.HttpError(400, message, body);
    }
}
