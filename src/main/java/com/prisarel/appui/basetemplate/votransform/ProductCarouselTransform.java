/*
 * Holds what a product carousel row needs and can be parcelled together with its nested parts. The
 * constructor sets the base fields, including width, and the page-wide pcmData. The title,
 * subtitle, visibilities, view-all link and story data arrive through setters. Reading from a
 * Parcel mirrors writeToParcel field for field, and clicks are handed to the view-all link's
 * redirections.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;

/**
 * A horizontal carousel of products: its title and subtitle with their visibilities, the "view
 * all" link, what it lists, and the page's pcmData the products are loaded for.
 */
public class ProductCarouselTransform<T> extends BaseMasterItemTransform {

    ColoredText title;
    ColoredText subTitle;
    /**
     * The visibility values are stored and parcelled as plain ints, exactly as the setters receive
     * them.
     */
    int titleVisibility;
    int subTitleVisibility;
    int topSpaceVisibility;
    ViewAllTransform viewAllTransform;
    StoryTypeData storyTypeData;
    String globalPcmData;

    public ProductCarouselTransform(String storyIndex, String storyType, String width, String identity, String globalPcmData) {
        // Calls the four-argument base constructor, so the width is set when the object is
        // created.
        super(storyIndex, storyType, width, identity);
        this.globalPcmData = globalPcmData;
    }

    /**
     * Base fields first, then this class's fields in the order writeToParcel writes them.
     */
    protected ProductCarouselTransform(Parcel in) {
        // The base class must read its fields first, because its writeToParcel is called first.
        super(in);
        // Each nested object is read with its own class's loader so its CREATOR can be found. A
        // null written by writeParcelable comes back as null.
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subTitle = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        topSpaceVisibility = in.readInt();
        viewAllTransform = in.readParcelable(ViewAllTransform.class.getClassLoader());
        storyTypeData = in.readParcelable(StoryTypeData.class.getClassLoader());
        // The page-wide pcmData comes last, matching the last value written.
        globalPcmData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each nested object's class name, which readParcelable uses to
        // pick the CREATOR. Reordering these lines needs the same change in the Parcel
        // constructor.
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subTitle, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(topSpaceVisibility);
        dest.writeParcelable(viewAllTransform, flags);
        dest.writeParcelable(storyTypeData, flags);
        dest.writeString(globalPcmData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared with the raw type because the class is generic, and T is not carried through the
     * parcel.
     */
    public static final Parcelable.Creator<ProductCarouselTransform> CREATOR = new Parcelable.Creator<ProductCarouselTransform>() {
        @Override
        public ProductCarouselTransform createFromParcel(Parcel in) {
            return new ProductCarouselTransform(in);
        }

        @Override
        public ProductCarouselTransform[] newArray(int size) {
            return new ProductCarouselTransform[size];
        }
    };

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(ColoredText subTitle) {
        this.subTitle = subTitle;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public void setTopSpaceVisibility(int topSpaceVisibility) {
        this.topSpaceVisibility = topSpaceVisibility;
    }

    public ViewAllTransform getViewAllTransform() {
        return viewAllTransform;
    }

    public void setViewAllTransform(ViewAllTransform viewAllTransform) {
        this.viewAllTransform = viewAllTransform;
    }

    public StoryTypeData getStoryTypeData() {
        return storyTypeData;
    }

    public void setStoryTypeData(StoryTypeData storyTypeData) {
        this.storyTypeData = storyTypeData;
    }

    public String getGlobalPcmData() {
        return globalPcmData;
    }

    /**
     * The carousel's only link is "view all", so a click leads where that link leads.
     */
    @Override
    public RedirectionType getRedirectionType(int pos) {
        // viewAllTransform must be set before this is called. pos is passed on unchanged, so an
        // index past that link's list falls back to its first entry, and an empty list gives null.
        return viewAllTransform.getRedirectionType(pos);
    }

    @Override
    public int getViewType() {
        return BASE_PRODUCT_CAROUSEL_VIEW;
    }
}
