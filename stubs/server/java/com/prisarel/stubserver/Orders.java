/*
 * Turns an agent's bag into an order in the shared state. place checks the store and the bag,
 * prices the lines through Bags.Pricing and picks a source store for each SKU. Paying with loyalty
 * debits points only after a verified OTP session has been used up. place then takes the stock out
 * and empties the bag, keeping a copy on the order. A pending external payment ends in settle,
 * reached from poll once the configured count is hit or from abandon; a failure cancels the order,
 * returns the stock and refills an empty bag from the copy. earn credits points at most once per
 * order, guarded by earnedPoints.
 */
package com.prisarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.prisarel.stubserver.Catalogue.integer;
import static com.prisarel.stubserver.Catalogue.str;

/**
 * Stand-in backend: orders (state "orders") placed from the agent's bag, their consignments (one
 * per delivery method and store) and their payments (state "transactions"). External payments
 * (Ezetap, pay via link, Pine Labs, PayU, Razorpay) are billing: their stand-ins never pay, so a
 * transaction stays pending until it has been polled past paymentSettings.pollsBeforeExpiry and
 * then fails, giving its stock and the agent's bag back.
 */
final class Orders {

    static final String[] EXTERNAL = {"EZETAP", "PAY_VIA_LINK", "PINELAB", "NET_BANKING", "CREDIT_CARD", "UPI"};

    private Orders() {
    }

    static JsonObject order(StubServer s, String orderId) {
        return s.find("orders", "orderId", orderId);
    }

    static JsonObject transaction(StubServer s, String transactionId) {
        return transactionId == null ? null : s.find("transactions", "transactionId", transactionId);
    }

    /** The 400 body PlaceOrderInteractor reads: data.statusCode 400 and a field error. */
    static StubServer.HttpError orderError(String field, String objectName, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("objectName", objectName);
        error.addProperty("field", field);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject messageJson = new JsonObject();
        messageJson.addProperty("message", message);
        messageJson.add("fieldErrors", errors);
        JsonObject data = new JsonObject();
        data.addProperty("status", "failure");
        data.addProperty("statusCode", 400);
        data.add("message", messageJson);
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.add("data", data);
        return new StubServer.HttpError(400, message, body);
    }

    /** POST payment/initiate/v2: the bag becomes an order, paid as the request's payments say. */
    static JsonObject place(StubServer s, Catalogue c, Bags bags, StubServer.Request r) throws StubServer.HttpError {
        JsonObject body = r.json();
        String fcId = CheckoutRoutes.fcId(r);
        JsonObject store = CheckoutRoutes.storeEntry(s, fcId);
        if (store == null || !Catalogue.bool(store.getAsJsonObject("storeDetails"), "storeEnabled")) {
            throw orderError("ORDERING_CENTER_ORDERING_NOT_ENABLED", fcId, "Ordering is not enabled at this store");
        }
        JsonObject bag = bags.bag(CheckoutRoutes.username(r));
        if (Bags.lines(bag).isEmpty()) {
            throw new StubServer.HttpError(400, "The bag is empty");
        }
        Map<String, JsonObject> shipping = new LinkedHashMap<>();
        for (JsonElement e : body.has("productsShippingDetails") ? body.getAsJsonArray("productsShippingDetails") : new JsonArray()) {
            shipping.put(str(e.getAsJsonObject(), "skuId"), e.getAsJsonObject());
        }
        Bags.Pricing pricing = bags.new Pricing(bag, fcId);
        List<JsonObject> items = new ArrayList<>();
        for (Bags.Priced p : pricing.lines) {
            String skuId = str(p.line, "skuId");
            JsonObject ship = shipping.get(skuId);
            if (ship == null || str(ship, "shippingMethod") == null) {
                throw new StubServer.HttpError(400, "No delivery method for " + skuId);
            }
            String method = str(ship, "shippingMethod");
            String from = method.contains("STOREPICK") ? (str(ship, "storeId") == null || str(ship, "storeId").isEmpty() ? fcId : str(ship, "storeId")) : richestStore(p.sku);
            if (from == null || Catalogue.stockAt(p.sku, from) < p.qty) {
                throw orderError("IMS_OUT_OF_STOCK", skuId, str(p.style, "name") + " (" + str(p.sku, "size") + ") is out of stock");
            }
            JsonObject item = new JsonObject();
            item.addProperty("skuId", skuId);
            item.addProperty("styleId", str(p.style, "styleId"));
            item.addProperty("qty", p.qty);
            item.addProperty("mrp", p.mrp);
            item.addProperty("net", Bags.round(p.net()));
            item.addProperty("productNote", str(p.line, "productNote"));
            item.addProperty("shippingMethod", method.equals("STOREPICK") && from.equals(fcId) ? "SAMESTOREPICK" : method);
            item.addProperty("storeId", from);
            items.add(item);
        }
        double due = pricing.total;
        JsonArray payments = body.has("paymentDetails") ? body.getAsJsonObject("paymentDetails").getAsJsonArray("payments") : new JsonArray();
        if (payments == null || payments.size() == 0) {
            throw new StubServer.HttpError(400, "No payment was chosen");
        }
        String mobile = CheckoutRoutes.customerMobile(s, r.headers.get("x-consumer-user-id"));
        double loyaltyPaid = 0;
        JsonObject main = null;
        for (JsonElement e : payments) {
            JsonObject payment = e.getAsJsonObject();
            if ("LOYALTY".equals(str(payment, "paymentTypeCode"))) {
                loyaltyPaid = payment.get("amount").getAsDouble();
            } else {
                main = payment;
            }
        }
        if (loyaltyPaid > 0) {
            JsonObject loyalty = body.has("loyaltyDetails") && body.get("loyaltyDetails").isJsonObject() ? body.getAsJsonObject("loyaltyDetails") : null;
            JsonObject account = mobile == null ? null : s.find("loyaltyAccounts", "mobileNumber", mobile);
            if (account == null) {
                throw new StubServer.HttpError(400, "The customer has no loyalty points");
            }
            if (!OtpRoutes.consumeVerified(s, mobile)) {
                throw new StubServer.HttpError(400, "Verify the customer's loyalty OTP first");
            }
            double value = account.get("totalPoints").getAsDouble() * account.get("pointValue").getAsDouble();
            if (loyaltyPaid > value + 0.01 || loyaltyPaid > due + 0.01 || loyalty == null) {
                throw new StubServer.HttpError(400, "Loyalty can pay at most " + Bags.round(Math.min(value, due)));
            }
            account.addProperty("totalPoints", Bags.round(account.get("totalPoints").getAsDouble() - loyaltyPaid / account.get("pointValue").getAsDouble()));
        }
        String mainType = main == null ? null : str(main, "paymentTypeCode");
        JsonObject method = mainType == null ? null : s.find("paymentMethods", "paymentTypeCode", mainType);
        if (mainType != null && method == null) {
            throw new StubServer.HttpError(400, "Payment type " + mainType + " is not offered");
        }
        if (method != null && "CHARGE".equals(str(method, "cashFlow"))) {
            due += integer(method, "amount", 0);
        }
        double toPay = Bags.round(due - loyaltyPaid);
        if ("SOM_POS".equals(mainType) && Catalogue.bool(store.getAsJsonObject("brandConfig"), "pay_at_store_ref")
                && (str(main, "payAtStoreReferenceNumber") == null || str(main, "payAtStoreReferenceNumber").trim().isEmpty())) {
            throw new StubServer.HttpError(400, "A pay at store reference is required");
        }

        int seq = s.array("orders").size() + 1;
        String orderId = String.format("ORD%s%04d", fcId.substring(2), seq);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("username", CheckoutRoutes.username(r));
        order.addProperty("fcId", fcId);
        order.addProperty("customerId", r.headers.get("x-consumer-user-id"));
        order.addProperty("mobileNumber", mobile);
        order.addProperty("agentId", str(body, "orderingAgentName"));
        order.addProperty("addressId", str(body, "addressId"));
        order.addProperty("orderDate", CheckoutRoutes.today());
        order.addProperty("total", Bags.round(due));
        order.addProperty("loyaltyPaid", loyaltyPaid);
        order.add("overview", pricing.overview());
        JsonArray itemArray = new JsonArray();
        items.forEach(itemArray::add);
        order.add("items", itemArray);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject item : items) {
            groups.computeIfAbsent(str(item, "shippingMethod") + "|" + str(item, "storeId"), k -> new JsonArray()).add(str(item, "skuId"));
        }
        JsonArray consignments = new JsonArray();
        int n = 1;
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            String[] key = group.getKey().split("\\|");
            JsonObject consignment = new JsonObject();
            consignment.addProperty("consignmentId", orderId + "-" + n++);
            consignment.addProperty("shippingMethod", key[0]);
            consignment.addProperty("storeId", key[1]);
            consignment.add("skus", group.getValue());
            consignments.add(consignment);
        }
        order.add("consignments", consignments);
        for (JsonObject item : items) {
            move(c, item, -1);
        }

        JsonObject banking = null;
        String status;
        if (mainType == null || toPay <= 0) {
            status = "CONFIRMED";
        } else if (java.util.Arrays.asList(EXTERNAL).contains(mainType)) {
            status = "PAYMENT_PENDING";
            JsonObject txn = new JsonObject();
            String transactionId = "TXN" + orderId.substring(3) + "-" + (s.array("transactions").size() + 1);
            txn.addProperty("transactionId", transactionId);
            txn.addProperty("orderId", orderId);
            txn.addProperty("paymentTypeCode", mainType);
            txn.addProperty("amount", toPay);
            txn.addProperty("status", "PENDING");
            txn.addProperty("polls", 0);
            if ("PAY_VIA_LINK".equals(mainType)) {
                txn.addProperty("paymentLink", s.baseUrl() + "pay/" + transactionId);
                txn.addProperty("linksSent", 1);
            }
            s.array("transactions").add(txn);
            banking = new JsonObject();
            banking.addProperty("transactionId", transactionId);
            banking.addProperty("paymentTypeCode", mainType);
            banking.addProperty("status", "PENDING");
            banking.addProperty("amount", String.valueOf(toPay));
            banking.addProperty("createdDateTime", CheckoutRoutes.today());
            banking.addProperty("paymentLink", str(txn, "paymentLink"));
            String pg = str(main, "requestedPG") != null ? str(main, "requestedPG") : str(method, "requestedPG");
            banking.addProperty("requestedPG", pg);
            if ("payu".equalsIgnoreCase(pg)) {
                JsonObject params = new JsonObject();
                params.addProperty("txnid", transactionId);
                params.addProperty("amount", String.valueOf(toPay));
                params.addProperty("productinfo", orderId);
                params.addProperty("firstname", "Customer");
                params.addProperty("phone", mobile == null ? "" : mobile);
                params.addProperty("email", "");
                params.addProperty("bankcode", main.has("paymentDetail") ? str(main.getAsJsonObject("paymentDetail"), "bankCode") : null);
                params.addProperty("surl", s.baseUrl() + "pay/" + transactionId + "/success");
                params.addProperty("furl", s.baseUrl() + "pay/" + transactionId + "/failure");
                banking.add("requestParameters", params);
            } else if ("razorpay".equalsIgnoreCase(pg)) {
                // Razorpay's checkout options: the amount in paise, the method and the bank
                JsonObject params = new JsonObject();
                params.addProperty("amount", String.valueOf(Math.round(toPay * 100)));
                params.addProperty("currency", "INR");
                params.addProperty("receipt", transactionId);
                params.addProperty("method", "netbanking");
                params.addProperty("bank", main.has("paymentDetail") ? str(main.getAsJsonObject("paymentDetail"), "bankCode") : null);
                params.addProperty("contact", mobile == null ? "" : mobile);
                params.addProperty("email", "");
                banking.addProperty("RAZORPAY_KEY", str(s.state.getAsJsonObject("paymentSettings"), "razorPayKey"));
                banking.add("requestParameters", params);
            }
        } else {
            status = "SOM_POS".equals(mainType) && Catalogue.bool(store.getAsJsonObject("brandConfig"), "isPosRequired") ? "PENDING_POS_INVOICE" : "CONFIRMED";
        }
        order.addProperty("status", status);
        order.addProperty("paymentTypeCode", mainType == null ? "LOYALTY" : mainType);
        order.addProperty("payAtStoreReference", main == null ? null : str(main, "payAtStoreReferenceNumber"));
        s.array("orders").add(order);
        order.add("bag", bag.deepCopy());
        bag.add("products", new JsonArray());
        bag.remove("couponCode");
        bag.remove("shipping");

        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("status", status);
        data.addProperty("statusCode", 200);
        JsonObject transactions = new JsonObject();
        transactions.add("banking", banking == null ? JsonNull.INSTANCE : banking);
        JsonArray loyaltyTxns = new JsonArray();
        if (loyaltyPaid > 0) {
            JsonObject l = new JsonObject();
            l.addProperty("transactionId", "LOY" + orderId.substring(3));
            l.addProperty("status", "SUCCESS");
            l.addProperty("amount", (int) Math.round(loyaltyPaid));
            l.addProperty("paymentTypeCode", "LOYALTY");
            loyaltyTxns.add(l);
        }
        transactions.add("loyalty", loyaltyTxns);
        data.add("transactions", banking == null && loyaltyPaid == 0 ? JsonNull.INSTANCE : transactions);
        JsonArray products = new JsonArray();
        for (JsonObject item : items) {
            JsonObject p = new JsonObject();
            p.addProperty("skuId", str(item, "skuId"));
            p.addProperty("qty", String.valueOf(integer(item, "qty", 0)));
            p.addProperty("shippingMethod", str(item, "shippingMethod"));
            products.add(p);
        }
        data.add("products", products);
        return s.ok(data);
    }

    /** The store holding most of the SKU (home deliveries ship from there). */
    private static String richestStore(JsonObject sku) {
        String best = null;
        int most = 0;
        for (String fc : sku.getAsJsonObject("stock").keySet()) {
            int n = Catalogue.stockAt(sku, fc);
            if (n > most) {
                most = n;
                best = fc;
            }
        }
        return best;
    }

    /** Takes the item's quantity out of (sign -1) or back into (sign 1) its store's stock. */
    private static void move(Catalogue c, JsonObject item, int sign) {
        JsonObject sku = Catalogue.sku(c.styleOfSku(str(item, "skuId")), str(item, "skuId"));
        JsonObject stock = sku.getAsJsonObject("stock");
        stock.addProperty(str(item, "storeId"), Catalogue.stockAt(sku, str(item, "storeId")) + sign * integer(item, "qty", 0));
    }

    /** One status poll of a pending external payment: past the allowed polls the link expires. */
    static void poll(StubServer s, Catalogue c, JsonObject txn) {
        if (!"PENDING".equals(str(txn, "status"))) {
            return;
        }
        int polls = integer(txn, "polls", 0) + 1;
        txn.addProperty("polls", polls);
        if (polls >= integer(s.state.getAsJsonObject("paymentSettings"), "pollsBeforeExpiry", 3)) {
            settle(s, c, txn, "FAILED");
        }
    }

    /**
     * The agent's checkout is back with an empty bag while an order of theirs still awaits an
     * external payment: its gateway ended unpaid (PayU and Razorpay tell the app, not this
     * backend), so that payment fails and the bag comes back to be paid another way.
     */
    static void abandon(StubServer s, Catalogue c, String username) {
        for (JsonElement e : s.array("transactions")) {
            JsonObject order = order(s, str(e.getAsJsonObject(), "orderId"));
            if (order != null && username.equals(str(order, "username")) && "PAYMENT_PENDING".equals(str(order, "status"))) {
                settle(s, c, e.getAsJsonObject(), "FAILED");
            }
        }
    }

    /** Ends a pending payment: paid confirms the order, failed cancels it and gives the stock and the agent's bag back. */
    static void settle(StubServer s, Catalogue c, JsonObject txn, String status) {
        txn.addProperty("status", status);
        JsonObject order = order(s, str(txn, "orderId"));
        if (order == null) {
            return;
        }
        if ("SUCCESS".equals(status)) {
            order.addProperty("status", "CONFIRMED");
            earn(s, order);
        } else {
            order.addProperty("status", "CANCELLED");
            for (JsonElement e : order.getAsJsonArray("items")) {
                move(c, e.getAsJsonObject(), 1);
            }
            JsonObject bag = s.find("bags", "username", str(order, "username"));
            if (bag != null && Bags.lines(bag).isEmpty() && order.has("bag")) {
                order.getAsJsonObject("bag").entrySet().forEach(m -> bag.add(m.getKey(), m.getValue().deepCopy()));
            }
        }
    }

    /** Credits the loyalty points the order earns, once. */
    private static void earn(StubServer s, JsonObject order) {
        JsonObject account = str(order, "mobileNumber") == null ? null : s.find("loyaltyAccounts", "mobileNumber", str(order, "mobileNumber"));
        if (account == null || order.has("earnedPoints")) {
            return;
        }
        double paid = order.get("total").getAsDouble() - order.get("loyaltyPaid").getAsDouble();
        double points = Math.floor(paid * integer(account, "earnPercent", 0) / 100.0);
        order.addProperty("earnedPoints", points);
        account.addProperty("totalPoints", account.get("totalPoints").getAsDouble() + points);
    }

    /**
     * POST orderConfirm/{orderId}: the same-store confirmation. A pay-at-store order of a store
     * that requires the POS invoice takes its number (posId), once per order and unused by any
     * other, or none when the agent skips it (an empty number); the order is then confirmed and its
     * points earned. Answers the order's details.
     */
    static JsonObject confirm(StubServer s, Catalogue c, StubServer.Request r) throws StubServer.HttpError {
        JsonObject order = order(s, r.group(1));
        if (order == null || !str(order, "fcId").equals(CheckoutRoutes.fcId(r))) {
            throw new StubServer.HttpError(404, "No order " + r.group(1) + " at this store");
        }
        JsonObject body = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        String posId = str(body, "posId") == null ? null : str(body, "posId").trim();
        if (posId != null && !posId.isEmpty()) {
            if (!posId.matches("[A-Za-z0-9-]{4,20}")) {
                throw new StubServer.HttpError(400, "Enter the POS invoice number (4 to 20 letters or digits)");
            }
            for (JsonElement e : s.array("orders")) {
                JsonObject other = e.getAsJsonObject();
                if (other != order && posId.equalsIgnoreCase(str(other, "posInvoice"))) {
                    throw new StubServer.HttpError(400, "POS invoice " + posId + " is already used for order " + str(other, "orderId"));
                }
            }
            if (str(order, "posInvoice") != null && !posId.equalsIgnoreCase(str(order, "posInvoice"))) {
                throw new StubServer.HttpError(400, "Order " + str(order, "orderId") + " already has POS invoice " + str(order, "posInvoice"));
            }
            order.addProperty("posInvoice", posId);
        }
        if ("PENDING_POS_INVOICE".equals(str(order, "status"))) {
            order.addProperty("status", "CONFIRMED");
            earn(s, order);
        }
        if ("CONFIRMED".equals(str(order, "status")) && !"SOM_POS".equals(str(order, "paymentTypeCode"))) {
            earn(s, order);
        }
        return s.ok(details(s, c, order));
    }

    static String methodLabel(String method) {
        switch (method) {
            case "SAMESTOREPICK":
                return "Taken from this store";
            case "STOREPICK":
                return "Pick up from store";
            case "hyperLocal":
                return "3 hour delivery";
            case "sdd":
                return "Delivery today";
            case "ndd":
                return "Delivery tomorrow";
            default:
                return "Standard delivery";
        }
    }

    /** The OrderDetails JSON of an order. */
    static JsonObject details(StubServer s, Catalogue c, JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(order, "orderId"));
        out.addProperty("orderDate", str(order, "orderDate"));
        String status = str(order, "status");
        out.addProperty("orderStatusKey", status);
        out.addProperty("orderStatus", status.equals("CONFIRMED") ? "Confirmed" : status.equals("CANCELLED") ? "Cancelled"
                : status.equals("PENDING_POS_INVOICE") ? "Awaiting POS invoice" : "Awaiting payment");
        JsonObject method = s.find("paymentMethods", "paymentTypeCode", str(order, "paymentTypeCode"));
        out.addProperty("paymentMethod", method == null ? str(order, "paymentTypeCode") : str(method, "displayValue"));
        JsonArray consignments = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("consignments")) {
            JsonObject consignment = e.getAsJsonObject();
            JsonObject store = CheckoutRoutes.storeEntry(s, str(consignment, "storeId"));
            JsonObject cj = new JsonObject();
            cj.addProperty("consignmentId", str(consignment, "consignmentId"));
            cj.addProperty("header", methodLabel(str(consignment, "shippingMethod")));
            cj.addProperty("subHeader", store == null ? null : str(store.getAsJsonObject("storeDetails"), "fcName"));
            cj.addProperty("deliveryType", str(consignment, "shippingMethod"));
            cj.addProperty("paymentMode", out.get("paymentMethod").getAsString());
            cj.addProperty("invoice", s.baseUrl() + "invoice/" + str(consignment, "consignmentId"));
            cj.addProperty("showInoviceButton", status.equals("CONFIRMED"));
            JsonArray items = new JsonArray();
            for (JsonElement ie : order.getAsJsonArray("items")) {
                JsonObject item = ie.getAsJsonObject();
                if (!Catalogue.strings(consignment, "skus").contains(str(item, "skuId"))) {
                    continue;
                }
                JsonObject style = c.style(str(item, "styleId"));
                JsonObject sku = Catalogue.sku(style, str(item, "skuId"));
                JsonObject oi = new JsonObject();
                oi.addProperty("id", str(style, "styleId"));
                oi.addProperty("name", str(style, "name"));
                oi.addProperty("brand", str(c.brand(style), "name"));
                oi.addProperty("qty", integer(item, "qty", 0));
                oi.addProperty("ean", str(sku, "ean"));
                oi.addProperty("itemId", str(item, "skuId"));
                oi.addProperty("sapStyleId", "SAP" + str(style, "styleId").substring(1));
                oi.addProperty("image", c.imageUrl(style, 1));
                oi.addProperty("color", str(style, "colour"));
                oi.addProperty("colorCode", str(style, "hex"));
                oi.addProperty("size", str(sku, "size"));
                oi.addProperty("actualPrice", item.get("mrp").getAsDouble());
                oi.addProperty("sellingPrice", item.get("net").getAsDouble());
                oi.addProperty("discountedPrice", item.get("net").getAsDouble());
                oi.addProperty("productNote", str(item, "productNote"));
                items.add(oi);
            }
            cj.add("items", items);
            consignments.add(cj);
        }
        out.add("consignments", consignments);
        return out;
    }

    /** The order and consignment of a consignment id, or null. */
    static JsonObject[] consignment(StubServer s, String consignmentId) {
        for (JsonElement e : s.array("orders")) {
            for (JsonElement ce : e.getAsJsonObject().getAsJsonArray("consignments")) {
                if (consignmentId.equals(str(ce.getAsJsonObject(), "consignmentId"))) {
                    return new JsonObject[]{e.getAsJsonObject(), ce.getAsJsonObject()};
                }
            }
        }
        return null;
    }
}
