/*
 * Holds one text band for the template list. The constructor only passes the story fields to the
 * base. The text and both colors arrive later through setters, and getViewType marks the item as a
 * generic text row.
 */
package com.prisarel.appui.basetemplate.votransform;

/**
 * A band of text with its foreground and background colors.
 */
public class GenericTextTransform extends BaseMasterItemTransform {

    /**
     * All three are null until their setters run. The colors are kept as strings and are not
     * parsed here.
     */
    String text;
    String foregroundColor;
    String backgroundColor;

    public GenericTextTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getViewType() {
        return BASE_GENERIC_TEXT_VIEW;
    }
}
