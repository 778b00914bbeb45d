/*
 * Holds the data for a story item in the master list: an image, colored title and subtitle, a
 * background color, two call-to-action texts with their colors, a YouTube link, integer visibility
 * flags for parts of the layout, and a list of redirections. It is Parcelable, and the Parcel
 * constructor and writeToParcel handle the superclass part first and then the same fields in the
 * same fixed order, so the two must change together. getViewType reports STORY, and
 * getRedirectionType(int) maps a position to a redirection, falling back to the first one.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoryTransform extends BaseMasterItemTransform {

    MasterImage image;
    ColoredText title;
    ColoredText subtitle;
    String backgroundColor;
    String cta;
    String cta2;
    String ctaColor;
    String cta2Color;
    String youtubeLink;
    int tilteVisibility;
    int subTitleVisibility;
    int ctaVisibility;
    int cta2Visibility;
    int descriptionContainerVisibility;
    int videoButtonVisibility;
    int subtitleTopSpaceVisibility;
    int ctaTopSpaceVisibility;
    int topSpaceVisibility;
    int bottomSpaceVisibility;
    /**
     * Starts as an empty list, so an object built with the String constructor answers
     * getRedirectionType(int) with null instead of failing on size(). The Parcel constructor and
     * setRedirectionType replace this list with whatever they are given.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    /**
     * Reads fields in writeToParcel's order, not declaration order: the redirection list sits
     * between videoButtonVisibility and subtitleTopSpaceVisibility, and the image comes last even
     * though it is declared first. Swapping two reads of the same type silently puts values in the
     * wrong fields, and a type mismatch misaligns every read after it.
     */
    protected StoryTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        backgroundColor = in.readString();
        cta = in.readString();
        cta2 = in.readString();
        ctaColor = in.readString();
        cta2Color = in.readString();
        youtubeLink=in.readString();
        tilteVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        ctaVisibility = in.readInt();
        cta2Visibility = in.readInt();
        descriptionContainerVisibility = in.readInt();
        videoButtonVisibility = in.readInt();
        // Rebuilds each element with RedirectionType.CREATOR from the count that writeTypedList
        // stored; Android's createTypedArrayList gives null when a null list was written.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility = in.readInt();
        ctaTopSpaceVisibility = in.readInt();
        topSpaceVisibility = in.readInt();
        bottomSpaceVisibility = in.readInt();
        image = in.readParcelable(MasterImage.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a StoryTransform from a Parcel through the protected
     * constructor and to allocate arrays of them.
     */
    public static final Parcelable.Creator<StoryTransform> CREATOR = new Parcelable.Creator<StoryTransform>() {
        @Override
        public StoryTransform createFromParcel(Parcel in) {
            return new StoryTransform(in);
        }

        @Override
        public StoryTransform[] newArray(int size) {
            return new StoryTransform[size];
        }
    };

    /**
     * Only the superclass gets values; every field declared here stays at its default, meaning
     * null references, zero ints and the empty redirection list.
     */
    public StoryTransform(String title, String subTitle) {
        super(title, subTitle);
    }

    @Override
    public int describeContents() {
        // Reports no special contents, so the file-descriptor flag is not set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written before this class's fields because the Parcel constructor calls super(in) before
        // reading them.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeString(backgroundColor);
        dest.writeString(cta);
        dest.writeString(cta2);
        dest.writeString(ctaColor);
        dest.writeString(cta2Color);
        dest.writeString(youtubeLink);
        dest.writeInt(tilteVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(ctaVisibility);
        dest.writeInt(cta2Visibility);
        dest.writeInt(descriptionContainerVisibility);
        dest.writeInt(videoButtonVisibility);
        // Stores the element count and then each element; it must stay at this position to match
        // createTypedArrayList in the constructor.
        dest.writeTypedList(redirectionType);
        dest.writeInt(subtitleTopSpaceVisibility);
        dest.writeInt(ctaTopSpaceVisibility);
        dest.writeInt(topSpaceVisibility);
        dest.writeInt(bottomSpaceVisibility);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeParcelable(image, flags);
    }

    @Override
    public int getViewType() {
        return STORY;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    /**
     * Returns the redirection at position when it exists, otherwise the first one. With two
     * entries, position 1 gives the second and position 5 gives the first; with none, the result
     * is null. A negative position passes the first check and makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        if (position < redirectionType.size())
            return redirectionType.get(position);
        else if (redirectionType.size() > 0)
            return redirectionType.get(0);
        return null;

    }

    public String getCtaColor() {
        return ctaColor;
    }

    public void setCtaColor(String ctaColor) {
        this.ctaColor = ctaColor;
    }

    public int getVideoButtonVisibility() {
        return videoButtonVisibility;
    }

    public void setVideoButtonVisibility(int videoButtonVisibility) {
        this.videoButtonVisibility = videoButtonVisibility;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public int getTilteVisibility() {
        return tilteVisibility;
    }

    public void setTilteVisibility(int tilteVisibility) {
        this.tilteVisibility = tilteVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public int getCtaVisibility() {
        return ctaVisibility;
    }

    public void setCtaVisibility(int ctaVisibility) {
        this.ctaVisibility = ctaVisibility;
    }

    public int getDescriptionContainerVisibility() {
        return descriptionContainerVisibility;
    }

    public void setDescriptionContainerVisibility(int descriptionContainerVisibility) {
        this.descriptionContainerVisibility = descriptionContainerVisibility;
    }

    public int getSubtitleTopSpaceVisibility() {
        return subtitleTopSpaceVisibility;
    }

    public void setSubtitleTopSpaceVisibility(int subtitleTopSpaceVisibility) {
        this.subtitleTopSpaceVisibility = subtitleTopSpaceVisibility;
    }

    public int getCtaTopSpaceVisibility() {
        return ctaTopSpaceVisibility;
    }

    public void setCtaTopSpaceVisibility(int ctaTopSpaceVisibility) {
        this.ctaTopSpaceVisibility = ctaTopSpaceVisibility;
    }

    public String getCta2() {
        return cta2;
    }

    public void setCta2(String cta2) {
        this.cta2 = cta2;
    }

    public String getCta2Color() {
        return cta2Color;
    }

    public int getCta2Visibility() {
        return cta2Visibility;
    }

    public void setCta2Visibility(int cta2Visibility) {
        this.cta2Visibility = cta2Visibility;
    }


    public int getBottomSpaceVisibility() {
        return bottomSpaceVisibility;
    }

    public void setBottomSpaceVisibility(int bottomSpaceVisibility) {
        this.bottomSpaceVisibility = bottomSpaceVisibility;
    }


    public int getTopSpaceVisibility() {
        return topSpaceVisibility;
    }

    public void setTopSpaceVisibility(int topSpaceVisibility) {
        this.topSpaceVisibility = topSpaceVisibility;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }
}
