/*
 * Declares formatting of an amount as text, appending currency to a string, and a code length.
 */
package com.daldelia.arvind.formatter;

public interface ICurrencyFormatter {

    String format(double amount);

    String appendCurrency(String currencyOrg);

    int getCurrencyCodeLength();
}
