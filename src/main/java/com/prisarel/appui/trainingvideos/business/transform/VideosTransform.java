/*
 * Holds one video tile's data for a grid adapter, with no logic of its own. Through IViewType the
 * adapter reads the view type to pick the tile layout and the span to size it, and it fills the
 * tile from the other getters. Each field keeps its default (0 or null) until its setter is
 * called.
 */
package com.prisarel.appui.trainingvideos.business.transform;

import com.daldelia.arvind.adapter.IViewType;

/**
 * One training video tile (view type 2): its title, thumbnail, icon and video, the placeholder
 * color, its grid span and its place in the list.
 */
public class VideosTransform implements IViewType {

    /**
     * Returned by getViewType, so it must be set to the tile's view type before the tile is bound.
     */
    private int type;
    /**
     * Number of grid columns the tile takes; it is 0 until setSpan is called.
     */
    private int span;
    private String icon;
    private String description;
    private String videoUrl;
    private String backgroundImage;
    private int placeHolderColor;
    /**
     * Place of the tile in the list, stored as given with no range check.
     */
    private int index;

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getPlaceHolderColor() {
        return placeHolderColor;
    }

    public void setPlaceHolderColor(int placeHolderColor) {
        this.placeHolderColor = placeHolderColor;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
