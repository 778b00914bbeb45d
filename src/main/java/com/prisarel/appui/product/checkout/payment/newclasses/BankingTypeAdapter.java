/*
 * Builds an order's banking block field by field rather than by reflection, then parses its
 * requestParameters according to the requested gateway, compared without regard to case. For
 * "payu" the parameters become a PaymentGateWayArguments. For "paytm", "razorpay" and "snapmint"
 * they become a plain map, and for "paytm" that map is also flattened into a URL-encoded postData
 * string. Any other gateway, or a null one, leaves the parameters unset.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import com.prisarel.appui.product.checkout.payment.gateway.PaymentGateWayArguments;
import com.prisarel.appui.product.checkout.payment.order.business.OrderResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

public class BankingTypeAdapter implements JsonDeserializer<OrderResponse.Banking> {
    /**
     * A plain Gson with no custom adapters, used only for the nested requestParameters.
     */
    Gson gson = new Gson();

    private static final String UTF_8 = "UTF-8";
    private static final String SNAP_MINT_PRE_FIX = "utf8=?&co_source=sdk&";
    private static final String AMPERSAND = "&";
    private static final String EQUAL_TO = "=";
    private static final String TAG = "PGSDK";

    @Override
    public OrderResponse.Banking deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        OrderResponse.Banking banking = new OrderResponse.Banking();

        JsonObject object = json.getAsJsonObject();

        // Every field goes through getAsString, so a missing key or a JSON null leaves the field
        // null instead of throwing.
        banking.amount = getAsString(object, "amount");
        banking.createdDateTime = getAsString(object, "createdDateTime");
        banking.paymentTypeCode = getAsString(object, "paymentTypeCode");
        banking.requestedPG = getAsString(object, "requestedPG");
        banking.requestURL = getAsString(object, "requestURL");

        banking.status = getAsString(object, "status");
        banking.transactionId = getAsString(object, "transactionId");

        // The Razorpay key is read from the upper-case "RAZORPAY_KEY" entry, unlike the camel-case
        // keys around it.
        banking.razorPayKey = getAsString(object, "RAZORPAY_KEY");
        banking.paymentLink = getAsString(object, "paymentLink");

        if (banking.requestedPG != null && banking.requestedPG.toLowerCase().equals("payu")) {
            // Parameters are parsed only when requestParameters is a JSON object; an array or a
            // primitive there leaves them unset.
            if (object.get("requestParameters").isJsonObject()) {
                Type type = new TypeToken<PaymentGateWayArguments>() {
                }.getType();
                banking.setRequestParameters(gson.fromJson(object.get("requestParameters"), type));
            }
        } else if (banking.requestedPG != null && (banking.requestedPG.toLowerCase().equals("paytm") || banking.requestedPG.toLowerCase().equals("razorpay") || banking.requestedPG.equalsIgnoreCase("snapmint"))) {
            if (object.get("requestParameters").isJsonObject()) {
                // With the raw HashMap type, Gson picks each value's type from the JSON, so values
                // can be numbers or nested maps as well as strings.
                Type type = new TypeToken<HashMap>() {
                }.getType();
                banking.setParams(gson.fromJson(object.get("requestParameters"), type));
                if (banking.requestedPG.toLowerCase().equals("paytm")) {
                    // Only paytm gets a post body; for example, {"MID":"a b"} becomes "MID=a+b".
                    banking.postData = getURLEncodedStringFromBundle(banking.getParams());
                    banking.postData.isEmpty();
                }
            }
        }
        return banking;
    }

    /**
     * Returns the element's text for a present, non-null entry, and null otherwise.
     */
    private String getAsString(JsonObject object, String param) {
        if (object.get(param) != null && !object.get(param).isJsonNull()) {
            return object.get(param).getAsString();
        } else {
            return null;
        }
    }

    /**
     * Joins the map's entries as key=value pairs separated by '&', in the HashMap's iteration
     * order, URL-encoding both sides in UTF-8. A null value is encoded as a single space, which
     * comes out as "+", so {"a": null} gives "a=+". Values pass through String.valueOf, so a
     * non-string value still yields its text. Any exception, including one from a null map, makes
     * the whole result null.
     */
    protected static synchronized String getURLEncodedStringFromBundle(HashMap<String, String> params) {
        try {
            StringBuffer buf = new StringBuffer();
            boolean isFirst = true;

            for (String key : params.keySet()) {
                // isFirst keeps the separator off the first pair, so a single entry gives "k=v"
                // with no leading '&'.
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append(AMPERSAND);
                }

                buf.append(URLEncoder.encode(key, UTF_8));
                buf.append(EQUAL_TO);
                Object value = ((HashMap<?, ?>) params).get(key);
                buf.append(URLEncoder.encode(value != null ? String.valueOf(value) : " ", UTF_8));
            }

            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
