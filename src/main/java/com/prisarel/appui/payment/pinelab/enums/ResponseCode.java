package com.prisarel.appui.payment.pinelab.enums;

/**
 * The terminal's "ResponseCode" values the app tells apart: approved, and a payment whose result
 * is not known yet and must be asked for again with a status check. Any other code is a failure.
 */
public enum ResponseCode {
    SUCCESS_CODE("0"), PAYMENT_STATUS_CHECK_RESPONSE_CODE("1");

    String value;

    public String getValue() {
        return value;
    }

    ResponseCode(String value) {
        this.value = value;
    }
}
