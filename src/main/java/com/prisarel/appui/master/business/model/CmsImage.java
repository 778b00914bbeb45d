package com.prisarel.appui.master.business.model;

/**
 * An image as the master JSON gives it: its path and its source size in px.
 */
public class CmsImage {
    String path;
    int height;
    int width;

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
