/*
 * Groups carousel slides into one list item with view type CAROUSAL_VIEW, parcelling the base
 * fields and then the slides as a typed list that is read back through CarousalTransform.CREATOR.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;

import java.util.List;

public class CarousalTransformList extends BaseMasterItemTransform{


    public CarousalTransformList(Parcel in) {
        super(in);
        carousalTransforms = in.createTypedArrayList(CarousalTransform.CREATOR);
    }

    public CarousalTransformList(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    /**
     * Null until setCarousalTransforms is called when the object is built with the String
     * constructor.
     */
    private List<CarousalTransform> carousalTransforms;

    public List<CarousalTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<CarousalTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each slide writes its own base and carousel fields in turn.
        dest.writeTypedList(carousalTransforms);
    }

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }

}
