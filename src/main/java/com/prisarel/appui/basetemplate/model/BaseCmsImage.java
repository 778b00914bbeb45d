/*
 * Serializable image model holding a path, pixel height, nesting level, URL prefix and span
 * factor. Its width is kept in the inherited string field. The integer setters and the
 * three-argument constructor convert the width to text, and getWidthAsInt parses it back.
 */
package com.prisarel.appui.basetemplate.model;

import java.io.Serializable;

public class BaseCmsImage extends BaseMasterItem implements Serializable {
    public String path;
    int height;
    int nestingLevel;
    public String urlPrefix;
    double spanFactor;
    public BaseCmsImage(String path) {
        this.path = path;
    }

    /**
     * imageWidth is stored as text, so 300 becomes "300" in the inherited width field.
     */
    public BaseCmsImage(String path, int height, int imageWidth) {
        this.path = path;
        this.height = height;
        this.width = imageWidth+"";
    }

    /**
     * Leaves every field at its default; path stays null until setPath is called.
     */
    public BaseCmsImage() {
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Has the same effect as setWidth: both store the number as its decimal string.
     */
    public void setImageWidth(int width) {
        this.width = width+"";
    }
    public void setWidth(int width) {
        this.width = width+"";
    }

    public int getNestingLevel() {
        return nestingLevel;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }


    public double getSpanFactor() {
        return spanFactor;
    }

    public void setSpanFactor(double spanFactor) {
        this.spanFactor = spanFactor;
    }
}
