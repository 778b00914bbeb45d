/*
 * Models the successful reply to an order placement. Data holds the order id, status, redirect
 * URLs, product and shipping maps, and a Transaction. The Transaction splits the payment into
 * voucher, banking, cash and loyalty parts. Banking carries what the gateway step reads, such as
 * request URL, post data, params, requested gateway and a key. Data offers shortcuts that reach
 * straight into transactions.banking, and hasTransaction is the check to make before calling them.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.prisarel.appui.product.checkout.payment.gateway.PaymentGateWayArguments;
import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class OrderResponse extends BaseResponseModel<OrderResponse.Data> {

    public static final class Data {
        private String orderId;
        private String status;
        private Transaction transactions;
        /**
         * Both redirect URLs are returned exactly as received, with no null check.
         */
        private String successRedirectUrl;
        private String failureRedirectUrl;
        /**
         * isOutOfStockStatus reads 400 as out of stock; when the JSON has no code, the value stays
         * 0.
         */
        private int statusCode;

        /**
         * Each product is a flat string map kept as received; its keys are not checked here.
         */
        @SerializedName("products") private List<HashMap<String, String>> products;

        @SerializedName("shippingAddressDetails")
        private HashMap<String, String> shippingAddressDetails;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public Transaction getTransactions() {
            return transactions;
        }

        /**
         * Requires both the transaction and its banking part. A transaction that has only voucher
         * or loyalty parts returns false.
         */
        public boolean hasTransaction() {
            return transactions != null && transactions.banking != null;
        }


        public String getSuccessRedirectUrl() {
            return successRedirectUrl;
        }

        public String getFailureRedirectUrl() {
            return failureRedirectUrl;
        }

        public boolean isOutOfStockStatus() {
            return statusCode == 400;
        }

        /**
         * Chains through transactions and then banking with no null checks, so it throws
         * NullPointerException when hasTransaction is false. getParam and getRazorPayKey behave
         * the same way.
         */
        public String getRequestedPG() {
            return getTransactions().getBanking().requestedPG;
        }

        public HashMap<String, String> getParam() {
            return getTransactions().getBanking().getParams();
        }
        public String getRazorPayKey() {
            return getTransactions().getBanking().getRazorPayKey();
        }

        public List<HashMap<String, String>> getProducts() {
            return products;
        }

        public void setProducts(List<HashMap<String, String>> products) {
            this.products = products;
        }

        public HashMap<String, String> getShippingAddressDetails() {
            return shippingAddressDetails;
        }

        public void setShippingAddressDetails(HashMap<String, String> shippingAddressDetails) {
            this.shippingAddressDetails = shippingAddressDetails;
        }
    }

    /**
     * Groups the payment legs of one order; any field is null if the JSON leaves it out.
     */
    public static final class Transaction {
        private String voucher;
        private Banking banking;
        private String nnnowcash;

        /**
         * One entry per loyalty leg; this is null, not empty, when the JSON has no loyalty key.
         */
        private List<LoyaltyResponse> loyalty;

        public String getVoucher() {
            return voucher;
        }

        public Banking getBanking() {
            return banking;
        }


        public String getNnnowcash() {
            return nnnowcash;
        }

        public List<LoyaltyResponse> getLoyalty() {
            return loyalty;
        }
    }

    /**
     * ApiService registers BankingTypeAdapter for this type, so parsing goes through that adapter
     * rather than plain field mapping.
     */
    public static final class Banking {
        /**
         * Most fields are public and also have getters, so code can read them either way with the
         * same result.
         */
        public String postData;
        public String requestURL;
        public String requestedPG;
        /**
         * The amount is kept as a string here, unlike the int amount on LoyaltyResponse.
         */
        public String amount;
        public String paymentTypeCode;
        public String status;
        public String paymentLink;
        public String createdDateTime;
        public String transactionId;
        private HashMap<String, String> params;
        private PaymentGateWayArguments requestParameters;
        public String razorPayKey;

        public PaymentGateWayArguments getRequestParameters() {
            return requestParameters;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Returns the same paymentLink value as getPaymentLink.
         */
        public String getLinkToPVL() {
            return paymentLink;
        }

        public String getStatus() {
            return status;
        }

        public String getPaymentTypeCode() {
            return paymentTypeCode;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getRequestURL() {
            return requestURL;
        }

        public String getRequestedPG() {
            return requestedPG;
        }

        public String getAmount() {
            return amount;
        }


        public HashMap<String, String> getParams() {
            return params;
        }

        /**
         * A null map and an empty map both report that there are no params.
         */
        public boolean hasParams() {
            return params != null && !params.isEmpty();
        }

        /**
         * These setters let requestParameters, params, postData and the key be filled or replaced
         * after the object is built.
         */
        public void setRequestParameters(PaymentGateWayArguments requestParameters) {
            this.requestParameters = requestParameters;
        }

        public void setParams(HashMap<String, String> params) {
            this.params = params;
        }

        public String getPostData() {
            return postData;
        }

        public void setPostData(String postData) {
            this.postData = postData;
        }

        public String getRazorPayKey() {
            return razorPayKey;
        }

        public void setRazorPayKey(String razorPayKey) {
            this.razorPayKey = razorPayKey;
        }
    }

    /**
     * Describes one loyalty leg of the transaction. Its fields are package-private, so outside
     * this package they can be read only through the getters.
     */
    public static final class LoyaltyResponse {
        String transactionId;
        String status;
        int amount;
        String paymentTypeCode;
        String brand;
        String paymentLink;

        public String getTransactionId() {
            return transactionId;
        }

        public String getStatus() {
            return status;
        }


        public String getPaymentTypeCode() {
            return paymentTypeCode;
        }

        public String getBrand() {
            return brand;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

        public int getAmount() {
            return amount;
        }
    }

}
