package com.prisarel.stubserver;

import static com.prisarel.stubserver.Fulfilment.flag;
import static com.prisarel.stubserver.Fulfilment.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stand-in backend: the store's forward consignments. Listings by page type with filters and pages,
 * details, QC, packing (with the holds it can meet), pick-up by the customer, force assign, invoice,
 * manifest and hold PDFs and their mails, order details with loyalty points, and the store's
 * inventory of an item.
 */
final class ConsignmentRoutes {

    private ConsignmentRoutes() {
    }

    static void register(StubServer s) {
        Fulfilment.resolveTimes(s.array("consignments"));
        s.route("POST", "listing(/V2)?", r -> listing(s, r, null, c -> true));
        s.route("POST", "viaThorMob/oms/store/ordersOnHold", r -> listing(s, r, "ONHOLD", c -> true));
        s.route("POST", "viaThorMob/oms/store/orders/storeDelivery", r -> listing(s, r, "DELIVERY_BY_STORE", c -> true));
        s.route("GET", "consignmentDetails(V2)?/([^/]+)/([^/]+)", r -> details(s, r, Fulfilment.find(s, r, r.group(2)), r.group(3)));
        s.route("GET", "consignment/holdLabel/([^/]+)", r -> details(s, r, Fulfilment.find(s, r, r.group(1)), "ONHOLD_DETAILS"));
        s.route("POST", "consignment/updateQcStatus/([^/]+)", r -> updateQc(s, r));
        s.route("POST", "consignment/package", r -> pack(s, r));
        s.route("POST", "consignment/update/([^/]+)", r -> {
            JsonObject c = Fulfilment.find(s, r, r.group(1));
            String status = str(r.json(), "status");
            if (!"CUSTOMERPICKCOMPLETE".equals(status) || !"READY_FOR_CUSTOMERPICK".equals(str(c, "state"))) {
                throw Fulfilment.error(409, "Consignment " + r.group(1) + " is not waiting for the customer", null);
            }
            c.addProperty("state", "FULLFILLED_BY_ME");
            c.addProperty("shipmentStatus", "PICKEDUP");
            c.addProperty("paymentStatus", "PAID");
            c.addProperty("handoverDate", Fulfilment.now());
            return details(s, r, c, "READY_FOR_CUSTOMERPICK");
        });
        s.route("POST", "forceAssign", r -> {
            String id = str(r.json(), "consignmentId");
            JsonObject c = Fulfilment.find(s, r, id);
            if (!flag(c, "forceAssign")) {
                throw new StubServer.HttpError(409, "Consignment " + id + " can't be assigned back to this store");
            }
            c.addProperty("state", "ASSIGNED");
            c.remove("forceAssign");
            return s.ok(Fulfilment.message("Consignment " + id + " is assigned to this store again"));
        });
        s.route("GET", "(invoice|manifest)/([^/]+)", r -> pdf(s, r, r.group(1), r.group(2)));
        s.route("GET", "viaThorMob/oms/onHoldPdf/([^/]+)", r -> pdf(s, r, "onHoldPdf", r.group(1)));
        s.route("POST", "(mailInvoice|mailManifest|viaThorMob/oms/mail/onHold)", r -> {
            JsonObject body = r.json();
            JsonArray to = body.has("email") ? body.getAsJsonArray("email") : body.getAsJsonArray("emails");
            if (to == null || to.size() == 0 || !to.get(0).getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.HttpError(400, "A valid email address is required");
            }
            String id = str(body, "consignmentId");
            pdf(s, r, r.group(1).contains("Manifest") ? "manifest" : r.group(1).contains("onHold") ? "onHoldPdf" : "invoice", id);
            JsonObject sent = new JsonObject();
            sent.addProperty("message", "Mailed to " + to.get(0).getAsString());
            return s.ok(sent);
        });
        s.route("GET", "orderDetails/([^/]+)", r -> orderDetails(s, r, r.group(1)));
        s.route("GET", "loyaltyPointsData/([^/]+)", r -> {
            List<JsonObject> lines;
            try {
                lines = order(s, r.group(1));
            } catch (StubServer.HttpError e) {
                throw new StubServer.NotMine();
            }
            JsonObject rule = s.state.getAsJsonObject("loyaltyRule");
            double net = 0;
            for (JsonObject c : lines) {
                net += Fulfilment.net(c);
            }
            JsonObject data = new JsonObject();
            data.add("brand", rule.get("brand"));
            data.addProperty("earnedPoints", Math.floor(net / 100) * rule.get("pointsPer100").getAsDouble());
            data.addProperty("loyaltyValue", data.get("earnedPoints").getAsDouble() * rule.get("pointValue").getAsDouble());
            data.addProperty("totalPoints", data.get("earnedPoints").getAsDouble());
            JsonArray list = new JsonArray();
            list.add(data);
            return s.ok(list);
        });
        s.route("GET", "getInventory/view/([^/]+)", r -> {
            JsonObject stock = stock(s, r, r.group(1));
            JsonObject data = new JsonObject();
            data.add("inventory", stock.getAsJsonObject("inventory"));
            data.add("product", stock.getAsJsonObject("product"));
            return s.ok(data);
        });
        s.route("POST", "fcinventory/update/store", r -> {
            JsonObject body = r.json();
            if (!r.agent().get("fcId").getAsString().equals(str(body, "fcId"))) {
                throw new StubServer.HttpError(403, "The inventory of another store can't be changed");
            }
            JsonObject inventory = stock(s, r, str(body, "ean")).getAsJsonObject("inventory");
            int quantity = body.get("quantity").getAsInt();
            int pickFail = body.get("pickFailQty").getAsInt();
            if (quantity < 0 || pickFail < 0 || quantity < inventory.get("reserveQuantity").getAsInt()) {
                throw new StubServer.HttpError(400, "The quantity can't be below the " + inventory.get("reserveQuantity").getAsInt() + " reserved");
            }
            inventory.addProperty("quantity", quantity);
            inventory.addProperty("pickFailQuantity", pickFail);
            JsonObject data = new JsonObject();
            data.addProperty("quantity", quantity);
            data.addProperty("pickFailQty", pickFail);
            data.add("reserveQty", inventory.get("reserveQuantity"));
            return s.ok(data);
        });
    }

    /**
     * One page of the page type's entries that pass the request's filters, with the columns of the
     * page and the filter groups showing what is applied.
     */
    static JsonObject listing(StubServer s, StubServer.Request r, String fixedType, Predicate<JsonObject> extra) throws StubServer.HttpError {
        JsonObject body = r.json();
        String pageType = fixedType != null ? fixedType : str(body, "pageType");
        if (pageType == null) {
            throw new StubServer.HttpError(400, "pageType is required");
        }
        JsonArray applied = body.has("filters") && body.get("filters").isJsonArray() ? body.getAsJsonArray("filters") : new JsonArray();
        String fcId = r.agent().get("fcId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.array("consignments")) {
            JsonObject c = e.getAsJsonObject();
            boolean onPage = pageType.equals("PLACED_ORDERS_BY_STORE") ? fcId.equals(str(c, "placedBy"))
                    : fcId.equals(str(c, "fcId")) && pageType.equals(str(c, "state"));
            boolean sameOrder = pageType.equals("PLACED_ORDERS_BY_STORE")
                    && rows.stream().anyMatch(o -> String.valueOf(str(o, "orderId")).equals(str(c, "orderId")));
            if (onPage && !sameOrder && extra.test(c) && passes(c, applied)) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "orderDate"))).reversed());
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 20;
        int pageNumber = Math.max(1, body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1);
        JsonArray content = new JsonArray();
        double aggregate = 0;
        boolean orders = pageType.equals("PLACED_ORDERS_BY_STORE");
        for (int i = 0; i < rows.size(); i++) {
            aggregate += orders ? orderNet(s, str(rows.get(i), "orderId")) : Fulfilment.net(rows.get(i));
            if (i >= (pageNumber - 1) * size && i < pageNumber * size) {
                content.add(orders ? orderRow(s, rows.get(i)) : Fulfilment.row(s, rows.get(i)));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalElements", rows.size());
        data.addProperty("totalPages", (rows.size() + size - 1) / size);
        data.addProperty("pageSize", size);
        data.addProperty("pageNumber", pageNumber);
        data.addProperty("aggregateOrderValue", aggregate);
        data.add("fields", Fulfilment.fields(s, pageType));
        data.add("content", content);
        data.add("filters", filterGroups(s, applied));
        return s.ok(data);
    }

    /**
     * A placed order's row: its first consignment's row with what the whole order holds, the value
     * and items of all its consignments and their statuses (one, or each in turn when they differ).
     */
    private static JsonObject orderRow(StubServer s, JsonObject first) throws StubServer.HttpError {
        JsonObject row = Fulfilment.row(s, first);
        int items = 0;
        List<String> statuses = new ArrayList<>();
        for (JsonObject c : order(s, str(first, "orderId"))) {
            items += c.getAsJsonArray("items").size();
            if (!statuses.contains(Fulfilment.omsStatus(c))) {
                statuses.add(Fulfilment.omsStatus(c));
            }
        }
        String status = String.join(" / ", statuses);
        row.addProperty("netAmount", orderNet(s, str(first, "orderId")));
        row.addProperty("itemCount", items);
        row.addProperty("consignmentStatus", status);
        row.addProperty("consignmentStatusToOms", status);
        row.addProperty("statusToOms", status);
        row.addProperty("colorCode", Fulfilment.colorCode(status));
        return row;
    }

    /** The value of all the order's consignments. */
    private static double orderNet(StubServer s, String orderId) throws StubServer.HttpError {
        double net = 0;
        for (JsonObject c : order(s, orderId)) {
            net += Fulfilment.net(c);
        }
        return net;
    }

    /** Whether the entry passes every applied filter (consignment ids, payment method, order dates, hold). */
    private static boolean passes(JsonObject c, JsonArray applied) {
        for (JsonElement e : applied) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject f = e.getAsJsonObject();
            JsonArray values = f.getAsJsonArray("filter");
            String type = str(f, "filterType");
            if (values == null || values.size() == 0 || type == null) {
                continue;
            }
            List<String> wanted = new ArrayList<>();
            for (JsonElement v : values) {
                wanted.add(v.isJsonObject() ? str(v.getAsJsonObject(), "value") : v.getAsString().trim());
            }
            boolean ok;
            switch (type) {
                case "orderDate":
                    String date = String.valueOf(str(c, "orderDate"));
                    ok = date.compareTo(wanted.get(0)) >= 0 && (wanted.size() < 2 || date.compareTo(wanted.get(1)) <= 0);
                    break;
                case "customerPhoneNumber":
                    JsonObject customer = c.getAsJsonObject("customer");
                    ok = wanted.contains(str(customer, "callingCode") + "#" + str(customer, "phone"));
                    break;
                case "holdStatus":
                    ok = wanted.stream().anyMatch(w -> w.equalsIgnoreCase(String.valueOf(str(c, "holdStatus"))));
                    break;
                case "consignmentId":
                    ok = wanted.stream().anyMatch(w -> w.equalsIgnoreCase(str(c, "id")) || w.equalsIgnoreCase(String.valueOf(str(c, "orderId"))));
                    break;
                default:
                    ok = wanted.contains(String.valueOf(str(c, type)));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The filter groups the listings offer, each showing the values the request applied. */
    private static JsonArray filterGroups(StubServer s, JsonArray applied) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("consignmentFilters")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray values = null;
            for (JsonElement a : applied) {
                if (a.isJsonObject() && g.get("filterType").getAsString().equals(str(a.getAsJsonObject(), "filterType"))) {
                    values = a.getAsJsonObject().getAsJsonArray("filter");
                }
            }
            if (g.get("filterDisplayType").getAsString().equals("selectionTypeFilter")) {
                for (JsonElement option : g.getAsJsonArray("filter")) {
                    boolean selected = false;
                    for (JsonElement v : values == null ? new JsonArray() : values) {
                        selected |= (v.isJsonObject() ? str(v.getAsJsonObject(), "value") : v.getAsString())
                                .equals(str(option.getAsJsonObject(), "value"));
                    }
                    option.getAsJsonObject().addProperty("selected", selected);
                }
            } else {
                g.add("filter", values == null ? new JsonArray() : values);
            }
            groups.add(g);
        }
        return groups;
    }

    static JsonObject details(StubServer s, StubServer.Request r, JsonObject c, String pageType) throws StubServer.HttpError {
        JsonObject data = new JsonObject();
        JsonObject content = Fulfilment.content(s, c, Fulfilment.store(s, r));
        if (pageType.equals("ONHOLD_DETAILS")) {
            // The hold label writes the order date as 15 Dec'26.
            try {
                content.addProperty("orderDate", new java.text.SimpleDateFormat("dd MMM''yy", Locale.ENGLISH)
                        .format(Fulfilment.UTC.parse(str(c, "orderDate"))));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        // packing videos are asked for where the store's brand config asks for them (as in the courier's list)
        content.addProperty("forwardScanVideoEnabled", Catalogue.bool(Fulfilment.store(s, r).getAsJsonObject("brandConfig"), "forwardScanVideoEnabled"));
        if (c.has("videoPath")) {
            content.add("videoPath", c.get("videoPath"));
        }
        data.add("content", content);
        data.add("fields", Fulfilment.fields(s, pageType.equals("ONHOLD_DETAILS") ? "ONHOLD_DETAILS" : "DETAILS"));
        return s.ok(data);
    }

    /** Records each line's QC outcome; rejecting every line rejects the consignment. */
    private static JsonObject updateQc(StubServer s, StubServer.Request r) throws StubServer.HttpError {
        JsonObject c = Fulfilment.find(s, r, r.group(1));
        if (!"ASSIGNED".equals(str(c, "state"))) {
            throw Fulfilment.error(409, "Consignment " + r.group(1) + " is no longer assigned to this store", null);
        }
        JsonObject body = r.json();
        JsonArray lines = body.has("orderLines") ? body.getAsJsonArray("orderLines") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement i : c.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("itemId").getAsString().equals(str(line, "orderLineId"))) {
                    item = i.getAsJsonObject();
                }
            }
            if (item == null) {
                throw Fulfilment.error(406, "Order line " + str(line, "orderLineId") + " is not in consignment " + r.group(1), null);
            }
            String status = str(line, "status");
            if ("QCFAIL".equals(status) && (!line.has("reasonId") || !Fulfilment.reason(s, "rejectResons", line.get("reasonId").getAsInt()))) {
                throw Fulfilment.error(406, "Pick a reason to reject " + item.get("name").getAsString(), null);
            }
            if ("QCPASS".equals(status) && item.has("itemAttributes")) {
                for (JsonElement a : item.getAsJsonArray("itemAttributes")) {
                    JsonObject attribute = a.getAsJsonObject();
                    String value = null;
                    for (JsonElement given : line.has("itemAttributes") ? line.getAsJsonArray("itemAttributes") : new JsonArray()) {
                        if (attribute.get("name").getAsString().equals(str(given.getAsJsonObject(), "name"))) {
                            value = str(given.getAsJsonObject(), "value");
                        }
                    }
                    boolean matches = value != null && (!attribute.has("validationRegex") || value.matches(attribute.get("validationRegex").getAsString()));
                    if (flag(attribute, "required") && !matches) {
                        throw Fulfilment.error(406, attribute.get("validationErrorMessage").getAsString(), null);
                    }
                    if (value != null) {
                        item.addProperty(attribute.get("name").getAsString(), value);
                    }
                }
            }
            item.addProperty("qcStatus", status);
            if (line.has("reasonId")) {
                item.add("reasonId", line.get("reasonId"));
                item.add("comment", line.get("comment"));
            }
        }
        boolean allRejected = true;
        for (JsonElement i : c.getAsJsonArray("items")) {
            allRejected &= "QCFAIL".equals(str(i.getAsJsonObject(), "qcStatus"));
        }
        if (allRejected) {
            c.addProperty("state", "REJECTED");
            c.addProperty("forceAssign", false);
        }
        return details(s, r, c, "ASSIGNED");
    }

    /**
     * Packs a QC-passed consignment. A prepaid order not yet paid is held (403); an order the
     * marketplace hasn't released (dispatch after a later date) gets OMS006; a home delivery with
     * no courier gets OMS039. Each hold moves the consignment to ONHOLD on its tab.
     */
    private static JsonObject pack(StubServer s, StubServer.Request r) throws StubServer.HttpError {
        JsonObject body = r.json();
        String id = str(body, "consignmentId");
        JsonObject c = Fulfilment.find(s, r, id);
        if (!Arrays.asList("ASSIGNED", "ONHOLD").contains(str(c, "state")) || !Fulfilment.qcPassed(c)) {
            throw Fulfilment.error(400, "Consignment " + id + " has no QC-passed items to pack", null);
        }
        boolean storePick = "store pickup".equals(str(c, "fulfillmentType"));
        String posId = str(body, "posId");
        if (Fulfilment.posRequired(s, r) && (posId == null || posId.trim().isEmpty()) && !c.has("posId")) {
            throw Fulfilment.error(400, "Enter the POS invoice number of consignment " + id, null);
        }
        int packagingId = body.has("packagingId") ? body.get("packagingId").getAsInt() : 0;
        if (packagingId != 0 && !packaging(s, str(c, "source"), packagingId)) {
            throw Fulfilment.error(400, "Packaging " + packagingId + " is not offered for " + str(c, "source") + " orders", null);
        }
        String hold = null;
        StubServer.HttpError holdError = null;
        if ("PREPAID".equals(str(c, "paymentMethod")) && !"PAID".equals(str(c, "paymentStatus"))) {
            hold = "HOLD";
            holdError = Fulfilment.error(403, "Consignment " + id + " is on hold until the payment is confirmed", null);
        } else if (c.has("dispatchAfterDate") && str(c, "dispatchAfterDate").compareTo(Fulfilment.now()) > 0) {
            hold = "Marketplace";
            holdError = Fulfilment.error(400, "The marketplace releases consignment " + id + " after " + str(c, "dispatchAfterDate"), "OMS006");
        } else if (!storePick && !"store self delivery".equals(str(c, "fulfillmentType")) && !c.has("courierId")) {
            hold = "Logistics";
            holdError = Fulfilment.error(400, "No courier is assigned to consignment " + id + " yet", "OMS039");
        }
        if (hold != null) {
            c.addProperty("state", "ONHOLD");
            c.addProperty("holdStatus", hold);
            throw holdError;
        }
        if (posId != null && !posId.trim().isEmpty()) {
            c.addProperty("posId", posId.trim());
        }
        if (packagingId != 0) {
            c.addProperty("packagingId", packagingId);
        }
        if (str(body, "packageBarCode") != null && !str(body, "packageBarCode").isEmpty()) {
            c.add("packageBarCode", body.get("packageBarCode"));
        }
        c.remove("holdStatus");
        c.addProperty("state", storePick ? "READY_FOR_CUSTOMERPICK"
                : "store self delivery".equals(str(c, "fulfillmentType")) ? "DELIVERY_BY_STORE" : "HANDOVER_TO_COURIER");
        if (!storePick && !c.has("awbNumber")) {
            c.addProperty("awbNumber", "AWB" + id.replaceAll("\\D", "") + "0");
        }
        JsonObject data = new JsonObject();
        data.addProperty("consignmentId", id);
        data.add("awbNumber", c.get("awbNumber"));
        data.add("state", c.get("state"));
        return s.ok(data);
    }

    /** Whether the packaging is one the config offers for the consignment's source. */
    private static boolean packaging(StubServer s, String source, int id) {
        JsonArray options = s.state.getAsJsonObject("fulfilmentConfig").getAsJsonObject("packageOptions").getAsJsonArray(source);
        for (JsonElement o : options == null ? new JsonArray() : options) {
            if (o.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The invoice of a packed consignment, its manifest, or the hold label of a held one. */
    static StubServer.Binary pdf(StubServer s, StubServer.Request r, String type, String id) throws StubServer.HttpError {
        JsonObject c = Fulfilment.findOrPass(s, r, id);
        List<String> lines = new ArrayList<>();
        if (type.equals("manifest")) {
            JsonObject manifest = HandoverRoutes.manifestOf(s, str(c, "id"));
            if (manifest == null) {
                throw new StubServer.HttpError(404, "Consignment " + id + " is in no manifest");
            }
            lines.add("Manifest " + str(manifest, "manifestId") + " - " + str(manifest, "courierName") + " - " + str(manifest, "date"));
            lines.add("Picked up by " + str(manifest, "pickUpAgentName") + ", " + str(manifest, "phoneNumber"));
            for (JsonElement e : manifest.getAsJsonArray("consignmentIds")) {
                JsonObject m = Fulfilment.find(s, r, e.getAsString());
                lines.add(e.getAsString() + "  AWB " + str(m, "awbNumber"));
            }
        } else if (type.equals("onHoldPdf")) {
            if (!"ONHOLD".equals(str(c, "state"))) {
                throw new StubServer.HttpError(404, "Consignment " + id + " is not on hold");
            }
            lines.add("ON HOLD - " + str(c, "id") + " (order " + str(c, "orderId") + ")");
            lines.add("Waiting for: " + Fulfilment.waitingFor(c));
            lines.add("Customer: " + c.getAsJsonObject("customer").get("name").getAsString());
        } else {
            if (Arrays.asList("ASSIGNED", "ONHOLD", "MISSED", "REJECTED").contains(str(c, "state"))) {
                throw new StubServer.HttpError(404, "Consignment " + id + " is not invoiced yet");
            }
            lines.add("TAX INVOICE - " + str(c, "id") + " (order " + str(c, "orderId") + ")");
            lines.add("Customer: " + c.getAsJsonObject("customer").get("name").getAsString());
            for (JsonElement e : c.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!"QCFAIL".equals(str(item, "qcStatus"))) {
                    lines.add(str(item, "name") + " " + str(item, "size") + "  " + item.get("price").getAsDouble());
                }
            }
            lines.add("Total " + Fulfilment.net(c));
        }
        return new StubServer.Binary("application/pdf", Fulfilment.pdf(lines));
    }

    /** Every consignment of the order, at whichever store holds it. */
    static List<JsonObject> order(StubServer s, String orderId) throws StubServer.HttpError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("consignments")) {
            if (orderId.equals(str(e.getAsJsonObject(), "orderId")) && !e.getAsJsonObject().has("reverseType")) {
                out.add(e.getAsJsonObject());
            }
        }
        if (out.isEmpty()) {
            throw new StubServer.HttpError(404, "No order " + orderId);
        }
        return out;
    }

    private static JsonObject orderDetails(StubServer s, StubServer.Request r, String orderId) throws StubServer.HttpError {
        List<JsonObject> lines = order(s, orderId);
        JsonObject first = lines.get(0);
        JsonObject data = new JsonObject();
        data.add("orderId", first.get("orderId"));
        data.addProperty("orderDate", shown(str(first, "orderDate")));
        data.add("customerName", first.getAsJsonObject("customer").get("name"));
        data.add("paymentMethod", first.get("paymentMethod"));
        double net = 0;
        double mrp = 0;
        int count = 0;
        JsonArray consignments = new JsonArray();
        for (JsonObject c : lines) {
            net += Fulfilment.net(c);
            mrp += Fulfilment.mrp(c);
            count += c.getAsJsonArray("items").size();
            JsonObject item = new JsonObject();
            String status = Fulfilment.omsStatus(c);
            item.add("consignmentId", c.get("id"));
            item.addProperty("ffType", String.valueOf(str(c, "fulfillmentType")).toUpperCase(Locale.ROOT));
            item.addProperty("consignmentStatus", status);
            item.addProperty("consignmentStatusToOms", status);
            item.addProperty("colorCode", Fulfilment.colorCode(status));
            item.add("items", Fulfilment.orderItems(c));
            if (c.has("awbNumber")) {
                item.addProperty("trackingLink", s.baseUrl() + "track/" + str(c, "awbNumber"));
            }
            if (c.has("slaEndTime")) {
                item.addProperty("delivereyDateInfo", shown(str(c, "slaEndTime")));
            }
            JsonObject store = s.storeOf(c).getAsJsonObject("storeDetails");
            JsonObject fc = new JsonObject();
            fc.add("id", store.get("fcId"));
            fc.add("town", store.get("town"));
            fc.add("fcName", store.get("fcName"));
            JsonArray phones = new JsonArray();
            for (JsonElement p : store.getAsJsonArray("contactNo")) {
                JsonObject phone = p.getAsJsonObject();
                phones.add((phone.has("countryCallingCode") ? str(phone, "countryCallingCode") : String.valueOf(str(phone, "callingCode")))
                        + (phone.has("phoneNumber") ? str(phone, "phoneNumber") : str(phone, "number")));
            }
            fc.add("contactNos", phones);
            item.add("fcDetails", fc);
            consignments.add(item);
        }
        JsonObject pricing = new JsonObject();
        pricing.addProperty("subTotal", mrp);
        pricing.addProperty("shippingCharge", 0);
        pricing.addProperty("totalTax", 0);
        pricing.addProperty("netAmount", net);
        pricing.addProperty("totalAmountWithShipping", net);
        JsonObject discounts = new JsonObject();
        discounts.addProperty("productDiscount", mrp - net);
        discounts.addProperty("cartDiscount", 0);
        discounts.addProperty("totalDiscount", mrp - net);
        pricing.add("totalDiscountDetails", discounts);
        data.add("totalPricingDetails", pricing);
        data.addProperty("totalNumberOfItems", count);
        data.add("consignments", consignments);
        return s.ok(data);
    }

    /** A UTC time as the order details show it, e.g. "17 Dec 2026". */
    private static String shown(String utc) {
        try {
            java.text.SimpleDateFormat out = new java.text.SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            return out.format(Fulfilment.UTC.parse(utc));
        } catch (java.text.ParseException e) {
            return utc;
        }
    }

    /** The agent's store's stock of an item, by SKU or EAN. */
    private static JsonObject stock(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        String fcId = r.agent().get("fcId").getAsString();
        for (JsonElement e : s.array("storeInventory")) {
            JsonObject o = e.getAsJsonObject();
            if (fcId.equals(str(o, "fcId")) && (id.equals(str(o, "skuId")) || id.equals(str(o.getAsJsonObject("product"), "ean")))) {
                return o;
            }
        }
        throw new StubServer.HttpError(404, "Item " + id + " is not stocked at this store");
    }
}
