package com.prisarel.appui.basetemplate.model;

/**
 * Text paired with a color string, as the template JSON gives it.
 */
public class TextWithColor extends BaseMasterItem {
    String text;
    String color;

    public TextWithColor(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
