/*
 * Carries payment inputs between screens as a Parcelable. The PayU config, order id, success and
 * failure URLs, title and contact details are fixed at construction. The transaction id, request
 * URL, post data, tracking arguments and a string parameter map can be set later. Payment
 * activities return this object as their result, so values set during payment travel back to the
 * caller. Subclasses append their own fields after this class's parcel layout.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.analyticslib.analytics.EcommerceTrackingArguments;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.payu.india.Model.PayuConfig;

import java.util.HashMap;

public class PaymentActivityArguments extends BaseComponentArguments {

    /**
     * Rebuilds an instance through the protected Parcel constructor. Subclasses declare their own
     * CREATOR so that unparcelling yields the subclass type.
     */
    public static final Parcelable.Creator<PaymentActivityArguments> CREATOR = new Parcelable.Creator<PaymentActivityArguments>() {
        @Override
        public PaymentActivityArguments createFromParcel(Parcel source) {
            return new PaymentActivityArguments(source);
        }

        @Override
        public PaymentActivityArguments[] newArray(int size) {
            return new PaymentActivityArguments[size];
        }
    };
    private final PayuConfig payuConfig;
    private final String successURL;
    private final String orderID;
    private final String failedURL;
    private final String title;
    private final String email;
    private final String phone;
    private String transactionId;
    private String postData;
    private String requestUrl;

    public HashMap<String, String> getParam() {
        return param;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    /**
     * Key-value pairs that the Razorpay screen converts into the JSON options it submits. The map
     * is parcelled last, with writeMap.
     */
    protected HashMap<String, String> param;

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public PayuConfig getPayuConfig() {
        return payuConfig;
    }

    public String getSuccessURL() {
        return successURL;
    }

    public String getFailedURL() {
        return failedURL;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }

    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }

    EcommerceTrackingArguments ecommerceTrackingArguments;

    public PaymentActivityArguments(PayuConfig payuConfig, String orderID, String successURL, String failedURL,
                                    String title, String email, String phone) {
        this.payuConfig = payuConfig;
        this.successURL = successURL;
        this.orderID = orderID;
        this.failedURL = failedURL;
        this.title = title;
        this.email = email;
        this.phone = phone;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later value, including the fields a subclass reads
     * after this constructor returns.
     */
    protected PaymentActivityArguments(Parcel in) {
        payuConfig = in.readParcelable(PaymentGateWayArguments.class.getClassLoader());
        successURL = in.readString();
        orderID = in.readString();
        failedURL = in.readString();
        title = in.readString();
        email = in.readString();
        phone = in.readString();
        transactionId = in.readString();
        requestUrl = in.readString();
        postData = in.readString();
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
        // readHashMap returns an untyped map, which is assigned unchecked to the String-to-String
        // field.
        param=in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payuConfig, flags);
        dest.writeString(successURL);
        dest.writeString(orderID);
        dest.writeString(failedURL);
        dest.writeString(title);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(transactionId);
        dest.writeString(requestUrl);
        dest.writeString(postData);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
        dest.writeMap(param);
    }

    /**
     * Zero: nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
