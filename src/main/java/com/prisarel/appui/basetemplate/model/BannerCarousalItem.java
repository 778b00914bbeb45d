/*
 * Read-only model of a banner carousel entry: its images, a UrlType describing where it leads, and
 * a colored title and subtitle. It also carries the width and identity inherited from
 * BaseMasterItem.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.master.business.model.CmsImage;

import java.util.List;

public class BannerCarousalItem extends BaseMasterItem {
    List<CmsImage> images;
    UrlType storyType;
    TextWithColor subtitle;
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
