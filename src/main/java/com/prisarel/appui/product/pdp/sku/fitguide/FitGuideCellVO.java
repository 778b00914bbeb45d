package com.prisarel.appui.product.pdp.sku.fitguide;

/**
 * One cell of the size chart: its text and its background colour.
 */
public class FitGuideCellVO {
    private final String value;
    private int backgroundColor;

    public FitGuideCellVO(String value, int backgroundColor) {
        this.value = value;
        this.backgroundColor = backgroundColor;
    }

    public String getValue() {
        return value;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
