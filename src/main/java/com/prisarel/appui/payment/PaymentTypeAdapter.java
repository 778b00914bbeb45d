/*
 * Turns one JSON payment-option object into a PaymentOptions model. Plain string and array fields
 * are copied first. Then `paymentTypeCode` decides what else is read. Bank, saved-card, wallet and
 * cardless-EMI codes fill `supportedOptions` from the `supportedOption` array. A credit-card code
 * instead fills `cardType` with per-card-kind string maps. Every helper returns null or an empty
 * collection when its key is missing or JSON null, so absent fields never throw on their own.
 */
package com.prisarel.appui.payment;

import com.prisarel.appui.product.checkout.payment.newclasses.CardLessEMIOptionDetails;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentOptionResponseNew;
import com.prisarel.appui.product.checkout.payment.newclasses.WalletDetails;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;
import com.prisarel.appui.useraccount.model.SavedCard;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTypeAdapter implements JsonDeserializer<PaymentOptionResponseNew.PaymentOptions> {
    public static final String SUPPORTED_OPTION = "supportedOption";
    public static final String CARD_TYPE = "cardType";
    public static final String DEBIT_CARD = "DEBIT_CARD";
    public static final String CREDIT_CARD = "CREDIT_CARD";
    /**
     * A plain Gson with no adapters registered, so nested models are read by Gson's default
     * reflection and this adapter is never re-entered.
     */
    private Gson gson;

    public PaymentTypeAdapter() {
        gson = new Gson();
    }

    @Override
    public PaymentOptionResponseNew.PaymentOptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object; getAsJsonObject throws IllegalStateException for
        // arrays or primitives.
        JsonObject jsonObject = json.getAsJsonObject();
        return fillPaymentOption(jsonObject);
    }

    private PaymentOptionResponseNew.PaymentOptions fillPaymentOption(JsonObject option) {
        PaymentOptionResponseNew.PaymentOptions paymentOptions = new PaymentOptionResponseNew.PaymentOptions();
        paymentOptions.displayValue = getAsString(option, "displayValue");
        paymentOptions.requestedPG = getAsString(option, "requestedPG");
        paymentOptions.paymentTypeCode = getAsString(option, "paymentTypeCode");
        paymentOptions.description = getAsString(option, "description");
        paymentOptions.eligiblePGList = getAsStringArray(option, "eligiblePGList");
        // Left null when the key is absent. getAsObject also returns null for an explicit JSON
        // null.
        if (option.has("paymentDetails")) paymentOptions.paymentDetails = (PricingOverallPaymentDetails) getAsObject(option, "paymentDetails", PricingOverallPaymentDetails.class);

        // Always a non-null list, even for codes that add nothing to it.
        paymentOptions.supportedOptions = new ArrayList<>();
        // paymentTypeCode must be present, because switching on a null string throws
        // NullPointerException. Codes not listed here leave supportedOptions empty; the Pine Labs
        // terminal's modes come as the same bank entries.
        switch (paymentOptions.paymentTypeCode){
            case "UPI":
            case "NET_BANKING":
            case "PINELAB":
                paymentOptions.supportedOptions.addAll(fillNetBanking(option));
                break;
            case "CREDIT_CARD":
                // For this code the data goes into cardType, and supportedOptions stays empty.
                paymentOptions.cardType = new HashMap<>();
                paymentOptions.cardType.putAll(fillCreditDebitCard(option));
                break;
            case "SAVED_CARDS":
                paymentOptions.supportedOptions.addAll(fillSavedCard(option));
                break;
            case "E_WALLET":
            case "WALLET":
                paymentOptions.supportedOptions.addAll(fillWallet(option));
                break;
            case "CARDLESS_EMI":
                paymentOptions.supportedOptions.addAll(fillCardLessEMI(option));
                break;
        }

        return paymentOptions;
    }

    /**
     * Builds a two-key map, CREDIT_CARD and DEBIT_CARD, each holding that kind's string pairs. If
     * cardType is missing or null, the map is empty. If only one kind is present, the other maps
     * to an empty HashMap, because getAsHashMap accepts null.
     */
    private Map<? extends String, ? extends HashMap<String, String>> fillCreditDebitCard(JsonObject option) {
        Map<String,HashMap<String,String>> data = new HashMap<>();
        if (option.get(CARD_TYPE) != null && !option.get(CARD_TYPE).isJsonNull()){
            // The cardType value must be a JSON object here, or the cast fails.
            JsonObject jsonObject = (JsonObject) option.get(CARD_TYPE);
            data.put(CREDIT_CARD,getAsHashMap(getAsJsonObject(jsonObject,CREDIT_CARD)));
            data.put(DEBIT_CARD,getAsHashMap(getAsJsonObject(jsonObject,DEBIT_CARD)));
        }
        return data;
    }

    private JsonObject getAsJsonObject(JsonObject option, String key) {
        if (option.get(key) != null && !option.get(key).isJsonNull())
            return option.get(key).getAsJsonObject();
        return null;
    }

    /**
     * Each array element is read with getAsString, so elements must be primitives. A missing or
     * null key gives null, not an empty array.
     */
    private String[] getAsStringArray(JsonObject option, String key) {
        if (option.get(key) != null && !option.get(key).isJsonNull()){
            JsonArray jsonArray = option.get(key).getAsJsonArray();
            String array[] = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i ++)
                array[i] = jsonArray.get(i).getAsString();
            return array;
        }
        return null;
    }

    /**
     * Copies every entry of the object as a string. A null object yields an empty map.
     */
    private HashMap<String, String> getAsHashMap(JsonObject jsonObject) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (jsonObject != null && !jsonObject.isJsonNull()){
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet())
                hashMap.put(entry.getKey(),entry.getValue().getAsString());
        }
        return hashMap;
    }

    private Collection<? extends SupportedOption> fillWallet(JsonObject option) {
        return getList(option,SUPPORTED_OPTION,WalletDetails.class);
    }

    private Collection<? extends SupportedOption> fillCardLessEMI(JsonObject option) {
        return getList(option,SUPPORTED_OPTION,CardLessEMIOptionDetails.class);
    }


    private Collection<? extends SupportedOption> fillNetBanking(JsonObject option) {
        return getList(option,SUPPORTED_OPTION,PaymentOptionResponseNew.Bank.class);
    }

    private Collection<? extends SupportedOption> fillSavedCard(JsonObject option) {
        return getList(option, SUPPORTED_OPTION, SavedCard.class);
    }

    /**
     * Deserializes each non-null array element into the given model and casts it to
     * SupportedOption, so the model class must implement it. For example, [{…}, null, {…}] yields
     * two entries.
     */
    private <T> List<SupportedOption> getList(JsonObject option, String key, Class<T>modelCalss) {
        List<SupportedOption> supportedOptions = new ArrayList<>();
        if (option.get(key) !=  null && !option.get(key).isJsonNull()){
            JsonArray jsonArray = option.get(key).getAsJsonArray();
            for (JsonElement element : jsonArray){
                if (element!=null && !element.isJsonNull())
                    supportedOptions.add((SupportedOption) gson.fromJson(element,modelCalss));
            }
        }
        return supportedOptions;
    }

    /**
     * Returns null for both a missing key and an explicit JSON null.
     */
    private String getAsString(JsonObject option, String key) {
        if (option.get(key) != null && !option.get(key).isJsonNull())
            return option.get(key).getAsString();
        return null;
    }

    private Object getAsObject(JsonObject option, String key, Class<?> classs) {
        if (option.get(key) != null && !option.get(key).isJsonNull())
            return  gson.fromJson(option.get(key), classs);
        return null;
    }
}
