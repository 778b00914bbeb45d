/*
 * Serves courier handover and store delivery requests from the shared consignments and manifests
 * arrays of the StubServer, which its handlers change in place. The courier routes build on
 * waiting, which keeps the HANDOVER_TO_COURIER consignments (through Fulfilment.mine) whose
 * courierId matches. Signing a manifest appends it as "MB" plus 5000 plus the manifest count and
 * marks its consignments FULLFILLED_BY_ME and PACKED; removal puts PACKED ones back in
 * HANDOVER_TO_COURIER. Manifest lists are paged in reverse array order, latest appended first,
 * with size 20 by default. The delivery, attempt and return routes act only on consignments in
 * DELIVERY_BY_STORE, and /track/ answers a plain HTML page.
 */
package com.prisarel.stubserver;

import static com.prisarel.stubserver.Fulfilment.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: handing packed consignments to couriers (the couriers with what waits for
 * them, the manifest signed by the pickup agent, the manifests and their consignments, removing
 * some before pickup) and the store's own deliveries (details, delivered, come later, return).
 */
final class HandoverRoutes {

    private HandoverRoutes() {
    }

    static void register(StubServer s) {
        Fulfilment.resolveTimes(s.array("manifests"));
        s.route("GET", "couriers", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("couriers")) {
                JsonObject courier = e.getAsJsonObject();
                int count = waiting(s, r, courier.get("id").getAsInt()).size();
                if (count > 0) {
                    JsonObject item = courier.deepCopy();
                    item.addProperty("count", count);
                    list.add(item);
                }
            }
            return s.ok(list);
        });
        s.route("GET", "couriers/(\\d+)", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : waiting(s, r, Integer.parseInt(r.group(1)))) {
                JsonObject item = new JsonObject();
                item.add("shippmentId", c.get("id"));
                item.add("consignmentId", c.get("id"));
                item.add("orderId", c.get("orderId"));
                item.add("awbNumber", c.get("awbNumber"));
                item.addProperty("isMarketPlace", "MARKETPLACE".equals(str(c, "channel")));
                item.addProperty("invoiceStatus", Fulfilment.flag(c, "invoicePrinted") ? "REPRINT INVOICE" : "PRINT INVOICE");
                item.add("videoPath", c.get("videoPath"));
                item.add("thumbnailVideoImagePath", c.get("thumbnailVideoImagePath"));
                item.addProperty("forwardScanVideoEnabled", Catalogue.bool(Fulfilment.store(s, r).getAsJsonObject("brandConfig"), "forwardScanVideoEnabled"));
                list.add(item);
            }
            return s.ok(list);
        });
        s.route("POST", "viaThorMob/oms/b2b/v2/masterbag/storeApp/flow", r -> {
            JsonObject body = r.json();
            String agent = str(body, "pickUpAgentName");
            // The phone comes as the calling code and the number: "+91#9845012345".
            String phone = String.valueOf(str(body, "phoneNumber")).replaceFirst("^\\+\\d{1,3}#", "");
            if (agent == null || agent.trim().isEmpty() || !phone.matches("\\d{10}")) {
                throw new StubServer.HttpError(400, "The pickup agent's name and a 10 digit phone number are required");
            }
            // The signature comes as its strokes' points, [[[x,y],...],...]: none is "[]".
            if (!String.valueOf(str(body, "signature")).startsWith("[[[")) {
                throw new StubServer.HttpError(400, "The pickup agent has to sign the manifest");
            }
            int courierId = body.get("courierId").getAsInt();
            JsonArray ids = body.getAsJsonArray("consignmentIds");
            List<JsonObject> waiting = waiting(s, r, courierId);
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject c = Fulfilment.find(s, r, id.getAsString());
                if (!waiting.contains(c)) {
                    throw new StubServer.HttpError(409, "Consignment " + id.getAsString() + " is not ready for this courier");
                }
                chosen.add(c);
            }
            if (chosen.isEmpty()) {
                throw new StubServer.HttpError(400, "Pick the consignments to hand over");
            }
            JsonObject manifest = new JsonObject();
            manifest.addProperty("manifestId", "MB" + (5000 + s.array("manifests").size()));
            manifest.add("fcId", r.agent().get("fcId"));
            manifest.addProperty("courierId", courierId);
            manifest.add("courierName", s.find("couriers", "id", String.valueOf(courierId)).get("courierName"));
            manifest.addProperty("date", Fulfilment.now());
            manifest.addProperty("pickUpAgentName", agent.trim());
            manifest.addProperty("phoneNumber", phone);
            manifest.add("consignmentIds", ids.deepCopy());
            s.array("manifests").add(manifest);
            for (JsonObject c : chosen) {
                c.addProperty("state", "FULLFILLED_BY_ME");
                c.addProperty("shipmentStatus", "PACKED");
                c.addProperty("handoverDate", Fulfilment.now());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", manifest.get("manifestId"));
            return answer;
        });
        s.route("POST", "viaThorMob/oms/sapp/couriers/manifests/count", r -> {
            JsonObject body = r.json();
            int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 20;
            int page = Math.max(0, body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.array("manifests")) {
                if (r.agent().get("fcId").getAsString().equals(str(e.getAsJsonObject(), "fcId"))) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                JsonObject m = mine.get(i);
                JsonObject item = new JsonObject();
                item.add("manifestId", m.get("manifestId"));
                item.add("courierName", m.get("courierName"));
                item.add("date", m.get("date"));
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonElement id : m.getAsJsonArray("consignmentIds")) {
                    counts.merge(Fulfilment.omsStatus(s.find("consignments", "id", id.getAsString())), 1, Integer::sum);
                }
                item.add("consignmentsCount", s.gson.toJsonTree(counts));
                content.add(item);
            }
            JsonObject page0 = new JsonObject();
            page0.addProperty("pageNumber", page);
            page0.addProperty("pageSize", size);
            page0.addProperty("totalElements", mine.size());
            page0.addProperty("totalPages", (mine.size() + size - 1) / size);
            page0.add("content", content);
            JsonObject data = new JsonObject();
            data.add("data", page0);
            return s.ok(data);
        });
        s.route("GET", "viaThorMob/oms/b2b/manifest/([^/]+)/consignment", r -> {
            JsonObject m = manifest(s, r, r.group(1));
            JsonArray list = new JsonArray();
            for (JsonElement id : m.getAsJsonArray("consignmentIds")) {
                JsonObject c = s.find("consignments", "id", id.getAsString());
                JsonObject item = new JsonObject();
                item.add("consignmentId", c.get("id"));
                item.add("awbNumber", c.get("awbNumber"));
                item.addProperty("status", Fulfilment.omsStatus(c));
                // the package's pictures: its packing video's thumbnail once one is uploaded
                JsonArray images = new JsonArray();
                if (str(c, "thumbnailVideoImagePath") != null) {
                    images.add(str(c, "thumbnailVideoImagePath"));
                }
                item.add("imagesList", images);
                list.add(item);
            }
            JsonObject inner = new JsonObject();
            inner.add("consignmentList", list);
            inner.add("date", m.get("date"));
            inner.add("code", m.get("manifestId"));
            JsonObject data = new JsonObject();
            data.add("data", inner);
            return s.ok(data);
        });
        s.route("PUT", "viaThorMob/oms/b2b/v2/remove/consignment/masterbag", r -> {
            JsonObject body = r.json();
            JsonObject m = manifest(s, r, str(body, "masterBagId"));
            JsonArray removed = body.getAsJsonArray("shipmentIds");
            if (removed == null || removed.size() == 0) {
                throw new StubServer.HttpError(400, "Pick the consignments to remove");
            }
            for (JsonElement id : removed) {
                JsonObject c = s.find("consignments", "id", id.getAsString());
                if (c == null || !m.getAsJsonArray("consignmentIds").contains(id) || !"PACKED".equals(Fulfilment.omsStatus(c))) {
                    throw new StubServer.HttpError(409, "Consignment " + id.getAsString() + " can't leave manifest " + str(m, "manifestId"));
                }
            }
            for (JsonElement id : removed) {
                JsonObject c = s.find("consignments", "id", id.getAsString());
                m.getAsJsonArray("consignmentIds").remove(id);
                c.addProperty("state", "HANDOVER_TO_COURIER");
                c.remove("shipmentStatus");
                c.remove("handoverDate");
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("data", removed.size() + " consignment(s) removed from manifest " + str(m, "manifestId"));
            return s.ok(inner);
        });
        s.route("GET", "viaThorMob/oms/v2/consignmentAndShippingDetails/([^/]+)", r -> dbsDetails(s, r, Fulfilment.find(s, r, r.group(1))));
        s.route("POST", "viaThorMob/bumblebee/api/change/shipmentStatus/v2", r -> {
            JsonObject body = r.json();
            JsonObject c = Fulfilment.find(s, r, str(body, "consignmentId"));
            if (!"DELIVERED".equals(str(body, "status")) || !"DELIVERY_BY_STORE".equals(str(c, "state"))) {
                StubServer.HttpError e = new StubServer.HttpError(400, "Not out for delivery");
                e.body.add("data", dbsMessage("Consignment " + str(c, "id") + " is not out for delivery by the store"));
                throw e;
            }
            // A brand that asks for the customer's OTP on delivery needs it verified first.
            if (Catalogue.bool(Fulfilment.store(s, r).getAsJsonObject("brandConfig"), "store_self_delivery_otp")
                    && !OtpRoutes.consumeVerified(s, c.getAsJsonObject("customer").get("phone").getAsString())) {
                StubServer.HttpError e = new StubServer.HttpError(400, "OTP not verified");
                e.body.add("data", dbsMessage("The customer's OTP is needed to deliver consignment " + str(c, "id")));
                throw e;
            }
            c.addProperty("state", "FULLFILLED_BY_ME");
            c.addProperty("shipmentStatus", "DELIVERED");
            c.addProperty("paymentStatus", "PAID");
            c.addProperty("handoverDate", Fulfilment.now());
            return s.ok(dbsMessage("Consignment " + str(c, "id") + " delivered"));
        });
        s.route("PUT", "viaThorMob/bumblebee/api/storeDelivery/updateDeliveryAttempt/([^/]+)", r -> {
            JsonObject c = dbs(s, r, r.group(1));
            int attempts = (c.has("deliveryAttempts") ? c.get("deliveryAttempts").getAsInt() : 0) + 1;
            c.addProperty("deliveryAttempts", attempts);
            return s.ok(Fulfilment.message("Delivery attempt " + attempts + " of consignment " + r.group(1) + " recorded"));
        });
        s.route("POST", "viaThorMob/oms/store/rto/process", r -> {
            JsonObject body = r.json();
            JsonObject c = dbs(s, r, str(body, "shipmentId"));
            c.addProperty("state", "RTO_COMPLETE");
            c.addProperty("shipmentStatus", "RTO_COMPLETE_" + str(body, "packageStatus"));
            return s.ok(Fulfilment.message("Consignment " + str(c, "id") + " returned to the store"));
        });
        s.context("/track/", ex -> {
            String awb = ex.getRequestURI().getPath().substring("/track/".length());
            JsonObject c = s.find("consignments", "awbNumber", awb);
            String html = c == null ? "<html><body><p>No shipment " + awb + "</p></body></html>"
                    : "<html><body><h3>Shipment " + awb + "</h3><p>Consignment " + str(c, "id") + ": "
                    + Fulfilment.omsStatus(c) + "</p></body></html>";
            byte[] out = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(c == null ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
    }

    /** The agent's packed consignments that wait for the courier. */
    private static List<JsonObject> waiting(StubServer s, StubServer.Request r, int courierId) throws StubServer.HttpError {
        return Fulfilment.mine(s, r, c -> "HANDOVER_TO_COURIER".equals(str(c, "state")) && c.has("courierId")
                && c.get("courierId").getAsInt() == courierId);
    }

    private static JsonObject manifest(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        JsonObject m = s.find("manifests", "manifestId", String.valueOf(id));
        if (m == null || !r.agent().get("fcId").getAsString().equals(str(m, "fcId"))) {
            throw new StubServer.HttpError(404, "No manifest " + id + " at this store");
        }
        return m;
    }

    /** The manifest holding the consignment, or null. */
    static JsonObject manifestOf(StubServer s, String consignmentId) {
        for (JsonElement e : s.array("manifests")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("consignmentIds")) {
                if (id.getAsString().equals(consignmentId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject dbs(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        JsonObject c = Fulfilment.find(s, r, String.valueOf(id));
        if (!"DELIVERY_BY_STORE".equals(str(c, "state"))) {
            StubServer.HttpError e = new StubServer.HttpError(409, "Not out for delivery");
            JsonObject data = new JsonObject();
            data.addProperty("message", "Consignment " + id + " is not out for delivery by the store");
            e.body.add("data", data);
            throw e;
        }
        return c;
    }

    private static JsonArray dbsMessage(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("Message", text);
        JsonArray list = new JsonArray();
        list.add(m);
        return list;
    }

    private static JsonObject dbsDetails(StubServer s, StubServer.Request r, JsonObject c) {
        JsonObject customer = c.getAsJsonObject("customer");
        String status = Fulfilment.omsStatus(c);
        JsonObject data = new JsonObject();
        data.add("consignmentId", c.get("id"));
        data.add("orderId", c.get("orderId"));
        data.add("orderDate", c.get("orderDate"));
        data.add("slaEndTime", c.get("slaEndTime"));
        data.addProperty("consignmentStatus", status);
        data.addProperty("statusToOms", status);
        data.addProperty("statusToCustomer", status);
        data.addProperty("colorCode", Fulfilment.colorCode(status));
        data.addProperty("itemCount", String.valueOf(c.getAsJsonArray("items").size()));
        data.addProperty("consignmentNetAmount", Fulfilment.net(c));
        boolean paid = "PAID".equals(str(c, "paymentStatus"));
        data.addProperty("orderPaymentStatus", paid ? "Done" : "Pending");
        data.addProperty("orderPaymentStatusDisplayName", paid ? "Paid" : "Collect on delivery");
        data.addProperty("orderPaymentStatusColorCode", paid ? "#2E7D32" : "#EF6C00");
        JsonObject accounts = new JsonObject();
        String[] names = customer.get("name").getAsString().split(" ", 2);
        accounts.addProperty("firstName", names[0]);
        accounts.addProperty("lastName", names.length > 1 ? names[1] : "");
        accounts.add("email", customer.get("email"));
        JsonObject pricing = new JsonObject();
        pricing.addProperty("totalNetAmount", Fulfilment.net(c));
        JsonObject states = new JsonObject();
        states.addProperty("colorCode", Fulfilment.colorCode(status));
        JsonObject orders = new JsonObject();
        orders.add("accounts", accounts);
        orders.add("orderPricing", pricing);
        orders.add("orderDate", c.get("orderDate"));
        orders.add("orderStates", states);
        data.add("orders", orders);
        JsonArray items = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("itemId", i.get("itemId"));
            item.add("eanCode", i.get("ean"));
            item.add("description", i.get("name"));
            item.add("brand", i.get("brand"));
            item.add("color", i.get("color"));
            item.add("size", i.get("size"));
            item.add("sapStyleId", i.get("sapStyleId"));
            item.add("mrp", i.get("mrp"));
            item.add("netAmount", i.get("price"));
            item.add("sp", i.get("price"));
            item.addProperty("itemStatus", status);
            items.add(item);
        }
        data.add("items", items);
        JsonObject shipping = new JsonObject();
        shipping.add("shippingAddress", customer.get("address"));
        shipping.add("name", customer.get("name"));
        shipping.add("mobileNumbers", Fulfilment.mobiles(customer));
        data.add("orderLineShippingDetailsV2", shipping);
        return s.ok(data);
    }
}
