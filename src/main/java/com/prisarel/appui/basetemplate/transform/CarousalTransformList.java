/*
 * Carries the blog story items of one carousel tile and a flag for showing its page indicator.
 * Both travel through an Android Parcel, written after the fields of the base item.
 */
package com.prisarel.appui.basetemplate.transform;

import android.os.Parcel;

import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;

import java.util.List;

public class CarousalTransformList extends BaseMasterItemTransform {

    private List<BlogStoryTransform> carousalTransforms;
    private boolean indicatorRequired;

    /**
     * Reads in the same order that writeToParcel writes: the base fields first, then the typed
     * list, then one byte. Any non-zero byte means true.
     */
    public CarousalTransformList(Parcel in) {
        super(in);
        carousalTransforms = in.createTypedArrayList(BlogStoryTransform.CREATOR);
        indicatorRequired = in.readByte() != 0;
    }

    /**
     * The indicator starts out shown, and carousalTransforms stays null until
     * setCarousalTransforms is called.
     */
    public CarousalTransformList(String type, String position, String path) {
        super(type, position, path);
        indicatorRequired = true;
    }

    public boolean isIndicatorRequired() {
        return indicatorRequired;
    }

    public void setIndicatorRequired(boolean indicatorRequired) {
        this.indicatorRequired = indicatorRequired;
    }

    public List<BlogStoryTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<BlogStoryTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(carousalTransforms);
        // Stored as 1 or 0. For example, true is written as byte 1, and the Parcel constructor
        // reads that back as true because 1 != 0.
        dest.writeByte((byte) (indicatorRequired ? 1 : 0));
    }

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }
}
