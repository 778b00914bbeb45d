/*
 * Method codes, each carrying a fixed string code that getValue returns.
 */
package com.prisarel.appui.payment.pinelab.enums;

public enum MethodID {
    DO_TRANSACTION("1001"), PRINT_TRANSACTION("1002");

    String value;

    public String getValue() {
        return value;
    }

    MethodID(String value) {
        this.value = value;
    }
}
