/*
 * View object for a brand story item: description, image, play-icon visibility, coloured title, a
 * YouTube link and a list of redirections, all filled in by callers through setters. It reports
 * BRAND_STORY as its view type. It adds no parcel code, so parcelling carries only the three base
 * fields.
 */
package com.prisarel.appui.master.business.votransform;

import java.util.ArrayList;

public class BrandStoryTransform extends BaseMasterItemTransform {

    String description;
    MasterImage image;
    /**
     * Stored as an int and returned unchanged; this class does not interpret the value.
     */
    int playIconVisibility;
    ColoredText title;
    String youtubeLink;
    /**
     * Null until setRedirectionType is called, which is why the indexed getter checks for null.
     */
    ArrayList<RedirectionType> redirectionType;

    public BrandStoryTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    @Override
    public int getViewType() {

        return BRAND_STORY;
    }


    @Override
    public RedirectionType getRedirectionType(int pos) {
        // Returns null for a null list or for an index at or past the end, for example pos 2 with
        // two entries. A negative pos passes the check and reaches get, which throws.
        if(redirectionType!=null&&pos<redirectionType.size()){
            return redirectionType.get(pos);
        }
        return null;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPlayIconVisibility() {
        return playIconVisibility;
    }

    public void setPlayIconVisibility(int playIconVisibility) {
        this.playIconVisibility = playIconVisibility;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

}
