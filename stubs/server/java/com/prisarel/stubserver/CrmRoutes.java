package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in backend: the store's customer calls (state "crmCalls", one per store and customer) and
 * the store's call script and SMS text (state "crmCampaigns"). The list holds the customers still
 * to act on; an outcome is posted as feedback, and an SMS goes out once the customer was called.
 */
final class CrmRoutes {

    static final List<String> OUTCOMES = Arrays.asList("contacted", "call later", "not interested", "not contacted");
    /** Outcomes that take the customer off the list. */
    static final List<String> DONE = Arrays.asList("contacted", "not interested");

    private CrmRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "viaThorMob/account/store-crm/customers", r -> {
            String fcId = ownStore(r, r.query.getOrDefault("storeId", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("crmCalls")) {
                JsonObject call = e.getAsJsonObject();
                if (call.get("fcId").getAsString().equals(fcId) && !DONE.contains(call.get("status").getAsString())) {
                    list.add(customer(s, r, call));
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return s.ok(data);
        });

        s.route("GET", "viaThorMob/account/store-crm/customer", r -> {
            String fcId = ownStore(r, r.query.getOrDefault("storeId", ""));
            return s.ok(detail(s, r, call(s, fcId, r.query.getOrDefault("mobileNumber", ""))));
        });

        s.route("POST", "viaThorMob/account/store-crm/feedback", r -> {
            JsonObject body = r.json();
            String fcId = ownStore(r, AccountRoutes.text(body, "storeId"));
            JsonObject mobile = body.getAsJsonObject("mobileNumber");
            JsonObject call = call(s, fcId, mobile == null ? "" : AccountRoutes.text(mobile, "phoneNumber"));
            JsonObject callDetail = body.has("callDetail") ? body.getAsJsonObject("callDetail") : new JsonObject();
            JsonObject messageDetail = body.has("messageDetail") ? body.getAsJsonObject("messageDetail") : new JsonObject();
            String status = AccountRoutes.text(callDetail, "status");
            boolean sms = bool(messageDetail, "isMessageSent") || bool(messageDetail, "messageSent");
            if (status.isEmpty() && !sms) {
                throw new StubServer.HttpError(422, "The feedback holds neither a call outcome nor an SMS");
            }
            if (!status.isEmpty()) {
                if (!OUTCOMES.contains(status)) {
                    throw new StubServer.HttpError(422, "Unknown call outcome: " + status);
                }
                String date = AccountRoutes.text(callDetail, "callBackDate");
                String time = AccountRoutes.text(callDetail, "callBackTime");
                if (status.equals("call later") && (date.isEmpty() || time.isEmpty())) {
                    throw new StubServer.HttpError(422, "A call back needs a date and a time");
                }
                call.addProperty("status", status);
                call.addProperty("attempts", call.get("attempts").getAsInt() + 1);
                call.addProperty("callDate", SupportRoutes.UTC.format(Instant.now()));
                call.addProperty("isCalled", true);
                if (status.equals("call later")) {
                    call.addProperty("callBackDate", date + " " + time);
                } else {
                    call.remove("callBackDate");
                }
                if (!AccountRoutes.text(callDetail, "notes").isEmpty()) {
                    call.addProperty("notes", AccountRoutes.text(callDetail, "notes"));
                }
            }
            if (sms) {
                if (!call.has("isCalled") || !call.get("isCalled").getAsBoolean()) {
                    throw new StubServer.HttpError(422, "Call the customer before sending the SMS");
                }
                String text = AccountRoutes.text(messageDetail, "textMessage");
                call.addProperty("textMessage", text.isEmpty() ? smsText(s, r, call) : text);
                call.addProperty("isMessaged", true);
                call.addProperty("messageSentAt", SupportRoutes.UTC.format(Instant.now()));
            }
            return s.ok(detail(s, r, call));
        });
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String ownStore(StubServer.Request r, String storeId) throws StubServer.HttpError {
        if (!storeId.equals(r.agent().get("fcId").getAsString())) {
            throw new StubServer.HttpError(403, "The customers of store " + storeId + " are not yours to call");
        }
        return storeId;
    }

    private static JsonObject call(StubServer s, String fcId, String mobile) throws StubServer.HttpError {
        JsonObject customer = CustomerRoutes.byMobile(s, mobile);
        for (JsonElement e : s.array("crmCalls")) {
            JsonObject call = e.getAsJsonObject();
            if (customer != null && call.get("fcId").getAsString().equals(fcId)
                    && call.get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                return call;
            }
        }
        throw new StubServer.HttpError(404, "The store has no call to make to " + mobile);
    }

    private static JsonObject campaign(StubServer s, String fcId) {
        return s.find("crmCampaigns", "fcId", fcId);
    }

    /** The campaign text with the customer's first name, the agent's name and the store's name. */
    private static String fill(StubServer s, StubServer.Request r, JsonObject call, String key) throws StubServer.HttpError {
        JsonObject customer = s.find("customers", "id", call.get("customerId").getAsString());
        String store = AccountRoutes.store(s, r.agent()).getAsJsonObject("storeDetails").get("displayName").getAsString();
        return String.format(campaign(s, call.get("fcId").getAsString()).get(key).getAsString(),
                customer.get("firstName").getAsString(), r.agent().get("name").getAsString(), store);
    }

    private static String smsText(StubServer s, StubServer.Request r, JsonObject call) throws StubServer.HttpError {
        return fill(s, r, call, "textMessage");
    }

    /** CustomerResponse JSON: the customer with the call script, the SMS text and the call state. */
    private static JsonObject customer(StubServer s, StubServer.Request r, JsonObject call) throws StubServer.HttpError {
        JsonObject customer = s.find("customers", "id", call.get("customerId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("name", customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
        o.add("image", customer.get("image"));
        o.add("mobileNumber", customer.get("mobileNumber"));
        // The call button dials "+" followed by this code and the number.
        o.addProperty("countryCallingCode", customer.get("countryCallingCode").getAsString().replace("+", ""));
        o.addProperty("callScript", fill(s, r, call, "callScript"));
        o.addProperty("textMessage", call.has("textMessage") ? call.get("textMessage").getAsString() : smsText(s, r, call));
        o.addProperty("isCalled", call.has("isCalled") && call.get("isCalled").getAsBoolean());
        o.addProperty("isMessaged", call.has("isMessaged") && call.get("isMessaged").getAsBoolean());
        return o;
    }

    /** The detail payload, nested as the app reads it: {"data": CustomerDetailResponse}. */
    private static JsonObject detail(StubServer s, StubServer.Request r, JsonObject call) throws StubServer.HttpError {
        JsonObject customer = s.find("customers", "id", call.get("customerId").getAsString());
        JsonObject detail = new JsonObject();
        detail.add("storeId", call.get("fcId"));
        JsonObject mobile = new JsonObject();
        mobile.addProperty("verified", true);
        mobile.add("countryCallingCode", customer.get("countryCallingCode"));
        mobile.add("phoneNumber", customer.get("mobileNumber"));
        mobile.addProperty("type", "Primary");
        detail.add("mobileNumber", mobile);
        detail.add("customerDetail", customer(s, r, call));
        JsonObject callDetail = new JsonObject();
        for (String key : new String[]{"status", "attempts", "notes", "callDate", "callBackDate"}) {
            callDetail.add(key, call.get(key));
        }
        detail.add("callDetail", callDetail);
        JsonObject message = new JsonObject();
        message.addProperty("isMessageSent", String.valueOf(call.has("isMessaged") && call.get("isMessaged").getAsBoolean()));
        message.addProperty("textMessage", call.has("textMessage") ? call.get("textMessage").getAsString() : smsText(s, r, call));
        message.add("messageSentAt", call.get("messageSentAt"));
        detail.add("messageDetail", message);
        JsonObject data = new JsonObject();
        data.add("data", detail);
        return data;
    }
}
