/*
 * One carousel slide made of an image, a title, a subtitle and a list of redirections, with view
 * type CAROUSAL_VIEW. Its parcel form is the base fields followed by the redirection list, title,
 * subtitle and image, and its CREATOR rebuilds it in that order. CarousalTransformList parcels
 * lists of these slides through that CREATOR.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CarousalTransform extends BaseMasterItemTransform {
    private MasterImage image;
    private ColoredText title;
    private ColoredText subtitle;

    /**
     * Public and initialised empty, so the indexed getter has a list even if no setter ran;
     * setRedirectionType replaces it with whatever is passed.
     */
    public ArrayList<RedirectionType> redirectionType=new ArrayList<>();

    public CarousalTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);

    }

    public CarousalTransform(Parcel in) {
        super(in);
        // The order must mirror writeToParcel: list, title, subtitle, image. Class loaders are
        // passed so that readParcelable can resolve the nested types.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        image = in.readParcelable(MasterImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element through its own writeToParcel without class names,
        // and createTypedArrayList with RedirectionType.CREATOR reads them back.
        dest.writeTypedList(redirectionType);
        // writeParcelable records the class name, and a null title or subtitle is written as a
        // null marker that reads back as null.
        dest.writeParcelable(title,flags);
        dest.writeParcelable(subtitle,flags);
        dest.writeParcelable(image, flags);
    }

    public static final Parcelable.Creator<CarousalTransform> CREATOR = new Parcelable.Creator<CarousalTransform>() {
        @Override
        public CarousalTransform createFromParcel(Parcel in) {
            return new CarousalTransform(in);
        }

        @Override
        public CarousalTransform[] newArray(int size) {
            return new CarousalTransform[size];
        }
    };

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // There is no bounds check: an index outside 0 to size minus 1 makes ArrayList.get throw,
        // so callers must pass a valid slide index.
        return redirectionType.get(pos);
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }


    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }
}
