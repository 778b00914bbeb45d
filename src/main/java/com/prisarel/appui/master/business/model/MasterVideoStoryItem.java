/*
 * Model of a video story, mapped by MasterVideoStoryMapper. Only title and subtitle have fallback
 * getters: each returns its primary field when it is non-null, and otherwise headline or subText.
 * The story type has no fallback. The video uses the Video class nested in MasterBrandStoryItem.
 * Only null triggers a fallback, so a title with empty text still hides headline.
 */
package com.prisarel.appui.master.business.model;

import java.util.List;

public class MasterVideoStoryItem extends BaseMasterItem {

    String backgroundColor;
    TextWithColor subtitle;
    TextWithColor title;

    String callToAction;
    UrlType storyType;
    MasterBrandStoryItem.Video video;
    List<CmsImage> storyImages;


    /*
    Fallback fields, used when title or subtitle are absent.
     */
    TextWithColor headline;
    TextWithColor subText;
    String type;



    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextWithColor getSubtitle() {
        if (subtitle != null){
            return subtitle;
        }
        return subText;
    }

    public TextWithColor getTitle() {
        if (title != null){
            return title;
        }
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public List<CmsImage> getStoryImages() {
        return storyImages;
    }

    public MasterBrandStoryItem.Video getVideo() {
        return video;
    }
}
