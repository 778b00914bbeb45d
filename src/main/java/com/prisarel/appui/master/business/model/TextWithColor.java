/*
 * Text paired with a color string, as used for titles and subtitles.
 */
package com.prisarel.appui.master.business.model;

public class TextWithColor extends BaseMasterItem {
    String text;
    String color;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
