package com.prisarel.appui.payment.pinelab.request;

import com.google.gson.annotations.SerializedName;
import com.prisarel.appui.payment.pinelab.model.RequestHeader;
import com.prisarel.appui.payment.pinelab.utils.GsonUtils;

/**
 * A message to the terminal: the header says which method and for whom, the detail is that
 * method's body. toString gives the JSON that is sent.
 */
public class Request<T> {

    @SerializedName("Header")
    private RequestHeader header;

    @SerializedName("Detail")
    private T detail;

    public T getDetail() {
        return detail;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    /**
     * Replaces the header; the application id is read from remote config now.
     */
    public void createHeaderRequest(String methodId, String userId) {
        header = new RequestHeader(methodId, userId);
    }

    @Override
    public String toString() {
        return GsonUtils.fromJsonToString(this);
    }
}
