/*
 * One measurement cell, an attribute name paired with its value, used in both the centimetre and
 * inch grids.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

public class Cm {
    public String attribute;
    public String value;
}
