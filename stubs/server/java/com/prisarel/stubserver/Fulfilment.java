package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Stand-in backend: what the fulfilment routes share. A consignment of the "consignments" state
 * sits on the page type its "state" names (the dashboard counts follow it); a return is an entry
 * there too, with a "reverseType". The listing rows, the detail content and the columns of each page
 * are computed from these entries and the "consignmentFields" of the seed.
 */
final class Fulfilment {

    static final SimpleDateFormat UTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private Fulfilment() {
    }

    /** Seed times written "now+6h", "now-2d" or "now+30m" become UTC times from the server's start. */
    static void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                resolveTimes(x);
            }
        } else if (e.isJsonObject()) {
            for (String k : new ArrayList<>(e.getAsJsonObject().keySet())) {
                JsonElement v = e.getAsJsonObject().get(k);
                if (v.isJsonPrimitive() && v.getAsString().matches("now[+-]\\d+[mhd]")) {
                    String t = v.getAsString();
                    long n = Long.parseLong(t.substring(4, t.length() - 1)) * (t.charAt(3) == '-' ? -1 : 1);
                    long unit = t.endsWith("m") ? 60000L : t.endsWith("h") ? 3600000L : 86400000L;
                    e.getAsJsonObject().addProperty(k, UTC.format(new Date(System.currentTimeMillis() + n * unit)));
                } else {
                    resolveTimes(v);
                }
            }
        }
    }

    static String now() {
        return UTC.format(new Date());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** The entries of the agent's store that the test accepts. */
    static List<JsonObject> mine(StubServer s, StubServer.Request r, Predicate<JsonObject> test) throws StubServer.HttpError {
        String fcId = r.agent().get("fcId").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("consignments")) {
            JsonObject c = e.getAsJsonObject();
            if (fcId.equals(str(c, "fcId")) && test.test(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The agent's entry that a scan or a path names: its id, AWB, return id or consignment id. */
    static JsonObject find(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        for (JsonObject c : mine(s, r, c -> true)) {
            if (id.equalsIgnoreCase(str(c, "id")) || id.equalsIgnoreCase(String.valueOf(str(c, "awbNumber")))
                    || id.equalsIgnoreCase(String.valueOf(str(c, "returnId")))) {
                return c;
            }
        }
        throw new StubServer.HttpError(404, "No consignment " + id + " at this store");
    }

    /** The agent's entry, or NotMine for the routes after when no store keeps that id. */
    static JsonObject findOrPass(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        if (s.find("consignments", "id", String.valueOf(id)) == null && s.find("consignments", "awbNumber", String.valueOf(id)) == null
                && s.find("consignments", "returnId", String.valueOf(id)) == null) {
            throw new StubServer.NotMine();
        }
        return find(s, r, id);
    }

    static StubServer.HttpError error(int status, String message, String omsCode) {
        StubServer.HttpError e = new StubServer.HttpError(status, message);
        JsonObject inner = new JsonObject();
        inner.addProperty("errorMessage", message);
        JsonObject data = new JsonObject();
        data.add("message", inner);
        e.body.add("data", data);
        if (omsCode != null) {
            e.body.addProperty("omsCode", omsCode);
        }
        return e;
    }

    static double net(JsonObject c) {
        double sum = 0;
        for (JsonElement i : c.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            if (!"QCFAIL".equals(str(item, "qcStatus"))) {
                sum += item.get("price").getAsDouble() * (item.has("qty") ? item.get("qty").getAsInt() : 1);
            }
        }
        return sum;
    }

    static double mrp(JsonObject c) {
        double sum = 0;
        for (JsonElement i : c.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            if (!"QCFAIL".equals(str(item, "qcStatus"))) {
                sum += item.get("mrp").getAsDouble() * (item.has("qty") ? item.get("qty").getAsInt() : 1);
            }
        }
        return sum;
    }

    /** Every item decided and at least one passed. */
    static boolean qcPassed(JsonObject c) {
        boolean passed = false;
        for (JsonElement i : c.getAsJsonArray("items")) {
            String qc = str(i.getAsJsonObject(), "qcStatus");
            if (qc == null) {
                return false;
            }
            passed |= qc.equals("QCPASS");
        }
        return passed;
    }

    /** The status the order service shows for the entry's state. */
    static String omsStatus(JsonObject c) {
        String state = str(c, "state");
        if (str(c, "shipmentStatus") != null) {
            return str(c, "shipmentStatus");
        }
        switch (state) {
            case "ASSIGNED":
                return qcPassed(c) ? "QCPASSED" : "CONFIRMED";
            case "READY_FOR_CUSTOMERPICK":
                return "READYFORCUSTOMERPICK";
            case "HANDOVER_TO_COURIER":
            case "DELIVERY_BY_STORE":
                return "PACKED";
            default:
                return state;
        }
    }

    static String colorCode(String status) {
        switch (status) {
            case "DELIVERED":
            case "PICKEDUP":
            case "QCPASSED":
            case "RET_QC_PASS":
                return "#2E7D32";
            case "SHIPPED":
            case "PACKED":
                return "#1565C0";
            case "REJECTED":
            case "CANCELLED":
            case "RET_QC_FAIL":
            case "MISSED":
                return "#C62828";
            case "ONHOLD":
                return "#EF6C00";
            default:
                return "#455A64";
        }
    }

    /** The columns the seed gives the page type, in the listing's shape. */
    static JsonArray fields(StubServer s, String pageType) {
        JsonArray out = new JsonArray();
        JsonElement cols = s.state.getAsJsonObject("consignmentFields").get(pageType);
        if (cols == null) {
            cols = s.state.getAsJsonObject("consignmentFields").get("DEFAULT");
        }
        for (JsonElement e : cols.getAsJsonArray()) {
            JsonArray col = e.getAsJsonArray();
            JsonObject f = new JsonObject();
            f.add("value", col.get(0));
            f.add("displayName", col.get(1));
            f.add("type", col.get(2));
            out.add(f);
        }
        return out;
    }

    static JsonArray mobiles(JsonObject customer) {
        JsonArray list = new JsonArray();
        JsonObject m = new JsonObject();
        m.add("phoneNumber", customer.get("phone"));
        m.add("countryCallingCode", customer.get("callingCode"));
        m.addProperty("type", "PRIMARY");
        m.addProperty("verified", true);
        list.add(m);
        return list;
    }

    /** One listing row: the flat map of keys the listing columns name. */
    static JsonObject row(StubServer s, JsonObject c) {
        JsonObject row = new JsonObject();
        JsonObject customer = c.getAsJsonObject("customer");
        String id = str(c, "id");
        String consignmentId = c.has("consignmentId") ? str(c, "consignmentId") : id;
        String status = omsStatus(c);
        row.addProperty("consignmentId", consignmentId);
        for (String key : new String[]{"orderId", "orderDate", "slaEndTime", "dispatchAfterDate", "fulfillmentType", "channel",
                "source", "paymentMethod", "awbNumber", "returnId", "returnStatus", "reverseType",
                "expectedTime", "expectedProcessingTime", "lastProcessedTime", "handoverDate", "missedDate", "videoPath",
                "thumbnailVideoImagePath", "holdStatus", "returnPosInvoiceNumber"}) {
            if (c.has(key)) {
                row.add(key, c.get(key));
            }
        }
        // The app's payment state reads "Done" once paid and "Pending" until then.
        row.addProperty("paymentStatus", "PAID".equals(str(c, "paymentStatus")) ? "Done" : "Pending");
        row.addProperty("customerName", customer.get("name").getAsString());
        JsonObject details = new JsonObject();
        details.add("name", customer.get("name"));
        details.add("phoneNumber", customer.get("phone"));
        details.add("email", customer.get("email"));
        details.add("destinationState", customer.get("state"));
        row.add("customerDetails", details);
        JsonObject shipping = new JsonObject();
        shipping.add("shippingAddress", customer.get("address"));
        shipping.add("mobileNumbers", mobiles(customer));
        row.add("orderLineShippingDetails", shipping);
        row.addProperty("netAmount", net(c));
        row.addProperty("itemCount", c.getAsJsonArray("items").size());
        row.addProperty("storeSelfDelivery", "store self delivery".equals(str(c, "fulfillmentType")));
        row.addProperty("hyperLocalOrder", false);
        row.addProperty("consignmentStatus", status);
        row.addProperty("consignmentStatusToOms", status);
        row.addProperty("statusToOms", status);
        row.addProperty("colorCode", colorCode(status));
        row.addProperty("isQcPassed", qcPassed(c));
        row.addProperty("isStorePick", "store pickup".equals(str(c, "fulfillmentType")));
        row.addProperty("forceAssign", flag(c, "forceAssign"));
        row.addProperty("requestReassign", !flag(c, "forceAssign"));
        JsonObject first = c.getAsJsonArray("items").get(0).getAsJsonObject();
        row.add("ean", first.get("ean"));
        row.addProperty("invoiceLink", consignmentId);
        row.addProperty("manifestLink", consignmentId);
        row.addProperty("holdLink", consignmentId);
        if (c.has("awbNumber")) {
            row.addProperty("trackUrl", s.baseUrl() + "track/" + str(c, "awbNumber"));
        }
        if (c.has("courierId")) {
            JsonObject courier = s.find("couriers", "id", str(c, "courierId"));
            row.addProperty("courier", courier.get("courierName").getAsString());
        }
        if (c.has("reverseType")) {
            row.addProperty("returnType", str(c, "reverseType").toUpperCase(Locale.ROOT));
            row.addProperty("returnStatusColorCode", colorCode(String.valueOf(str(c, "returnStatus"))));
            row.addProperty("scanActionRequired", !"DELIVERED_NOT_PROCESSED".equals(str(c, "state")) ? Boolean.FALSE : str(c, "returnStatus") == null);
        }
        JsonObject meta = new JsonObject();
        meta.add("banner", c.has("banner") ? c.get("banner") : JsonNull.INSTANCE);
        row.add("sourceMetadata", meta);
        return row;
    }

    /** The items in the shape the app's order items read. */
    static JsonArray orderItems(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement i : c.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"itemId", "ean", "sapStyleId", "name", "brand", "size", "color", "qty", "image",
                    "itemAttributes", "returnReason"}) {
                if (item.has(key)) {
                    o.add(key, item.get(key));
                }
            }
            o.add("mrp", item.get("mrp"));
            o.add("price", item.get("price"));
            o.add("discountedPrice", item.get("price"));
            out.add(o);
        }
        return out;
    }

    /** The content of a consignment's detail answers: its row, items, payment and price lines. */
    static JsonObject content(StubServer s, JsonObject c, JsonObject store) {
        JsonObject content = row(s, c);
        content.add("items", orderItems(c));
        content.addProperty("consignmentNetAmount", net(c));
        content.addProperty("isPaymnentCompleted", "PAID".equals(str(c, "paymentStatus")));
        JsonObject brand = store.getAsJsonObject("brandConfig");
        content.addProperty("isPosIdAvailable", c.has("posId") || !(brand.has("isPosRequired") && brand.get("isPosRequired").getAsBoolean()));
        if (c.has("posId")) {
            content.add("posId", c.get("posId"));
        }
        JsonArray price = new JsonArray();
        price.add(priceLine("Amount", mrp(c)));
        price.add(priceLine("Discount", net(c) - mrp(c)));
        price.add(priceLine("Delivery charges", c.has("deliveryCharge") ? c.get("deliveryCharge").getAsDouble() : 0));
        content.add("consignmentPriceDetails", price);
        if ("ONHOLD".equals(str(c, "state"))) {
            content.addProperty("waitingFor", waited(c));
        }
        return content;
    }

    /** How long the held consignment has waited since its order, as an ISO-8601 span (P2DT5H). */
    static String waited(JsonObject c) {
        try {
            long hours = Math.max(0, (System.currentTimeMillis() - UTC.parse(str(c, "orderDate")).getTime()) / 3600000L);
            return "P" + hours / 24 + "DT" + hours % 24 + "H";
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String waitingFor(JsonObject c) {
        String hold = String.valueOf(str(c, "holdStatus"));
        return hold.equalsIgnoreCase("Marketplace") ? "Marketplace confirmation"
                : hold.equalsIgnoreCase("Logistics") ? "Courier assignment" : "Payment confirmation";
    }

    private static JsonObject priceLine(String name, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("displayName", name);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject store(StubServer s, StubServer.Request r) throws StubServer.HttpError {
        return s.storeOf(r.agent());
    }

    static boolean posRequired(StubServer s, StubServer.Request r) throws StubServer.HttpError {
        JsonObject brand = store(s, r).getAsJsonObject("brandConfig");
        return brand.has("isPosRequired") && brand.get("isPosRequired").getAsBoolean();
    }

    /** Whether the reason id is one the fulfilment config offers under the key. */
    static boolean reason(StubServer s, String key, int id) {
        for (JsonElement e : s.state.getAsJsonObject("fulfilmentConfig").getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    static JsonPrimitive message(String text) {
        return new JsonPrimitive(text);
    }

    /** A one-page PDF that shows the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            out.append(String.format("%010d 00000 n \n", o));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
