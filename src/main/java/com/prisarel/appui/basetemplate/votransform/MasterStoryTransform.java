/*
 * Models a general story row: an image, a title, a subtitle, two call-to-action texts, three color
 * strings, a set of int visibility flags and a list of redirection targets. Callers build it with
 * id, lang and type (optionally an ad type) and fill it with setters. It then crosses components
 * as a Parcelable, with STORY as its view type. Subclasses such as BlogStoryTransform append their
 * fields after this class's writeToParcel, so the write order here is a fixed prefix of their
 * streams. getRedirectionType(int) turns an index into a target and falls back to the first entry.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

public class MasterStoryTransform extends BaseMasterItemTransform {

    MasterImage image;
    ColoredText title;
    ColoredText subtitle;
    ColoredText baseCta;

    ColoredText baseCta2;

    /**
     * Colors are kept as the strings given. Nothing in this class parses or checks them.
     */
    String backgroundColor;
    String ctaColor;
    String cta2Color;



    /**
     * Each visibility is a plain int, stored and parceled unchanged.
     */
    int tilteVisibility;
    int subTitleVisibility;
    int ctaVisibility;
    int cta2Visibility;

    int descriptionContainerVisibility;

    int videoButtonVisibility;
    int subtitleTopSpaceVisibility;
    int ctaTopSpaceVisibility;





    public MasterStoryTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    public MasterStoryTransform(String id, String lang, String type, String adType) {
        super(id, lang, type,adType);
    }

    /**
     * Reads must mirror writeToParcel: five parcelables, three strings, six ints, the redirection
     * list, then the two top-space ints. The list sits between groups of ints, so a new field
     * needs the same position on both sides. Subclasses that read after super(in) also break if
     * this sequence changes.
     */
    protected MasterStoryTransform(Parcel in) {
        super(in);
        image = in.readParcelable(MasterImage.class.getClassLoader());
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta2 = in.readParcelable(ColoredText.class.getClassLoader());
        backgroundColor = in.readString();
        ctaColor = in.readString();
        cta2Color = in.readString();

        tilteVisibility = in.readInt();
        subTitleVisibility= in.readInt();
        ctaVisibility= in.readInt();
        cta2Visibility= in.readInt();

        descriptionContainerVisibility= in.readInt();
        videoButtonVisibility= in.readInt();

        // Field initializers have already run at this point, so this replaces the empty list. A
        // null list that was written leaves the field null.
        this.redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility= in.readInt();
        ctaTopSpaceVisibility= in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first so the parent's fields open the stream. BlogStoryTransform's fields
        // then follow everything written here.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(baseCta, flags);
        dest.writeParcelable(baseCta2, flags);
        dest.writeString(backgroundColor);
        dest.writeString(ctaColor);
        dest.writeString(cta2Color);
        dest.writeInt(tilteVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(ctaVisibility);
        dest.writeInt(cta2Visibility);
        dest.writeInt(descriptionContainerVisibility);
        dest.writeInt(videoButtonVisibility);
        dest.writeTypedList(redirectionType);
        dest.writeInt(subtitleTopSpaceVisibility);
        dest.writeInt(ctaTopSpaceVisibility);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MasterStoryTransform> CREATOR = new Creator<MasterStoryTransform>() {
        @Override
        public MasterStoryTransform createFromParcel(Parcel in) {
            return new MasterStoryTransform(in);
        }

        @Override
        public MasterStoryTransform[] newArray(int size) {
            return new MasterStoryTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return STORY;
    }

    /**
     * Starts as an empty list, so getRedirectionType(int) can call size() on an object built by a
     * public constructor.
     */
    ArrayList<RedirectionType> redirectionType=new ArrayList<>();
    /**
     * Returns the live list, so edits made by the caller change later index lookups.
     */
    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
       if(pos<redirectionType.size())return redirectionType.get(pos);
       else if(redirectionType.size()>0) return redirectionType.get(0);
       else return  null;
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

    /**
     * Returns the baseCta field; the CTA accessors drop the base prefix from the field name.
     */
    public ColoredText getCta() {
        return baseCta;
    }

    public void setCta(ColoredText baseCta) {
        this.baseCta = baseCta;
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

    public ColoredText getCta2() {
        return baseCta2;
    }

    public void setCta2(ColoredText CTA2) {
        this.baseCta2 = CTA2;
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
}
