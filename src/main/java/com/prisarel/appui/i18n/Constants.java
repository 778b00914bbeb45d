/*
 * Holds two string constants marking a currency type as prefix or postfix.
 */
package com.prisarel.appui.i18n;

public class Constants {
    public static final String CURRENCY_TYPE_PREFIX = "PREFIX";
    public static final String CURRENCY_TYPE_POSTFIX = "POSTFIX";
}
