/*
 * Holds a paragraph row for the template list. The constructor only passes the story fields to the
 * base, and the HTML, color and alignment arrive through setters.
 */
package com.prisarel.appui.basetemplate.votransform;

/**
 * A paragraph given as HTML, with its text color and alignment.
 */
public class ParaTextTransform extends BaseMasterItemTransform {

    /**
     * Kept as raw markup, since nothing in this class parses or renders it. All three fields stay
     * null until they are set.
     */
    String html;
    String color;
    String align;

    public ParaTextTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    @Override
    public int getViewType() {
        return BASE_PARA_TEXT_VIEW;
    }
}
