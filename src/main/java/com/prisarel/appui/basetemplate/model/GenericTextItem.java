/*
 * Immutable text model with foreground and background colors, set only through the constructor,
 * plus the inherited width and identity.
 */
package com.prisarel.appui.basetemplate.model;

public class GenericTextItem extends BaseMasterItem {
    String text;
    String foregroundColor;
    String backgroundColor;

    public GenericTextItem(String text, String foregroundColor, String backgroundColor) {
        this.text = text;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
