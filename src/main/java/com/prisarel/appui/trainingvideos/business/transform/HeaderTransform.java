package com.prisarel.appui.trainingvideos.business.transform;

import com.daldelia.arvind.adapter.IViewType;

/**
 * The banner above the training videos (view type 1): its image, the placeholder color shown while
 * it loads, and its grid span, a whole row.
 */
public class HeaderTransform implements IViewType {

    private int type;
    private String backgroundImage;
    private int span;
    private int placeHolderColor;

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public int getPlaceHolderColor() {
        return placeHolderColor;
    }

    public void setPlaceHolderColor(int placeHolderColor) {
        this.placeHolderColor = placeHolderColor;
    }
}
