package com.prisarel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in backend: the store's consignment counts per state and the fulfilment config. */
final class FulfilmentRoutes {

    private FulfilmentRoutes() {
    }

    static void register(StubServer s) {
        // The states of the seed stay known when their last consignment moves on.
        JsonObject known = new JsonObject();
        for (JsonElement e : s.array("consignments")) {
            known.addProperty(e.getAsJsonObject().get("state").getAsString(), 0);
        }
        s.route("GET", "dashboardCount/v2", r -> {
            String fcId = r.agent().get("fcId").getAsString();
            // Every state the backend knows is answered, so a state that emptied reads 0.
            JsonObject counts = known.deepCopy();
            for (JsonElement e : s.array("consignments")) {
                String state = e.getAsJsonObject().get("state").getAsString();
                if (!counts.has(state)) {
                    counts.addProperty(state, 0);
                }
                if (e.getAsJsonObject().get("fcId").getAsString().equals(fcId)) {
                    counts.addProperty(state, counts.get(state).getAsInt() + 1);
                }
            }
            return s.ok(counts);
        });
        s.route("GET", "fulfilmentConfigs/v2", r -> {
            JsonObject data = s.state.getAsJsonObject("fulfilmentConfig").deepCopy();
            // The POS question is asked only where the brand needs a POS.
            JsonObject store = s.storeOf(r.agent());
            JsonObject brand = store.getAsJsonObject("brandConfig");
            data.addProperty("posstatus", brand.has("isPosRequired") && brand.get("isPosRequired").getAsBoolean());
            return s.ok(data);
        });
    }
}
