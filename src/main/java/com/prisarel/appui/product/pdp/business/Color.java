/*
 * Plain data holder for one color option: name, hex code, primary and secondary colors, swatch
 * image and type, style id, finish and a selection flag.
 */
package com.prisarel.appui.product.pdp.business;

public class Color {
    public String colorName;
    public String hexCode;
    public String primaryColor;
    public String secondaryColor;
    public String swatchImage;
    public String swatchType;
    public String styleId;
    public String finish;
    public boolean isSelected;
}
