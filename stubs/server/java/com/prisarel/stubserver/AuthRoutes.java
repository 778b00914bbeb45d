package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend: the agents' tokens (password and refresh grants), the pre-login geographies
 * and their country calling codes.
 */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        s.openRoute("POST", "business-user/token/v3", r -> {
            JsonObject body = r.json();
            String grant = body.has("grant_type") ? body.get("grant_type").getAsString() : "";
            String user;
            if (grant.equals("password")) {
                JsonObject agent = s.find("agents", "username", body.get("username").getAsString());
                if (agent == null || !agent.get("password").getAsString().equals(body.get("password").getAsString())) {
                    throw new StubServer.HttpError(401, "Invalid email or password");
                }
                user = agent.get("username").getAsString();
            } else if (grant.equals("refresh_token")) {
                user = s.refreshTokens.remove(body.get("refresh_token").getAsString());
                if (user == null) {
                    throw new StubServer.HttpError(401, "Refresh token is not valid");
                }
            } else {
                throw new StubServer.HttpError(400, "Unsupported grant_type");
            }
            JsonObject data = new JsonObject();
            data.addProperty("access_token", s.issueToken(s.accessTokens, user));
            data.addProperty("refresh_token", s.issueToken(s.refreshTokens, user));
            return s.ok(data);
        });
        s.openRoute("GET", "tenants/default", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("tenantId", s.state.get("tenantId").getAsString());
            data.add("supportedGeographies", s.array("geographies"));
            return s.ok(data);
        });
        // The country picker's list: each geography's code, name, flag and phone rules.
        s.openRoute("GET", "countryCallingCodes", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : s.array("geographies")) {
                JsonObject geography = e.getAsJsonObject();
                JsonObject code = geography.getAsJsonObject("callDetails").deepCopy();
                code.add("geoCode", geography.get("code"));
                code.add("geoDisplayName", geography.get("displayName"));
                code.add("flagImageDetails", geography.get("flagImageDetails"));
                codes.add(code);
            }
            return s.ok(codes);
        });
    }
}
