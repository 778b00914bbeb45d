package com.prisarel.stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in backend: the devices registered for push notifications. The app registers its device
 * at start-up, before any agent has logged in, so this route answers without a token and records
 * the agent when one is sent.
 */
final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register(StubServer s) {
        s.openRoute("POST", "notification/addRecords", r -> {
            JsonObject body = r.json();
            if (!body.has("firebaseToken") || body.get("firebaseToken").isJsonNull()) {
                throw new StubServer.HttpError(400, "firebaseToken is required");
            }
            String deviceId = body.has("deviceId") && !body.get("deviceId").isJsonNull()
                    ? body.get("deviceId").getAsString() : null;
            JsonObject device = deviceId == null ? null : s.find("devices", "deviceId", deviceId);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("deviceId", deviceId != null ? deviceId : UUID.randomUUID().toString());
                s.array("devices").add(device);
            }
            device.add("firebaseToken", body.get("firebaseToken"));
            device.addProperty("username", r.agent == null ? null : r.agent.get("username").getAsString());
            JsonObject data = new JsonObject();
            data.add("deviceId", device.get("deviceId"));
            return s.ok(data);
        });
    }
}
