package com.prisarel.appui.payment.pinelab.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every terminal reply: the header echoes the request's MethodId, and the response
 * carries the code and message. A payment reply is read again whole as PaymentResponse.
 */
public class Response {

    @SerializedName("Header")
    private RequestHeader header;

    @SerializedName("Response")
    private BaseResponse baseResponse;

    public RequestHeader getHeader() {
        return header;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }
}
