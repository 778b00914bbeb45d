package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: the documents of the orders placed here. The invoice of an order's consignment
 * as a PDF made from the order, and the invoice mailed or sent by SMS (state "sentMails"). Other
 * consignments' documents, and the packing videos, are the fulfilment routes'.
 */
final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(StubServer s) {
        Catalogue c = new Catalogue(s);

        s.route("GET", "invoice/([^/]+)", r -> {
            JsonObject[] found = Orders.consignment(s, r.group(1));
            if (found == null) {
                throw new StubServer.NotMine();
            }
            if (!str(found[0], "fcId").equals(CheckoutRoutes.fcId(r))) {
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
            if (found == null) {
                throw new StubServer.NotMine();
            }
            if (!"CONFIRMED".equals(str(found[0], "status"))) {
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
