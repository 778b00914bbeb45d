/*
 * Read-only holder for a banner carousel entry: its images, its title and subtitle with colors,
 * and a story-type link descriptor.
 */
package com.prisarel.appui.master.business.model;

import java.util.List;

public class BannerCarousalItem extends BaseMasterItem {
    List<CmsImage> images;
    TextWithColor subtitle;
    UrlType storyType;

    TextWithColor title;

    public List<CmsImage> getImages() {
        return images;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public TextWithColor getTitle() {
        return title;
    }
}
