package com.prisarel.appui.payment.pinelab.enums;

/**
 * The terminal's transaction type codes; the string value goes into DoTransaction's
 * "TransactionType".
 */
public enum TransactionType {
    SALES("4001"), UPI("5120"), WALLET("5102"), GIFT_CARD("4301"), STATUS_CHECK("5122");

    String value;

    public String getValue() {
        return value;
    }

    TransactionType(String value) {
        this.value = value;
    }
}
