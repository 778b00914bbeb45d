/*
 * Read-only model of a brand story: background color, colored title, description, images, a
 * story-type link descriptor, two plain URL fields and an optional video. The nested Video class
 * holds a type string and a URL. MasterVideoStoryItem reuses it, and its mapper compares the type
 * against "youtubeURL".
 */
package com.prisarel.appui.master.business.model;

import java.util.List;

public class MasterBrandStoryItem extends BaseMasterItem {

    String backgroundColor;
    TextWithColor title;
    String description;
    Video video;
    List<CmsImage> storyImages;
    UrlType storyType;
    String externalURL;
    String nnnowURL;

    public UrlType getStoryType() {
        return storyType;
    }

    public List<CmsImage> getStoryImages() {
        return storyImages;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextWithColor getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * gets the externalURL
     *
     * @return externalURL
     */
    public String getExternalURL() {
        return externalURL;
    }

    /**
     * gets the nnnowURL
     *
     * @return nnnowURL
     */
    public String getNnnowURL() {
        return nnnowURL;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing story item.
     */
    public class Video {
        String type;
        String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
