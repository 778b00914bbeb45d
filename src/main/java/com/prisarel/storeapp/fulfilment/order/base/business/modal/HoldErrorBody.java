/*
 * Holds the details of a failed call, each as a nullable string, and turns them into one labeled
 * text block through getCopyText. The Last-Tried line comes from modifiedLastTried rather than
 * lastTried. The six-argument constructor does not set modifiedLastTried, so setModifiedLastTried
 * must be called before getCopyText for that line to appear.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

import android.text.TextUtils;

public class HoldErrorBody {
    private String api;
    private String request;
    private String response;
    private String lastTried;
    /**
     * getCopyText reads this field instead of lastTried.
     */
    private String modifiedLastTried;
    private String action;
    private String reason;

    public HoldErrorBody() {
    }

    /**
     * modifiedLastTried is left null here.
     */
    public HoldErrorBody(String api, String request, String response, String lastTried, String action, String reason) {

        this.api = api;
        this.request = request;
        this.response = response;
        this.lastTried = lastTried;
        this.action = action;
        this.reason = reason;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getLastTried() {
        return lastTried;
    }

    public void setLastTried(String lastTried) {
        this.lastTried = lastTried;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * Each non-empty field adds a "Label : value" part in a fixed order. TextUtils.isEmpty skips
     * both null and "". For example, if only api is "a" and reason is "r", the result is "Api :
     * a\n\nReason : r". If every field is empty, the result is "".
     */
    public String getCopyText() {
        String text = "";
        if (!TextUtils.isEmpty(api))
            text += "Api : " + api + "\n\n";

        if (!TextUtils.isEmpty(request))
            text += "Request : " + request + "\n\n";

        if (!TextUtils.isEmpty(response))
            text += "Response : " + response + "\n\n";

        if (!TextUtils.isEmpty(modifiedLastTried))
            text += "Last-Tried : " + modifiedLastTried + "\n\n";

        if (!TextUtils.isEmpty(action))
            text += "Action : " + action + "\n\n";

        // Reason gets no trailing blank line. When reason is empty, though, the text still ends
        // with the "\n\n" of the last part added.
        if (!TextUtils.isEmpty(reason))
            text += "Reason : " + reason;

        return text;
    }

    public String getModifiedLastTried() {
        return modifiedLastTried;
    }

    public void setModifiedLastTried(String modifiedLastTried) {
        this.modifiedLastTried = modifiedLastTried;
    }
}
