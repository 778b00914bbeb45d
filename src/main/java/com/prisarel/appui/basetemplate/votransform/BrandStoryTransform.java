/*
 * Holds a brand story row: an image, a description, a video link, a play-icon visibility and a
 * list of redirection targets, with view type BRAND_STORY. The Parcel path writes the parent's
 * data first, then the description, the link, the visibility and the redirection list, and the
 * Parcel constructor reads them back in that order. Callers look up a target by index through
 * getRedirectionType(int), which returns null instead of reading past the list.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import com.prisarel.appui.master.business.model.CmsImage;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

public class BrandStoryTransform extends BaseMasterItemTransform {

    CmsImage image;
    String description;
    String youtubeLink;
    int playIconVisibility;

    ArrayList<RedirectionType> redirectionType;

    public BrandStoryTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    
    /**
     * Reads in write order. createTypedArrayList returns null when a null list was written, so
     * redirectionType can be null after unparceling.
     */
    protected BrandStoryTransform(Parcel in) {
        super(in);
        description = in.readString();
        youtubeLink = in.readString();
        playIconVisibility = in.readInt();
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(youtubeLink);
        dest.writeInt(playIconVisibility);
        dest.writeTypedList(redirectionType);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<BrandStoryTransform> CREATOR = new Creator<BrandStoryTransform>() {
        @Override
        public BrandStoryTransform createFromParcel(Parcel in) {
            return new BrandStoryTransform(in);
        }
        
        @Override
        public BrandStoryTransform[] newArray(int size) {
            return new BrandStoryTransform[size];
        }
    };
    
    @Override
    public int getViewType() {
        return BRAND_STORY;
    }
    
    @Override
    public RedirectionType getRedirectionType(int pos) {
        if (redirectionType != null && pos < redirectionType.size())
            return redirectionType.get(pos);
        return null;
    }

    /**
     * Returns the live list, not a copy, so edits made by the caller change what
     * getRedirectionType(int) returns.
     */
    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public int getPlayIconVisibility() {
        return playIconVisibility;
    }

    public void setPlayIconVisibility(int playIconVisibility) {
        this.playIconVisibility = playIconVisibility;
    }
}
