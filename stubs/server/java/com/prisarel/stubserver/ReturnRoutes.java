package com.prisarel.stubserver;

import static com.prisarel.stubserver.Fulfilment.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backend: returns and RTO packages coming back to the store. Their listings, the scan
 * that receives one, its QC or RTO processing with the reasons of the fulfilment config, the EAN
 * check, the POS invoice of a return, the videos recorded of a package (presigned uploads under
 * /media/, then acknowledged) and pulling a return from another source (the sources and their logos).
 */
final class ReturnRoutes {

    private ReturnRoutes() {
    }

    static void register(StubServer s) {
        // Uploaded media by path, and the signature each presigned path accepts.
        Map<String, byte[]> media = new HashMap<>();
        Map<String, String> signed = new HashMap<>();
        Fulfilment.resolveTimes(s.array("remoteReturns"));
        s.route("POST", "v2/viaThorMob/oms/store/returns/upcoming", r -> ConsignmentRoutes.listing(s, r, "UPCOMING", c -> true));
        s.route("POST", "v2/viaThorMob/oms/store/returns/delivered-not-processed", r -> ConsignmentRoutes.listing(s, r, "DELIVERED_NOT_PROCESSED", c -> true));
        s.route("POST", "v2/viaThorMob/oms/store/returns/pending-inventory-update", r -> ConsignmentRoutes.listing(s, r, "PENDING_INVENTORY_UPDATE", c -> true));
        s.route("POST", "returns/display", r -> {
            JsonObject body = r.json();
            JsonObject c = Fulfilment.find(s, r, String.valueOf(str(body, "awbNumber")));
            return s.ok(returnDetails(s, body, c, "RETURN_DETAILS", "returnItems"));
        });
        s.route("POST", "returns/scan/v2", r -> {
            JsonObject c = received(s, r, String.valueOf(str(r.json(), "scanValue")));
            return s.ok(returnDetails(s, r.json(), c, "SCAN_V2", "items"));
        });
        s.route("GET", "reverseInitiate/([^/]+)", r -> {
            JsonObject c = received(s, r, r.group(1));
            JsonObject content = Fulfilment.content(s, c, Fulfilment.store(s, r));
            JsonObject data = new JsonObject();
            data.add("content", content);
            data.add("fields", Fulfilment.fields(s, "REVERSE_PACKAGE"));
            data.add("reverseType", c.get("reverseType"));
            return s.ok(data);
        });
        s.route("POST", "return/updateQcStatus/([^/]+)", r -> {
            JsonObject c = pending(s, r, r.group(1), "return");
            JsonObject body = r.json();
            String status = str(body, "status");
            int reasonId = body.has("reasonId") ? body.get("reasonId").getAsInt() : 0;
            boolean pass = "RET_QC_PASS".equals(status);
            if (!pass && !"RET_QC_FAIL".equals(status)) {
                throw new StubServer.HttpError(400, "Unknown QC status " + status);
            }
            if ((!pass || reasonId != 0) && !Fulfilment.reason(s, pass ? "returnAcceptReasons" : "returnRejectReasons", reasonId)) {
                throw new StubServer.HttpError(400, "Pick a reason for the return's condition");
            }
            c.addProperty("returnStatus", status);
            c.addProperty("reasonId", reasonId);
            c.add("comment", body.get("comment"));
            c.addProperty("lastProcessedTime", Fulfilment.now());
            boolean posInvoice = pass && Fulfilment.posRequired(s, r);
            c.addProperty("state", posInvoice ? "PENDING_INVENTORY_UPDATE" : "RETURN_COMPLETE");
            if (pass && !posInvoice) {
                restock(s, c);
            }
            return s.ok(Fulfilment.message("Return " + r.group(1) + " processed"));
        });
        s.route("POST", "processRTO/([^/]+)", r -> {
            JsonObject c = pending(s, r, r.group(1), "rto");
            String status = str(r.json(), "packageStatus");
            if (!Arrays.asList("INTACT", "DAMAGED").contains(status)) {
                throw new StubServer.HttpError(400, "The package is either INTACT or DAMAGED");
            }
            JsonObject body = r.json();
            if (body.has("reasonId") && body.get("reasonId").getAsInt() != 0 && !Fulfilment.reason(s, "rtoRejectReasons", body.get("reasonId").getAsInt())) {
                throw new StubServer.HttpError(400, "Unknown reason " + body.get("reasonId").getAsInt());
            }
            if (body.has("reasonId")) {
                c.add("reasonId", body.get("reasonId"));
                c.add("comment", body.get("comment"));
            }
            c.addProperty("state", "RTO_COMPLETE");
            c.addProperty("returnStatus", "RTO_COMPLETE_" + status);
            c.addProperty("shipmentStatus", "RTO_COMPLETE_" + status);
            c.addProperty("lastProcessedTime", Fulfilment.now());
            if (status.equals("INTACT")) {
                restock(s, c);
            }
            return s.ok(Fulfilment.message("Consignment " + r.group(1) + " processed"));
        });
        s.route("POST", "viaThorMob/oms/validate-ean-brand", r -> {
            JsonObject body = r.json();
            JsonObject c = Fulfilment.find(s, r, String.valueOf(str(body, "identifierValue")));
            String scanned = String.valueOf(str(body, "scannedInput"));
            for (JsonElement e : c.getAsJsonArray("items")) {
                if (scanned.equals(str(e.getAsJsonObject(), "ean"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("data", "EAN " + scanned + " belongs to " + str(body, "identifierName") + " " + str(body, "identifierValue"));
                    return s.ok(data);
                }
            }
            StubServer.HttpError error = new StubServer.HttpError(400, "EAN mismatch");
            JsonObject inner = new JsonObject();
            inner.addProperty("message", "EAN " + scanned + " is not an item of " + str(c, "id"));
            JsonObject wrap = new JsonObject();
            wrap.add("error", inner);
            JsonObject message = new JsonObject();
            message.add("message", wrap);
            error.body.add("data", message);
            throw error;
        });
        s.route("POST", "v2/viaThorMob/oms/store/returns/pos-invoice", r -> {
            JsonObject body = r.json();
            JsonObject c = Fulfilment.find(s, r, String.valueOf(str(body, "returnId")));
            String invoice = str(body, "returnPosInvoiceNumber");
            if (!"PENDING_INVENTORY_UPDATE".equals(str(c, "state"))) {
                throw new StubServer.HttpError(409, "Return " + str(body, "returnId") + " is not waiting for its POS invoice");
            }
            if (invoice == null || !invoice.trim().matches("[A-Za-z0-9/-]{4,}")) {
                // A 400 is read from data.message (ErrorResponseModel).
                JsonObject message = new JsonObject();
                message.addProperty("errorMessage", "Enter the POS invoice number of the return");
                JsonObject data = new JsonObject();
                data.add("message", message);
                JsonObject error = new JsonObject();
                error.add("data", data);
                throw new StubServer.HttpError(400, "Enter the POS invoice number of the return", error);
            }
            c.addProperty("returnPosInvoiceNumber", invoice.trim());
            c.addProperty("state", "RETURN_COMPLETE");
            restock(s, c);
            return s.ok(Fulfilment.message("POS invoice " + invoice.trim() + " saved for return " + str(body, "returnId")));
        });
        s.route("GET", "viaThorMob/oms/(returns|forward)/preSigned/url", r -> {
            String value = r.query.get("inputValue");
            if (value == null || value.isEmpty()) {
                throw new StubServer.HttpError(400, "inputValue is required");
            }
            Fulfilment.findOrPass(s, r, value);
            String sig = UUID.randomUUID().toString();
            JsonObject urls = new JsonObject();
            for (String name : new String[]{"thumbnail.jpg", "video.mp4"}) {
                signed.put("/media/" + value + "/" + name, sig);
            }
            urls.addProperty("thumbnailUrl", s.baseUrl() + "media/" + value + "/thumbnail.jpg?sig=" + sig);
            urls.addProperty("videoUploadUrl", s.baseUrl() + "media/" + value + "/video.mp4?sig=" + sig);
            JsonObject data = new JsonObject();
            data.add("data", urls);
            return s.ok(data);
        });
        s.route("PUT", "viaThorMob/oms/(returns|forward)/upload/acknowledge", r -> {
            JsonObject body = r.json();
            String value = String.valueOf(str(body, "inputValue"));
            Fulfilment.findOrPass(s, r, value);
            if (!media.containsKey("/media/" + value + "/video.mp4")) {
                throw new StubServer.HttpError(400, "No video was uploaded for " + value);
            }
            JsonObject c = Fulfilment.find(s, r, value);
            c.addProperty("videoPath", s.baseUrl() + "media/" + value + "/video.mp4");
            c.addProperty("thumbnailVideoImagePath", media.containsKey("/media/" + value + "/thumbnail.jpg")
                    ? s.baseUrl() + "media/" + value + "/thumbnail.jpg" : null);
            return s.ok(Fulfilment.message("Video of " + str(body, "inputType") + " " + value + " saved"));
        });
        s.context("/media/", ex -> {
            String path = ex.getRequestURI().getPath();
            String query = String.valueOf(ex.getRequestURI().getQuery());
            int status;
            byte[] out = new byte[0];
            synchronized (s) {
                if (ex.getRequestMethod().equals("PUT")) {
                    status = query.equals("sig=" + signed.get(path)) ? 200 : 403;
                    byte[] in = ex.getRequestBody().readAllBytes();
                    if (status == 200) {
                        media.put(path, in);
                    }
                } else {
                    out = media.get(path);
                    status = out == null ? 404 : 200;
                    out = out == null ? new byte[0] : out;
                    ex.getResponseHeaders().add("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
                }
            }
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        s.route("GET", "returnPull/sources", r -> {
            JsonArray sources = s.array("returnSources").deepCopy();
            for (JsonElement e : sources) {
                JsonObject source = e.getAsJsonObject();
                if (str(source, "sourceImageLink") != null) {
                    source.addProperty("sourceImageLink", s.baseUrl() + str(source, "sourceImageLink"));
                }
            }
            return s.ok(sources);
        });
        // Each source's logo: a placeholder PNG (its name on its own colour) kept beside the seed.
        s.publicRoute("GET", "(logos/[A-Z_]+\\.png)", r -> {
            JsonObject source = s.find("returnSources", "sourceImageLink", r.group(1));
            try (java.io.InputStream in = source == null ? null : ReturnRoutes.class.getResourceAsStream("/" + r.group(1))) {
                if (in == null) {
                    throw new StubServer.HttpError(404, "No logo " + r.path);
                }
                return new StubServer.Binary("image/png", in.readAllBytes());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        s.route("POST", "returnPull/pullReturns", r -> {
            JsonObject body = r.json();
            String source = String.valueOf(str(body, "source"));
            String id = String.valueOf(str(body, "scannedId"));
            if (!r.agent().get("fcId").getAsString().equals(str(body, "fcId"))) {
                throw new StubServer.HttpError(403, "Returns can only be pulled to the agent's store");
            }
            JsonArray remote = s.array("remoteReturns");
            for (int i = 0; i < remote.size(); i++) {
                JsonObject c = remote.get(i).getAsJsonObject();
                boolean named = id.equalsIgnoreCase(str(c, "awbNumber")) || id.equalsIgnoreCase(str(c, "returnId"));
                if (named && (source.equals("DEFAULT") || source.equals(str(c, "source")))) {
                    remote.remove(i);
                    c.addProperty("fcId", r.agent().get("fcId").getAsString());
                    c.addProperty("state", "DELIVERED_NOT_PROCESSED");
                    s.array("consignments").add(c);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("status", true);
                    answer.addProperty("message", "Return " + str(c, "returnId") + " fetched from "
                            + s.find("returnSources", "source", str(c, "source")).get("sourceDisplayName").getAsString());
                    return answer;
                }
            }
            throw new StubServer.HttpError(404, "No return " + id + " at " + source);
        });
    }

    /** A return or RTO package the store receives: an upcoming one counts as delivered now. */
    private static JsonObject received(StubServer s, StubServer.Request r, String id) throws StubServer.HttpError {
        JsonObject c;
        try {
            c = Fulfilment.find(s, r, id);
        } catch (StubServer.HttpError e) {
            throw new StubServer.HttpError(404, "No return or RTO " + id + " is expected at this store");
        }
        if (!c.has("reverseType")) {
            throw new StubServer.HttpError(404, "No return or RTO " + id + " is expected at this store");
        }
        if ("UPCOMING".equals(str(c, "state"))) {
            c.addProperty("state", "DELIVERED_NOT_PROCESSED");
            c.addProperty("deliveredAt", Fulfilment.now());
            c.addProperty("expectedProcessingTime", Fulfilment.UTC.format(new java.util.Date(System.currentTimeMillis() + 2 * 86400000L)));
        }
        return c;
    }

    private static JsonObject pending(StubServer s, StubServer.Request r, String id, String type) throws StubServer.HttpError {
        JsonObject c = received(s, r, id);
        if (!type.equals(str(c, "reverseType")) || !"DELIVERED_NOT_PROCESSED".equals(str(c, "state"))) {
            throw new StubServer.HttpError(409, (type.equals("rto") ? "RTO " : "Return ") + id + " is not waiting to be processed");
        }
        return c;
    }

    /** The header of a return (its content keys) and the request's page of its items (all when it names no page size) under the given key. */
    private static JsonObject returnDetails(StubServer s, JsonObject body, JsonObject c, String fieldsKey, String itemsKey) {
        JsonObject row = Fulfilment.row(s, c);
        JsonObject content = new JsonObject();
        for (String key : new String[]{"awbNumber", "orderId", "courier", "expectedTime", "expectedProcessingTime", "source",
                "returnType", "videoPath", "thumbnailVideoImagePath", "colorCode"}) {
            content.add(key, row.has(key) ? row.get(key) : JsonNull.INSTANCE);
        }
        content.addProperty("itemCount", c.getAsJsonArray("items").size());
        content.addProperty("allItemsAlreadyQcPassed", str(c, "returnStatus") != null);
        JsonArray items = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("returnId", c.has("returnId") ? c.get("returnId") : JsonNull.INSTANCE);
            item.add("consignmentId", row.get("consignmentId"));
            item.add("ean", i.get("ean"));
            item.add("name", i.get("name"));
            item.add("size", i.get("size"));
            item.add("price", i.get("price"));
            item.add("returnReason", i.has("returnReason") ? i.get("returnReason") : JsonNull.INSTANCE);
            item.addProperty("returnStatus", String.valueOf(str(c, "returnStatus")).replace("null", "PENDING"));
            item.add("returnStatusColorCode", row.get("returnStatusColorCode"));
            item.addProperty("scanActionRequired", str(c, "returnStatus") == null);
            items.add(item);
        }
        int size = Catalogue.integer(body, "pageSize", 0);
        if (size <= 0) {
            size = Math.max(1, items.size());
        }
        int pageNumber = Math.max(1, Catalogue.integer(body, "pageNumber", 1));
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * size; i < Math.min(items.size(), pageNumber * size); i++) {
            page.add(items.get(i));
        }
        content.add(itemsKey, page);
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.add("fields", Fulfilment.fields(s, fieldsKey));
        data.addProperty("totalElements", items.size());
        data.addProperty("totalPages", (items.size() + size - 1) / size);
        data.addProperty("pageSize", size);
        data.addProperty("pageNumber", pageNumber);
        return data;
    }

    /** A saleable return or an intact RTO puts its items back into the store's stock. */
    private static void restock(StubServer s, JsonObject c) {
        for (JsonElement e : c.getAsJsonArray("items")) {
            String ean = str(e.getAsJsonObject(), "ean");
            for (JsonElement st : s.array("storeInventory")) {
                JsonObject o = st.getAsJsonObject();
                if (str(c, "fcId").equals(str(o, "fcId")) && ean.equals(str(o.getAsJsonObject("product"), "ean"))) {
                    JsonObject inv = o.getAsJsonObject("inventory");
                    inv.addProperty("quantity", inv.get("quantity").getAsInt() + 1);
                }
            }
        }
    }
}
