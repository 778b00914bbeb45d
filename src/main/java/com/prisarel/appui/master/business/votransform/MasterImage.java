package com.prisarel.appui.master.business.votransform;

/**
 * An image scaled for the screen: its path, its size in px and the placeholder color shown while
 * it loads.
 */
public class MasterImage {
    String path;
    int height;
    int width;
    int placeHolder;

    public MasterImage(String path, int height, int width) {
        this.path = path;
        this.height = height;
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }
}
