/*
 * Formats a price with at most two decimals; for example, 12.0 gives "12".
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import java.text.DecimalFormat;

public class FormatterUtils {

    public static String format(double finalPrice) {

        return new DecimalFormat("#.##").format(finalPrice);
    }

}
