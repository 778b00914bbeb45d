/*
 * Immutable paragraph model holding HTML text, a color and an alignment, set only through the
 * constructor.
 */
package com.prisarel.appui.basetemplate.model;

public class ParaTextItem extends BaseMasterItem {
    String html;
    String color;
    String align;

    public ParaTextItem(String html, String color, String align) {
        this.color = color;
        this.html = html;
        this.align = align;
    }

    public String getColor() {
        return color;
    }

    public String getHtml() {
        return html;
    }

    public String getAlign() {
        return align;
    }

}
