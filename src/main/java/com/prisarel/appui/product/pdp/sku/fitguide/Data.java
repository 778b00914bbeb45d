/*
 * Payload of the size-chart response, holding the fit guide and an accompanying message string.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

public class Data {
    public FitGuide data;
    public String message;
}
