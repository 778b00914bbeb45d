package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: documents and media. The invoice of an order's consignment as a PDF made from
 * the order, the invoice mailed to an address (state "sentMails"), and the packing video: the
 * presigned URLs for the video and its thumbnail, the uploads to them and the acknowledgement
 * (state "uploads").
 */
final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(StubServer s) {
        Catalogue c = new Catalogue(s);

        s.route("GET", "invoice/([^/]+)", r -> {
            JsonObject[] found = Orders.consignment(s, r.group(1));
            if (found == null || !str(found[0], "fcId").equals(CheckoutRoutes.fcId(r))) {
                throw new StubServer.HttpError(404, "No invoice for consignment " + r.group(1));
            }
            if (!"CONFIRMED".equals(str(found[0], "status"))) {
                throw new StubServer.HttpError(400, "The order " + str(found[0], "orderId") + " is not confirmed yet, so it has no invoice");
            }
            return new StubServer.Binary("application/pdf", invoice(s, c, found[0], found[1]));
        });

        s.route("POST", "mailInvoice", r -> {
            JsonObject body = r.json();
            String consignmentId = str(body, "consignmentId");
            JsonObject[] found = consignmentId == null ? null : Orders.consignment(s, consignmentId);
            if (found == null || !"CONFIRMED".equals(str(found[0], "status"))) {
                throw new StubServer.HttpError(400, "No invoice for consignment " + consignmentId);
            }
            JsonArray to = new JsonArray();
            for (String email : Catalogue.strings(body, "emails")) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new StubServer.HttpError(400, email + " is not an email address");
                }
                to.add(email);
            }
            JsonObject phone = body.has("phoneNumber") && body.get("phoneNumber").isJsonObject() ? body.getAsJsonObject("phoneNumber") : null;
            if (to.size() == 0 && phone == null) {
                throw new StubServer.HttpError(400, "Give an email address or a phone number");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("document", "invoice");
            mail.addProperty("consignmentId", consignmentId);
            mail.add("to", to);
            mail.add("sms", phone == null ? JsonNull.INSTANCE : phone.deepCopy());
            mail.addProperty("bytes", invoice(s, c, found[0], found[1]).length);
            s.array("sentMails").add(mail);
            JsonObject data = new JsonObject();
            data.addProperty("message", "Invoice sent" + (to.size() > 0 ? " to " + String.join(", ", Catalogue.strings(mail, "to")) : "")
                    + (phone != null ? (to.size() > 0 ? " and" : "") + " by SMS to " + str(phone, "phoneNumber") : ""));
            return s.ok(data);
        });

        s.route("GET", "viaThorMob/oms/forward/preSigned/url", r -> {
            String consignmentId = r.query.get("inputValue");
            if (consignmentId == null || !knownConsignment(s, consignmentId)) {
                throw new StubServer.HttpError(404, "No consignment " + consignmentId);
            }
            JsonObject urls = new JsonObject();
            urls.addProperty("videoUploadUrl", presign(s, consignmentId, "video", "mp4"));
            urls.addProperty("thumbnailUrl", presign(s, consignmentId, "thumbnail", "jpg"));
            JsonObject data = new JsonObject();
            data.add("data", urls);
            return s.ok(data);
        });

        s.publicRoute("PUT", "upload/([^/]+)/([^/]+)", r -> {
            JsonObject upload = s.find("uploads", "key", r.group(1) + "/" + r.group(2));
            if (upload == null || !str(upload, "token").equals(r.query.get("signature"))) {
                throw new StubServer.HttpError(403, "The upload URL is not valid");
            }
            if (r.raw.length == 0) {
                throw new StubServer.HttpError(400, "The upload is empty");
            }
            upload.addProperty("bytes", r.raw.length);
            upload.addProperty("contentType", r.headers.getOrDefault("content-type", ""));
            upload.addProperty("uploaded", true);
            return JsonNull.INSTANCE;
        });

        s.route("PUT", "viaThorMob/oms/forward/upload/acknowledge", r -> {
            JsonObject body = r.json();
            String consignmentId = str(body, "inputValue");
            boolean video = false;
            boolean thumbnail = false;
            for (JsonElement e : s.array("uploads")) {
                JsonObject upload = e.getAsJsonObject();
                if (str(upload, "consignmentId").equals(consignmentId) && Catalogue.bool(upload, "uploaded")) {
                    video |= "video".equals(str(upload, "kind"));
                    thumbnail |= "thumbnail".equals(str(upload, "kind"));
                }
            }
            if (!video || !thumbnail) {
                throw new StubServer.HttpError(400, "Upload the packing video and its thumbnail for " + consignmentId + " first");
            }
            for (JsonElement e : s.array("uploads")) {
                if (str(e.getAsJsonObject(), "consignmentId").equals(consignmentId)) {
                    e.getAsJsonObject().addProperty("acknowledged", true);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("message", "Packing video saved for " + consignmentId);
            return s.ok(data);
        });
    }

    /** A consignment of an order here, or of the store's fulfilment list when the state keeps one. */
    static boolean knownConsignment(StubServer s, String id) {
        return Orders.consignment(s, id) != null || s.state.has("consignments") && s.find("consignments", "id", id) != null;
    }

    private static String presign(StubServer s, String consignmentId, String kind, String extension) {
        String key = consignmentId + "/" + kind + "-" + (s.array("uploads").size() + 1) + "." + extension;
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject upload = new JsonObject();
        upload.addProperty("key", key);
        upload.addProperty("token", token);
        upload.addProperty("consignmentId", consignmentId);
        upload.addProperty("kind", kind);
        upload.addProperty("uploaded", false);
        s.array("uploads").add(upload);
        return s.baseUrl() + "upload/" + key + "?signature=" + token;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "Rs. %.2f", amount);
    }

    /** The tax invoice of one consignment: seller, buyer, the lines with their tax, the totals. */
    static byte[] invoice(StubServer s, Catalogue c, JsonObject order, JsonObject consignment) {
        JsonObject store = CheckoutRoutes.storeEntry(s, str(consignment, "storeId"));
        JsonObject details = store == null ? new JsonObject() : store.getAsJsonObject("storeDetails");
        Pdf pdf = new Pdf();
        pdf.line(18, "TAX INVOICE");
        pdf.line(10, "Invoice no. INV-" + str(consignment, "consignmentId") + "    Date " + str(order, "orderDate"));
        pdf.line(10, "Order " + str(order, "orderId") + (str(order, "posInvoice") != null ? "    POS invoice " + str(order, "posInvoice") : ""));
        pdf.line(14, str(details, "fcName") == null ? "Store" : str(details, "fcName"));
        pdf.line(10, String.join(", ", new String[]{String.valueOf(str(details, "streetNo")), String.valueOf(str(details, "streetName")),
                String.valueOf(str(details, "town")), String.valueOf(str(details, "city")) + " " + String.valueOf(str(details, "location"))}));
        pdf.line(10, "Delivery: " + Orders.methodLabel(str(consignment, "shippingMethod")));
        if (str(order, "mobileNumber") != null) {
            pdf.line(10, "Customer phone " + str(order, "mobileNumber"));
        }
        pdf.line(10, " ");
        pdf.line(14, "Items");
        double net = 0;
        double tax = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (!Catalogue.strings(consignment, "skus").contains(str(item, "skuId"))) {
                continue;
            }
            JsonObject style = c.style(str(item, "styleId"));
            JsonObject sku = Catalogue.sku(style, str(item, "skuId"));
            int qty = integer(item, "qty", 0);
            double lineNet = item.get("net").getAsDouble();
            double rate = qty > 0 && lineNet / qty <= 1000 ? 0.05 : 0.12;
            double lineTax = Bags.round(lineNet - lineNet / (1 + rate));
            net += lineNet;
            tax += lineTax;
            pdf.line(10, str(c.brand(style), "name") + " " + str(style, "name") + ", " + str(style, "colour") + ", size " + str(sku, "size")
                    + "  EAN " + str(sku, "ean"));
            pdf.line(10, "    " + qty + " x " + money(Catalogue.price(style)) + "    MRP " + money(item.get("mrp").getAsDouble())
                    + "    amount " + money(lineNet) + "    GST " + Math.round(rate * 100) + "% incl. " + money(lineTax));
        }
        pdf.line(10, " ");
        pdf.line(14, "Total " + money(net));
        pdf.line(10, "Tax included " + money(Bags.round(tax)));
        pdf.line(10, "Paid by " + str(order, "paymentTypeCode") + (order.get("loyaltyPaid").getAsDouble() > 0 ? " and loyalty " + money(order.get("loyaltyPaid").getAsDouble()) : ""));
        return pdf.bytes();
    }
}
