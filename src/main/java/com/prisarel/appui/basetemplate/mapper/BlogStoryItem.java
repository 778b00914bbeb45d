/*
 * Gson model for a story tile: images, background color, call to action, share flag, blogger
 * details, a redirection target and type, and two alternative field names for the title and
 * subtitle. Gson fills fields by name, so either naming works in the JSON. getTitle falls back to
 * headline, and getSubtitle to subText, when the primary field is null. setWidth lets mappers
 * override the inherited width before any layout math runs.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseCmsImage;
import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.model.UrlType;

import java.util.List;

public class BlogStoryItem extends BaseMasterItem {
    List<BaseCmsImage> images;
    String backgroundColor;
    TextWithColor subtitle;
    TextWithColor callToAction;
    boolean share;

    List<BaseCmsImage> bloggerImage;
    TextWithColor date;
    TextWithColor bloggerName;


    /**
     * BlogStoryMapper maps this redirection target, and a "video" or "inline_video" type makes it
     * build a video link instead.
     */
    UrlType storyType;
    String type;
    TextWithColor subText;
    TextWithColor headline;
    TextWithColor title;

    public List<BaseCmsImage> getImages() {
        return images;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextWithColor getSubtitle() {
        return subtitle != null ? subtitle : subText;
    }

    public TextWithColor getTitle() {
        return title != null ? title : headline;
    }

    public TextWithColor getCallToAction() {
        return callToAction;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public String getType() {
        return type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getDate() {
        return date;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }

    public boolean isShare() {
        return share;
    }

}
