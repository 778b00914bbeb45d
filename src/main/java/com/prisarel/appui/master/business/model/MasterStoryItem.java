/*
 * Model of a story with fallback getters. Title, subtitle and story type each return their primary
 * field when it is non-null, and otherwise headline, subText or type. Only null triggers the
 * fallback, so a present title with empty text is still returned and headline is ignored.
 */
package com.prisarel.appui.master.business.model;

import java.util.List;

public class MasterStoryItem extends BaseMasterItem {
    String backgroundColor;
    TextWithColor subtitle;
    TextWithColor title;
    /*
    Fallback fields, used when title, subtitle or story type are absent.
     */
    TextWithColor headline;
    TextWithColor subText;
    UrlType type;
    List<CmsImage> images;
    String callToAction;
    UrlType storyType;

    public List<CmsImage> getImages() {
        return images;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextWithColor getSubtitle() {
        if (subtitle != null) {
            return subtitle;
        }
        return subText;
    }

    public TextWithColor getTitle() {
        if (title != null) {
            return title;
        }
        return headline;
    }


    public String getCallToAction() {
        return callToAction;
    }

    public UrlType getStoryType() {
        if (storyType != null) {
            return storyType;
        }
        return type;
    }
}
