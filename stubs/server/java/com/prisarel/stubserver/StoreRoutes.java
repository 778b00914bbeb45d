package com.prisarel.stubserver;

import com.google.gson.JsonObject;

/** Stand-in backend: the store of the token's agent. */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "storeInfo/v2", r -> {
            JsonObject store = s.storeOf(r.agent());
            JsonObject data = store.deepCopy();
            data.add("supportedGeographies", s.array("geographies"));
            return s.ok(data);
        });
    }
}
