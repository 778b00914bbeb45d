/*
 * One row of the delivery charge list: a count label, its text, and a type that marks it as a
 * numbered HEADER or a secondary TILE line.
 */
package com.prisarel.appui.product.pdp.delivery.charges.usecase;

public class DeliveryInfoTransform {

    public static final int HEADER = 1;
    public static final int TILE = 2;
    private String countText, text;
    private int type;

    public String getCountText() {
        return countText;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public DeliveryInfoTransform(String countText, String text, int type) {
        this.countText = countText;
        this.text = text;
        this.type = type;
    }
}
