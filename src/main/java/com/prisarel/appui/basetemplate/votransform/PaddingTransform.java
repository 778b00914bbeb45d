/*
 * Describes an empty spacer row for the template list. The story fields come from the constructor,
 * the height and background color come from setters, and getViewType tags the item as padding.
 */
package com.prisarel.appui.basetemplate.votransform;

/**
 * A spacer tile: its height in dp and its background color.
 */
public class PaddingTransform extends BaseMasterItemTransform {

    /**
     * 0 until setHeight is called. No unit conversion happens in this class.
     */
    int height;
    String backgroundColor;

    public PaddingTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getViewType() {
        return PADDING_VIEW;
    }
}
