/*
 * Data model of one named attribute of an order item, with flags and an optional validation regex
 * and error message.
 */
package com.prisarel.appui.product.order.abstracts;

public class ItemAttributes {
    public boolean required;
    public String name;
    public String value;
    public boolean tagLoopRequired;
    public String validationErrorMessage;
    public boolean scan;
    public String validationRegex;
}
