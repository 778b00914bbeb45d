package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stand-in backend: the agent's own account and store (the password change, the store's phone
 * numbers) and the typed-id catalogue that resolves a link to the kind of page behind it.
 */
final class AccountRoutes {

    static final String MAX_PHONES_MESSAGE = "Sorry! Maximum allowed phone numbers already added to the store.";

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // The link comes without its scheme ("host/path?query" or "/path"); its path is looked up.
        s.route("POST", "getType", r -> {
            JsonObject body = r.json();
            String path = path(body.has("typeId") && !body.get("typeId").isJsonNull() ? body.get("typeId").getAsString() : "");
            JsonObject data = new JsonObject();
            JsonObject typed = s.find("typedIds", "path", path);
            if (typed == null) {
                data.addProperty("result", false);
                data.addProperty("type", "Page||" + path);
                data.add("documentType", null);
            } else {
                data.addProperty("result", true);
                data.add("type", typed.get("type"));
                data.add("documentType", typed.get("documentType"));
            }
            return s.ok(data);
        });

        // The agent's password, kept on the same agent record the token grant checks.
        s.route("PUT", "business-user/v2/password", r -> {
            JsonObject body = r.json();
            JsonObject agent = r.agent();
            String current = text(body, "currentPassword");
            String next = text(body, "newPassword");
            if (!agent.get("password").getAsString().equals(current)) {
                throw passwordError(403, "Forbidden", "The current password is not correct");
            }
            if (next.length() < 8) {
                throw passwordError(400, "Bad Request", "The new password must have at least 8 characters");
            }
            if (next.equals(current)) {
                throw passwordError(400, "Bad Request", "The new password must differ from the current one");
            }
            agent.addProperty("password", next);
            // Sessions opened with the old password can no longer be renewed.
            s.refreshTokens.values().removeIf(user -> user.equals(agent.get("username").getAsString()));
            return s.ok(new com.google.gson.JsonPrimitive("Your password has been changed"));
        });

        // "<callingCode>#<number>" joins the store's phone numbers, up to the store limit.
        s.route("POST", "store/addPhoneNumber", r -> {
            String[] phone = text(r.json(), "phoneNumber").split("#", 2);
            JsonArray numbers = store(s, r.agent()).getAsJsonObject("storeDetails").getAsJsonArray("contactNo");
            if (phone.length < 2 || !phone[1].matches("[0-9]{6,12}")) {
                throw phoneError("Enter a valid phone number");
            }
            for (JsonElement e : numbers) {
                if (same(e.getAsJsonObject(), phone[0], phone[1])) {
                    throw phoneError("This phone number is already added to the store.");
                }
            }
            if (numbers.size() >= s.state.get("storePhoneLimit").getAsInt()) {
                throw phoneError(MAX_PHONES_MESSAGE);
            }
            JsonObject added = new JsonObject();
            added.addProperty("countryCallingCode", phone[0]);
            added.addProperty("phoneNumber", phone[1]);
            numbers.add(added);
            return s.ok(numbers.deepCopy());
        });

        // Removes the numbers asked for; the store always keeps at least one.
        s.route("POST", "store/deletePhoneNumber", r -> {
            JsonArray asked = r.json().getAsJsonArray("phoneNumbers");
            JsonArray numbers = store(s, r.agent()).getAsJsonObject("storeDetails").getAsJsonArray("contactNo");
            JsonArray kept = new JsonArray();
            for (JsonElement e : numbers) {
                boolean remove = false;
                for (JsonElement a : asked) {
                    JsonObject o = a.getAsJsonObject();
                    remove |= same(e.getAsJsonObject(), text(o, "countryCallingCode"), text(o, "phoneNumber"));
                }
                if (!remove) {
                    kept.add(e);
                }
            }
            JsonObject data = new JsonObject();
            JsonObject answer = new JsonObject();
            if (kept.size() == 0) {
                data.addProperty("message", "The store must keep at least one phone number");
                data.add("data", numbers.deepCopy());
                answer.addProperty("status", false);
            } else if (kept.size() == numbers.size()) {
                data.addProperty("message", "None of these numbers belongs to the store");
                data.add("data", numbers.deepCopy());
                answer.addProperty("status", false);
            } else {
                while (numbers.size() > 0) {
                    numbers.remove(0);
                }
                numbers.addAll(kept);
                data.addProperty("message", "Phone numbers removed");
                data.add("data", numbers.deepCopy());
                answer.addProperty("status", true);
            }
            answer.add("data", data);
            return answer;
        });
    }

    /** The path of a link without scheme: after the host (or whole when it starts with "/"), no query, lower case. */
    static String path(String link) {
        String path = link.split("[?#]", 2)[0];
        int slash = path.indexOf('/');
        path = slash < 0 ? "/" : path.substring(slash);
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.toLowerCase(Locale.ROOT);
    }

    /** The store the agent works in (its storeDetails.fcId is the agent's fcId). */
    static JsonObject store(StubServer s, JsonObject agent) throws StubServer.HttpError {
        for (JsonElement e : s.array("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.getAsJsonObject("storeDetails").get("fcId").getAsString().equals(agent.get("fcId").getAsString())) {
                return store;
            }
        }
        throw new StubServer.HttpError(404, "The agent has no store");
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean same(JsonObject phone, String callingCode, String number) {
        return text(phone, "phoneNumber").equals(number) && text(phone, "countryCallingCode").equals(callingCode);
    }

    /** The error list the password client reads: {"errors":[{"code","title","detail"}]}. */
    private static StubServer.HttpError passwordError(int status, String title, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new StubServer.HttpError(status, detail, body);
    }

    /** A 400 whose data carries statusCode 400 and the message, as the store client parses it. */
    private static StubServer.HttpError phoneError(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.addProperty("status", "error");
        data.addProperty("statusCode", 400);
        data.add("message", inner);
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.add("data", data);
        return new StubServer.HttpError(400, message, body);
    }
}
