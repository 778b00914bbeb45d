package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in backend: the agent's bag (its products and item count). */
final class BagRoutes {

    private BagRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "myBag/([^/]*)", r -> {
            JsonObject bag = s.find("bags", "username", r.agent().get("username").getAsString());
            JsonArray products = bag == null ? new JsonArray() : bag.getAsJsonArray("products").deepCopy();
            int count = 0;
            for (JsonElement p : products) {
                count += p.getAsJsonObject().get("qty").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.add("products", products);
            data.addProperty("bagTotalItemCount", count);
            return s.ok(data);
        });
    }
}
