/*
 * Holds the data for a top-bar item: an image, an official-store text with its text color and
 * background, a brand id, and an integer visibility flag for the official-store part. It is
 * Parcelable, writing and reading the superclass part and then these fields in one fixed order.
 * getViewType reports TOP_BAR, and getRedirectionType(int) gives null for every position, so this
 * item offers no redirection.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

public class TopBarVOTransform extends BaseMasterItemTransform {
    MasterImage image;
    String officialStoreText;
    String officialStoreTextColor;
    String officilaStoreBackground;
    String brandId;

    int officicalStoreVisibility;


    /**
     * Reads the superclass part first, then the four strings, the visibility int and the image, in
     * the order writeToParcel writes them. Keep both methods in step.
     */
    protected TopBarVOTransform(Parcel in) {
        super(in);
        officialStoreText = in.readString();
        officialStoreTextColor = in.readString();
        officilaStoreBackground = in.readString();
        brandId = in.readString();
        officicalStoreVisibility = in.readInt();
        image = in.readParcelable(MasterImage.class.getClassLoader());
    }

    /**
     * Only the superclass receives values; the image and the four strings stay null and the
     * visibility flag stays 0 until the setters run.
     */
    public TopBarVOTransform(String title, String subTitle) {
        super(title, subTitle);
    }

    /**
     * Android's hook to rebuild a TopBarVOTransform from a Parcel through the protected
     * constructor and to allocate arrays of them.
     */
    public static final Parcelable.Creator<TopBarVOTransform> CREATOR = new Parcelable.Creator<TopBarVOTransform>() {
        @Override
        public TopBarVOTransform createFromParcel(Parcel in) {
            return new TopBarVOTransform(in);
        }

        @Override
        public TopBarVOTransform[] newArray(int size) {
            return new TopBarVOTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor starts with super(in); the
        // image is written last to match its final read.
        super.writeToParcel(dest, flags);
        dest.writeString(officialStoreText);
        dest.writeString(officialStoreTextColor);
        dest.writeString(officilaStoreBackground);
        dest.writeString(brandId);
        dest.writeInt(officicalStoreVisibility);
        dest.writeParcelable(image, flags);
    }

    /**
     * Ignores position and returns null, unlike StoryTransform, which looks the position up in a
     * list.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    @Override
    public int getViewType() {
        return TOP_BAR;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public String getOfficialStoreText() {
        return officialStoreText;
    }

    public void setOfficialStoreText(String officialStoreText) {
        this.officialStoreText = officialStoreText;
    }

    public String getOfficialStoreTextColor() {
        return officialStoreTextColor;
    }

    public void setOfficialStoreTextColor(String officialStoreTextColor) {
        this.officialStoreTextColor = officialStoreTextColor;
    }

    public String getOfficilaStoreBackground() {
        return officilaStoreBackground;
    }

    public void setOfficilaStoreBackground(String officilaStoreBackground) {
        this.officilaStoreBackground = officilaStoreBackground;
    }

    public int getOfficicalStoreVisibility() {
        return officicalStoreVisibility;
    }

    public void setOfficicalStoreVisibility(int officicalStoreVisibility) {
        this.officicalStoreVisibility = officicalStoreVisibility;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
